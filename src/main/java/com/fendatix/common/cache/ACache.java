/*
 * Stores strings on disk with an optional expiry. Each entry is one file in the cache folder,
 * named by the key's hashCode. The file holds the expiry time in milliseconds, a newline, and then
 * the value in UTF-8. write creates the file, and getAsString parses it back and deletes it once
 * the entry has expired. The JSON getters parse the stored string and return null when the entry
 * is absent or does not parse.
 */
package com.fendatix.common.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * String cache on disk, one file per key under the app's cache folder, each entry optionally with
 * a lifetime after which it reads as absent.
 */
public class ACache {

    private static final String DEFAULT_NAME = "ACache";

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Every get builds a new instance, so the folder is created again if the system has
        // cleared the cache.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(context, DEFAULT_NAME);
    }

    public static ACache get(Context context, String cacheName) {
        return new ACache(new File(context.getCacheDir(), cacheName));
    }

    private File file(String key) {
        // The file name is the key's hashCode as a decimal number, possibly negative, so a key may
        // contain characters that are not allowed in file names.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // An expiry of 0 means the entry never runs out.
        write(key, 0, value);
    }

    /**
     * Keeps the value for saveSeconds seconds.
     */
    public void put(String key, String value, int saveSeconds) {
        // The multiplication is done in long so that large lifetimes do not overflow int: 3600
        // seconds stored at time T gives T + 3600000.
        write(key, System.currentTimeMillis() + saveSeconds * 1000L, value);
    }

    /**
     * The value, or null when there is none or its time is up (the entry is then removed).
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads the whole file; the loop is needed because a single read call may return fewer
            // bytes than asked for.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // If the stream ends early, the loop stops and only the bytes actually read are
                // decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            content = new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        int newline = content.indexOf('\n');
        // Content with no newline is not in the written format, so it reads as absent.
        if (newline < 0) {
            return null;
        }
        long expiresAt = Long.parseLong(content.substring(0, newline));
        // An entry stored with expiry 1000 and read at time 1001 returns null and deletes its
        // file; an expiry of 0 skips this check.
        if (expiresAt != 0 && System.currentTimeMillis() > expiresAt) {
            remove(key);
            return null;
        }
        // Everything after the first newline is returned, so a value may itself contain newlines.
        return content.substring(newline + 1);
    }

    public JSONObject getAsJSONObject(String key) {
        try {
            return new JSONObject(getAsString(key));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public JSONArray getAsJSONArray(String key) {
        try {
            return new JSONArray(getAsString(key));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private void write(String key, long expiresAt, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write((expiresAt + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Write failures are only printed; the caller gets no sign of them.
            e.printStackTrace();
        }
    }
}
