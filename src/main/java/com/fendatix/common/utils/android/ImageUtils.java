/*
 * Loads images through Picasso; both methods do the same thing.
 */
package com.fendatix.common.utils.android;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads remote images into views.
 */
public class ImageUtils {

    public static void loadPicWithPicasso(Context context, String url, ImageView imageView) {
        // A null or empty url is skipped, so the view keeps the image it already has.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).into(imageView);
        }
    }

    public static void loadUrlToImageView(Context context, String url, ImageView imageView) {
        loadPicWithPicasso(context, url, imageView);
    }
}
