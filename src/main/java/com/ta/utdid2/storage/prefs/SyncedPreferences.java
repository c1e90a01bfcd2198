/*
 * Keeps one set of preferences in two copies, the app's SharedPreferences under the given name and
 * a PreferencesFile in a directory under external storage, and keeps them matched. The constructor
 * reads each copy's timestamp, copies the winning side over the other and stamps "t2" when needed.
 * putString and remove queue changes in editors for both sides, and these reach storage only when
 * commit() runs. commit also stamps "t", reopens both copies and creates the external copy once
 * storage becomes mounted. Reads prefer the local copy and fall back to the external one.
 */
package com.ta.utdid2.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;

import com.ta.utdid2.common.util.StringUtils;

import java.io.File;
import java.util.Map;
import java.util.Map.Entry;

public class SyncedPreferences {
    private String name;
    private String dirName;
    private boolean primary;
    /**
     * Set only in the constructor from the storage state. The writable flag decides whether
     * prepareEditors may create an external editor.
     */
    private boolean externalReadable;
    private boolean externalWritable;
    private SharedPreferences localPrefs;
    private PreferencesFile externalPrefs;
    private Editor localEditor;
    private PreferencesFile.Editor externalEditor;
    private Context mContext;
    private ExternalPreferences externalStore;
    /**
     * When set, the constructor compares "t2" instead of "t". commit then skips the "t" stamp and
     * fills local prefs from a newly opened external file instead of the reverse.
     */
    private boolean useSecondaryTime;

