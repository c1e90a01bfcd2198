/*
 * Shows a paged list of approval records and opens the detail screen for a tapped one. newInstance
 * stores an approval type and a status in the arguments, lazyLoad copies them into fields, and
 * loadData uses them to pick one of two presenter calls, passing the status and the current page.
 * The presenter reports the footer state through displayInstantUnitOrderType. String commands
 * posted on the event bus can reload the list or show and close a modal loading view, and a
 * RESULT_OK return from the detail screen also reloads it.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.changan.home.InstantUnitOrderView;
import com.fendatix.changan.presenter2.InstantOrderPresenter;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.activity.approval.OrderApprovalDetailActivity;
import com.fendatix.changan.ui.adapter.ApprovalOrderAdapter;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalListFragment extends RxLceeListFragment<InstantUnitOrderBean, InstantUnitOrderView, InstantOrderPresenter> implements InstantUnitOrderView {
    /**
     * Event-bus command strings matched by refreshCommand; a posted String equal to none of these
     * is ignored.
     */
    public static final String COMMAND_REFRESH = "REFRESH_COMMAND";
    public static final String COMMAND_SHOW_LOGGING = "SHOW_COMMAND_LOGGING";
    public static final String COMMAND_CLOSE_LOGGING = "CLOSE_COMMAND_LOGGING";

    /**
     * The argument keys written here are read back by the same names in lazyLoad, so both places
     * must change together.
     */
    public static ApprovalListFragment newInstance(int approvalType, int status) {

        Bundle args = new Bundle();
        args.putInt("approvalType", approvalType);
        args.putInt("status", status);
        ApprovalListFragment fragment = new ApprovalListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Both stay 0 until lazyLoad fills them; while approvalType is 0, loadData sends no request.
     */
    private int approvalType;
    private int status;


    @Override
    public SuperAdapter<InstantUnitOrderBean> createAdapter(List<InstantUnitOrderBean> mDatas) {
        return new ApprovalOrderAdapter(getActivity(), mDatas, R.layout.recycler_item_approval);
    }

    /**
     * Passes the presenter's value straight to the base class footer.
     */
    @Override
    public void displayInstantUnitOrderType(int hasMore) {
        updateFooter(hasMore);
    }


    @Override
    protected void init() {
        super.init();
        // Adds the 10dp left, top and right row spacing from ItemOffsetDecoration.
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this));
        reloadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requires a fragment built by newInstance; without arguments getArguments returns null
        // and the next line throws.
        Bundle arguments = getArguments();
        approvalType = arguments.getInt("approvalType");
        status = arguments.getInt("status");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_approvaled_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无审批记录";
    }


    @Override
    public void loadData(boolean byPullUp) {
        // Types 1 and 2 use different presenter calls with the same status and page, and any other
        // type loads nothing. Example: newInstance(2, 0) leads to refreshInstantOrders(byPullUp,
        // 0, page).
        if (approvalType == 1) {
            presenter.loadInstantOrders(byPullUp, status, page);
        } else if (approvalType == 2) {
            presenter.refreshInstantOrders(byPullUp, status, page);
        }
    }

    @Override
    protected InstantOrderPresenter createPresenter() {
        return new InstantOrderPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers loadData(true); a cancelled detail screen leaves the list as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            loadData(true);
        }
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        super.onItemClick(v, viewType, position);
        // The item's unitBookId and orderType plus this fragment's approvalType go to the detail
        // screen; onActivityResult ignores request code 101 and checks only the result code.
        startActivityForResult(OrderApprovalDetailActivity.createIntent(adapter.getItem(position).getUnitBookId(), adapter.getItem(position).getOrderType(), approvalType), 101);
    }


    /**
     * Runs on the main thread because the loading calls touch views. The checks are separate ifs,
     * but one string can equal only one constant, so at most one action runs per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommand(String command) {
        if (!TextUtils.isEmpty(command)) {
            if (command.equals(COMMAND_REFRESH)) {
                loadData(true);
            }
            if (command.equals(COMMAND_SHOW_LOGGING)) {
                presenter.getView().showModalLoading();
            }
            if (command.equals(COMMAND_CLOSE_LOGGING)) {
                presenter.getView().closeModalLoading();
            }
        }

    }
}
