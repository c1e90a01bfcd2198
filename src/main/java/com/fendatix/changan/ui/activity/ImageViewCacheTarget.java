/*
 * Glide target that puts a loaded bitmap into an ImageView and also writes it to the file at
 * cachePath.
 */
package com.fendatix.changan.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fendatix.changan.support.ImageFiles;

import java.io.IOException;

/**
 * CacheTarget. 显示图片并保存到缓存
 */
class ImageViewCacheTarget extends SimpleTarget<Bitmap> {

    final HomeActivity activity;
    final ImageView imageView;
    final String cachePath;

    ImageViewCacheTarget(HomeActivity activity, ImageView imageView, String cachePath) {
        this.activity = activity;
        this.imageView = imageView;
        this.cachePath = cachePath;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // The image is set before saving, so a failed write still leaves the picture on screen.
        this.imageView.setImageBitmap(resource);
        try {
            ImageFiles.saveIcon(cachePath, resource);
        } catch (IOException e) {
            // A write failure is only printed; nothing is retried or reported to the activity.
            e.printStackTrace();
        }
    }
}
