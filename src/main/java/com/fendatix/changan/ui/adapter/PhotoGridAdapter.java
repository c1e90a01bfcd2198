/*
 * Grid adapter for photo paths. An entry equal to the literal marker string shows the add-photo
 * control, and any other entry is loaded as an image with Glide. Rows reuse their views through a
 * tag-stored holder.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendatix.changan.R;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {
    /**
     * The same list object the caller passes in, not a copy, so the constructor's trim changes the
     * caller's list too.
     */
    private ArrayList<String> photos;
    private Context context;
    private LayoutInflater inflater;

    public PhotoGridAdapter(Context context, ArrayList<String> photos) {
        this.context = context;
        this.photos = photos;
        // A list of exactly seven entries loses its last entry, leaving six cells. Lists of any
        // other size are kept as they are.
        if (photos.size() == 7) {
            photos.remove(photos.size() - 1);
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and redraws the grid. This path does not apply the seven-entry trim.
     */
    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public String getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoGridHolder holder;
        // A new row is inflated only when there is no view to reuse. Otherwise the holder is read
        // back from the view's tag.
        if (convertView == null) {
            holder = new PhotoGridHolder();
            convertView = inflater.inflate(R.layout.item_image, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView);
            holder.addButton = (LinearLayout) convertView.findViewById(R.id.llAddResponsibilityPhoto);
            convertView.setTag(holder);
        } else {
            holder = (PhotoGridHolder) convertView.getTag();
        }
        String item = photos.get(position);
        // Both controls get their visibility set in each branch, so a recycled cell never shows an
        // image and the add control at once.
        if (item.equals("000000")) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // The add-photo icon doubles as placeholder and error image, and the image is
            // center-cropped with a cross-fade.
            com.bumptech.glide.Glide.with(context).load(item).placeholder(R.mipmap.icon_addpic).error(R.mipmap.icon_addpic).centerCrop().crossFade().into(holder.image);
        }
        return convertView;
    }

    class PhotoGridHolder {
        ImageView image;
        LinearLayout addButton;
    }
}
