/*
 * Keeps the activity's selectedPhotos list in step with deletions in the photo preview. The
 * adapter reports a deleted position, and the same index is removed from the list. Nothing is
 * removed when the list is null or empty.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.ui.adapter.PhotoPreviewAdapter;

class RelayCarReturnPublishPhotoRemoveListener implements PhotoPreviewAdapter.OnDeleteListener {
    private final RelayCarReturnPublishActivity activity;

    RelayCarReturnPublishPhotoRemoveListener(RelayCarReturnPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        if (activity.selectedPhotos != null && activity.selectedPhotos.size() > 0) {
            activity.selectedPhotos.remove(position);
        }
    }
}
