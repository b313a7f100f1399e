/*
 * Holds a path and an optional decoded bitmap; release frees the bitmap and is harmless to call
 * again.
 */
package com.example.administrator.wechatstorevip.bean.uppicturebean;

import android.graphics.Bitmap;

/**
 * 一张待上传的图片：本地文件的路径，以及拍照时已解码的图（从相册选的没有）。
 */
public class ImageItem {
    private String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 释放已解码的图
     */
    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            // Cleared so a repeated release does not recycle the same bitmap twice.
            bitmap = null;
        }
    }
}
