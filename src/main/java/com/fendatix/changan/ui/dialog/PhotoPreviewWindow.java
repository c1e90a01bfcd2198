/*
 * Shows a full-screen, focusable popup on a black background with an image that Glide loads from a
 * URL. iv_back closes it, and the caller can attach a handler to the iv_take_photo view. The
 * constructor inflates and binds the layout, so showPreview and setTakePhotoListener may be called
 * any time after construction.
 */
package com.fendatix.changan.ui.dialog;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewWindow extends PopupWindow {

    @Bind(R.id.photo_preview)
    PhotoView photoView;
    @Bind(R.id.iv_take_photo)
    View takePhotoView;
    private Context context;

    public PhotoPreviewWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the popup receive key events, so the back key can dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setAnimationStyle(android.R.style.Animation_Activity);
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_take_photo_preview, null);
        setContentView(contentView);
        // Binds the @Bind fields and the iv_back handler against the inflated view, since the
        // popup is not itself a view.
        ButterKnife.bind(this, contentView);
    }

    public void showPreview(View parentView, String url) {
        // Glide loads asynchronously, so the popup can appear before the image does.
        Glide.with(context).load(url).into(photoView);
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        dismiss();
    }

    /**
     * 设置重新拍照监听器
     *
     * @param listener 监听器
     */
    public void setTakePhotoListener(View.OnClickListener listener) {
        // Replaces any listener set earlier, since a view holds only one click listener.
        takePhotoView.setOnClickListener(listener);
    }
}
