/*
 * Implements the picker library's ImageLoader by giving each path to Glide, scoped to the
 * ImageView's context. Thumbnails add centerCrop so the grid cells are filled, and release does
 * nothing.
 */
package com.fendatix.changan.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.util.ImageLoader;

/**
 * Loads the image picker's pictures with Glide: whole images, and centre-cropped thumbnails for
 * its grid.
 */
public class PickerImageLoader implements ImageLoader {

    @Override
    public void release() {
    }

    @Override
    public void displayImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    @Override
    public void displayThumbnail(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).centerCrop().into(imageView);
    }
}
