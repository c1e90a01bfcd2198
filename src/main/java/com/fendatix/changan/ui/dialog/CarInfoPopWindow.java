/*
 * Runs a full-screen, focusable popup that hosts an InstantCarPopView and forwards car-list,
 * marker and listener calls to it. A click on the blank area dismisses the popup through the
 * ButterKnife binding. showCarMarker records the selected car, and the load-more callback later
 * receives that car. The constructor creates popView, so every setter here relies on it already
 * existing.
 */
package com.fendatix.changan.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.ui.view.InstantCarPopView;

public class CarInfoPopWindow extends PopupWindow {

    private InstantCarPopView popView;

    private InstantCarMarkerBean selectedCar;
    /**
     * Called with the currently selected car whenever the pop view asks to load more.
     */
    private ValueCallback<InstantCarMarkerBean> loadMoreCallback;


    public void setLoadMoreCallback(ValueCallback<InstantCarMarkerBean> loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
        // The listener reads the fields when it fires, so it uses the latest callback and car; the
        // car is null until showCarMarker has run.
        popView.setOnLoadMore(new InstantCarPopView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (CarInfoPopWindow.this.loadMoreCallback != null) {
                    CarInfoPopWindow.this.loadMoreCallback.accept(selectedCar);
                }
            }
        });
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public CarInfoPopWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Uses a transparent background, so only the hosted view's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        popView = new InstantCarPopView(context);
        setContentView(popView);
        // Binding must come after popView exists, because the blank view is looked up inside it.
        ButterKnife.bind(this, popView);
    }

    @OnClick(R.id.tvForPopBlank)
    public void onBlankViewClick(View v) {
        dismiss();
    }

    public void updateCarList(InstantCarBaseListBean searchResult, boolean isLoadMore) {
        popView.refreshCarList(searchResult, isLoadMore);
    }

    public void clearCarList() {
        popView.resetCarList();
    }

    public void showCarMarker(InstantCarMarkerBean carInfo, LatLng latLng) {
        // Stored so the load-more callback can report which car's list to extend.
        this.selectedCar = carInfo;
        popView.setCarMarker(carInfo, latLng);
    }

    public void showCarList(InstantCarBaseListBean initInstantCarList, boolean isLoadMore) {
        popView.setCarList(initInstantCarList, isLoadMore);
    }

    public void setOnConfirmListener(InstantCarPopView.OnConfirmListener onConfirmListener) {
        popView.setOnConfirmListener(onConfirmListener);
    }

    public void setOnItemClickListener(InstantCarPopView.OnItemClickListener2 onItemClickListener2) {
        popView.setOnItemClickListener(onItemClickListener2);
    }

    public void setOnNoCarRemindListener(InstantCarPopView.OnNoCarRemindListener onNoCarRemindListener) {
        popView.setOnNoCarRemindListener(onNoCarRemindListener);
    }


    /**
     * A single-method callback that receives one value.
     */
    public interface ValueCallback<T> {

        void accept(T t);
    }
}
