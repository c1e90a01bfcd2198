/*
 * An ImageView that clips its drawing to a rounded rectangle with a separate radius for each
 * corner. The radii come from the roundedimageview styleable when the view is inflated with
 * attributes. The one- and three-argument constructors keep the field defaults: 20 on both top
 * corners and square bottom corners.
 */
package com.fendatix.changan.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fendatix.changan.R;

/**
 * 描述:圆角imageview
 */
@SuppressLint("AppCompatCustomView")
public class RoundedImageView extends ImageView {

    //圆角半径
    private float[] cornerRadii = {20, 20, 20, 20, 0, 0, 0, 0};

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
        // Styleable indexes map to corners by position in cornerRadii: 2 is top-left, 3 top-right,
        // 0 bottom-right and 1 bottom-left. An attribute that is not set gives 0, which replaces
        // the default of 20.
        float top_left_cornerradi = typedArray.getDimension(2, 0);
        float top_right_cornerradi = typedArray.getDimension(3, 0);
        float bottom_right_cornerradi = typedArray.getDimension(0, 0);
        float bottom_left_cornerradi = typedArray.getDimension(1, 0);

        // Each radius is repeated as its x and y pair, in Path's order starting at top-left and
        // going clockwise.
        cornerRadii = new float[]{top_left_cornerradi, top_left_cornerradi, top_right_cornerradi, top_right_cornerradi,
                bottom_right_cornerradi, bottom_right_cornerradi, bottom_left_cornerradi, bottom_left_cornerradi};
        //清除TypedArray
        typedArray.recycle();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Path is built each frame from the current size. Clipping before super.onDraw
        // rounds the image content only. The background, drawn earlier by View.draw, is not
        // clipped.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        path.addRoundRect(new RectF(0, 0, w, h), cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