    public SyncedPreferences(Context context, String dirName, String name, boolean primary, boolean useSecondaryTime) {
        this.name = "";
        this.dirName = "";
        this.primary = false;
        this.externalReadable = false;
        this.externalWritable = false;
        this.localPrefs = null;
        this.externalPrefs = null;
        this.localEditor = null;
        this.externalEditor = null;
        this.mContext = null;
        this.externalStore = null;
        this.useSecondaryTime = false;
        this.primary = primary;
        this.useSecondaryTime = useSecondaryTime;
        this.name = name;
        this.dirName = dirName;
        this.mContext = context;
        // Stays 0 when context is null, so the local side counts as never stamped.
        long localTime = 0L;
        if(this.mContext != null) {
            this.localPrefs = this.mContext.getSharedPreferences(name, 0);
            localTime = this.localPrefs.getLong("t", 0L);
        }

        long externalTime = 0L;
        String storageState = null;

        try {
            storageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "mounted" allows reading and writing and "mounted_ro" allows reading only. Any other
        // state, or a failed query that leaves null, disables external storage.
        if(StringUtils.isEmpty(storageState)) {
            this.externalWritable = false;
            this.externalReadable = false;
        } else if(storageState.equals("mounted")) {
            this.externalWritable = true;
            this.externalReadable = true;
        } else if(storageState.equals("mounted_ro")) {
            this.externalReadable = true;
            this.externalWritable = false;
        } else {
            this.externalWritable = false;
            this.externalReadable = false;
        }

        // Copy the newer of the local and external copies (by "t", or "t2" when useSecondaryTime is set) over the other one.
        sync: {
            // When external storage is unusable, context is null or dirName is empty, no sync runs
            // and externalTime stays 0.
            if((this.externalReadable || this.externalWritable) && context != null && !StringUtils.isEmpty(dirName)) {
                this.externalStore = this.openExternal(dirName);
                if(this.externalStore != null) {
                    try {
                        this.externalPrefs = this.externalStore.open(name, 0);
                        externalTime = this.externalPrefs.getLong("t", 0L);
                    } catch (Exception e) {
                        // If opening or reading the external file throws, the whole sync is
                        // skipped and only the times read so far are used below.
                        break sync;
                    }

                    try {
                        if(!useSecondaryTime) {
                            // In normal mode the larger "t" wins. For example, local 500 and
                            // external 300 copy local over the file, and equal times also copy
                            // local over the file, so local wins ties.
                            if(localTime > externalTime) {
                                this.copyPrefsToFile(this.localPrefs, this.externalPrefs);
                                // The overwritten side is reopened right after its copy is
                                // committed, so later reads go through a freshly obtained handle.
                                this.externalPrefs = this.externalStore.open(name, 0);
                            } else if(localTime < externalTime) {
                                this.copyFileToPrefs(this.externalPrefs, this.localPrefs);
                                this.localPrefs = context.getSharedPreferences(name, 0);
                            } else if(localTime == externalTime) {
                                this.copyPrefsToFile(this.localPrefs, this.externalPrefs);
                                this.externalPrefs = this.externalStore.open(name, 0);
                            }
                            break sync;
                        }

                        // Secondary mode goes on by rereading both sides' "t2", replacing the "t"
                        // values just read.
                        localTime = this.localPrefs.getLong("t2", 0L);
                    } catch (Exception e) {
                        break sync;
                    }

                    try {
                        externalTime = this.externalPrefs.getLong("t2", 0L);
                    } catch (Exception e) {
                        break sync;
                    }

                    try {
                        // Here the smaller nonzero "t2" wins. For example, local 100 and external
                        // 200 copy local over the file. A side holding 0 always loses to a nonzero
                        // one, and equal values copy local over the file.
                        if(localTime < externalTime && localTime > 0L) {
                            this.copyPrefsToFile(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.open(name, 0);
                        } else if(localTime > externalTime && externalTime > 0L) {
                            this.copyFileToPrefs(this.externalPrefs, this.localPrefs);
                            this.localPrefs = context.getSharedPreferences(name, 0);
                        } else if(localTime == 0L && externalTime > 0L) {
                            this.copyFileToPrefs(this.externalPrefs, this.localPrefs);
                            this.localPrefs = context.getSharedPreferences(name, 0);
                        } else if(externalTime == 0L && localTime > 0L) {
                            this.copyPrefsToFile(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.open(name, 0);
                        } else if(localTime == externalTime) {
                            this.copyPrefsToFile(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.open(name, 0);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Uses whichever times were last read: the pre-copy "t" in normal mode, "t2" in secondary
        // mode. Normal mode stamps "t2" with the current time on both present sides after any
        // mismatch or an all-zero start. For example, "t" values of 500 and 300 lead to a stamp.
        // Secondary mode stamps only when both "t2" values are still 0, so it never replaces an
        // existing "t2".
        if(localTime != externalTime || localTime == 0L && externalTime == 0L) {
            long now = System.currentTimeMillis();
            if(!this.useSecondaryTime || this.useSecondaryTime && localTime == 0L && externalTime == 0L) {
                if(this.localPrefs != null) {
                    Editor editor = this.localPrefs.edit();
                    editor.putLong("t2", now);
                    editor.commit();
                }

                try {
                    if(this.externalPrefs != null) {
                        PreferencesFile.Editor fileEditor = this.externalPrefs.edit();
                        fileEditor.putLong("t2", now);
                        fileEditor.commit();
                    }
                } catch (Exception e) {
                    ;
                }
            }

        }
    }

    /**
     * Also stores the new store in externalStore, which commit later uses to reopen the file.
     * Returns null only when there is no external root directory.
     */
    private ExternalPreferences openExternal(String dir) {
        File file = this.externalDir(dir);
        if(file != null) {
            this.externalStore = new ExternalPreferences(file.getAbsolutePath());
            return this.externalStore;
        } else {
            return null;
        }
    }

    /**
     * Returns the readiness seen before the call. When the external file reports not ready, a full
     * commit() runs first, which writes pending edits and may reopen the external copy.
     */
    private boolean checkExternal() {
        if(this.externalPrefs != null) {
            boolean ready = this.externalPrefs.isReady();
            if(!ready) {
                this.commit();
            }

            return ready;
        } else {
            return false;
        }
    }

    /**
     * Returns false if either pending editor fails to commit. With nothing pending it still
     * returns true.
     */
    public boolean commit() {
        long now = System.currentTimeMillis();
        boolean success = true;
        if(this.localEditor != null) {
            // In normal mode the "t" stamp is added to the pending local edits, so the next
            // constructor's comparison sees the latest commit time.
            if(!this.useSecondaryTime) {
                if(this.localPrefs != null) {
                    this.localEditor.putLong("t", now);
                }
            }

            if(!this.localEditor.commit()) {
                success = false;
            }
        }

        if(this.localPrefs != null && this.mContext != null) {
            // The local handle is refetched after the commit so later reads use it.
            this.localPrefs = this.mContext.getSharedPreferences(this.name, 0);
        }

        String storageState = null;

        try {
            storageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!StringUtils.isEmpty(storageState)) {
            if(storageState.equals("mounted")) {
                // The first time storage is mounted with no external copy open, normal mode copies
                // the whole local set into the new file and secondary mode copies the file into
                // local prefs. Only after that copy is an external editor created for later
                // writes.
                if(this.externalPrefs == null) {
                    ExternalPreferences store = this.openExternal(this.dirName);

                    if(store != null) {
                        this.externalPrefs = store.open(this.name, 0);
                        if(!this.useSecondaryTime) {
                            this.copyPrefsToFile(this.localPrefs, this.externalPrefs);
                        } else {
                            this.copyFileToPrefs(this.externalPrefs, this.localPrefs);
                        }

                        this.externalEditor = this.externalPrefs.edit();
                    }
                } else if(this.externalEditor != null && !this.externalEditor.commit()) {
                    success = false;
                }
            }

            // && binds tighter than ||, so the file is reopened when mounted, or when read-only
            // with an external copy already open. A failed reopen is ignored and the old handle is
            // kept.
            if(storageState.equals("mounted") || storageState.equals("mounted_ro") && this.externalPrefs != null) {
                try {
                    if(this.externalStore != null) {
                        this.externalPrefs = this.externalStore.open(this.name, 0);
                    }
                } catch (Exception e) {
                    ;
                }
            }
        }

        return success;
    }

    /**
     * A missing or empty local value falls through to the external copy. Returns "" when neither
     * copy has a value.
     */
    public String getString(String key) {
        this.checkExternal();
        if(this.localPrefs != null) {
            String value = this.localPrefs.getString(key, "");
            if(!StringUtils.isEmpty(value)) {
                return value;
            }
        }

        return this.externalPrefs != null?this.externalPrefs.getString(key, ""):"";
    }

    public void putString(String key, String value) {
        // Empty keys and "t" are ignored, so the stamp commit writes cannot be overwritten or
        // removed through this class. The value goes into both pending editors and is stored only
        // at the next commit().
        if(!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.prepareEditors();
            if(this.localEditor != null) {
                this.localEditor.putString(key, value);
            }

            if(this.externalEditor != null) {
                this.externalEditor.putString(key, value);
            }

        }
    }

    /**
     * Same key rules as putString. The removal applies to both sides at the next commit().
     */
    public void remove(String key) {
        if(!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.prepareEditors();
            if(this.localEditor != null) {
                this.localEditor.remove(key);
            }

            if(this.externalEditor != null) {
                this.externalEditor.remove(key);
            }

        }
    }

    /**
     * Builds the external root path, a separator and dir. The mkdirs result is not checked, so the
     * File is returned even when the directory could not be created.
     */
    private File externalDir(String dir) {
        File root = Environment.getExternalStorageDirectory();
        if(root != null) {
            File file = new File(String.format("%s%s%s", new Object[]{root.getAbsolutePath(), File.separator, dir}));
            if(!file.exists()) {
                file.mkdirs();
            }

            return file;
        } else {
            return null;
        }
    }

    /**
     * Editors are created once and reused across commits. The external one is created only when
     * storage was writable at construction and an external copy is open.
     */
    private void prepareEditors() {
        if(this.localEditor == null && this.localPrefs != null) {
            this.localEditor = this.localPrefs.edit();
        }

        if(this.externalWritable && this.externalEditor == null && this.externalPrefs != null) {
            this.externalEditor = this.externalPrefs.edit();
        }

        this.checkExternal();
    }

    /**
     * Replaces the file's whole contents with the prefs entries. Only String, Integer, Long, Float
     * and Boolean values are copied, so entries of any other type are dropped. Nothing happens if
     * either side or the editor is null.
     */
    private void copyPrefsToFile(SharedPreferences prefs, PreferencesFile file) {
        if (prefs != null && file != null) {
            PreferencesFile.Editor editor = file.edit();
            if (editor != null) {
                editor.clear();
                Map<String, ?> all = prefs.getAll();
                for (Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    }
                }
                editor.commit();
            }
        }
    }

    /**
     * Same clearing and type filter as copyPrefsToFile, copying from the file into the prefs, so
     * the prefs end up holding only the file's entries of those five types.
     */
    private void copyFileToPrefs(PreferencesFile file, SharedPreferences prefs) {
        if (file != null && prefs != null) {
            Editor editor = prefs.edit();
            if (editor != null) {
                editor.clear();
                Map<String, ?> all = file.getAll();
                for (Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    }
                }
                editor.commit();
            }
        }
    }
}
