/*
 * Shows one category of messages, chosen by the type argument, as a paged list. loadData passes
 * that type and the base class's page to MessageListPresenter, and the unread count the presenter
 * reports is shown in the footer. Tapping a message opens a screen chosen by the message's action
 * type.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.MessageBean;
import com.fendatix.changan.message.MessageListPresenter;
import com.fendatix.changan.message2.MessageListView;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.activity.approval.OrderApprovalDetailActivity;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.fendatix.changan.ui.activity.user.MyViolationDetailActivity;
import com.fendatix.changan.ui.activity.user.UserInfoActivity;
import com.fendatix.changan.ui.adapter.MessageAdapter2;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * @fileName MessageListFragment
 * @dsec 消息列表
 */
public class MessageListFragment extends RxLceeListFragment<MessageBean, MessageListView, MessageListPresenter> implements MessageListView {

    /**
     * Category codes for newInstance; the chosen value is sent unchanged to the presenter on every
     * load.
     */
    public static final int TYPE_APPROVAL = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_USER_INFO = 3;
    public static final int TYPE_VIOLATION = 4;

    private int type = TYPE_APPROVAL;

    /**
     * Keeping the type in the arguments bundle lets init read it back after the fragment is
     * re-created.
     */
    public static MessageListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_onlylist;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public SuperAdapter<MessageBean> createAdapter(List<MessageBean> data) {
        return new MessageAdapter2(getActivity(), data, R.layout.recycler_item_message_center);
    }

    @Override
    public void showUnreadTotal(int unreadCount) {
        // The unread count from the presenter goes straight into the base list's footer.
        updateFooter(unreadCount);
    }

    @Override
    protected void init() {
        super.init();

        // Must be read before reloadData, because loadData sends this type; getArguments is only
        // set when the fragment comes from newInstance.
        type = getArguments().getInt("type");
        reloadData();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_order_message_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无消息~";
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.loadMessageList(isRefresh, type, page);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);

        // The action type is a boxed Integer, and null or 0 means the message has no target. The
        // null check must come first, because switching on null throws NullPointerException.
        if (adapter.getItem(position).getActionType() == null || adapter.getItem(position).getActionType() == 0)
            return;

        switch (adapter.getItem(position).getActionType()) {
            // Cases 1 and 5 open the same approval detail screen and differ only in the last
            // argument, 1 or 2; any action type without a case does nothing.
            case 1:
                //审批详情
                startActivity(OrderApprovalDetailActivity.createIntent(
                        Long.valueOf(adapter.getItem(position).getObjectId()),
                        adapter.getItem(position).getBizType(), 1));
                break;
            case 5:
                //审批详情
                startActivity(OrderApprovalDetailActivity.createIntent(
                        Long.valueOf(adapter.getItem(position).getObjectId()),
                        adapter.getItem(position).getBizType(), 2));
                break;
            case 2:
                //订单列表
                startActivity(AllOrderActivity.getStartIntent());
                break;
            case 3:
                //个人信息
                startActivity(UserInfoActivity.newIntent());
                break;
            case 4:
                //违章详情
                startActivity(MyViolationDetailActivity.createIntent(adapter.getItem(position).getObjectId()));
                break;
        }
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }
}
