/*
 * Reports every size change of this LinearLayout, such as the keyboard showing or hiding, to an
 * optional OnResizeListener.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Features: 监听布局大小变化（如键盘弹出与收起）
 * 在 onSizeChanged() 中通过回调通知调用者
 */
public class ResizeLayout extends LinearLayout
{
    private OnResizeListener resizeListener;

    public ResizeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // The size is already applied by super before the listener is called, and with no listener
        // set the change goes unreported.
        if (null != resizeListener)
        {
            resizeListener.onResize(w, h, oldw, oldh);
        }
    }

    public void setOnResizeListener(OnResizeListener resizeListener)
    {
        this.resizeListener = resizeListener;
    }

    /**
     * Features: 布局大小变化监听器
     */
    public interface OnResizeListener
    {
        public void onResize(int w, int h, int oldw, int oldh);
    }
}
