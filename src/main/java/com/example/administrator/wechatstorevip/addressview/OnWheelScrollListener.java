package com.example.administrator.wechatstorevip.addressview;

/**
 * Wheel scrolled listener interface.
 * <p>
 * 滚轮监听接口.
 * <p>
 * 该接口实现的内容：
 * 开始滚动时监听；
 * 结束滚动时监听.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
