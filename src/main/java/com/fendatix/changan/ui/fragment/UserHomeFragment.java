/*
 * Builds the user tab: a header with the name, a verification label and a round avatar, plus up to
 * three menu tables whose rows open other screens. init fills the header at once from the member
 * info cached in GlobalContext, builds the menu tables, and asks UserHomePresenter for fresh
 * member info and the unread message count. The presenter replies through showMemberInfo and
 * showMessageCount, which overwrite the header and build the third table. One
 * TableItemClickListener handles taps on every row and picks a screen by the row's numeric id.
 * Results from the profile and message screens come back through onActivityResult and trigger a
 * redraw or a reload.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.presenter.user.UserHomePresenter;
import com.fendatix.changan.utils.ColorTextUtils;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.view.user.UserHomeView;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.ui.activity.messagecenter.MessageCenterActivity;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.fendatix.changan.ui.activity.user.ActiveCenterActivity;
import com.fendatix.changan.ui.activity.user.HelpForUserActivity;
import com.fendatix.changan.ui.activity.user.MyViolationListActivity;
import com.fendatix.changan.ui.activity.user.UserHomeMoreActivity;
import com.fendatix.changan.ui.activity.user.UserInfoActivity;
import com.fendatix.changan.ui.activity.usermoney.CouponActivity;
import com.fendatix.changan.ui.activity.usermoney.UserMoneyCouponRedPacketsActivity;
import com.fendatix.changan.ui.activity.yue.YueOrderlistActivity;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.changan.widget.TableItem;
import com.fendatix.changan.widget.UITableView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.utils.java.IntegerUtils;
import com.squareup.picasso.Picasso;

public class UserHomeFragment extends BaseMvpFragment implements UserHomeView {
    @Bind(R.id.homeTop)
    UITableView mUITVTop;

    @Bind(R.id.homeMoney)
    UITableView mUITVMoney;

    @Bind(R.id.homeMore)
    UITableView mUITVMore;

    @Bind(R.id.imgUserAvatar)
    ImageView mImageUserAvatar;
    @Bind(R.id.tv_user_username)
    TextView mTvUserName;

    /**
     * A single listener shared by all three tables. It is created along with the fragment, so it
     * already exists when setupMenuTables attaches it.
     */
    private final TableItemClickListener clickListener = new TableItemClickListener();
    /**
     * Latest value passed to showMessageCount; may be null.
     */
    private MessageCountBean messageCount;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Attaches an empty argument bundle, so getArguments returns non-null for fragments built
     * here.
     */
    public static UserHomeFragment newInstance() {
        UserHomeFragment fragment = new UserHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * createPresenter returns this, and every cast to UserHomePresenter in this class relies on
     * it, so an override must return that type or a subclass.
     */
    protected UserHomePresenter newPresenter() {
        return new UserHomePresenter();
    }

    @Override
    protected void init() {
        super.init();
        // setupMenuTables also starts the message count request, so both presenter requests are
        // sent during init.
        setupMenuTables();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Cached info is shown right away while the request at the end of this method runs. With
        // no cache, the header is left untouched until showMemberInfo arrives.
        MemberInfoBean memberInfo = GlobalContext.getInstance().getMemberInfo();
        if (null != memberInfo) {
            // Example: name "A" with department "B" gives "A B". An empty name with department "B"
            // gives the placeholder user name, a space and "B". Name "A" with no department gives
            // "A " with a trailing space.
            String showName = (TextUtils.isEmpty(memberInfo.getName()) ? "示例用户" : memberInfo.getName())
                    + " " + (TextUtils.isEmpty(memberInfo.getDeptName()) ? "" : memberInfo.getDeptName());
            mTvUserName.setText(showName);

            // 认证状态(0-未认证、2-等待认证、3-认证失败)
            switch (memberInfo.getVdrive()) {
                case 0:
                    mTvUserName.append(ColorTextUtils.coloredText(" 未认证", Color.parseColor("#ffb6312f")));
                    break;
                case 2:
                    mTvUserName.append(ColorTextUtils.coloredText(" 等待认证", Color.parseColor("#ffb6312f")));
                    break;
                case 3:
                    mTvUserName.append(ColorTextUtils.coloredText(" 认证失败", Color.parseColor("#ffb6312f")));
                    break;
                case 1:
                default:
                    break;
            }


            // A remote avatar gets placeholder and error images. The local fallback is also loaded
            // through Picasso so that it receives the same fit, crop and circle transform.
            if (!TextUtils.isEmpty(memberInfo.getHeaderImg())) {
                Picasso.with(GlobalContext.getInstance())
                        .load(memberInfo.getHeaderImg())
                        .fit()
                        .centerCrop()
                        .transform(new CircleTransform())
                        .placeholder(R.mipmap.icon_user_avatar_normal)
                        .error(R.mipmap.icon_user_avatar_normal)
                        .into(mImageUserAvatar);
            } else {
                Picasso.with(GlobalContext.getInstance())
                        .load(R.mipmap.icon_user_avatar_normal)
                        .fit()
                        .centerCrop()
                        .transform(new CircleTransform())
                        .into(mImageUserAvatar);
            }


        }

        ((UserHomePresenter) presenter).loadMemberInfo(GlobalContext.getInstance().getAccessToken());
    }

    private void setupMenuTables() {
        //用车审批
        if (HomeActivity.isApprovalEnabled()) {
            // Each table is filled in the same order: clear, setClickListener, one addItem per
            // row, then commit.
            mUITVTop.clear();
            mUITVTop.setClickListener(clickListener);
            // The last argument, "101", is the id that case 101 in TableItemClickListener matches.
            mUITVTop.addItem(new TableItem(R.mipmap.icon_user_home_approval, "用车审批", null, null, true, "101"));
            mUITVTop.commit();
        }
        ((UserHomePresenter) presenter).loadMessageCount();
        mUITVMoney.clear();
        mUITVMoney.setClickListener(clickListener);
        // Rows appear in the order they are added. Their ids are not sequential (103, 109, 111,
        // 104, 110) and only serve click dispatch.
        mUITVMoney.addItem(new TableItem(R.mipmap.icon_coupon_home, "购买即行券", null, null, true, "103"));
        mUITVMoney.addItem(new TableItem(R.mipmap.icon_my_packets, "我的账户", null, null, true, "109"));
        mUITVMoney.addItem(new TableItem(R.mipmap.icon_home_violet, "我的违章", null, null, true, "111"));
        mUITVMoney.addItem(new TableItem(R.mipmap.icon_order_home, "租车订单", null, null, true, "104"));
        mUITVMoney.addItem(new TableItem(R.mipmap.icon_order_home, "约车订单", null, null, true, "110"));
        mUITVMoney.commit();
    }

    /**
     * Stores the bean in GlobalContext first, so later refreshUserInfo and userAvatar calls see
     * it. It then redraws the header the same way refreshUserInfo does, but with a different label
     * color. Unlike refreshUserInfo, an empty header image leaves the current avatar unchanged.
     * The Picasso tag groups the request so it can be paused or canceled by that tag.
     */
    @Override
    public void showMemberInfo(MemberInfoBean memberInfoBean) {
        //这里存储用户信息
        GlobalContext.getInstance().setMemberInfo(memberInfoBean);
        String showName = (TextUtils.isEmpty(memberInfoBean.getName()) ? "示例用户" : memberInfoBean.getName())
                + " " + (TextUtils.isEmpty(memberInfoBean.getDeptName()) ? "" : memberInfoBean.getDeptName());
        mTvUserName.setText(showName);

        // 认证状态(0-未认证、2-等待认证、3-认证失败)
        switch (memberInfoBean.getVdrive()) {
            case 0:
                mTvUserName.append(ColorTextUtils.coloredText(" 未认证", Color.parseColor("#FFFF6946")));
                break;
            case 2:
                mTvUserName.append(ColorTextUtils.coloredText(" 等待认证", Color.parseColor("#FFFF6946")));
                break;
            case 3:
                mTvUserName.append(ColorTextUtils.coloredText(" 认证失败", Color.parseColor("#FFFF6946")));
                break;
            case 1:
            default:
                break;
        }

        if (null != memberInfoBean && !TextUtils.isEmpty(memberInfoBean.getHeaderImg())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(memberInfoBean.getHeaderImg())
                    .fit()
                    .centerCrop()
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.icon_user_avatar_normal)
                    .error(R.mipmap.icon_user_avatar_normal)
                    .tag(GlobalContext.getInstance())
                    .into(mImageUserAvatar);
        }
    }

    /**
     * Rebuilds the third table each time a count arrives. clear comes first because this runs
     * again after the message center returns.
     */
    @Override
    public void showMessageCount(MessageCountBean messageCountBean) {
        messageCount = messageCountBean;
        mUITVMore.clear();
        mUITVMore.setClickListener(clickListener);
        mUITVMore.addItem(new TableItem(R.mipmap.icon_rectangle_home, "活动", null, null, true, "105"));

        // The message item appears whether or not there are unread messages, so the table always
        // holds five items.
        if (null == messageCountBean || messageCountBean.getTotalCount() <= 0) {
            mUITVMore.addItem(new TableItem(R.mipmap.icon_message_home, "消息", null, null, true, "106"));
        } else {
            mUITVMore.addItem(new TableItem(R.mipmap.icon_message_home, "消息", null, null, true, "106"));
        }

        mUITVMore.addItem(new TableItem(R.mipmap.icon_invit_frends_home, "邀请好友", null, null, true, "112"));
        mUITVMore.addItem(new TableItem(R.mipmap.icon_help_home, "帮助", null, null, true, "107"));
        mUITVMore.addItem(new TableItem(R.mipmap.icon_user_settings, "更多", null, null, true, "108"));

        mUITVMore.commit();
    }

    /**
     * Reached after row 112 asks the presenter for share data. Opens the invitation URL in the web
     * screen under the invite-friends title.
     */
    @Override
    public void showShareMessage(ShareMessageBean shareMessageBean) {
        startActivity(BaseWebActivity.newIntent("邀请好友", shareMessageBean.getInvitation_url(), ""));
    }

    /**
     * The profile screen opens only once member info is cached; otherwise a toast is shown.
     * Request code 100 makes onActivityResult redraw the header from GlobalContext on RESULT_OK.
     */
    @OnClick(R.id.imgUserAvatar)
    public void userAvatar() {
        MemberInfoBean memberInfoBean = GlobalContext.getInstance().getMemberInfo();
        if (null == memberInfoBean) {
            getRxContext().toastL("用户信息获取失败");
            return;
        }

        startActivityForResult(UserInfoActivity.newIntent(), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh. The token is read once for whichever branch needs it.
        if (resultCode == Activity.RESULT_OK) {
            String token = GlobalContext.getInstance().getAccessToken();

            if (requestCode == 100) {
                // Redraws from the cached bean that the profile screen left in GlobalContext,
                // without a network request.
                showMemberInfo(GlobalContext.getInstance().getMemberInfo());
            }

            if (requestCode == 102) {
                ((UserHomePresenter) presenter).loadMemberInfo(token);
            }

            // After the message center closes with RESULT_OK, the count is reloaded, which
            // rebuilds the third table through showMessageCount.
            if (requestCode == 106) {
                ((UserHomePresenter) presenter).loadMessageCount();
            }
        }
    }

    /**
     * Dispatches row taps by the integer read from the tapped view's tag. -1 is passed as the
     * fallback value, which matches no case and falls through to default, so the tap does nothing.
     */
    private class TableItemClickListener implements UITableView.ClickListener {
        @Override
        public void onItemClick(View v) {
            switch (IntegerUtils.getInteger(v.getTag(), -1)) {
                case 101:
                    startActivity(ApprovalUnitListActivity.getLaunchIntent());
                    break;
                case 103:
                    // Without an account bean the coupon page loads the account itself.
                    startActivity(CouponActivity.createIntent(null));
                    break;
                case 104:
                    startActivity(AllOrderActivity.getStartIntent());
                    break;
                case 105:
                    ActiveCenterActivity.start(getActivity());
                    break;
                case 106:
                    // Started for a result with code 106, so coming back reloads the message
                    // count.
                    startActivityForResult(MessageCenterActivity.newIntent(), 106);
                    break;
                case 107:
                    startActivity(HelpForUserActivity.newIntent("帮助"));
                    break;
                case 108:
                    startActivity(UserHomeMoreActivity.newIntent());
                    break;

                case 109:
                    // The account screen loads its own data with the access token, so no bean is
                    // passed.
                    startActivity(UserMoneyCouponRedPacketsActivity.newIntent());
                    break;

                case 110:
                    startActivity(YueOrderlistActivity.newIntent());
                    break;

                case 111:
                    startActivity(MyViolationListActivity.newIntent());
                    break;
                case 112:
                    ((UserHomePresenter) presenter).loadShareMessage();
                    break;
                default:
                    break;
            }
        }
    }
}
