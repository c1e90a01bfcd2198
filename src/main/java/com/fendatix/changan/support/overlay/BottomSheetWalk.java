/*
 * Shows a bottom-anchored dialog that lists menu items as text rows and reports a tapped row to
 * one listener as the dialog plus the row's id. Items may be given before or after the dialog is
 * created: they are kept in a field and rendered in onCreate once ButterKnife has bound the
 * container, and later setItems calls re-render at once. Builder chains setup and show.
 * showNavigationChooser uses it to offer whichever map apps are installed and to launch the chosen
 * app's route.
 */
package com.fendatix.changan.support.overlay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.support.MapAppNavigator;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetWalk extends Dialog implements View.OnClickListener {
    private MenuItem[] items;
    private OnClickListener clickListener;
    @Bind(R.id.itemContainer)
    LinearLayout llContainer;

    public BottomSheetWalk(@NonNull Context context) {
        this(context, R.style.DialogStyleBottom);
    }


    /**
     * Clears the container first so that repeated calls replace the rows rather than append to
     * them. Before onCreate the container is still null, so nothing is drawn and the items wait in
     * the field.
     */
    private void populate(MenuItem... items) {
        if (null != llContainer)
            llContainer.removeAllViews();
        if (null != llContainer && null != items) {
            for (MenuItem item : items) {
                llContainer.addView(createItemView(item));
            }
        }
    }

    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @OnClick(R.id.cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Each row's view id is its MenuItem id, so the listener's which argument tells which item was
     * tapped.
     */
    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            clickListener.onClick(this, v.getId());
        }
    }

    /**
     * The window is sized to wrap its content and pinned to the bottom, with a transparent decor
     * view. ButterKnife.bind must run before populate, since populate skips drawing while
     * llContainer is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_navigation_pop);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_material_dialog);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        ButterKnife.bind(this);
        populate(items);
    }

    public BottomSheetWalk(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setItems(MenuItem... items) {
        this.items = items;
        populate(items);
    }

    /**
     * Converts density-independent pixels using the display metrics and truncates the result, e.g.
     * at density 1.5, 10 dp gives 15 px and 16 dp gives 24 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Rows are centered 18 sp text with 16 dp side padding and 10 dp vertical padding; the dialog
     * itself is the click listener, and it forwards the row's id.
     */
    private View createItemView(MenuItem item) {
        TextView tv = new TextView(this.getContext());
        tv.setText(item.label);
        tv.setId(item.id);
        tv.setTextSize(18);
        int vertical = dpToPx(10);
        int horizontal = dpToPx(16);
        tv.setPadding(horizontal, vertical, horizontal, vertical);
        tv.setTextColor(this.getContext().getResources().getColor(R.color.black));
        tv.setBackgroundResource(R.drawable.bg_btn_white_simple);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        return tv;
    }

    /**
     * The id becomes both the row's view id and the which value passed to the item listener.
     */
    public static class MenuItem {
        int id;
        CharSequence label;

        public MenuItem(int id, CharSequence label) {
            this.id = id;
            this.label = label;
        }
    }

    public static class Builder {
        private BottomSheetWalk dialog;

        public Builder(Context context) {
            dialog = new BottomSheetWalk(context);
        }

        public Builder setItems(MenuItem... items) {
            dialog.setItems(items);
            return this;
        }

        public BottomSheetWalk show() {
            dialog.show();
            return dialog;
        }

        /**
         * The listener is stored on the dialog, so it may be set before or after show.
         */
        public Builder setClickListener(DialogInterface.OnClickListener listener) {
            this.dialog.setOnItemClickListener(listener);
            return this;
        }

        public BottomSheetWalk getDialog() {
            return dialog;
        }
    }

    /**
     * Builds one option per installed map app, checked by package name in a fixed order, and
     * returns null after a toast when none is installed. Otherwise it returns the shown dialog.
     * Its listener launches the chosen app's route from start to end, then dismisses the dialog
     * for any id, whether matched or not.
     */
    @Nullable
    public static BottomSheetWalk showNavigationChooser(final Context context, final LatLng start, final LatLng end) {
        List<MenuItem> items = new ArrayList<>();
        if (MapAppNavigator.isAppInstalled("com.autonavi.minimap"))
            items.add(new MenuItem(R.id.navigation_gaode, "高德地图"));
        if (MapAppNavigator.isAppInstalled("com.baidu.BaiduMap"))
            items.add(new MenuItem(R.id.navigation_baidu, "百度地图"));
        if (MapAppNavigator.isAppInstalled("com.tencent.map"))
            items.add(new MenuItem(R.id.navigation_tencent, "腾讯地图"));
        if (items.isEmpty()) {
            Toast.makeText(context, "暂未安装任何地图应用", Toast.LENGTH_SHORT).show();
            return null;
        }
        BottomSheetWalk.Builder builder = new BottomSheetWalk.Builder(context);
        MenuItem[] result = new MenuItem[items.size()];
        items.toArray(result);
        return builder.setItems(result).setClickListener((dialog, which) -> {
            switch (which) {
                case R.id.navigation_gaode:
                    MapAppNavigator.navigateAmapRoute(context, "changanchuxing", String.valueOf(start.latitude), String.valueOf(start.longitude), "我的位置", String.valueOf(end.latitude), String.valueOf(end.longitude), "目的地", "0", "0", "2", "1");
                    break;
                case R.id.navigation_baidu:
                    MapAppNavigator.navigateBaiduMap(context, start.latitude, start.longitude, end.latitude, end.longitude, "driving");
                    break;
                case R.id.navigation_tencent:
                    MapAppNavigator.navigateTencentMap(context, "drive", "我的位置", start.latitude, start.longitude, "目的地", end.latitude, end.longitude);
                    break;
            }
            dialog.dismiss();
        }).show();
    }
}
