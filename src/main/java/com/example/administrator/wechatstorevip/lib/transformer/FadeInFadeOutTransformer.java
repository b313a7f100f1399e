/*
 * Fades and shrinks ViewPager pages as they move away from the centre, lowering alpha and both
 * scales in a straight line with the distance |position| inside [-1, 1].
 */
package com.example.administrator.wechatstorevip.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FadeInFadeOutTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ALPHA = 0.8f;
    private static final float MIN_SCALE = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        //position<-1 说明page滑出左边界   position>1 page滑出了右边界。
        if (position < -1) {
        } else if (position <= 1) {
            // Both branches compute 1 minus |position| times the factor: at |position| 0.5, alpha
            // is 0.6 and scale 0.75; at 1, alpha is 0.2 and scale 0.5. Pages beyond ±1 keep
            // whatever values they last had.
            if (position < 0) {
                //position<0 说明是往左边滑动
                view.setAlpha(position * MAX_ALPHA + 1);
                view.setScaleX(position * MIN_SCALE + 1);
                view.setScaleY(position * MIN_SCALE + 1);
            } else {
                //position>0说明是往右边滑动
                view.setAlpha(1 - position * MAX_ALPHA);
                view.setScaleX(1f - position * MIN_SCALE);
                view.setScaleY(1f - position * MIN_SCALE);
            }
        }

    }

}
