/*
 * A vertical scrolling picker. setItems pads the entries with offset blank rows at each end,
 * builds one centered TextView per entry, and sizes the view to offset*2+1 rows using the height
 * of the first row. While scrolling, the row nearest the middle is recolored. When the finger
 * lifts, scrollTask polls getScrollY every scrollDelay ms until the value stops changing. It then
 * snaps to a row boundary and updates selectedIndex, calling the listener only when the index
 * changes. selectedIndex always indexes the padded list. The background is always replaced by a
 * DividerDrawable that reads dividerPaint, viewWidth and getItemBounds.
 */
package com.fendatix.changan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.List;

public class BaseWheelView extends ScrollView {

    public static final String TAG = "BaseWheelView";

    private static final int NORMAL_INDEX_MARKER = 0;
    private static final int SELECTED_INDEX_MARKER = 1;

    private Context context;
    /**
     * Stays 0 until the first row view is measured in createItemView. The row arithmetic in
     * updateTextColors and scrollTask divides by it, so items must be set before any scroll is
     * handled.
     */
    private int itemHeight = 0;
    /**
     * Holds the caller's entries plus the blank padding rows, so positions here are offset higher
     * than the caller's positions.
     */
    private List<WheelEntry> items;
    int viewWidth;
    /**
     * Number of rows the view is tall, for example 3 when offset is 1.
     */
    int visibleItemCount;

    /**
     * Set to 1 when the scroll position grew and to 0 otherwise, on every scroll change.
     */
    private int scrollDirection = -1;
    private LinearLayout container;
    Paint dividerPaint;

    private float textSize = 16;
    private int offset = 1; // items to be drawn above and bottom

    private int normalTextColor = 0xFF000000;
    private int selectedTextColor = 0xFFFF0000;
    private int dividerColor = 0xFFFF0000;

    /**
     * Index into the padded list; the default of 1 points at the first real entry when offset has
     * its default of 1.
     */
    int selectedIndex = 1;
    /**
     * Scroll position sampled by the previous poll; scrollTask treats an unchanged value as
     * "scrolling has stopped".
     */
    int lastScrollY;

    private OnWheelViewListener listener;

    Runnable scrollTask;
    /**
     * Milliseconds between polls of the scroll position.
     */
    int scrollDelay = 50;
    /**
     * Cached top and bottom y of the middle row, filled on first use by getItemBounds.
     */
    int[] itemBounds;

