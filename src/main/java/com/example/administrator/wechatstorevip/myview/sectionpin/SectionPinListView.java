/*
 * After the children are drawn, draws a copy of the nearest section row above the first visible
 * row on top of the list. setAdapter keeps the adapter only if it is a SectionPinAdapter and
 * forgets the cached header. dispatchDraw finds the section, gets its view from the adapter, then
 * measures and lays it out. It pushes the header up when the next section row comes within the
 * header's height of the top.
 */
package com.example.administrator.wechatstorevip.myview.sectionpin;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the section row of the part being scrolled through pinned at its top. The
 * adapter, a SectionPinAdapter, says which rows are sections; the next section pushes the pinned
 * one up as it arrives.
 */
public class SectionPinListView extends ListView {

    private SectionPinAdapter mAdapter;
    private View mPinnedView;
    /**
     * -1 means no section is cached; together with mPinnedView it decides when the adapter must
     * build a new header view.
     */
    private int mPinnedPosition = -1;

    public SectionPinListView(Context context) {
        super(context);
    }

    public SectionPinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionPinListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other kind of adapter turns pinning off.
        mAdapter = adapter instanceof SectionPinAdapter ? (SectionPinAdapter) adapter : null;
        mPinnedView = null;
        mPinnedPosition = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        // Walks back from the first visible position to the section it belongs to. Clamping to
        // getCount() - 1 keeps the index inside the adapter. Rows before the first section leave
        // nothing pinned.
        int section = Math.min(first, mAdapter.getCount() - 1);
        while (section >= 0 && !mAdapter.isSection(section)) {
            section--;
        }
        if (section < 0) {
            return;
        }
        if (mPinnedView == null || section != mPinnedPosition) {
            // The old header is passed as convertView so the adapter can reuse it.
            mPinnedView = mAdapter.getView(section, mPinnedView, this);
            mPinnedPosition = section;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        // 标题行的固定高度（如 32dp）照样保留，否则钉住的标题比列表里的矮
        ViewGroup.LayoutParams lp = mPinnedView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mPinnedView.measure(widthSpec, heightSpec);
        int height = mPinnedView.getMeasuredHeight();
        mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), height);
        // 下一个分组的标题到达顶部时把当前标题顶上去
        int offset = 0;
        // Child 0 is the row under the header, so checking starts at 1 and stops at the first row
        // that begins below the header. Example: with a 40 px header and a section row whose top
        // is at 25, the offset is -15, which slides the header 15 px up.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTop() >= height) {
                break;
            }
            if (first + i < mAdapter.getCount() && mAdapter.isSection(first + i)) {
                offset = child.getTop() - height;
                break;
            }
        }
        canvas.save();
        // Padding is added here because the header was laid out at 0,0.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        mPinnedView.draw(canvas);
        canvas.restore();
    }
}
