/*
 * A LinearLayout whose children act as tabs, each bound to this view as its click listener after
 * inflation. A click only reports the current and clicked indexes through onTabClicked. Selection
 * changes only through setCurrentTab, which moves the selected state from the old child to the new
 * one and reports onTabChanged.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TabBar extends LinearLayout implements View.OnClickListener {

    private OnTabChangeListener tabListener;

    /**
     * Stays -1 until setCurrentTab first succeeds.
     */
    private int currentTab = -1;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only children present at inflation are bound; children added later report no clicks.
     */
    private void bindTabClicks() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void onClick(View v) {
        if (tabListener != null) {
            this.tabListener.onTabClicked(this, currentTab, indexOfChild(v));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindTabClicks();
    }

    public void setCurrentTab(int currentTab) {
        int count = getChildCount();
        if (currentTab < 0 || currentTab > count - 1) {
            return;
        }
        int oldTab = this.currentTab;
        // On the first call oldTab is -1, getChildAt returns null, and so no tab is deselected.
        View oldView = getChildAt(oldTab);
        if (oldView != null) {
            oldView.setSelected(false);
        }
        this.currentTab = currentTab;
        getChildAt(currentTab).setSelected(true);
        // Fires even when the same tab is set again, with oldTab equal to newTab.
        if (this.tabListener != null) {
            tabListener.onTabChanged(this, oldTab, currentTab);
        }
    }

    public void setTabListener(OnTabChangeListener tabListener) {
        this.tabListener = tabListener;
    }

    public interface OnTabChangeListener {
        void onTabChanged(TabBar tabBar, int oldTab, int newTab);

        void onTabClicked(TabBar tabBar, int currentTab, int clickTab);
    }
}
