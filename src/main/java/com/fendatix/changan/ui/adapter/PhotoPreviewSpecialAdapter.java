/*
 * Adapter for a capped list of photo previews followed by an "add" tile. getCount reports one
 * extra slot while there are fewer photos than maxCount, and getView draws that slot as the add
 * icon with the close button hidden. Each VH keeps its current row position, so its close button
 * removes that photo and its image click goes to the PhotoClickListener. Methods that change the
 * list or the cap call notifyDataSetChanged to redraw.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.FixRatioImageView;
import com.fendatix.common.utils.java.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.Glide;

public class PhotoPreviewSpecialAdapter extends BaseAdapter{

    private PhotoClickListener clickListener;
    /**
     * Defaults to 0, so no add slot appears until setMaxCount is called with a positive value.
     */
    private int maxCount;
    private List<TakeCarPreviewAdapter.PreviewItem> photos;
    private Context context;

    public PhotoPreviewSpecialAdapter(Context context) {
        this.context = context;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // one extra slot for the "add" placeholder while below the limit
        int count = photos == null ? 0 : photos.size();
        // Example: maxCount 3 with 2 photos gives 3 slots, the last being the add tile; with 3
        // photos it gives 3 and the tile disappears.
        return count < maxCount?count + 1: count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        VH vh;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_image_item,viewGroup,false);
            vh = new VH(convertView);
            convertView.setTag(vh);
        }else{
            vh = (VH) convertView.getTag();
        }
        // Refreshed on every call because a reused convertView's holder may have served another
        // row. The click lambdas read this field.
        vh.position = position;

        if(photos == null || position == photos.size()){
            // Cancels any load still pending on a reused view so it cannot overwrite the add icon.
            Glide.clear(vh.previewImage);
            vh.previewImage.setImageResource(R.mipmap.icon_image_add_small);
            vh.closeImage.setVisibility(View.GONE);
        }else{
            Glide.with(context).load(getItem(position).imageUrl).centerCrop().into(vh.previewImage);
            vh.closeImage.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setClickListener(PhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public TakeCarPreviewAdapter.PreviewItem getItem(int position) {
        // Returns null for the add-tile slot and for any out-of-range position.
        if(photos == null || position < 0 || position > photos.size() - 1){
            return null;
        }
        return photos.get(position);
    }

    public void setPhotos(List<TakeCarPreviewAdapter.PreviewItem> photos){
        // Copies the caller's list, so later changes go through this adapter only. A null argument
        // becomes an empty list.
        this.photos = photos == null? new ArrayList<>():new ArrayList<>(photos);
        notifyDataSetChanged();
    }

    public void removePhoto(int index){
        // The upper bound comes from getCount, which can include the add slot.
        if(index >= 0 && index <= getCount() - 1){
            if(photos.remove(index) != null){
                notifyDataSetChanged();
            }
        }
    }

    public void addPhotos(int index, List<TakeCarPreviewAdapter.PreviewItem> item){
        if(photos == null){
            photos = new ArrayList<>();
        }
        photos.addAll(index, item);
        notifyDataSetChanged();
    }

    public void addPhoto(int index, TakeCarPreviewAdapter.PreviewItem item){
        addPhotos(index, Collections.singletonList(item));
    }

    public void addPhoto(TakeCarPreviewAdapter.PreviewItem item){
        if(photos == null){
            photos = new ArrayList<>();
        }
        photos.add(item);
        notifyDataSetChanged();
    }

    public TakeCarPreviewAdapter.PreviewItem findPhotoById(int id){
        // Matches on each item's index field, not on its position in the list.
        return CollectionUtils.find(photos, item -> item.index == id);
    }

    public List<TakeCarPreviewAdapter.PreviewItem> getPhotos(){
        // Returns a fresh copy, which is empty when no photos are held.
        List<TakeCarPreviewAdapter.PreviewItem> list = new ArrayList<>();
        if(photos != null && !photos.isEmpty()){
            list.addAll(photos);
        }
        return list;
    }

    public interface PhotoClickListener{
        void onPhotoClick(PhotoPreviewSpecialAdapter adapter , View view, int position);
    }

    public class VH{
        @Bind(R.id.iv_preview)
        FixRatioImageView previewImage;
        @Bind(R.id.iv_close)
        ImageView closeImage;
        private int position;

        public VH(View view) {
            ButterKnife.bind(this, view);
            previewImage.setRatio(0.7151515f);
            closeImage.setOnClickListener(v -> removePhoto(position));
            // The add tile also sends clicks here, with position equal to the photo count, where
            // getItem returns null.
            previewImage.setOnClickListener(v -> {
                if(clickListener != null) {
                    clickListener.onPhotoClick(PhotoPreviewSpecialAdapter.this,v,position);
                }
            });
        }

    }
}
