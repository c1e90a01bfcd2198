/*
 * Maps a preferences name to name.xml inside a fixed directory and opens it as a PreferencesFile.
 * Each open builds a new object that reads the file afresh, so two opens of one name do not share
 * in-memory values.
 */
package com.ta.utdid2.storage.prefs;

import java.io.File;

/**
 * A folder on external storage that holds {@link PreferencesFile}s, one file per name.
 */
public class ExternalPreferences {

    private final File dir;

    public ExternalPreferences(String dirPath) {
        this.dir = new File(dirPath);
    }

    /** Opens (or starts) the preferences file of this name; mode is accepted as Android's is. */
    public PreferencesFile open(String name, int mode) {
        // The directory is not created here; Editor.commit creates it on the first write.
        return new PreferencesFile(new File(dir, name + ".xml"));
    }
}
