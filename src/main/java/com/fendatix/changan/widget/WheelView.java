/*
 * Draws a vertically scrolling list of text rows built from ItemDataObject entries, with divider
 * lines around a center selection band and strips at top and bottom. Each row is a WheelItem
 * placed at baseOffset plus a temporary scrollOffset. ACTION_MOVE sets scrollOffset on every item,
 * while release, snap and setDefault commit distances into baseOffset. A row counts as selected
 * while it overlaps the band. OnSelectListener hears onItemScrolled during drags and
 * onItemSelected once a release or snap settles, and committed scrolls request their redraw by
 * posting MSG_SCROLL to handler.
 */
package com.fendatix.changan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ItemDataObject;

import java.util.ArrayList;

public class WheelView extends View {

    /**
     * Message code posted to handler by scrollItems, applyScrollOffset and releaseScroll.
     */
    private static final int MSG_SCROLL = 0x01;

    private static final int DEFAULT_VISIBLE_COUNT = 5;

    /**
     * One WheelItem per data row, rebuilt in place by initItems, so item.index equals the row's
     * position in data.
     */
    ArrayList<WheelItem> itemList = new ArrayList();

    private ArrayList<ItemDataObject> data = new ArrayList<>();

    private long touchDownTime = 0;

    /**
     * An ACTION_UP less than flingTimeout ms after ACTION_DOWN and more than flingDistance px away
     * counts as a fling.
     */
    private long flingTimeout = 200;

    int flingDistance = 100;

    private float viewWidth;

    /**
     * Equals visibleItems * itemHeight but is set only in initAttributes, so the Context-only
     * constructor leaves it at 0.
     */
    private float contentHeight;

    private int lineColor = 0xFF000000;

    private float lineWidth = 2f;

    private float textSizeNormal = 14f;

    private float textSizeSelected = 22f;

    /**
     * Height of one row in px. initAttributes replaces this default with the layout value or 32,
     * and row offsets are multiples of it.
     */
    int itemHeight = 50;

    private int visibleItems = 3;

    private int textColorNormal = Color.BLACK;

    private int textColorSelected = Color.RED;

    private float gradientHeight = 48;

    private boolean enabled = true;

    /**
     * When false, snapToSelected does nothing, so a list dragged past an end stays where it was
     * released.
     */
    private boolean autoSelect = true;

    /**
     * True while initItems rebuilds itemList; drawItems skips drawing during that window.
     */
    private boolean isUpdating = false;

    OnSelectListener listener;

    private Paint linePaint;

    /**
     * Y of ACTION_DOWN; move and up distances are measured from it, not from the previous event.
     */
    private int downY;

    private boolean isTouching = false;

    public WheelView(Context context) {
        super(context);
        initItems();
    }

    public ArrayList<ItemDataObject> getData() {
        return data;
    }

    public ArrayList<WheelItem> getItemList() {
        return itemList;
    }

    public int getListSize() {
        if (itemList == null) {
            return 0;
        } else {
            return itemList.size();
        }
    }

    /**
     * Returns the index of the first row from the top that overlaps the band, or -1 if none does,
     * e.g. while the list is dragged past an end.
     */
    public int getSelected() {
        int selected = -1;
        for (WheelItem item : itemList) {
            if (item.isInCenter()) {
                selected = item.index;
                break;
            }
        }
        return selected;
    }

