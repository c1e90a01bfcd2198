/*
 * A Picasso transformation that crops the centered square of the shorter side and draws it as a
 * circle on a new bitmap. Both intermediate bitmaps are recycled, so only the returned output
 * survives.
 */
package com.fendatix.changan.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int min = Math.min(source.getWidth(), source.getHeight());

        // For example, a 200x100 source gives min 100 and crops from x 50, y 0.
        Bitmap bmp=Bitmap.createBitmap(source,(source.getWidth()-min)/2,(source.getHeight()-min)/2,min,min);
        // createBitmap can return the source itself when the crop covers the whole image, so the
        // source is recycled only when a separate copy was made.
        if (bmp != source) {
            source.recycle();
        }

        // the source may already be recycled here, so take the config from the cropped copy
        Bitmap output = Bitmap.createBitmap(min, min, bmp.getConfig());
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bmp, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = min / 2f;
        // The circle is centered at (r, r) with radius r and fills the square output edge to edge.
        canvas.drawCircle(r, r, r, paint);
        bmp.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key is constant because the transformation takes no parameters.
        return "circle";
    }
}
