/*
 * Lets a ScrollView take over a touch gesture from its children once the finger has moved
 * vertically more than the system touch slop.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * Features: 重写onInterceptTouchEvent方法，
 * 竖直方向滑动距离超过touchSlop时拦截触摸事件，由ScrollView处理滚动。
 */
public class ScrollViewForRecyclerview extends ScrollView
{
    private int downX;
    private int downY;
    /**
     * The scaled touch slop from ViewConfiguration, which depends on the device.
     */
    private int touchSlop;

    public ScrollViewForRecyclerview(Context context)
    {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public ScrollViewForRecyclerview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollViewForRecyclerview(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        int eventAction = ev.getAction();
        switch (eventAction)
        {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are recorded, so the distance does not change as the view
                // itself scrolls.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //判断是否滑动了足够的距离
                int moveY = (int) ev.getRawY() - downY;
                // Only vertical distance counts, in either direction. For example, with a slop of
                // 24, a down at y 500 and a move to y 530 gives 30, so the gesture is intercepted.
                if (Math.abs(moveY) > touchSlop)
                {
                    //如果滑动了，拦截事件由ScrollView处理
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
