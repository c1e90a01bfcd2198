/*
 * Shows picked photos, each a (tag, path) pair loaded with Glide and given a close button, plus a
 * trailing add cell while fewer than maxCount photos are held. getCount decides whether that add
 * cell exists, and getView draws it wherever the position equals the item count. Each VH remembers
 * the position it was last bound to, so its click handlers report and remove the right pair.
 */
package com.fendatix.changan.ui.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * des：图片预览框
 */

public class PhotoPreviewAdapter extends BaseAdapter {


    private Context context;
    /**
     * Stays null until setItems, addItems or appendItem runs; getCount and getView treat null as
     * empty.
     */
    private List<Pair<Integer, String>> items;//tag,path组成的Item列表
    private OnDeleteListener onDeleteListener;
    private OnPreviewClickListener onPreviewClickListener;
    /**
     * Defaults to 0, which hides the add cell until setMaxCount is called.
     */
    private int maxCount;

    public PhotoPreviewAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = items == null ? 0 : items.size();
        // With maxCount 3, two photos give 3 cells, the last being the add cell; three photos also
        // give 3 cells, with no add cell.
        return count < maxCount ? count + 1 : count;
    }

    @Override
    public Pair<Integer, String> getItem(int position) {
        if (position >= 0 && position <= getCount() - 1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_image_item, parent, false);
            vh = new VH(convertView);
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }
        // Refreshed on every bind because convertView is recycled and the VH click handlers read
        // this field.
        vh.position = position;

        if (items == null) {
            //当没添加图片的显示
            Glide.clear(vh.previewImage);
            vh.previewImage.setImageResource(R.mipmap.icon_opt_image_add);
            vh.closeImage.setVisibility(View.GONE);
        } else {
            // The add cell sits right after the last photo, at index items.size(); Glide is
            // cleared first so a pending load into a recycled view cannot replace the add icon.
            if (position == items.size()) {
                //当是添加按钮的显示
                Glide.clear(vh.previewImage);
                vh.previewImage.setImageResource(R.mipmap.icon_opt_image_add);
                vh.closeImage.setVisibility(View.GONE);
            } else {
                // The pair's second element, its path, is loaded and centre-cropped into the
                // preview.
                Glide.with(context).load(getItem(position).second).centerCrop().into(vh.previewImage);
                vh.closeImage.setVisibility(View.VISIBLE);
            }
        }


        return convertView;
    }

    public void setItems(List<Pair<Integer, String>> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Copies the given list, so later changes made by the caller do not reach the adapter;
        // null becomes an empty list.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void addItems(int index, List<Pair<Integer, String>> pairs) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(index, pairs);
        notifyDataSetChanged();
    }

    public void addItem(int index, Pair<Integer, String> item) {
        addItems(index, Collections.singletonList(item));
    }

    public void appendItem(Pair<Integer, String> item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        notifyDataSetChanged();
    }


    /**
     * Returns the paths in display order, never the add cell, and an empty list when nothing is
     * held.
     */
    public List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (Pair<Integer, String> item : items) {
                paths.add(item.second);
            }
        }
        return paths;
    }

    public void removeItem(int position) {
        if (position >= 0 && position <= getCount() - 1) {
            if (items.remove(position) != null) {
                notifyDataSetChanged();
            }
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnPreviewClickListener(OnPreviewClickListener onPreviewClickListener) {
        this.onPreviewClickListener = onPreviewClickListener;
    }

    public class VH {

        @Bind(R.id.iv_preview)
        ImageView previewImage;
        @Bind(R.id.iv_close)
        ImageView closeImage;

        private int position;

        public VH(View view) {

            ButterKnife.bind(this, view);

            // The delete listener hears the position before removeItem runs, so the pair at that
            // index is still present when it is called.
            closeImage.setOnClickListener(v -> {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(position);
                }
                removeItem(position);
            });

            previewImage.setOnClickListener(v -> {
                if (onPreviewClickListener != null) {
                    onPreviewClickListener.onPreviewClick(PhotoPreviewAdapter.this, v, position);
                }
            });
        }
    }

    public interface OnPreviewClickListener {
        void onPreviewClick(PhotoPreviewAdapter adapter, View view, int position);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

}
