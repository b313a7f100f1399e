/*
 * Keeps one indicator type shared by the whole process: every caller gets the same instance
 * through getInstance, so a value set anywhere is read everywhere, starting at NONE_INDICATOR.
 */
package com.example.administrator.wechatstorevip.lib.indicator;

import com.example.administrator.wechatstorevip.lib.AdPlayBanner;

/**
 * 配置指示器
 */
public class IndicatorManager
{
    private AdPlayBanner.IndicatorType mIndicatorType = AdPlayBanner.IndicatorType.NONE_INDICATOR;

    private IndicatorManager()
    {

    }

    /**
     * This class is loaded only when getInstance first runs, so the instance is built lazily and
     * exactly once.
     */
    private static class SingletonHolder
    {
        private static final IndicatorManager INSTANCE = new IndicatorManager();
    }

    public static final IndicatorManager getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    public void setIndicatorType(AdPlayBanner.IndicatorType type)
    {
        this.mIndicatorType = type;
    }

    public AdPlayBanner.IndicatorType getIndicatorType()
    {
        return this.mIndicatorType;
    }

}
