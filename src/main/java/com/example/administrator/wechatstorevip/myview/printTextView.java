/*
 * Shows a string with a typewriter effect: printString runs a 14-second ValueAnimator and, on each
 * frame, shows a longer prefix of the text.
 */
package com.example.administrator.wechatstorevip.myview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class printTextView extends TextView
{
    //动画总时长（毫秒）
    private int DURATION = 14000;

    public printTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public printTextView(Context context) {
        // The shorter constructors chain to the three-argument one, passing null attrs and default
        // style 0.
        this(context,null);
    }

    public printTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public void printString(final String str)
    {
        // A null or empty string does nothing and leaves the current text in place.
        if(str!=null&&!str.isEmpty()) {
            //文本长度
            final int lenght = str.length();

            //逐个取出文本中的字符
            final char[] c= new char[str.length()];
            // The text is copied once into a char array so each frame can show a prefix through
            // setText without building a substring.
            for (int i = 0; i < str.length(); i++) {
                c[i]=str.charAt(i);
            }
                //创建一个ValueAnimator，从开始值0变化到结束值1
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        //除以总动画时间得到每毫秒绘制的字符数
                        float v = (float) lenght / DURATION;
                        /*
                         * animation.getAnimatedValue() 获得估值器计算过后的值，在 (0f, 1f) 之间变化，
                         * 由此得到当前应显示的字符数，不超过文本总长度
                         */
                        int s = (int) (v * (float) animation.getAnimatedValue() * DURATION);
                        // s works out to the length times the animated fraction, truncated: a
                        // 7-character string at fraction 0.5 gives 3.5, so 3 characters show.
                        setText(c,0,s);
                    }
                });
                //设置时长
                animator.setDuration(DURATION);
                //开始执行
                animator.start();
        }
    }

}
