/*
 * Shows a paged list of messages of one type, loaded through MessageListPresenter, and lets a tap
 * open the screen a message points to. newIntent puts the type and unread count into the intent.
 * init reads them, sets the title, asks the presenter to mark the type when there are unread
 * messages, and then starts the first load. Paging and pull-to-refresh come from
 * RxLceeListActivity, which calls loadData. Leaving by the back key or by the title button both
 * set RESULT_OK before finishing.
 */
package com.fendatix.changan.ui.activity.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MessageBean;
import com.fendatix.changan.message.MessageListPresenter;
import com.fendatix.changan.message2.MessageListView;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.activity.approval.OrderApprovalDetailActivity;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.fendatix.changan.ui.activity.user.MyViolationDetailActivity;
import com.fendatix.changan.ui.activity.user.UserInfoActivity;
import com.fendatix.changan.ui.adapter.MessageAdapter2;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * MessageTypeActivity.java<br/>
 * <p>
 * 单个消息列表页
 */
public class MessageTypeActivity extends
        RxLceeListActivity<MessageBean, MessageListView, MessageListPresenter> implements
        MessageListView {

    /**
     * Builds the launch intent from the application context held by GlobalContext. type selects
     * which messages and title the screen shows, and unReadCount decides whether markMessageType
     * runs on open.
     */
    public static Intent newIntent(int type, int unReadCount) {
        Intent intent = new Intent(GlobalContext.getInstance(), MessageTypeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("unReadCount", unReadCount);
        return intent;
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Defaults to 1, so an intent without a type extra lists type-1 messages under the order
     * title.
     */
    private int messageType = 1;

    @Override
    public SuperAdapter<MessageBean> createAdapter(List<MessageBean> list) {
        return new MessageAdapter2(this, list, R.layout.recycler_item_message_center);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        messageType = getIntent().getIntExtra("type", 1);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Types 1 to 4 each set a title; any other value skips setTitle here.
        switch (messageType) {
            case 1:
                mTitle.setTitle("订单信息");
                break;
            case 2:
                mTitle.setTitle("精选活动");
                break;
            case 3:
                mTitle.setTitle("事故违章");
                break;
            case 4:
                mTitle.setTitle("系统消息");
                break;
            default:
                break;
        }

        // The presenter is asked to mark this type only when the caller passed a positive count,
        // for example 3. A count of 0 or a missing extra skips the call.
        if (getIntent().getIntExtra("unReadCount", 0) > 0) {
            presenter.markMessageType(messageType);
        }

        // messageType is assigned above before this first load starts, because loadData sends it
        // with each page request.
        reload();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Each request carries the screen's messageType and the base class's current pageIndex.
        presenter.loadMessageList(pullToRefresh, messageType, pageIndex);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemClick(View itemView, int viewType, int clickPosition) {
        super.onItemClick(itemView, viewType, clickPosition);
        //actionType(0 无操作 ，1 审批详情 2 跳订单页 ，3 用户审批状态页,4 违章记录页 5 审批页)
        if (adapter.getItem(clickPosition).getActionType() == null) {
            return;
        }

        if (adapter.getItem(clickPosition).getActionType() == 0) {
            return;
        } else {
            // Types 1 and 5 both open approval detail with objectId converted by Long.valueOf and
            // the bizType, differing only in the last argument (1 or 2). Type 2 opens all orders,
            // 3 opens user info, and 4 opens the violation detail by objectId. Any other value
            // does nothing.
            switch (adapter.getItem(clickPosition).getActionType()) {
                case 1:
                    startActivity(OrderApprovalDetailActivity.createIntent
                            (Long.valueOf(adapter.getItem(clickPosition).getObjectId()),
                                    adapter.getItem(clickPosition).getBizType(), 1));
                    break;

                case 2:
                    startActivity(AllOrderActivity.getStartIntent());
                    break;

                case 3:
                    startActivity(UserInfoActivity.newIntent());
                    break;

                case 4:
                    startActivity(MyViolationDetailActivity.createIntent(adapter.getItem
                            (clickPosition).getObjectId()));
                    break;

                case 5:
                    startActivity(OrderApprovalDetailActivity.createIntent
                            (Long.valueOf(adapter.getItem(clickPosition).getObjectId()),
                                    adapter.getItem(clickPosition).getBizType(), 2));
                    break;
            }
        }

    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    public void showUnreadTotal(int unreadTotal) {
        // The unread total reported by the presenter is shown through the base class footer.
        updateFooter(unreadTotal);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_order_message_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无信息";
    }
}
