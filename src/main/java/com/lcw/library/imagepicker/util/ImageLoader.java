package com.lcw.library.imagepicker.util;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * <p>图片加载接口</p>
 */
public interface ImageLoader extends Serializable {
    /**
     * 释放资源
     */
    void release();

    /**
     * 展示图片
     * @param imageView ImageView
     * @param path 图片路径
     */
    void displayImage(ImageView imageView, String path);

    /**
     * 展示缩略图
     * @param imageView ImageView
     * @param path 图片路径
     */
    void displayThumbnail(ImageView imageView, String path);
}
