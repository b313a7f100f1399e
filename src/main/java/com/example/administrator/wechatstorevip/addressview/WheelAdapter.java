package com.example.administrator.wechatstorevip.addressview;

/**
 * 滚动视图的适配器接口.
 */
public interface WheelAdapter {

    /**
     * 滚动视图的项目数.
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 返回指定索引处的项目的字符串表示.
     *
     * @param index the item index
     * @return  item string or null
     */
    public String getItem(int index);

    /**
     *
     * @return 任何项目的最大可能长度
     */
    public int getMaximumLength();
}
