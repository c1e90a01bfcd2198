/*
 * List adapter for photo paths that shares its item layout and constructor trim with the grid
 * adapter. The marker entry shows the add-photo icon inside the image view instead of switching to
 * a separate add control.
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

public class PhotoListAdapter extends BaseAdapter {
    private ArrayList<String> photos;
    private Context context;
    private LayoutInflater inflater;

    public PhotoListAdapter(Context context, ArrayList<String> photos) {
        this.context = context;
        this.photos = photos;
        // A list of exactly seven entries loses its last entry. This changes the caller's list,
        // because the reference is stored and not copied.
        if (photos.size() == 7) {
            photos.remove(photos.size() - 1);
        }
        inflater = LayoutInflater.from(context);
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
        PhotoListHolder holder;
        if (convertView == null) {
            holder = new PhotoListHolder();
            convertView = inflater.inflate(R.layout.item_image, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView);
            holder.addButton = (LinearLayout) convertView.findViewById(R.id.llAddResponsibilityPhoto);
            convertView.setTag(holder);
        } else {
            holder = (PhotoListHolder) convertView.getTag();
        }
        String item = photos.get(position);
        // Setting the resource directly replaces whatever image a recycled view last showed.
        if (item.equals("000000")) {
            holder.image.setImageResource(R.mipmap.icon_addpic);
        } else {
            // Glide loads the path into the same ImageView, with the add icon as both placeholder
            // and error image.
            com.bumptech.glide.Glide.with(context).load(item).placeholder(R.mipmap.icon_addpic).error(R.mipmap.icon_addpic).centerCrop().crossFade().into(holder.image);
        }
        return convertView;
    }

    class PhotoListHolder {
        ImageView image;
        LinearLayout addButton;
    }
}
