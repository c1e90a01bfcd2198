/*
 * Runs the test-drive order rating screen. On start it reads the order id from the intent and asks
 * the presenter for the order's comment. showCommentResult then either shows an existing review
 * read-only or builds checkable tags and a star listener for a new one. A new review needs a
 * rating above zero and at least one checked tag before the submit button is enabled.
 * commitEvaluate sends the rating, tags and text, and on success the screen posts two bus events
 * and closes.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TagBean;
import com.fendatix.changan.bean.TestDrivingOrderCommentBean;
import com.fendatix.changan.presenter3.CommentPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view2.TestDrivingCommentView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.support.EventBusHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestDriveOrderEvaluateActivity extends DkBaseActivity<TestDrivingCommentView, CommentPresenter> implements TestDrivingCommentView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvTestDriveTopEvaluateTip)
    TextView tvTestDriveTopEvaluateTip; //提示是"您的评价"还是"订单评价"
    @Bind(R.id.rbTestOrderEvaluate)
    RatingBar rbTestOrderEvaluate;  //五星评分
    @Bind(R.id.flowRgTestDriveOrderEvaluate)
    FlowRadioGroup flowRgTestDriveOrderEvaluate;    //评价标签
    @Bind(R.id.etTestDriveEvaluate)
    EditText etTestDriveEvaluate;   //评价编辑框
    @Bind(R.id.tvEvaluateContent)
    TextView tvEvaluateContent; //纯显示评价

    /**
     * Comes from the "testDriveOrderId" extra and stays 0 when that extra is missing; it is sent
     * with both the load request and the submit request.
     */
    private long orderId; //订单Id

    /**
     * 判断是否可提交
     */
    final void updateSubmitState() {
        // Both conditions must hold: a 4-star rating with no checked tag keeps the button
        // disabled, and so do checked tags with a rating of 0.
        if (rbTestOrderEvaluate.getRating() > 0) {
            String tagId = collectSelectedTags();
            if (TextUtils.isEmpty(tagId)) {//未选择Tag
                btn_submit.setEnabled(false);
            } else {//已选择Tag
                btn_submit.setEnabled(true);
            }
        } else {//未打分
            btn_submit.setEnabled(false);
        }
    }

    /**
     * 5星评价的监听
     */
    private void bindRatingListener() {
        // This is bound only in the unreviewed branch of showCommentResult, so a read-only review
        // gets no rating listener.
        rbTestOrderEvaluate.setOnRatingBarChangeListener(new EvaluateRatingChangeListener(this));
    }

    /**
     * 获取选中的评价Tag
     */
    private String collectSelectedTags() {
        // Reads the ids stored with setTag on each checked tag box and joins them in child order,
        // so checked boxes tagged 3 and 7 give "3,7". With none checked the result is an empty
        // string, which updateSubmitState treats as no tag chosen.
        List<String> tagNumbers = new ArrayList<>();
        CheckBox tagView;//标签View
        for (int i = 0; i < flowRgTestDriveOrderEvaluate.getChildCount(); i++) {
            try {
                tagView = ((CheckBox) flowRgTestDriveOrderEvaluate.getChildAt(i));
                // Every call also sets a click listener on each tag box, replacing any earlier
                // one, so the tags only carry this listener once this method has run.
                tagView.setOnClickListener(new EvaluateRefreshClickListener(this));
                if (tagView.isChecked()) {
                    tagNumbers.add("" + tagView.getTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder sb = new StringBuilder();
        if (tagNumbers.size() > 0) {
            for (int i = 0; i < tagNumbers.size(); i++) {
                sb.append(tagNumbers.get(i));
                // 每次添加完之后判断是否为最后一个，如果不是，就添加","
                if (i < tagNumbers.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * The extra key must match the one init reads; the context comes from GlobalContext, so the
     * caller does not pass one.
     */
    public static Intent newIntent(long orderId) {
        Intent intent = new Intent(GlobalContext.getInstance(), TestDriveOrderEvaluateActivity.class);
        intent.putExtra("testDriveOrderId", orderId);
        return intent;
    }

    @Bind(R.id.btnSubmit)
    Button btn_submit;

    /**
     * 提交评论
     */
    @OnClick(R.id.btnSubmit)
    protected void commitEvaluate() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getAccessToken());
        map.put("content", etTestDriveEvaluate.getText().toString().trim());

        // The cast truncates, so a 3.5-star rating is sent as level 3.
        map.put("level", (int) rbTestOrderEvaluate.getRating());
        map.put("order", orderId);
        map.put("tags", collectSelectedTags());
        presenter.submitComment(map);
    }

    /**
     * 显示评论界面
     *
     * @param baseResult
     */
    @Override
    public void showCommentResult(BaseResult<TestDrivingOrderCommentBean> baseResult) {
        // With no data nothing is drawn, and the tip, tags and button keep whatever the layout
        // defines.
        TestDrivingOrderCommentBean testDrivingOrderCommentBean = baseResult.getData();
        if (testDrivingOrderCommentBean == null) {
            return;
        }
        CheckBox cb_test_drive;
        List<TagBean> tagBeans = testDrivingOrderCommentBean.getTags();
        // In the reviewed branch each tag's id goes into the view id rather than the view tag, and
        // the boxes are disabled and unchecked, so they only list labels; setIsIndicator stops the
        // stars from being changed.
        if (testDrivingOrderCommentBean.isHavreview()) {//已评价
            tvTestDriveTopEvaluateTip.setText("您的评价");
            rbTestOrderEvaluate.setRating(testDrivingOrderCommentBean.getLevel());
            rbTestOrderEvaluate.setIsIndicator(true);
            if (tagBeans != null && tagBeans.size() > 0) {
                for (TagBean tag : tagBeans) {
                    cb_test_drive = (CheckBox) LayoutInflater.from(TestDriveOrderEvaluateActivity.this).
                            inflate(R.layout.cb_test_drive_evaluate, flowRgTestDriveOrderEvaluate, false);
                    cb_test_drive.setId(tag.getId());
                    cb_test_drive.setText(tag.getName());
                    cb_test_drive.setClickable(false);
                    cb_test_drive.setEnabled(false);
                    cb_test_drive.setChecked(false);
                    cb_test_drive.setFocusable(false);
                    flowRgTestDriveOrderEvaluate.addView(cb_test_drive);
                }
            }
            // Null or empty content is shown as an empty string.
            tvEvaluateContent.setText(TextUtils.isEmpty(testDrivingOrderCommentBean.getContent()) ?
                    "" : testDrivingOrderCommentBean.getContent());
            tvEvaluateContent.setVisibility(View.VISIBLE);
            etTestDriveEvaluate.setEnabled(false);
            etTestDriveEvaluate.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        } else {//未评价
            tvTestDriveTopEvaluateTip.setText("订单评价");
            tvEvaluateContent.setVisibility(View.GONE);
            if (tagBeans != null && tagBeans.size() > 0) {
                for (TagBean tag : tagBeans) {
                    cb_test_drive = (CheckBox) LayoutInflater.from(TestDriveOrderEvaluateActivity.this).
                            inflate(R.layout.cb_test_drive_evaluate, flowRgTestDriveOrderEvaluate, false);
                    // The id is stored as the view tag so that collectSelectedTags can read it
                    // back when the submit request is built.
                    cb_test_drive.setTag(tag.getId());
                    cb_test_drive.setText(tag.getName());
                    flowRgTestDriveOrderEvaluate.addView(cb_test_drive);
                }
            }
            bindRatingListener();
        }
    }

    @Override
    public void showCommentSubmitResult(BaseResult baseResult) {
        toastL("评论成功");
        //评价成功，关闭试驾订单详情界面并刷新试驾列表
        EventBusHelper.post("finishTestDriveOrderDetail");
        EventBusHelper.post("autoRefreshTestDriveList");
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new EvaluateBackClickListener(this));
        mTitle.setTitle("订单评价");
        orderId = getIntent().getLongExtra("testDriveOrderId", 0L);
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getAccessToken());
        map.put("order", orderId);
        presenter.loadComment(map);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_order_evaluate;
    }
}
