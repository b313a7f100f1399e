package com.example.administrator.wechatstorevip.utils.uppictureutils;

import com.example.administrator.wechatstorevip.bean.uppicturebean.ImageItem;

import java.util.ArrayList;

/**
 * 上传资源图片时各页面共用的状态：已选的图片、图片数和选中的分类。
 */
public class Bimp {
    /**
     * 已选的图片数
     */
    public static int max = 0;
    /**
     * 选中的分类名称
     */
    public static String content;
    /**
     * 已选的图片（拍照或相册），最多4张
     */
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
