/*
 * Collects the name and phone of each rider in a booking and submits them. The launching intent
 * gives a comma-separated list of booking numbers, a member count, and the first rider's face URL,
 * user id, name and mobile. With one member the confirm button submits at once; with several, each
 * confirm records the current rider's name and phone and starts TransparentFaceIdentifyActivity,
 * and a result code of 203 moves to the next booking number and appends its user id. The last
 * confirm sends the comma-joined booking numbers, phones, user ids and names through
 * UserInfoPresenter.submitConfirm.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.IntelligentConfirmDataBean;
import com.fendatix.changan.bean.IntelligentUserFaceBean;
import com.fendatix.changan.intelligent.UserInfoPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.user.TransparentFaceIdentifyActivity;
import com.fendatix.changan.view.intelligent.IntelligentConfirmView;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.dialog.DialogBuilder;
import com.squareup.picasso.Picasso;

public class IntelligentFaceIdentifyActivity extends DkBaseActivity<IntelligentConfirmView, UserInfoPresenter> implements IntelligentConfirmView, View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView viewTitle;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @Bind(R.id.btnSure)
    Button btnSure;
    @Bind(R.id.ivFaceUrl)
    ImageView ivFaceUrl;
    /**
     * Booking numbers split from the bookNos extra; filled only when memberNo is above 1 and
     * indexed by currentIndex - 1.
     */
    private String[] bookNos;
    /**
     * 1-based position of the rider being entered; it moves up only on a 203 result.
     */
    private int currentIndex;
    /**
     * Number of riders to enter, defaulting to 1; submission happens once currentIndex reaches it.
     */
    private int memberNo;
    /**
     * Comma-joined booking numbers of riders reached so far, e.g. "B1,B2" after one 203 result.
     */
    private String selectedBookNos = "";
    private String phoneNumbers = "";//用户手机号信息
    private String userIds = "";//用户Id
    /**
     * Name from the intent; init and onClick call equals on it, so the userName extra must be
     * present, and an empty string means the user types the name.
     */
    private String userName;
    private String userNames = "";//用户姓名
    /**
     * Records which currentIndex last appended a name, so a second confirm at the same index
     * replaces that entry instead of adding another.
     */
    private int appendedIndex = 1;//已追加姓名和手机号的成员序号
    /**
     * userNames and phoneNumbers as they were before the last append, restored when that append is
     * redone.
     */
    private String prevUserNames = "";
    private String prevPhoneNumbers = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_face_identify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        currentIndex = 1;
        Intent intent = getIntent();
        String bookNo = intent.getStringExtra("bookNos");
        String faceUrl = intent.getStringExtra("faceUrl");
        String UserId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        String mobi = intent.getStringExtra("mobile");
        memberNo = intent.getIntExtra("memberNo", 1);
        viewTitle.setTitle("人脸信息");
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new FaceIdentifyTitleBackListener(this));
        if (memberNo == 1) {
            tvNumber.setText(bookNo);
            btnSure.setText("确认");
            // With a known name the single-rider fields are locked, so the submitted name and
            // phone are exactly the intent values.
            if (!userName.equals("")) {
                tvName.setText(userName);
                tvPhoneNumber.setText(mobi);
                tvName.setEnabled(false);
                tvPhoneNumber.setEnabled(false);
                userNames = userName;
                phoneNumbers = mobi;
            }
            if (!TextUtils.isEmpty(faceUrl)) {
                Picasso.with(GlobalContext.getInstance()).load(faceUrl).fit().centerCrop().transform(new CircleTransform()).error(R.mipmap.icon_user_avatar_normal).into(ivFaceUrl);
            }
            selectedBookNos = bookNo;
            userIds = UserId;
        } else {
            // Requires at least memberNo entries, since each 203 result reads bookNos[currentIndex
            // - 1].
            bookNos = bookNo.split(",");
            tvNumber.setText(bookNos[currentIndex - 1]);
            if (currentIndex == memberNo) {
                btnSure.setText("确认");
            } else {
                btnSure.setText("确认，录入下一位");
            }
            if (!TextUtils.isEmpty(faceUrl)) {
                Picasso.with(GlobalContext.getInstance()).load(faceUrl).fit().centerCrop().transform(new CircleTransform()).error(R.mipmap.icon_user_avatar_normal).into(ivFaceUrl);
            } else {
                Picasso.with(GlobalContext.getInstance()).load(R.mipmap.icon_user_avatar_normal).fit().centerCrop().transform(new CircleTransform()).error(R.mipmap.icon_user_avatar_normal).into(ivFaceUrl);
            }

            if (!userName.equals("")) {
                tvName.setText(userName);
                tvPhoneNumber.setText(mobi);
                userNames = userName;
                phoneNumbers = mobi;
            }
            selectedBookNos = bookNos[currentIndex - 1];
            userIds = UserId;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode; data must be non-null and carry the next
        // rider's faceUrl and userId. Example with bookNos "B1,B2,B3" and memberNo 3: the first
        // 203 moves currentIndex to 2, shows B2 and makes selectedBookNos "B1,B2".
        if (resultCode == 203) {
            currentIndex += 1;
            String faceUrl = data.getStringExtra("faceUrl");
            String userID = data.getStringExtra("userId");
            tvNumber.setText(bookNos[currentIndex - 1]);
            Picasso.with(GlobalContext.getInstance()).load(faceUrl).fit().centerCrop().transform(new CircleTransform()).error(R.mipmap.icon_user_avatar_normal).into(ivFaceUrl);
            selectedBookNos = selectedBookNos + "," + bookNos[currentIndex - 1];
            userIds = userIds + "," + userID;

            // The button reads plain confirm on the last rider and confirm-and-enter-next before
            // that.
            if (currentIndex == memberNo) {
                btnSure.setText("确认");
            } else {
                btnSure.setText("确认，录入下一位");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing; only the dialog's positive button
        // finishes the activity.
        showCancelDialog();
    }


    private void showCancelDialog(){
        DialogBuilder.create(this)
                .title("温馨提示")
                .message("确认取消呼叫吗？")
                .positiveText("确认", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .negativeText("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @OnClick({R.id.btnSure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // The name is required; the phone field is not checked.
                if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    toastL("用户名不能为空");
                } else {
                    if (memberNo == 1) {
                        // With a name from the intent, userNames and phoneNumbers already hold the
                        // intent values set in init.
                        if (userName.equals("")) {//没有获取用户信息
                            String name = tvName.getText().toString();
                            String phone = tvPhoneNumber.getText().toString();
                            userNames = name;
                            phoneNumbers = phone;
                        }
                        presenter.submitConfirm(selectedBookNos, phoneNumbers, userIds, userNames);
                    } else {
                        // Appends this rider's name and phone. Example: after "A" for rider 1, a
                        // confirm at index 2 with "B" saves prev "A", sets appendedIndex to 2 and
                        // gives "A,B"; if index 2 is confirmed again with "C" because no 203 came
                        // back, the strings roll back to "A" and become "A,C".
                        if (currentIndex > 1) {//第一位之后的人的信息
                            String name = tvName.getText().toString();
                            String phone = tvPhoneNumber.getText().toString();
                            if (appendedIndex == currentIndex) {
                                userNames = prevUserNames;
                                phoneNumbers = prevPhoneNumbers;
                            }
                            prevUserNames = userNames;
                            prevPhoneNumbers = phoneNumbers;
                            appendedIndex = currentIndex;
                            userNames = userNames + "," + name;
                            phoneNumbers = phoneNumbers + "," + phone;
                        } else {
                            // Rider 1 keeps the intent name when one was given, since init already
                            // put it in userNames.
                            if (userName.equals("")) {//没有获取第一个用户的信息
                                String name = tvName.getText().toString();
                                String phone = tvPhoneNumber.getText().toString();
                                userNames = name;
                                phoneNumbers = phone;
                            }
                        }
                        if (currentIndex == memberNo) {//最后一个人确认提交
                            presenter.submitConfirm(selectedBookNos, phoneNumbers, userIds, userNames);
                        } else {//录入下一位的信息
                            // Request code 205; the 203 result code of the reply is what
                            // onActivityResult reacts to. The fields are cleared for the next
                            // rider while that screen is up.
                            startActivityForResult(TransparentFaceIdentifyActivity.createMemberIntent(false), 205);
                            tvName.setText("");
                            tvPhoneNumber.setText("");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showConfirmData(IntelligentConfirmDataBean intelligentConfirmDataBean) {
        startActivity(IntelligentTravelStatusActivity.createIntent(1, String.valueOf(intelligentConfirmDataBean.getCallId())));
        finish();
    }


    @Override
    public void showUserFace(IntelligentUserFaceBean userFaceBean) {

    }

    @Override
    public void showFaceCheckStart() {
        startActivity(HomeActivity.createIntent());
        finish();
    }

    /**
     * Puts every value init reads; memberNo should not exceed the number of comma-separated
     * entries in bookNos.
     */
    public static Intent createIntent(
            String bookNos,
            String faceUrl,
            int memberNo,
            String userName,
            String userId,
            String mobi) {
        Intent intent = new Intent(GlobalContext.getInstance(), IntelligentFaceIdentifyActivity.class);
        intent.putExtra("bookNos", bookNos);
        intent.putExtra("faceUrl", faceUrl);
        intent.putExtra("memberNo", memberNo);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        intent.putExtra("mobile", mobi);
        return intent;
    }

    /**
     * Leaves out userId and mobile, so init reads null for both and userIds starts as null.
     */
    public static Intent createIntentWithoutIds(
            String bookNos,
            String faceUrl,
            int memberNo,
            String userName) {
        Intent intent = new Intent(GlobalContext.getInstance(), IntelligentFaceIdentifyActivity.class);
        intent.putExtra("bookNos", bookNos);
        intent.putExtra("faceUrl", faceUrl);
        intent.putExtra("memberNo", memberNo);
        intent.putExtra("userName", userName);
        return intent;
    }
}