    public String getSelectedText() {
        String text = "";
        for (WheelItem item : itemList) {
            if (item.isInCenter()) {
                text = item.text;
                break;
            }
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDividers(canvas);
        drawItems(canvas);
        drawGradients(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * getWidth() is 0 until the first layout, so that pass keeps the parent's measurement and
     * centers text on a 300 px width. Later passes force the height to visibleItems * itemHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getWidth();
        if (viewWidth != 0) {
            setMeasuredDimension(getWidth(), visibleItems * itemHeight);
            viewWidth = getWidth();
        } else viewWidth = 300;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Events are consumed even when disabled, so touches never fall through to views
        // underneath.
        if (!enabled) return true;

        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                downY = (int) event.getY();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at y=400 and up at y=250 after 150 ms gives distance 150 > 100
                // within 200 ms, so fling(-150). The same move after 300 ms goes to
                // releaseScroll(-150).
                int distance = Math.abs(y - downY);
                if (System.currentTimeMillis() - touchDownTime
                        < flingTimeout && distance > flingDistance) {
                    fling(y - downY);
                } else {
                    releaseScroll(y - downY);
                }
                // Runs after both paths; it only moves the list when no row overlaps the band
                // after a drag past the first or last row.
                snapToSelected();
                isTouching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Sets, rather than adds, each scrollOffset to the total drag since ACTION_DOWN;
                // baseOffset is untouched until release.
                moveItems(y - downY);
                notifySelected();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Rebuilds the items with offsets reset to the top, dropping any scroll. It does not redraw;
     * updateData adds the invalidate.
     */
    public void setData(ArrayList<ItemDataObject> data) {
        this.data = data;
        initItems();
    }

    /**
     * Commits a scroll equal to the row's center distance so the row lands on the band. Example:
     * itemHeight 32 and 3 visible rows give contentHeight 96 and a slot top of 32, so row 4 at
     * baseOffset 128 needs -96. A non-selectable row is replaced by the next one, and indexes past
     * the end are ignored.
     */
    public void setDefault(int index) {
        if (index > itemList.size() - 1) {
            return;
        }
        if (itemList.get(index).selectable) {
            scrollItems((int) itemList.get(index).getCenterDistance());
        } else {
            scrollItems((int) itemList.get(index + 1).getCenterDistance());
        }
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Replaces the items without touching data, so getData and getItemList can then disagree.
     */
    public void setItemList(ArrayList<WheelItem> itemList) {
        this.itemList = itemList;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void updateData(ArrayList<ItemDataObject> data) {
        this.setData(data);
        this.invalidate();
    }

    public boolean isScrollEnabled() {
        return enabled;
    }

    public String getItemText(int index) {
        if (itemList == null) {
            return "";
        } else {
            return itemList.get(index).text;
        }
    }

    public void reset() {

    }


    /**
     * Holds one row's text, value and position; as an inner class it reads the view's sizes,
     * colors and contentHeight directly.
     */
    public class WheelItem {

        private Paint paint;

        private Rect textBounds;

        public int index = 0;

        public String text = "";

        public String value = "";

        public Boolean selectable = true;

        public int horizontalOffset = 0;

        /**
         * baseOffset is the row's committed top in view coordinates, and scrollOffset is the
         * uncommitted drag added to it when drawing and testing.
         */
        public int baseOffset = 0;

        public int scrollOffset = 0;

        public void draw(Canvas canvas) {
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
            }
            if (textBounds == null) {
                textBounds = new Rect();
            }
            if (isInCenter()) {
                paint.setColor(textColorSelected);
                float centerDistance = this.getCenterDistance();
                if (!(centerDistance > 0)) {
                    centerDistance *= -1;
                }
                // Text grows towards the selected size as the item nears the center
                float itemHeight = textSizeNormal + (textSizeSelected - textSizeNormal) * (1 - centerDistance / WheelView.this.itemHeight);
                // Example: sizes 14 and 22, itemHeight 32 and 8 px from center give 14 + 8 * 0.75
                // = 20.
                paint.setTextSize(itemHeight);
            } else {
                paint.setColor(textColorNormal);
                paint.setTextSize(textSizeNormal);
            }

            // Bounds are measured before the visibility test because isVisible reads
            // textBounds.height().
            paint.getTextBounds(text, 0, text.length(), textBounds);

            if (!isVisible()) return;

            // x centers the text in viewWidth. y, used as the baseline, is the row top plus half
            // the row plus half the text height.
            canvas.drawText(text, horizontalOffset + WheelView.this.viewWidth / 2 - textBounds.width() / 2,
                    baseOffset + scrollOffset + WheelView.this.itemHeight / 2 + textBounds.height() / 2, paint);
        }

        /**
         * Folds a distance into baseOffset and clears the drag, so passing the current drag keeps
         * the row exactly where it is drawn.
         */
        public void applyScroll(int distance) {
            scrollOffset = 0;
            baseOffset += distance;
        }

        /**
         * This is how far the row must move for its top to sit at contentHeight/2 - itemHeight/2.
         * A positive value means the row is above that slot.
         */
        public float getCenterDistance() {
            return WheelView.this.contentHeight / 2 - WheelView.this.itemHeight / 2 - (baseOffset + scrollOffset);
        }

        // An item counts as selected when it overlaps the band between the two divider lines
        public boolean isInCenter() {
            // True when the row's top is in the band, its bottom is in the band, or the row spans
            // it. Example: contentHeight 96 and itemHeight 32 give a band of 34..62, and rows with
            // tops 10 and 42 both match, so callers take the first or last hit.
            if (baseOffset + scrollOffset >= (WheelView.this.contentHeight / 2 - WheelView.this.itemHeight / 2 + 2)
                    && baseOffset + scrollOffset <= (WheelView.this.contentHeight / 2 + WheelView.this.itemHeight / 2 - 2))
                return true;
            if (baseOffset + scrollOffset + WheelView.this.itemHeight >= (WheelView.this.contentHeight / 2 - WheelView.this.itemHeight / 2 + 2)
                    && baseOffset + scrollOffset + WheelView.this.itemHeight <= (WheelView.this.contentHeight / 2 + WheelView.this.itemHeight / 2 - 2))
                return true;
            if (baseOffset + scrollOffset <= (WheelView.this.contentHeight / 2 - WheelView.this.itemHeight / 2 + 2)
                    && baseOffset + scrollOffset + WheelView.this.itemHeight >= (WheelView.this.contentHeight / 2 + WheelView.this.itemHeight / 2 - 2))
                return true;
            return false;
        }

        public boolean isVisible() {
            // A row is hidden when its top is below the content area or its text baseline is above
            // the top edge.
            if (baseOffset + scrollOffset > contentHeight) return false;
            if (baseOffset + scrollOffset + itemHeight / 2 + textBounds.height() / 2 < 0) return false;
            return true;
        }

        public void setScrollOffset(int offset) {
            this.scrollOffset = offset;
        }
    }

    /**
     * Like moveItems, it sets an uncommitted offset on every item, but it requests the redraw by
     * posting MSG_SCROLL to handler instead of calling invalidate.
     */
    void applyScrollOffset(int distance) {
        for (WheelItem item : itemList) {
            item.setScrollOffset(distance);
        }
        Message message = new Message();
        message.what = MSG_SCROLL;
        handler.sendMessage(message);
    }

    private void initItems() {
        isUpdating = true;
        itemList.clear();
        for (int i = 0; i < data.size(); i++) {
            WheelItem item = new WheelItem();
            item.index = i;
            item.text = data.get(i).itemText;
            item.value = data.get(i).itemValue;
            item.selectable = data.get(i).isCanSelected;
            item.horizontalOffset = 0;
            // Rows stack from the top, so after a rebuild the band holds whichever row sits at the
            // slot top, which is row 1 with 3 visible rows.
            item.baseOffset = itemHeight * i;
            itemList.add(item);
        }
        isUpdating = false;
    }

    /**
     * Acts only when no row overlaps the band. A negative center distance for row 0 means it lies
     * below the band, so the list moves up by that amount; otherwise the last row is pulled onto
     * the band. Example: a slot top of 32 and row 0 at 80 give -48. The row then on the band is
     * reported through onItemSelected.
     */
    final void snapToSelected() {
        if (!autoSelect) return;
        for (WheelItem item : itemList) {
            if (item.isInCenter()) {
                return;
            }
        }
        if (itemList.isEmpty()) return;
        int distance = (int) itemList.get(0).getCenterDistance();
        if (distance < 0) {
            scrollItems(distance);
        } else {
            scrollItems((int) itemList.get(itemList.size() - 1).getCenterDistance());
        }
        for (WheelItem item : itemList) {
            if (item.isInCenter()) {
                if (listener != null) listener.onItemSelected(item.index, item);
                break;
            }
        }

    }

    /**
     * Hands the distance to a new ScrollRunnable thread on each call; the touch handler continues
     * without waiting.
     */
    private synchronized void fling(int distance) {
        new Thread(new ScrollRunnable(this, distance)).start();
    }

    /**
     * Same pattern with ScrollFinishRunnable, given the distance releaseScroll measured to the
     * band.
     */
    private synchronized void smoothScroll(int distance) {
        new Thread(new ScrollFinishRunnable(this, distance)).start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new WheelRedrawHandler(this);

    private void drawDividers(Canvas canvas) {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(lineWidth);
        }
        // The dividers sit 2 px inside the center slot, at the same limits isInCenter tests, so
        // the two must change together.
        canvas.drawLine(0, contentHeight / 2 - itemHeight / 2 + 2,
                viewWidth, contentHeight / 2 - itemHeight / 2 + 2, linePaint);
        canvas.drawLine(0, contentHeight / 2 + itemHeight / 2 - 2,
                viewWidth, contentHeight / 2 + itemHeight / 2 - 2, linePaint);
    }

    private synchronized void drawItems(Canvas canvas) {
        // Nothing is drawn while initItems is rebuilding the list.
        if (isUpdating) return;
        try {
            for (WheelItem item : itemList) {
                item.draw(canvas);
            }
        } catch (Exception e) {
        }

    }

    /**
     * A single move can report two rows when both overlap the band.
     */
    private void notifySelected() {
        if (listener == null) return;
        for (WheelItem item : itemList) {
            if (item.isInCenter()) {
                listener.onItemScrolled(item.index, item);
            }
        }
    }

    private void drawGradients(Canvas canvas) {
        // These strips cover gradientHeight px at the top and bottom edges and are drawn after the
        // items, so they lie over the text.
        LinearGradient gradient = new LinearGradient(0, 0, 0, gradientHeight, 0xF2F2F2, 0xF2F2F2, Shader.TileMode.MIRROR);
        Paint paint = new Paint();
        paint.setShader(gradient);
        canvas.drawRect(0, 0, viewWidth, gradientHeight, paint);

        LinearGradient gradient2 = new LinearGradient(0, contentHeight - gradientHeight, 0, contentHeight, 0xF2F2F2, 0xF2F2F2, Shader.TileMode.MIRROR);
        Paint paint2 = new Paint();
        paint2.setShader(gradient2);
        canvas.drawRect(0, contentHeight - gradientHeight, viewWidth, contentHeight, paint2);
    }

    /**
     * Calls invalidate directly, so this must run on the UI thread, as it does from onTouchEvent.
     */
    private void moveItems(int distance) {
        for (WheelItem item : itemList) {
            item.setScrollOffset(distance);
        }
        invalidate();
    }

    /**
     * Reads layout attributes before initItems, so the rows are stacked with the configured
     * itemHeight.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initItems();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initItems();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by position in R.styleable.WheelView, so reordering that styleable
        // changes which value feeds each field.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        itemHeight = (int) a.getDimension(10, 32);
        textSizeNormal = a.getDimension(7, 14);
        textSizeSelected = a.getDimension(9, 22);
        visibleItems = a.getInt(1, 3);
        textColorNormal = a.getColor(6, Color.BLACK);
        textColorSelected = a.getColor(8, Color.RED);
        lineColor = a.getColor(2, 0xFF000000);
        lineWidth = a.getDimension(3, 2f);
        gradientHeight = a.getDimension(4, 48);
        autoSelect = a.getBoolean(5, true);
        enabled = a.getBoolean(0, true);
        a.recycle();
        // Example: 3 visible rows of 32 px give 96.
        contentHeight = visibleItems * itemHeight;
    }

    public boolean isTouching() {
        return isTouching;
    }

    /**
     * Commits the distance into every item's baseOffset and posts MSG_SCROLL for the redraw.
     */
    private void scrollItems(int distance) {
        for (WheelItem item : itemList) {
            item.applyScroll(distance);
        }
        Message message = new Message();
        message.what = MSG_SCROLL;
        handler.sendMessage(message);
    }

    // Commits the drag distance and then animates the centered item onto the selection band
    final void releaseScroll(int distance) {
        int finishDistance = 0;
        // Dragging down searches from the top and dragging up from the bottom, so when two rows
        // overlap the band the choice depends on direction. The center distance is measured before
        // the commit, while scrollOffset still holds the drag, and the row is reported before the
        // animation starts. If no row is on the band, finishDistance stays 0.
        if (distance > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).isInCenter()) {
                    finishDistance = (int) itemList.get(i).getCenterDistance();
                    if (listener != null) listener.onItemSelected(itemList.get(i).index, itemList.get(i));
                    break;
                }
            }
        } else {
            for (int j = itemList.size() - 1; j >= 0; j--) {
                if (itemList.get(j).isInCenter()) {
                    finishDistance = (int) itemList.get(j).getCenterDistance();
                    if (listener != null) listener.onItemSelected(itemList.get(j).index, itemList.get(j));
                    break;
                }
            }
        }
        for (WheelItem item : itemList) {
            item.applyScroll(distance);
        }
        smoothScroll(finishDistance);
        Message message = new Message();
        message.what = MSG_SCROLL;
        handler.sendMessage(message);
    }

    /**
     * onItemScrolled fires during drags for each row on the band; onItemSelected fires after a
     * release or snap.
     */
    public interface OnSelectListener {
        public abstract void onItemSelected(int index, WheelItem item);

        public abstract void onItemScrolled(int index, WheelItem item);
    }
}
