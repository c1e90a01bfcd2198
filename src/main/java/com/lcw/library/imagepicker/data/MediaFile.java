/*
 * An immutable record of a path, a video flag and a duration, built from MediaStore rows.
 * Selection is tracked by path, not by instance.
 */
package com.lcw.library.imagepicker.data;

/**
 * A picture or video on the phone that the picker lists.
 */
public class MediaFile {

    private final String path;
    private final boolean video;
    /**
     * 0 for pictures, as query passes.
     */
    private final long duration;

    public MediaFile(String path, boolean video, long duration) {
        this.path = path;
        this.video = video;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }

    /** Milliseconds, for a video. */
    public long getDuration() {
        return duration;
    }
}
