package com.example.administrator.wechatstorevip.addressview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图组的适配器接口.
 */
public interface WheelViewAdapter {

    /**
     * 返回孩子的数量.
     * @return  the count of views
     */
    public int getItemsCount();

    /**
     *  获取指定位置的View.
     *
     * @param index  项目的位置在视图组中，[0-getItemsCount）.
     * @param convertView 对先前填充的视图的引用，可以为空.
     * @param parent  父视图.
     * @return 指定位置的View.
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 为背景视图组提供部分可见图像的提示
     * @param convertView  前景视图的转换视图.
     * @param parent  the parent 视图组.
     * @return 提示查看背景的视图.
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 将观察器注册到数据更改通知
     * @param observer the observer to register.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销观察器数据更改通知
     * @param observer the observer to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
