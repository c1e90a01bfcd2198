/*
 * Shows a horizontal, page-snapping list of car detail items with a "current/total" label and a
 * confirm button. setCarList installs a new adapter, scrolls to the starting item and leaves the
 * list invisible until showRecycler is called. The scroll listener gets this view, and
 * currentIndex, slideReady and tvSliceIndex are package-private. On confirm, the item at
 * currentIndex goes to the registered OnConfirmListener. confirmRentCar and applyOptions read
 * adapter, so setCarList must run first.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.event.SelectionState;
import com.fendatix.changan.ui.adapter.InstantCarSlideAdapter;

import java.util.List;

/**
 * 即租车滑动
 */
public class InstantSlideCarPopView extends LinearLayout {


    @Bind(R.id.tvSlideCarGoBack)
    TextView tvSlideCarGoBack;
    @Bind(R.id.tvSliceIndex)
    TextView tvSliceIndex;
    @Bind(R.id.recyclerSlideCar)
    RecyclerView mRecyclerView;
    @Bind(R.id.tvConfirmSubmitOrder)
    TextView tvConfirmSubmitOrder;

    private Context context;

    private OnConfirmListener confirmListener;

    @OnClick(R.id.tvConfirmSubmitOrder)
    public void confirmRentCar() {
        if (adapter.getItemCount() == 0) {
            Toast.makeText(getContext(), "暂无可租车辆", Toast.LENGTH_SHORT).show();
            return;
        }
        // A negative index is clamped to the first item, so currentIndex -1 picks item 0.
        InstantCarDetailBean bean = adapter.getList().get(currentIndex > 0 ? currentIndex : 0);
        if (confirmListener != null) {
            confirmListener.onConfirm(bean);
        }
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public InstantSlideCarPopView(Context context) {
        this(context, null);
        this.context = context;
    }

    public InstantSlideCarPopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_slide_car_view, this);
        ButterKnife.bind(this);

        // A horizontal linear layout with PagerSnapHelper makes each swipe settle on a single
        // item.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new InstantSlideScrollListener(this));
    }

    /**
     * The other two constructors chain to this one, so inflation and view binding run once for
     * each instance.
     */
    public InstantSlideCarPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    InstantCarSlideAdapter adapter;

    /**
     * This class only writes it in setCarList, which resets it to false for each new list.
     */
    boolean slideReady = false;

    int currentIndex = 0;

    public void setCarList(List<InstantCarDetailBean> beanList, int position) {
        slideReady = false;
        currentIndex = position;
        // The list stays hidden until showRecycler makes it visible again.
        mRecyclerView.setVisibility(INVISIBLE);
        // The label counts from 1, so position 2 in a list of 5 shows "3/5".
        tvSliceIndex.setText((position + 1) + "/" + beanList.size());
        adapter = new InstantCarSlideAdapter(context, beanList, R.layout.item_slide_car_info);
        mRecyclerView.setAdapter(adapter);
        // The adapter is new and starts at item 0, so this animates from the start to the
        // requested item.
        mRecyclerView.smoothScrollToPosition(position);
    }

    public void showRecycler() {

        mRecyclerView.setVisibility(VISIBLE);

    }


    /**
     * The beans in the adapter's list are changed in place: isSelected drives insurance and
     * isEnabled drives unit pay. Then the whole list is redrawn.
     */
    public void applyOptions(SelectionState optionState) {
        List<InstantCarDetailBean> beanList = adapter.getList();
        for (InstantCarDetailBean bean : beanList) {
            bean.setSelectInsurance(optionState.isSelected());
            bean.setSelectUnitPay(optionState.isEnabled());
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Gets the bean that was current when confirm was tapped, and only when the list is not empty.
     */
    public interface OnConfirmListener {
        void onConfirm(InstantCarDetailBean bean);
    }

}
