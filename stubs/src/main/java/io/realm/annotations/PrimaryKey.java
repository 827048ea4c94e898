// Stand-in for io.realm.annotations.PrimaryKey of Realm Java: the stand-in Realm finds the key of
// copyToRealmOrUpdate by this annotation.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
