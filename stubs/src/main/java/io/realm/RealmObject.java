// Stand-in for io.realm.RealmObject of Realm Java: the base class of the entities. The stand-in
// Realm keeps plain (unmanaged) copies of them.
package io.realm;

public abstract class RealmObject {
}
