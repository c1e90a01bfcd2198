/*
 * A Picasso Transformation that scales a bitmap to the current width of a view and keeps its
 * aspect ratio, so tall images show at full width.
 */
package com.fendatix.changan.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.squareup.picasso.Transformation;

/**
 * Features: 自适应宽度，改变图片高度，以适应长图
 */
public class WidthScaleTransformation implements Transformation
{

    View view;

    public WidthScaleTransformation(View view){
        this.view=view;
    }

    @Override
    public Bitmap transform(Bitmap source)
    {
        int targetWidth = view.getWidth();

        // A zero-width source is returned as is, which also avoids dividing by zero.
        if (source.getWidth() == 0)
        {
            return source;
        }

        //按照View的宽度比例来缩放
        double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
        // For example, a 1000x3000 source in a 500px-wide view gives a ratio of 3.0 and a height
        // of 1500.
        int targetHeight = (int) (targetWidth * aspectRatio);
        // When the view is not yet laid out its width is 0, so the source is returned unscaled.
        if (targetHeight != 0 && targetWidth != 0)
        {
            Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
            // Picasso expects transform to return the source or recycle it. The source is recycled
            // only when a new bitmap was made.
            if (result != source)
            {
                // Same bitmap is returned if sizes are the same
                source.recycle();
            }
            return result;
        } else {
            return source;
        }
    }

    @Override
    public String key() {
        // The width is part of the key, so Picasso caches a separate result for each view width.
        return "transformation desiredWidth" + view.getWidth();
    }

}
