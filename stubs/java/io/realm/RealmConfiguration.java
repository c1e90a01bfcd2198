/*
 * Builds immutable store settings, and keeps null or empty names and negative schema versions,
 * whereas Realm's builder throws IllegalArgumentException for them.
 */
package io.realm;

/**
 * Stand-in for Realm's RealmConfiguration: which store a {@link Realm} opens, named by its file
 * name; configurations with the same name open the same store.
 */
public class RealmConfiguration {
    static final String DEFAULT_NAME = "default.realm";

    private final String name;
    private final long schemaVersion;
    private final boolean deleteIfMigrationNeeded;

    private RealmConfiguration(String name, long schemaVersion, boolean deleteIfMigrationNeeded) {
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.deleteIfMigrationNeeded = deleteIfMigrationNeeded;
    }

    String getName() {
        return name;
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    boolean isDeleteIfMigrationNeeded() {
        return deleteIfMigrationNeeded;
    }

    /** Builds a {@link RealmConfiguration}. */
    public static class Builder {
        private String name = DEFAULT_NAME;
        private long schemaVersion;
        private boolean deleteIfMigrationNeeded;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Lets a store kept under another schema version be emptied instead of refused. */
        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, schemaVersion, deleteIfMigrationNeeded);
        }
    }
}
