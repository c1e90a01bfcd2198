/*
 * A grid adapter over the activity's shownFiles and selectedPaths, which it reads but never
 * changes. When the camera is offered, position 0 is the camera cell and every file index is
 * shifted by one. getItemViewType, getItemCount and onBindViewHolder all go through cameraCount,
 * so the offset stays consistent. Taps go to the listener, which owns selection and triggers
 * rebinding.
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
import com.lcw.library.imagepicker.data.MediaFile;
import com.lcw.library.imagepicker.util.PickerUtils;

import java.util.List;

/**
 * The picker's grid: the camera first when offered, then the folder's pictures and videos, the
 * picked ones ticked.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of a tap on the camera or on a file. */
    public interface OnItemClickListener {
        void onCameraClick();

        void onMediaClick(MediaFile mediaFile);
    }

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_MEDIA = 1;

    private final Context context;
    private final List<MediaFile> mediaFiles;
    private final List<String> selectedPaths;
    private final OnItemClickListener listener;

    public ImagePickerAdapter(Context context, List<MediaFile> mediaFiles, List<String> selectedPaths, OnItemClickListener listener) {
        this.context = context;
        this.mediaFiles = mediaFiles;
        this.selectedPaths = selectedPaths;
        this.listener = listener;
    }

    /**
     * Read from the shared settings on every call, not cached.
     */
    private int cameraCount() {
        return ImagePicker.getInstance().isShowCamera() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with the camera shown: position 0 is the camera and position 5 is file 4.
        return position < cameraCount() ? TYPE_CAMERA : TYPE_MEDIA;
    }

    @Override
    public int getItemCount() {
        return cameraCount() + mediaFiles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CAMERA ? R.layout.item_recyclerview_camera : R.layout.item_recyclerview_image;
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. Child views
        // are looked up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCameraClick();
                }
            });
            return;
        }
        // Removes the camera offset: with the camera shown, position 3 maps to file 2.
        final MediaFile mediaFile = mediaFiles.get(position - cameraCount());
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.iv_item_image);
        ImageView check = (ImageView) holder.itemView.findViewById(R.id.iv_item_check);
        TextView duration = (TextView) holder.itemView.findViewById(R.id.tv_item_videoDuration);
        if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().displayThumbnail(image, mediaFile.getPath());
        }
        // The selected state picks the tick drawable, so a tick follows the path wherever the file
        // is shown.
        check.setSelected(selectedPaths.contains(mediaFile.getPath()));
        // Hidden for pictures. The text is still set, from the duration of 0 they carry.
        duration.setVisibility(mediaFile.isVideo() ? View.VISIBLE : View.GONE);
        duration.setText(PickerUtils.formatDuration(mediaFile.getDuration()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMediaClick(mediaFile);
            }
        });
    }
}
