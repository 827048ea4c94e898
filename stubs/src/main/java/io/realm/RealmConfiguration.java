// Stand-in for io.realm.RealmConfiguration of Realm Java: names the store a Realm opens, the
// default.realm of the application's files directory.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {

        public Builder() {
        }

        /**
         * The stand-in keeps no schema, so there is nothing to migrate.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.filesDir(), "default.realm").getAbsolutePath());
        }
    }
}
