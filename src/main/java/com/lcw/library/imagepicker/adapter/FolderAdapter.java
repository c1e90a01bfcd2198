/*
 * A RecyclerView adapter for the folder popup, reading the folder list it is given by reference
 * and ticking the row at currentIndex. On a tap it moves the tick, rebinds every row, then reports
 * the new position to the listener; ImagePickerActivity uses that to switch the grid and close the
 * popup. Covers are drawn by the picker's configured image loader when one is set.
 */
package com.lcw.library.imagepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.R;
import com.lcw.library.imagepicker.data.ImageFolder;

import java.util.List;

/**
 * The picker's folder list: each folder's cover, name and file count, the chosen one ticked.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

    /** Told which folder was chosen. */
    public interface OnImageFolderChangeListener {
        void onImageFolderChange(View view, int position);
    }

    private final Context context;
    private final List<ImageFolder> folders;
    /**
     * The ticked row. It starts from the constructor value and is updated on each tap.
     */
    private int currentIndex;
    /**
     * Optional. When it is null, taps still move the tick.
     */
    private OnImageFolderChangeListener listener;

    public FolderAdapter(Context context, List<ImageFolder> folders, int currentIndex) {
        this.context = context;
        this.folders = folders;
        this.currentIndex = currentIndex;
    }

    public void setOnImageFolderChangeListener(OnImageFolderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageFolder folder = folders.get(position);
        holder.name.setText(folder.getFolderName());
        holder.size.setText(context.getString(R.string.image_picker_folder_size, folder.getMediaFiles().size()));
        holder.check.setVisibility(position == currentIndex ? View.VISIBLE : View.GONE);
        // An empty folder has no cover path, and without an image loader no thumbnail is
        // requested.
        if (folder.getCoverPath() != null && ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().displayThumbnail(holder.cover, folder.getCoverPath());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, since a row
                // can be rebound to another position after it was bound.
                currentIndex = holder.getAdapterPosition();
                // A full rebind, so the old row loses its tick and the new one gains it.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onImageFolderChange(v, currentIndex);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return folders == null ? 0 : folders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView size;
        final ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_item_imageCover);
            name = (TextView) itemView.findViewById(R.id.tv_item_folderName);
            size = (TextView) itemView.findViewById(R.id.tv_item_imageSize);
            check = (ImageView) itemView.findViewById(R.id.iv_item_check);
        }
    }
}
