/*
 * The setters only put extras, so they can be called in any order before starting. Each unset
 * extra has a default in PhotoPreviewActivity: an empty list, the first photo, and no delete
 * button.
 */
package com.alrano.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.alrano.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Opens {@link PhotoPreviewActivity} on a list of photos (local paths or web addresses). Started
 * for a result, it returns the photos left after deleting under {@link #EXTRA_RESULT}.
 */
public class PhotoPreviewIntent extends Intent {

    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_HAS_DELETE = "extra_has_delete";
    /**
     * The activity sets this on every finish, so a result is returned even when nothing was
     * deleted.
     */
    public static final String EXTRA_RESULT = "preview_result";

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(EXTRA_PHOTOS, paths);
    }

    /** The photo shown first. */
    public void setCurrentItem(int currentItem) {
        putExtra(EXTRA_CURRENT_ITEM, currentItem);
    }

    /**
     * Passing false, or never calling this, leaves the delete button hidden.
     */
    public void hasDeleteButton(boolean hasDelete) {
        putExtra(EXTRA_HAS_DELETE, hasDelete);
    }
}
