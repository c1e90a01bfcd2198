/*
 * Connects the image picker library's ImageLoader interface to Glide. Full images and thumbnails
 * load the same way, with no resizing or placeholder.
 */
package com.fendatix.changan.utils;

import android.widget.ImageView;

import com.fendatix.changan.app.GlobalContext;
import com.bumptech.glide.Glide;

public class ImageLoader implements com.lcw.library.imagepicker.util.ImageLoader {

    @Override
    public void displayImage(ImageView imageView, String path) {
        // Glide is bound to the application context from GlobalContext, so requests follow the
        // application's lifetime rather than a screen's.
        Glide.with(GlobalContext.getInstance()).load(path).into(imageView);
    }

    @Override
    public void displayThumbnail(ImageView imageView, String path) {
        Glide.with(GlobalContext.getInstance()).load(path).into(imageView);
    }

    @Override
    public void release() {

    }
}
