/*
 * Glide target that turns a loaded bitmap into an AMap marker icon. The bitmap is first placed in
 * imageView, then view is rendered into a BitmapDescriptor, which is stored as the icon of the
 * MarkerOptions held here. The three objects are shared with the code that built the target, so
 * the result is seen only through options.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class LongRentStoreMarkerTarget extends SimpleTarget<Bitmap> {

    final LongRentStoreFromMapActivity activity;
    final ImageView imageView;
    final MarkerOptions options;
    final View view;

    LongRentStoreMarkerTarget(
            LongRentStoreFromMapActivity activity,
            ImageView imageView,
            MarkerOptions options,
            View view) {
        this.activity = activity;
        this.imageView = imageView;
        this.options = options;
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // 图标设置
        this.imageView.setImageBitmap(resource);
        // 用View生成标记图标
        View rootView = this.view;
        // fromView renders view as it looks at this moment, which is why the bitmap is set on
        // imageView one step earlier; doing it in the other order would capture the view before
        // the new image is in place.
        this.options.icon(BitmapDescriptorFactory.fromView(rootView));
    }
}
