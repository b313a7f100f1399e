/*
 * Builds its ViewPager and point row in code, then keeps settings in fields until setUp turns them
 * into an adapter, points and a first play step. Autoplay is a Runnable posted on a main-looper
 * Handler that moves one page and reposts itself. stop removes it, and both setUp and
 * onDetachedFromWindow call stop, so at most one step stays queued. Any page selection, swiped or
 * played, repaints the points. The indicator type is held by IndicatorManager, not by the banner.
 */
package com.example.administrator.wechatstorevip.lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.administrator.wechatstorevip.lib.indicator.IndicatorManager;
import com.example.administrator.wechatstorevip.lib.sort.QuickSort;

import java.util.ArrayList;

/**
 * 广告轮播: a ViewPager of pictures, one page per AdPageInfo in ascending order, loaded with Glide,
 * played every interval while autoplay is on, with a row of points under it that marks the page
 * shown. Settings are chained and take effect at setUp(), which may be called again (after stop())
 * to start playing again; an empty list shows no page.
 */
public class AdPlayBanner extends RelativeLayout {

    /** How the pictures are loaded. */
    public enum ImageLoaderType {
        GLIDE
    }

    /** What marks the page shown: nothing, or a row of points. */
    public enum IndicatorType {
        NONE_INDICATOR,
        POINT_INDICATOR
    }

    public interface OnPageClickListener {
        void onPageClick(AdPageInfo info, int postion);
    }

    /**
     * Opaque white marks the page shown; the others get the same white at about half alpha (0x80
     * of 0xFF).
     */
    private static final int POINT_SELECTED = 0xFFFFFFFF;
    private static final int POINT_NORMAL = 0x80FFFFFF;

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    /**
     * Bound to the main looper, so every play step runs on the UI thread, where the ViewPager may
     * be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<AdPageInfo> mInfoList = new ArrayList<>();
    private ImageLoaderType mImageLoaderType = ImageLoaderType.GLIDE;
    private OnPageClickListener mOnPageClickListener;
    private boolean mAutoPlay;
    private int mInterval = 3000;

    /**
     * Wraps with modulo: on the last of 3 pages, (2 + 1) % 3 gives 0 and play returns to the first
     * page. With no adapter or a single page it does not repost, so play ends.
     */
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount(), true);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public AdPlayBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        mPointLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the point row to the banner's bottom, 8 dp above the edge, over the pictures.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(mPointLayout, lp);
        // Swipes and play steps both land here, so the points follow either kind of page change.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
            }
        });
    }

    public AdPlayBanner setImageLoadType(ImageLoaderType type) {
        mImageLoaderType = type;
        return this;
    }

    public AdPlayBanner setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public AdPlayBanner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public AdPlayBanner setIndicatorType(IndicatorType type) {
        // Stored in IndicatorManager's instance, not in the banner; setUp reads it back from
        // there.
        IndicatorManager.getInstance().setIndicatorType(type);
        return this;
    }

    /**
     * The colours of a number indicator (background, selected background, text). This banner marks
     * pages with points only, so they colour nothing.
     */
    public AdPlayBanner setNumberViewColor(int normalColor, int selectedColor, int numberColor) {
        return this;
    }

    /** Milliseconds between two pages while playing. */
    public AdPlayBanner setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public AdPlayBanner setBannerBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public AdPlayBanner setPageTransfromer(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
        return this;
    }

    public AdPlayBanner setInfoList(ArrayList<AdPageInfo> infoList) {
        // A null list becomes an empty one, so setUp can call size() without a null check.
        mInfoList = infoList == null ? new ArrayList<AdPageInfo>() : infoList;
        return this;
    }

    /** Builds the pages and points from the settings and starts playing when autoplay is on. */
    public AdPlayBanner setUp() {
        // Removes any queued step first, so calling setUp again does not start a second play
        // chain.
        stop();
        // Sorts over indices 0 to size - 1; for an empty list that range is 0 to -1.
        QuickSort.quickSort(mInfoList, 0, mInfoList.size() - 1);
        int current = mViewPager.getCurrentItem();
        // The adapter gets a copy, so later changes to mInfoList do not alter the pages until
        // setUp runs again.
        mViewPager.setAdapter(new PageAdapter(new ArrayList<>(mInfoList)));
        mPointLayout.removeAllViews();
        if (IndicatorManager.getInstance().getIndicatorType() == IndicatorType.POINT_INDICATOR) {
            for (int i = 0; i < mInfoList.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.leftMargin = dp(4);
                lp.rightMargin = dp(4);
                mPointLayout.addView(point, lp);
            }
        }
        // Keeps the page shown across a rebuild only if that index still exists; page 2 is set
        // again for a new list of 3 but not for a list of 2.
        if (current < mInfoList.size()) {
            mViewPager.setCurrentItem(current, false);
        }
        markPoint(mViewPager.getCurrentItem());
        // A single page has nowhere to move, so play starts only with two or more.
        if (mAutoPlay && mInfoList.size() > 1) {
            mHandler.postDelayed(mPlayTask, mInterval);
        }
        return this;
    }

    /** Stops playing; the page shown stays. */
    public void stop() {
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued step so the Handler stops moving a banner that has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Builds a fresh oval for each point on every call; with no points (NONE_INDICATOR) the loop
     * does nothing.
     */
    private void markPoint(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? POINT_SELECTED : POINT_NORMAL);
            mPointLayout.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 8 dp at density 1.33 is 10.64 + 0.5 = 11.14, cast to 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PageAdapter extends PagerAdapter {
        private final ArrayList<AdPageInfo> infos;

        PageAdapter(ArrayList<AdPageInfo> infos) {
            this.infos = infos;
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity tells whether a view
            // belongs to a key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final AdPageInfo info = infos.get(position);
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoaderType == ImageLoaderType.GLIDE) {
                Glide.with(container.getContext()).load(info.getPicUrl()).into(page);
            }
            // Passes the page's info and its index in the sorted copy; the listener is looked up
            // at tap time, so one set later still applies.
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(info, position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
