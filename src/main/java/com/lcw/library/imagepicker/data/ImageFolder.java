/*
 * Holds a folder name and its file list as given, without copying it. The cover is the list's
 * first file, which is the newest when the list comes from a newest-first query.
 */
package com.lcw.library.imagepicker.data;

import java.util.List;

/**
 * A folder of pictures and videos as the picker's folder list shows it: name, cover (its newest
 * file) and files.
 */
public class ImageFolder {

    private final String folderName;
    private final List<MediaFile> mediaFiles;

    public ImageFolder(String folderName, List<MediaFile> mediaFiles) {
        this.folderName = folderName;
        this.mediaFiles = mediaFiles;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getCoverPath() {
        // Null for an empty list, and FolderAdapter then skips the thumbnail.
        return mediaFiles.isEmpty() ? null : mediaFiles.get(0).getPath();
    }

    public List<MediaFile> getMediaFiles() {
        // Returns the very list passed in, so changes to it show through.
        return mediaFiles;
    }
}
