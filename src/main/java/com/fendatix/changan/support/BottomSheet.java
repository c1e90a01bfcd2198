/*
 * Builds a dialog anchored to the bottom of the screen that lists tappable text rows and reports
 * each tap to a single listener. It also offers three factory methods that fill the sheet with
 * installed map apps and launch a route in the one the user picks. Items can arrive before or
 * after the dialog's views exist: setItems keeps the array, and populateItems draws it once
 * onCreate has bound the container. A tap passes the row's view id, which equals the item's
 * itemId, to the listener as its which argument.
 */
package com.fendatix.changan.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.ui.activity.instant.InstantParkDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends Dialog implements View.OnClickListener {

    /**
     * Marker types, compared with the marker bean's type, that make the live-view item open the
     * detail screen by car id instead of by pkl id.
     */
    public static final String CAR_MARKER = "MARKER_CAR";
    public static final String RELAY_CAR_MARKER = "MARKER_RELAY_CAR";

    /**
     * One row: itemId becomes the row view's id and is the value the item listener receives, so
     * rows in one sheet need different ids to be told apart. label is the shown text.
     */
    public static class SheetItem {
        int itemId;
        CharSequence label;

        public SheetItem(int itemId, CharSequence label) {
            this.itemId = itemId;
            this.label = label;
        }
    }

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, which populateItems checks.
     */
    @Bind(R.id.itemContainer)
    LinearLayout llContainer;

    private DialogInterface.OnClickListener itemClickListener;

    /**
     * Kept so that items set before onCreate can still be drawn once the container exists.
     */
    private SheetItem[] items;

    /**
     * Each builder wraps one sheet created in its constructor. The chained setters change that
     * sheet in place, and showSheet shows it and returns the same instance.
     */
    public static class BottomSheetBuilder {
        private BottomSheet sheet;

        public BottomSheetBuilder(Context context) {
            this.sheet = new BottomSheet(context);
        }

        public BottomSheetBuilder addItems(SheetItem... items) {
            this.sheet.setItems(items);
            return this;
        }

        /**
         * Showing the dialog runs onCreate the first time, which binds the views and draws items
         * given earlier through addItems.
         */
        public BottomSheet showSheet() {
            this.sheet.show();
            return this.sheet;
        }

        public BottomSheetBuilder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            this.sheet.setOnItemClickListener(listener);
            return this;
        }

        public BottomSheet getSheet() {
            return this.sheet;
        }
    }

    /**
     * Uses the DialogStyleBottom theme; the other constructor accepts any style resource.
     */
    public BottomSheet(@NonNull Context context) {
        this(context, R.style.DialogStyleBottom);
    }

    public BottomSheet(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Can be called before or after the dialog is shown: before, only the array is kept; after,
     * the rows are rebuilt at once.
     */
    public void setItems(SheetItem... items) {
        this.items = items;
        populateItems(items);
    }

    private void populateItems(SheetItem... items) {
        // Clearing first makes a second call replace the rows instead of appending to them. For
        // example, two items and then three give three rows, not five.
        if (llContainer != null) {
            llContainer.removeAllViews();
        }

        // A null items array leaves the container empty. A null container means onCreate has not
        // run yet, and onCreate will draw the stored items later.
        if (llContainer == null || items == null) {
            return;
        }

        for (SheetItem item : items) {
            final View view = createItemView(item);
            llContainer.addView(view);
        }
    }


    /**
     * Only one listener is held, so a later call replaces the earlier one. The cancel button never
     * calls it.
     */
    public void setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Bound to the cancel button; it closes the sheet without notifying the item listener.
     */
    @OnClick(R.id.cancel)
    public void onCancelClick(View view) {
        dismiss();
    }


    /**
     * Shared by every row that createItemView builds. With no listener set, a tap does nothing,
     * and the sheet stays open unless the listener dismisses it.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(this, v.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_navigation_pop);

        Window window = this.getWindow();

        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_material_dialog);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }

        WindowManager.LayoutParams lp;

        // Pins the window to the bottom of the screen and lets its height follow the content; the
        // width is left as the theme sets it.
        if (window != null) {
            lp = window.getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // Must come after setContentView, because the binder requires itemContainer and cancel to
        // exist in the inflated layout. The items stored by setItems are then drawn.
        ButterKnife.bind(this);
        populateItems(items);
    }


    /**
     * Scales dp by the display density and truncates to int. At density 2.0, dpToPx(16) gives 32
     * and dpToPx(10) gives 20.
     */
    private int dpToPx(float dipValue) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }


    /**
     * Builds one centered row with 18sp black text. Its id is set to item.itemId so that onClick
     * can report which item was tapped.
     */
    private View createItemView(SheetItem item) {
        final TextView view = new TextView(getContext());
        view.setText(item.label);
        view.setId(item.itemId);
        view.setTextSize(18);
        view.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10));
        view.setTextColor(getContext().getResources().getColor(R.color.black));
        view.setBackgroundResource(R.drawable.bg_btn_white_simple);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);

        return view;
    }

    /**
     * Lists each of three map apps that is installed. If none is installed, it shows a toast and
     * returns null, so callers must handle null. A returned sheet is already showing.
     */
    @Nullable
    public static BottomSheet createNavigationSheet(Context context, LatLng origin, LatLng destination) {
        List<BottomSheet.SheetItem> sheetItemList = new ArrayList<>();
        // Rows appear in this fixed order, and only for packages that MapAppNavigator reports as
        // installed.
        if (MapAppNavigator.isAppInstalled("com.autonavi.minimap")) {
            sheetItemList.add(new BottomSheet.SheetItem(R.id.navigation_gaode, "高德地图"));
        }
        if (MapAppNavigator.isAppInstalled("com.baidu.BaiduMap")) {
            sheetItemList.add(new BottomSheet.SheetItem(R.id.navigation_baidu, "百度地图"));
        }
        if (MapAppNavigator.isAppInstalled("com.tencent.map")) {
            sheetItemList.add(new BottomSheet.SheetItem(R.id.navigation_tencent, "腾讯地图"));
        }
        if (sheetItemList.isEmpty()) {
            Toast.makeText(context, "暂未安装任何地图应用", Toast.LENGTH_SHORT).show();
            return null;
        }
        BottomSheet sheet = new BottomSheet.BottomSheetBuilder(context)
                .addItems(sheetItemList.toArray(new BottomSheet.SheetItem[]{}))
                .setOnItemClickListener((dialog, which) -> {
                    // which is the tapped row's itemId. Each case starts a route from origin to
                    // destination in walking mode; the Amap mode value is the same one the route
                    // sheet picks for walking.
                    switch (which) {
                        case R.id.navigation_gaode:
                            MapAppNavigator.navigateAmapRoute(context, "mapclient", String.valueOf(origin.latitude), String.valueOf(origin.longitude), "我的位置", String.valueOf(destination.latitude), String.valueOf(destination.longitude), "目的地", "0", "0", "4", "1");
                            break;

                        case R.id.navigation_baidu:
                            MapAppNavigator.navigateBaiduMap(context, origin.latitude, origin.longitude, destination.latitude, destination.longitude, "walking");
                            break;

                        case R.id.navigation_tencent:
                            MapAppNavigator.navigateTencentMap(context, "walk", "我的位置", origin.latitude, origin.longitude, "目的地", destination.latitude, destination.longitude);
                            break;
                        default:
                            break;
                    }
                    // Runs after every tap, including ids that match no case, so each tap closes
                    // the sheet after its action is started.
                    dialog.dismiss();

                }).showSheet();
        return sheet;
    }

    /**
     * Works like createNavigationSheet, but the live-view item is always placed first, so the
     * sheet opens even when no map app is installed. instantCarMarkerBean is read only when that
     * item is tapped.
     */
    @Nullable
    public static BottomSheet createInstantCarNavigationSheet(Context context, LatLng origin, LatLng destination, InstantCarMarkerBean instantCarMarkerBean){

        List<BottomSheet.SheetItem> sheetItemList = new ArrayList<>();
        sheetItemList.add(new BottomSheet.SheetItem(R.id.navigation_sence, "实景导航"));
        if (MapAppNavigator.isAppInstalled("com.autonavi.minimap")) {
            sheetItemList.add(new BottomSheet.SheetItem(R.id.navigation_gaode, "高德地图"));
        }
        if (MapAppNavigator.isAppInstalled("com.baidu.BaiduMap")) {
            sheetItemList.add(new BottomSheet.SheetItem(R.id.navigation_baidu, "百度地图"));
        }
        if (MapAppNavigator.isAppInstalled("com.tencent.map")) {
            sheetItemList.add(new BottomSheet.SheetItem(R.id.navigation_tencent, "腾讯地图"));
        }
        if (sheetItemList.isEmpty()) {
            Toast.makeText(context, "暂未安装任何地图应用", Toast.LENGTH_SHORT).show();
            return null;
        }
        BottomSheet sheet = new BottomSheet.BottomSheetBuilder(context)
                .addItems(sheetItemList.toArray(new BottomSheet.SheetItem[]{}))
                .setOnItemClickListener((dialog, which) -> {
                    switch (which) {

                        case R.id.navigation_gaode:
                            MapAppNavigator.navigateAmapRoute(context, "mapclient", String.valueOf(origin.latitude), String.valueOf(origin.longitude), "我的位置", String.valueOf(destination.latitude), String.valueOf(destination.longitude), "目的地", "0", "0", "4", "1");
                            break;

                        case R.id.navigation_baidu:
                            MapAppNavigator.navigateBaiduMap(context, origin.latitude, origin.longitude, destination.latitude, destination.longitude, "walking");
                            break;

                        case R.id.navigation_tencent:
                            MapAppNavigator.navigateTencentMap(context, "walk", "我的位置", origin.latitude, origin.longitude, "目的地", destination.latitude, destination.longitude);
                            break;

                        case R.id.navigation_sence:
                            // equals is called on the constants, so a null marker type takes the
                            // else branch and opens the detail screen by pkl id with 1.
                            if (CAR_MARKER.equals(instantCarMarkerBean.getMarkerType()) || RELAY_CAR_MARKER.equals(instantCarMarkerBean.getMarkerType())){
                                //汽车还有接力汽车采用汽车Id去跳转
                                context.startActivity(InstantParkDetailActivity.newIntentWithPklId(2,instantCarMarkerBean.getCarId()));
                            } else {
                                context.startActivity(InstantParkDetailActivity.newIntentWithPklId(1,instantCarMarkerBean.getPklId()));
                            }
                            break;
                            default:
                                break;
                    }
                    dialog.dismiss();

                }).showSheet();
        return sheet;
    }


    /**
     * Works like createNavigationSheet, but the travel mode follows type. A type ending in
     * navigationForWalk, navigationForDrive or navigationForBus picks walking, driving or transit,
     * and any other ending falls back to walking. type is read only on a tap and must not be null
     * by then.
     */
    @Nullable
    public static BottomSheet createRouteNavigationSheet(Context context, LatLng origin, LatLng destination, String type) {
        List<SheetItem> sheetItemList = new ArrayList<>();
        if (MapAppNavigator.isAppInstalled("com.autonavi.minimap")) {
            sheetItemList.add(new SheetItem(R.id.navigation_gaode, "高德地图"));
        }
        if (MapAppNavigator.isAppInstalled("com.baidu.BaiduMap")) {
            sheetItemList.add(new SheetItem(R.id.navigation_baidu, "百度地图"));
        }
        if (MapAppNavigator.isAppInstalled("com.tencent.map")) {
            sheetItemList.add(new SheetItem(R.id.navigation_tencent, "腾讯地图"));
        }
        if (sheetItemList.isEmpty()) {
            Toast.makeText(context, "暂未安装任何地图应用", Toast.LENGTH_SHORT).show();
            return null;
        }
        BottomSheet sheet = new BottomSheet.BottomSheetBuilder(context)
                .addItems(sheetItemList.toArray(new BottomSheet.SheetItem[]{}))
                .setOnItemClickListener((dialog, which) -> {
                    switch (which) {
                        case R.id.navigation_gaode:
                            // For example, a type of "routenavigationForDrive" gives Amap mode 2,
                            // while an unmatched type such as "walk" keeps 4.
                            String gaodeMode = "4";
                            if (type.endsWith("navigationForWalk")) {
                                gaodeMode = "4";
                            } else if (type.endsWith("navigationForDrive")) {
                                gaodeMode = "2";
                            } else if (type.endsWith("navigationForBus")) {
                                gaodeMode = "1";
                            }
                            MapAppNavigator.navigateAmapRoute(context, "mapclient", String.valueOf(origin.latitude), String.valueOf(origin.longitude), "我的位置", String.valueOf(destination.latitude), String.valueOf(destination.longitude), "目的地", "0", "0", gaodeMode, "1");
                            break;

                        case R.id.navigation_baidu:
                            // Baidu takes mode names for the same three cases: walking, driving or
                            // transit.
                            String baiduMode = "walking";
                            if (type.endsWith("navigationForWalk")) {
                                baiduMode = "walking";
                            } else if (type.endsWith("navigationForDrive")) {
                                baiduMode = "driving";
                            } else if (type.endsWith("navigationForBus")) {
                                baiduMode = "transit";
                            }
                            MapAppNavigator.navigateBaiduMap(context, origin.latitude, origin.longitude, destination.latitude, destination.longitude, baiduMode);
                            break;

                        case R.id.navigation_tencent:
                            // Tencent uses walk, drive or bus for the same three cases.
                            String tencentMode = "walk";
                            if (type.endsWith("navigationForWalk")) {
                                tencentMode = "walk";
                            } else if (type.endsWith("navigationForDrive")) {
                                tencentMode = "drive";
                            } else if (type.endsWith("navigationForBus")) {
                                tencentMode = "bus";
                            }
                            MapAppNavigator.navigateTencentMap(context, tencentMode, "我的位置", origin.latitude, origin.longitude, "目的地", destination.latitude, destination.longitude);
                            break;
                        default:
                            break;
                    }
                    // Closes the sheet after any tap, matched or not.
                    dialog.dismiss();

                }).showSheet();
        return sheet;
    }

}
