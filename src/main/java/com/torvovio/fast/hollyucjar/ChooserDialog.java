/*
 * Builds a list-selection dialog entirely in code, with no layout resources: a coloured title bar,
 * a list of string items and a cancel row, separated by one-pixel lines. Builder collects the
 * title, items and two listeners, and build() wires ChooserItemClickListener and
 * CancelClickListener back to the same Builder. Those listeners read the listener fields only when
 * clicked, so listeners set after build() still take effect. The dialog is not cancelable, so it
 * closes only through an item click or the cancel row, and each of these dismisses it after its
 * listener runs.
 */
package com.torvovio.fast.hollyucjar;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class ChooserDialog extends Dialog {

    public ChooserDialog(Context context) {
        super(context);
    }

    public ChooserDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private String title;

        private List<String> items;

        /**
         * Package-private so ChooserItemClickListener can read it at click time; when null, an
         * item click only dismisses the dialog.
         */
        ItemSelectListener itemSelectListener;

        /**
         * Read by CancelClickListener when the cancel row is tapped; it is not called when an item
         * is chosen.
         */
        FinishListener finishListener;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setOnItemSelectListener(ItemSelectListener listener) {
            this.itemSelectListener = listener;
            return this;
        }

        public Builder setOnFinishListener(FinishListener listener){
            this.finishListener = listener;
            return this;
        }

        /**
         * Converts dp to pixels, rounding to the nearest whole pixel by adding 0.5 before
         * truncation: 40dp at density 1.5 gives 60.5, which becomes 60.
         */
        private int dpToPx(float dp) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }

        public ChooserDialog build() {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);

            TextView titleView = new TextView(context);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40)));
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(0xFFFFFFFF);
            titleView.setBackgroundColor(0xFF0094FF);
            titleView.setText(this.title);
            layout.addView(titleView);

            View titleSpliteLine = new View(context);
            // Height 1 is in raw pixels, not dp, so the line stays one pixel thick at every
            // density.
            titleSpliteLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            titleSpliteLine.setBackgroundColor(0xFF666666);
            layout.addView(titleSpliteLine);

            ListView itemListView = new ListView(context);
            itemListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A null item list is allowed; the adapter then reports zero rows.
            itemListView.setAdapter(new ItemAdapter(this.items));
            layout.addView(itemListView);

            // 取消及以上的分割线
            titleSpliteLine = new View(context);
            titleSpliteLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            titleSpliteLine.setBackgroundColor(0xFF666666);
            layout.addView(titleSpliteLine);

            // 取消按钮
            TextView cancelView = new TextView(context);
            cancelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40)));
            cancelView.setText("取消");
            cancelView.setGravity(Gravity.CENTER);
            layout.addView(cancelView);

            final ChooserDialog dialog = new ChooserDialog(context);
            // Must run before setContentView, because Android rejects window features requested
            // after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            // Back presses and outside touches won't close the dialog, so the cancel row is the
            // only way out besides choosing an item.
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            if(window != null){
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is five sevenths of the screen; the division runs first and truncates, so
                // 1080 px gives 1080 / 7 = 154, times 5 = 770 rather than 771.
                lp.width = context.getResources().getDisplayMetrics().widthPixels / 7 * 5;
                window.setAttributes(lp);
            }

            itemListView.setOnItemClickListener(
                    new ChooserItemClickListener(this, dialog)
            );

            cancelView.setOnClickListener(new CancelClickListener(this, dialog));

            return dialog;
        }

        private class ViewHolder {
            TextView textView;
        }

        /**
         * Adapts the builder's item strings to centred 35dp TextView rows; the row index doubles
         * as the item id.
         */
        private class ItemAdapter extends BaseAdapter {

            private List<String> items;

            public ItemAdapter(List<String> items) {
                this.items = items;
            }

            @Override
            public int getCount() {
                return this.items == null ? 0 : this.items.size();
            }

            @Override
            public String getItem(int i) {
                return this.items.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // A new row is created only when the ListView passes no old view; its TextView is
                // kept in a ViewHolder tag so recycled rows just get new text.
                if (view == null) {
                    holder = new ViewHolder();
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(35)));
                    textView.setGravity(Gravity.CENTER);
                    view = textView;
                    holder.textView = textView;
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.textView.setText(this.items.get(i));
                return view;
            }
        }
    }

    public interface FinishListener {
        void onFinish();
    }

    public interface ItemSelectListener {
        void onItemSelected(int i);
    }
}
