// Stand-in for io.realm.Case of Realm Java (the native library does not load on a JVM).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
