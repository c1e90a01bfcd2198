/*
 * Shows the slots for take-car photos in a SuperAdapter, each a PreviewItem with a 1-based index,
 * a placeholder image and an angle label. When a slot's imageUrl is filled, onBind loads it with
 * Picasso at half the screen width; otherwise the placeholder is shown. getMissingPhotoIndexes
 * lists the slots still without a photo, starting from a given position.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.widget.FixRatioImageView;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.utils.java.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TakeCarPreviewAdapter extends SuperAdapter<TakeCarPreviewAdapter.PreviewItem> {

    public TakeCarPreviewAdapter(Context context, List<Integer> placeholderIds) {
        super(context, buildItems(placeholderIds), R.layout.layout_item_take_car_preview);
    }

    public void updateImages(List<Integer> placeholderIds) {
        replaceAll(buildItems(placeholderIds));
    }

    /**
     * Null or empty input gives an empty list; three ids give items indexed 1, 2 and 3, labelled
     * for slots 0 to 2.
     */
    private static List<PreviewItem> buildItems(List<Integer> placeholderIds) {
        if (CollectionUtils.isEmpty(placeholderIds))
            return Collections.emptyList();
        List<PreviewItem> items = new ArrayList<>();
        for (int i = 0, size = placeholderIds.size(); i < size; i++) {
            PreviewItem item = new PreviewItem();
            item.index = i + 1;
            item.imageResId = placeholderIds.get(i);
            item.label = getAngleLabel(i);
            items.add(item);
        }
        return items;
    }

    private static CharSequence getAngleLabel(int slot) {
        switch (slot) {
            case 0:
                return "左前45度";
            case 1:
                return "右前45度";
            case 2:
                return "正后方";
            default:
                // Slots past the third get an empty label.
                return "";
        }
    }


    public int[] getMissingPhotoIndexes(int currentPosition) {
        List<PreviewItem> temp = new ArrayList<>();
        // Rotates the list to start at currentPosition and wrap round. With 3 items,
        // currentPosition 1 and no photo at indexes 1 and 3, the order is 2, 3, 1 and the result
        // is [3, 1]. currentPosition must lie between 0 and getCount.
        temp.addAll(getList().subList(currentPosition, getCount()));
        temp.addAll(getList().subList(0, currentPosition));
        return CollectionUtils.toPrimitive(CollectionUtils.map(CollectionUtils.filter(temp,
                previewItem -> TextUtils.isEmpty(previewItem.imageUrl)), previewItem -> previewItem.index));
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PreviewItem item) {
        FixRatioImageView image = holder.getView(R.id.image);
        image.setRatio(0.7151515F);
        image.setMaskLabel(item.label);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            // On a 1080-pixel-wide screen this resizes to 540 by 386 (540 × 0.7151515 ≈ 386.18,
            // truncated), matching the view's ratio.
            Picasso.with(getContext()).load(item.imageUrl).resize(getScreenWidth() / 2, (int) (getScreenWidth() / 2 * 0.7151515F)).centerCrop().into(image);
        } else {
            // Cancels any load still aimed at this recycled view so it cannot replace the
            // placeholder.
            Picasso.with(getContext()).cancelRequest(image);
            image.setImageResource(item.imageResId);
        }
    }

    public static class PreviewItem {
        public int index;
        public int imageResId;
        public CharSequence label;

        public String imageUrl;
        public LatLng location;
        public String description;
        public long timestamp;
    }

}