    /**
     * Instantiates a new wheel view.
     *
     * @param context
     *            the c
     */
    public BaseWheelView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Instantiates a new wheel view.
     *
     * @param context
     *            the c
     * @param attrs
     *            the attrs
     */
    public BaseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }

    /**
     * Instantiates a new wheel view.
     *
     * @param context
     *            the c
     * @param attrs
     *            the attrs
     * @param defStyle
     *            the def style
     */
    public BaseWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        init(context);
    }

    /**
     * reading configurations from attributes.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseWheelView);
        // Indices are positions in the R.styleable.BaseWheelView array. The dimension comes back
        // in pixels, matching the COMPLEX_UNIT_PX used when row text is sized. These reads happen
        // before init, so they apply to every row view built later.
        textSize = array.getDimension(2, 16);
        normalTextColor = array.getColor(1, 0xFF000000);
        selectedTextColor = array.getColor(4, 0xFFFF0000);
        dividerColor = array.getColor(0, 0xFFFF0000);
        offset = array.getInt(3, 1);
        array.recycle();
    }

    /**
     * Gets the seleted item.
     *
     * @return the seleted item
     */
    public WheelEntry getSeletedItem() {

        // Returns the padded-list entry, which is the same as items.get(getSeletedIndex() +
        // offset).
        return items.get(selectedIndex);
    }

    /**
     * Gets the seleted index.
     *
     * @return the seleted index
     */
    public int getSeletedIndex() {

        // Converts to the caller's position; for example, offset 1 and selectedIndex 3 give 2.
        return selectedIndex - offset;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        // Recolors on every scroll step so the highlight follows the finger and any fling.
        updateTextColors(t);
        if (t > oldt) {
            scrollDirection = 1;
        } else {
            scrollDirection = 0;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // The overriding setBackgroundDrawable ignores its argument, so passing null rebuilds the
        // divider background with the real width.
        this.viewWidth = w;
        // need to refresh backgroud for waiting viewWidth
        setBackgroundDrawable(null);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Only a finger lift starts polling; any fling that continues afterwards is tracked by the
        // repeated polls in scrollTask.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollTimer();
        }
        return super.onTouchEvent(ev);
    }

    public void startScrollTimer() {
        // Records the starting position so the first poll has something to compare against.
        lastScrollY = getScrollY();
        postDelayed(scrollTask, scrollDelay);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {

        // Until onSizeChanged supplies a width, the display width is used instead, but only when
        // the context is an Activity.
        if (viewWidth == 0) {
            if(context instanceof Activity) {
                viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            }
        }
        // The paint is created once and keeps the divider color read from the attributes.
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(dividerColor);
            dividerPaint.setStrokeWidth(dpToPx(1));
        }
        // The passed drawable is always discarded in favor of the divider drawable.
        background = new DividerDrawable(this);
        super.setBackgroundDrawable(background);

    }

    /**
     * Sets the items shown by the wheel.
     *
     * @param list
     *            the new items
     */
    public void setItems(List<? extends WheelEntry> list) {
        // The list is reused and refilled from the argument on each call, so later changes to the
        // caller's list are not seen.
        if (items == null) {
            items = new ArrayList<WheelEntry>();
        }
        items.clear();
        items.addAll(list);
        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            items.add(0, EmptyWheelEntry.create());
            items.add(EmptyWheelEntry.create());
        }

        buildViews();
    }

    private void buildViews() {
        // Must be computed before any row is created, because createItemView sizes the view from
        // it.
        visibleItemCount = offset * 2 + 1;
        container.removeAllViews();
        for (WheelEntry item : items) {
            container.addView(createItemView(item));
        }
        // Highlights row offset, the row shown in the middle at scroll position 0.
        updateTextColors(0);
    }

    /**
     * Sets the offset.
     *
     * @param count
     *            the new offset
     */
    public void setOffset(int count) {
        // Only stored here; it takes effect at the next setItems, so call it before setItems.
        this.offset = count;
    }

    /**
     * Gets the offset.
     *
     * @return the offset
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Sets the on wheel view listener.
     *
     * @param onWheelViewListener
     *            the new on wheel view listener
     */
    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {

        this.listener = onWheelViewListener;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return listener;
    }

    /**
     * Sets the seletion.
     *
     * @param position
     *            the new seletion
     */
    public void setSeletion(int position) {

        final int p = position;
        // The index is stored immediately, but the listener is not called. The scroll is posted
        // and does not re-arm scrollTask, so no selection callback follows. For example, position
        // 2 with itemHeight 60 scrolls to y 120.
        selectedIndex = p + offset;
        this.post(new Runnable() {

            @Override
            public void run() {

                smoothScrollTo(0, p * itemHeight);
            }
        });

    }

    public void setSeletion(String item) {

        // Looks for a match by getValue across the padded list. If nothing matches, index stays 0
        // and the first real entry is chosen. Otherwise offset is subtracted; for example, offset
        // 1 and a match at padded index 3 select position 2.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (item.equals(items.get(i).getValue())) {
                index = i;
                break;
            }
        }
        setSeletion(index > 0 ? index - offset : index);
    }

    private void updateTextColors(int scroll) {
        // Rounds the scroll position to the nearest row. With itemHeight 60: scroll 130 gives 2
        // remainder 10, so the row is 2 + offset; scroll 100 gives 1 remainder 40, which is more
        // than 30, so the row is 1 + offset + 1.
        int seleted = scroll / itemHeight + offset;
        int remainder = scroll % itemHeight;
        if (remainder == 0) {
            // equal itemHeight
            seleted = scroll / itemHeight + offset;
        } else {
            if (remainder > itemHeight / 2) {
                seleted = scroll / itemHeight + offset + 1;
            }
        }
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView itemView = (TextView) container.getChildAt(i);
            // Stops recoloring at the first missing child.
            if (itemView == null) {
                return;
            } else if (seleted == i) {
                itemView.setTextColor(selectedTextColor);
            } else {
                itemView.setTextColor(normalTextColor);
            }
        }

    }

    private void init(Context context) {
        this.context = context;
        this.setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);

        // Each run compares the current position with the previous sample. If it is unchanged, the
        // run snaps to a row and possibly notifies; otherwise it samples again and re-posts
        // itself.
        scrollTask = () -> {
            int newY = getScrollY();
            if (lastScrollY - newY == 0) {// stopped
                // lastScrollY equals newY here, so the remainder is measured at the stopped
                // position.
                int remainder = lastScrollY % itemHeight;
                int divided = lastScrollY / itemHeight;

                if (remainder == 0) {
                    final int newSelected = divided + offset;
                    if (selectedIndex != newSelected) {
                        selectedIndex = newSelected;
                        notifySelected();
                    }
                } else {
                    // Rounds to the nearer row boundary. For example, with lastScrollY 100 and
                    // itemHeight 60, divided is 1 and remainder 40 is more than 30, so the view
                    // scrolls to 120 and selects 2 + offset. The snap scroll does not re-arm the
                    // polling.
                    if (remainder > itemHeight / 2) {
                        post(() -> {
                            smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                            final int temp = divided + offset + 1;
                            if (selectedIndex != temp) {
                                selectedIndex = temp;
                                notifySelected();
                            }
                        });
                    } else {
                        post(() -> {
                            smoothScrollTo(0, lastScrollY - remainder);
                            final int temp = divided + offset;
                            if (selectedIndex != temp) {
                                selectedIndex = temp;
                                notifySelected();
                            }
                        });
                    }
                }

            } else {
                // Still moving: take a new sample and check again after scrollDelay.
                lastScrollY = getScrollY();
                postDelayed(scrollTask, scrollDelay);
            }
        };

    }

    private void notifySelected() {

        if (listener != null) {
            // Passes the padded index, not the getSeletedIndex value, together with the
            // padded-list entry.
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private TextView createItemView(WheelEntry item) {
        TextView itemView = new TextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        itemView.setSingleLine(true);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemView.setText(item.getText());
        itemView.setGravity(Gravity.CENTER);
        // The 15dp padding on all sides is included in the measured row height.
        int padding = dpToPx(15);
        itemView.setPadding(padding, padding, padding, padding);
        // Only the first row built is measured, and every row is assumed to share its height. The
        // container and this view are set to itemHeight * visibleItemCount, for example 60 * 3 =
        // 180. The cast requires this view to already have LinearLayout.LayoutParams.
        if (0 == itemHeight) {
            itemHeight = measureItemHeight(itemView);
            container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    itemHeight * visibleItemCount));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
            this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * visibleItemCount));

        }
        return itemView;
    }

    private int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; for example, 15dp at density
        // 2.75 gives 41.25 + 0.5 = 41.75, which becomes 41.
        return (int) (dp * scale + 0.5f);
    }

    private int measureItemHeight(View itemView) {

        // Width is unconstrained and height is capped only by a very large limit, so the result is
        // the row's natural height for its text and padding.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0x1fffffff, View.MeasureSpec.AT_MOST));
        return itemView.getMeasuredHeight();
    }

    /**
     * Gives the middle row as [top, bottom], for example [60, 120] with offset 1 and itemHeight
     * 60. It is computed on the first call and then reused.
     */
    final int[] getItemBounds() {
        if (itemBounds == null) {
            itemBounds = new int[2];
            itemBounds[0] = itemHeight * offset;
            itemBounds[1] = itemHeight * (offset + 1);
        }
        return itemBounds;
    }

    private List<WheelEntry> getItems() {
        return items;
    }

    /**
     * A class with an empty default, so callers override only onSelected, which receives the
     * padded index.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, WheelEntry item) {
        }
    }

    @Override
    public void fling(int velocityY) {
        // Passes a third of the velocity on, so a fling travels about a third as far.
        super.fling(velocityY / 3);
    }

}
