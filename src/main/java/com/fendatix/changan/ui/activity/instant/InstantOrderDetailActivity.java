/*
 * Shows one instant car rental order: it reads the order id and type from the launching intent,
 * asks the presenter to load the order, and fills the bound views when showOrderInfoDetail is
 * called with the result. The order status chooses which tip, pay button, fee lists and evaluate
 * button appear. For an order not yet evaluated it also loads rating labels, and their arrival in
 * showEvaluates preselects five stars. The star checkboxes, label grid and text box then build the
 * comment parameters sent through the presenter. orderDetail, starLevel and labelGroups are
 * written by these callbacks and read by the click handlers, so labels must arrive before a star
 * is tapped.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantOrderFeeDetailBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.instant.InstantPayPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.ui.adapter.InstantOrderFeeAdapter;
import com.fendatix.changan.ui.adapter.SimpleSelectableText2Adapter;
import com.fendatix.changan.ui.view.RatingView;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.view.instant.CarDetailView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GridViewForScrollView;
import com.fendatix.common.utils.android.PublicIntentUtils;
import com.squareup.picasso.Picasso;

import lib.router.core.api.annotation.RoutePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 即时租车订单详情界面
 */
@RoutePath("order/detail")
public class InstantOrderDetailActivity extends DkBaseActivity<CarDetailView, InstantPayPresenter> implements View.OnClickListener, CarDetailView {

    /**
     * Fields are assigned by ButterKnife.bind in onCreate through the ViewBinder and are null
     * before that call.
     */
    @Bind(R.id.tvInstantOrderId)
    TextView tvInstantOrderId;
    @Bind(R.id.imgCarType)
    ImageView imgCarType;
    @Bind(R.id.tvInstantOrderCarNum)
    TextView tvInstantOrderCarNum;
    @Bind(R.id.tvInstantOrderCarType)
    TextView tvInstantOrderCarType;
    @Bind(R.id.tvInstantOrderTakeLetAddress)
    TextView tvInstantOrderTakeLetAddress;
    @Bind(R.id.tvInstantOrderReturnLetAddress)
    TextView tvInstantOrderReturnLetAddress;
    @Bind(R.id.rvInstantDetailFeeDetail)
    RecyclerView rvInstantDetailFeeDetail;
    @Bind(R.id.tvInstantOrderAllFee)
    TextView tvInstantOrderAllFee;
    @Bind(R.id.linearInstantOrderFee)
    LinearLayout linearInstantOrderFee;
    @Bind(R.id.rvInstantDetailFeeDiscountDetail)
    RecyclerView rvInstantDetailFeeDiscountDetail;
    @Bind(R.id.linearOrderThirdPay)
    LinearLayout linearOrderThirdPay;
    @Bind(R.id.tvThirdPayMoney)
    TextView tvThirdPayMoney;
    @Bind(R.id.btnSure)
    TextView btnSure;
    @Bind(R.id.tvTimeStart)
    TextView tvTimeStart;
    @Bind(R.id.tvTimeTotal)
    TextView tvTimeTotal;
    @Bind(R.id.tvTimeEnd)
    TextView tvTimeEnd;
    @Bind(R.id.tvInstantOrderDetailFeeTitle)
    TextView tvInstantOrderDetailFeeTitle;
    @Bind(R.id.tvOrderMore)
    TextView tvOrderMore;
    @Bind(R.id.tvDistance)
    TextView tvDistance;
    @Bind(R.id.tvTimeStartDate)
    TextView tvTimeStartDate;
    @Bind(R.id.tvTimeEndDate)
    TextView tvTimeEndDate;
    @Bind(R.id.rgCarAttribute)
    FlowRadioGroup rgCarAttribute;
    @Bind(R.id.rvStar1)
    CheckBox rvStar1;
    @Bind(R.id.rvStar2)
    CheckBox rvStar2;
    @Bind(R.id.rvStar3)
    CheckBox rvStar3;
    @Bind(R.id.rvStar4)
    CheckBox rvStar4;
    @Bind(R.id.rvStar5)
    CheckBox rvStar5;
    @Bind(R.id.ratingbar)
    RatingBar ratingBar;
    @Bind(R.id.gv_label)
    GridViewForScrollView gvLabel;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btnSureComment)
    Button btnSureComment;
    @Bind(R.id.cover_group)
    LinearLayout coverGroup;
    @Bind(R.id.llCommont)
    LinearLayout llCommont;
    @Bind(R.id.progressPower)
    ProgressBar progressPower;
    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.llCar)
    LinearLayout llCar;
    @Bind(R.id.tvRebateTip)
    TextView tvRebateTip;
    @Bind(R.id.rvInstantCarRebatePackage)
    RecyclerView rvInstantCarRebatePackage;
    @Bind(R.id.linearForHasRebate)
    LinearLayout linearForHasRebate;
    @Bind(R.id.rvInstantLetOrCarCut)
    RecyclerView rvInstantLetOrCarCut;
    @Bind(R.id.recl_discountprice)
    RecyclerView reclDiscountPrice;
    @Bind(R.id.tvSelectRedPacketsForPay)
    TextView tvSelectRedPacketsForPay;
    @Bind(R.id.linearCanUseCoin)
    LinearLayout linearCanUseCoin;
    @Bind(R.id.tvCanUseCouponCount)
    TextView tvCanUseCouponCount;
    @Bind(R.id.cbCheckCouponForPay)
    CheckBox cbCheckCouponForPay;
    @Bind(R.id.tvCommissionLeftMoney)
    TextView tvCommissionLeftMoney;
    @Bind(R.id.cbCheckCommissionLeftMoney)
    CheckBox cbCheckCommissionLeftMoney;
    @Bind(R.id.linearForOrderNotComplete)
    LinearLayout linearForOrderNotComplete;
    @Bind(R.id.tvNotHandleTip)
    TextView tvNotHandleTip;
    @Bind(R.id.tvCallWorker)
    TextView tvCallWorker;
    @Bind(R.id.title_text)
    TextView tvTitle;
    @Bind(R.id.left_btn)
    ImageView left;
    @Bind(R.id.tvTitleRight)
    TextView tvTitleRight;

    // 是否展开详情
    boolean feeExpanded;
    // 获取的标签组
    List<List<EvaluateBean>> labelGroups;
    /**
     * Created in showEvaluates, so it is null until labels have loaded; selectStar and the comment
     * submit both read it.
     */
    SimpleSelectableText2Adapter<EvaluateBean> labelAdapter;
    // 评价的星级
    int starLevel;

    //订单类型
    private int orderType;
    //订单id
    private long orderId;

    /**
     * Last order passed to showOrderInfoDetail; onPayCallBack reads its evaluate flag, so it must
     * be set before a pay callback arrives.
     */
    private InstantOrderDetailBean orderDetail;

    /**
     * The extra keys here must match those read in init; a missing id extra reads as 0, and a
     * missing type falls back to AppConstants.modeOne.
     */
    public static Intent createIntent(long orderId, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderDetailActivity.class);
        intent.putExtra("instantOrderId", orderId);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * 请求订单数据
     */
    private void requestDetail() {
        // Reloads the whole order. showOrderInfoDetail runs again on the result, so whatever it
        // writes must tolerate being applied twice, as the tag list removal does.
        presenter.loadOrderInfo(orderId, orderType);
    }

    /**
     * 选择评论标签条件
     *
     * @param index 评论星级信息
     */
    private void selectStar(int index) {
        // All five boxes are cleared first, so the switch below only has to check the boxes up to
        // the chosen level.
        rvStar1.setChecked(false);
        rvStar2.setChecked(false);
        rvStar3.setChecked(false);
        rvStar4.setChecked(false);
        rvStar5.setChecked(false);
        // Tapping the level already chosen deselects it: starLevel returns to 0, the label grid,
        // text box and submit button are hidden, and every star stays unchecked.
        if (starLevel == index) {
            etContent.setVisibility(GONE);
            btnSureComment.setVisibility(GONE);
            starLevel = 0;
            gvLabel.setVisibility(GONE);
            return;
        } else {
            starLevel = index;
        }
        // Cases fall through on purpose: index 3 checks star 3, then star 2, then star 1 and stops
        // at the break, giving a filled row up to the tapped star.
        switch (index) {
            case 5:
                rvStar5.setChecked(true);
            case 4:
                rvStar4.setChecked(true);
            case 3:
                rvStar3.setChecked(true);
            case 2:
                rvStar2.setChecked(true);
            case 1:
                rvStar1.setChecked(true);
                break;
        }

        // labelGroups is indexed from 0, so level n shows group n-1; for index 5 this is the list
        // stored under key list5.
        labelAdapter.setItems(labelGroups.get(index - 1));
        gvLabel.setVisibility(VISIBLE);
        etContent.setVisibility(VISIBLE);
        btnSureComment.setVisibility(VISIBLE);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back arrow and the title-bar right text get listeners from helper classes that are
        // handed this activity, since the title views are not in any @OnClick list.
        left.setOnClickListener(new InstantOrderDetailFinishClickListener(this));
        tvTitleRight.setOnClickListener(new OrderDetailCustomerServiceClickListener(this));

        // Both extras are read before requestDetail sends them to the presenter.
        orderId = getIntent().getLongExtra("instantOrderId", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        requestDetail();
        // The rating bar is a separate input from the star checkboxes; only starLevel is sent with
        // a comment.
        ratingBar.setOnRatingBarChangeListener(new EvaluateRatingChangeListener(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_order_detail;
    }

    /**
     * 展示订单信息详情
     *
     * @param orderBean 需要展示的订单详情对象
     */
    @Override
    public void showOrderInfoDetail(final InstantOrderDetailBean orderBean) {
        // Stored so onPayCallBack can later check whether the order was already evaluated.
        this.orderDetail = orderBean;

        // The not-complete panel starts visible and the call button hidden. The status switch
        // below then hides the panel for ordinary statuses or shows the call button for status 2,
        // so a reload starts from a known state.
        linearForOrderNotComplete.setVisibility(VISIBLE);

        tvCallWorker.setVisibility(GONE);

        // Unevaluated orders request the rating labels now; showEvaluates fills the comment panel
        // shown here when they arrive.
        if (!orderBean.isEvaluate()) {
            presenter.loadInstantTypes();
            llCommont.setVisibility(VISIBLE);
        }

        // With no preview image, Picasso is given a null path, which shows the placeholder; a
        // non-empty path is loaded further down instead.
        if (TextUtils.isEmpty(orderBean.getPreviewImg())) {
            Picasso.with(GlobalContext.getInstance()).load((String) null)
                    .placeholder(R.mipmap.icon_car_for_car_info_item).error(R.mipmap.icon_car_for_car_info_item).into(imgCarType);
        }

        // The total time text is set only when the price list has entries; otherwise tvTimeTotal
        // keeps what it showed before.
        if (orderBean.getProjectPriceList() != null && orderBean.getProjectPriceList().size() != 0) {
            tvTimeTotal.setText(orderBean.getIntervalTime());
        }

        // Distance defaults to about zero kilometres and is replaced only when the endurance
        // string is non-empty, passed through FormatUtils.trimTrailingZeros.
        String distance = "约0" + getString(R.string.kilometre_txt);
        //电车表续航里程数
        if (!TextUtils.isEmpty(orderBean.getEndurance())) {
            distance = "约" + FormatUtils.trimTrailingZeros(orderBean.getEndurance()) + getString(R.string.kilometre_txt);
        }
        tvDistance.setText(distance);

        //设置标签
        if (orderBean.getTagMap() != null && orderBean.getTagMap().size() > 0) {
            // Existing tags are removed first so a reload does not append a second copy. Each tag
            // view is inflated against the group to get its layout params but is attached through
            // addView.
            rgCarAttribute.removeAllViews();
            for (String tag : orderBean.getTagMap()) {
                TextView tvCarLabel = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_let_car_attribute_tag, rgCarAttribute, false);
                tvCarLabel.setText(tag);
                rgCarAttribute.addView(tvCarLabel);
            }
        } else {
            rgCarAttribute.setVisibility(GONE);
        }

        int status = orderBean.getStatus();

        // Statuses 2, 3, 4, 6 and 7 keep the not-complete panel; 2 adds the call button and 3 only
        // shows the pay button. Every other status, including 5 and 9, hides the panel.
        switch (status) {
            case 2:
                //订单异常
                tvNotHandleTip.setText("您的订单有点问题，请联系客服进行处理");
                tvCallWorker.setVisibility(VISIBLE);
                break;
            case 3:
                //3订单待支付
                tvPay.setVisibility(VISIBLE);
                break;
            case 4:
                //4订单已取消
                tvNotHandleTip.setText("订单已取消");
                break;
            case 6:
                //6已作废
                tvNotHandleTip.setText("订单已作废");
                break;
            case 7:
                tvNotHandleTip.setText("系统正在查询订单的支付情况");
                break;
            default:
                linearForOrderNotComplete.setVisibility(GONE);
                break;
        }
        //车牌号码
        tvInstantOrderCarNum.setText("" + orderBean.getCarNo());
        // Power type 1 gets the blue plate background, and any other value gets the green one.
        if (orderBean.getPowerType() == 1) {
            tvInstantOrderCarNum.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
        } else {
            tvInstantOrderCarNum.setBackgroundResource(R.mipmap.icon_home_carlist_green);
        }

        //订单号
        tvInstantOrderId.setText("订单号：" + orderBean.getOrderNo());

        // 车型图片信息
        if (!TextUtils.isEmpty(orderBean.getPreviewImg())) {
            Picasso.with(GlobalContext.getInstance()).load(orderBean.getPreviewImg())
                    .placeholder(R.mipmap.icon_car_for_car_info_item).error(R.mipmap.icon_car_for_car_info_item)
                    .priority(Picasso.Priority.HIGH).into(imgCarType);
        }

        //车辆型号
        tvInstantOrderCarType.setText("" + orderBean.getCarModelName());

        // TextUtils.isEmpty is true for null as well as for an empty string, so either case shows
        // the unknown placeholder.
        tvInstantOrderTakeLetAddress.setText(TextUtils.isEmpty(orderBean.getTakeParkinglot()) ? "未知" : orderBean.getTakeParkinglot());

        tvInstantOrderReturnLetAddress.setText(TextUtils.isEmpty(orderBean.getRetParkinglot()) ? "未知" : orderBean.getRetParkinglot());

        // The take time is split after the first 日 character: for 3月5日 10:20 the date view gets
        // 3月5日 and the time view gets 10:20 with its leading space. With no 日, indexOf gives -1,
        // so the date part is empty and the whole string goes to the time view.
        tvTimeStartDate.setText(orderBean.getTakeTime().substring(0, orderBean.getTakeTime().indexOf("日") + 1));
        tvTimeStart.setText(orderBean.getTakeTime().substring(orderBean.getTakeTime().indexOf("日") + 1, orderBean.getTakeTime().length()));

        // An empty return time shows the unknown placeholder in the date view and leaves tvTimeEnd
        // unchanged; otherwise the split works as for the take time.
        if (orderBean.getRettime().equals("")) {
            tvTimeEndDate.setText("未知");
        } else {
            tvTimeEndDate.setText(orderBean.getRettime().substring(0, orderBean.getRettime().indexOf("日") + 1));
            tvTimeEnd.setText(orderBean.getRettime().substring(orderBean.getRettime().indexOf("日") + 1, orderBean.getRettime().length()));
        }

        // Fee lists are shown only for statuses 5, 7 and 9; status 7 also hides the discount
        // detail list and the third-party pay row.
        if (status == 5 || status == 7 || status == 9) {
            //已经完成订单及系统暂时无法查询订单信息
            if (status == 7) {
                rvInstantDetailFeeDiscountDetail.setVisibility(GONE);
                linearOrderThirdPay.setVisibility(GONE);
            }
            //立即租用类型的订单显示
            List<InstantOrderFeeDetailBean> instantOrderFeeDetailBeanList = orderBean.getDiscountPriceList();
            // The discount list uses its own row layout, and the third-party amount with a 元
            // suffix is set only when that list has entries.
            if (!instantOrderFeeDetailBeanList.isEmpty()) {
                InstantOrderFeeAdapter instantOrderFeeAdapter = new InstantOrderFeeAdapter(this, instantOrderFeeDetailBeanList, orderId, orderType, R.layout.recycler_instant_order_discount_fee_detail);
                reclDiscountPrice.setLayoutManager(new LinearLayoutManager(this));
                reclDiscountPrice.setAdapter(instantOrderFeeAdapter);
                tvThirdPayMoney.setText(orderBean.getOnlinePayFee() + "元");
                reclDiscountPrice.setVisibility(VISIBLE);
            } else {
                reclDiscountPrice.setVisibility(GONE);
            }


            //订单费用详情
            List<InstantOrderFeeDetailBean> orderFeeDetailBeanList = orderBean.getPriceList();
            // The fee detail adapter is rebuilt on each load; the total is prefixed with ¥, and
            // the whole section is hidden when the price list is empty.
            if (!orderFeeDetailBeanList.isEmpty()) {
                //显示费用详情
                InstantOrderFeeAdapter instantOrderFeeAdapter = new InstantOrderFeeAdapter(this, orderFeeDetailBeanList, orderId, orderType, R.layout.recycler_instant_order_fee_detail);
                rvInstantDetailFeeDetail.setLayoutManager(new LinearLayoutManager(this));
                rvInstantDetailFeeDetail.setAdapter(instantOrderFeeAdapter);
                tvInstantOrderAllFee.setText("¥" + orderBean.getTotalFee());
                linearInstantOrderFee.setVisibility(VISIBLE);
            } else {
                linearInstantOrderFee.setVisibility(GONE);
            }
        } else {
            linearInstantOrderFee.setVisibility(GONE);
        }

        // Only statuses 5 and 9 show btnSure, and its text depends on isEvaluate.
        if (status == 5 || status == 9) {
            btnSure.setVisibility(VISIBLE);
            if (orderBean.isEvaluate()) {
                btnSure.setText("您已评价");
            } else {
                btnSure.setText("立即评价");
            }
        } else {
            btnSure.setVisibility(GONE);
        }

    }

    @Override
    public void showEvaluates(HashMap<String, List<EvaluateBean>> evaluates) {
        // HashMap.get returns null for a missing key, so an absent listN entry puts null into
        // labelGroups at that position.
        List<EvaluateBean> list1 = evaluates.get("list1");
        List<EvaluateBean> list2 = evaluates.get("list2");
        List<EvaluateBean> list3 = evaluates.get("list3");
        List<EvaluateBean> list4 = evaluates.get("list4");
        List<EvaluateBean> list5 = evaluates.get("list5");
        labelGroups = new ArrayList<>();
        labelGroups.add(list1);
        labelGroups.add(list2);
        labelGroups.add(list3);
        labelGroups.add(list4);
        labelGroups.add(list5);
        // A new adapter replaces any earlier one, so labels selected before a reload are lost.
        labelAdapter = new RatingView.LabelAdapter(this);
        labelAdapter.setSingleChoice(false);
        gvLabel.setAdapter(labelAdapter);
        // Five stars are preselected. selectStar(5) clears all boxes, checks stars 1 to 5 and
        // shows group list5, unless starLevel is already 5, in which case it toggles the selection
        // off.
        rvStar5.setChecked(true);
        ratingBar.setRating(5.0f);
        selectStar(5);
    }

    @Override
    public void showCarDetail(InstantCarDetailBean carDetailBean) {

    }

    @Override
    public void onEvaluateDone() {
        // Hides the comment panel after a submission and shows a short toast.
        llCommont.setVisibility(GONE);
        toastS("评论成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 triggers a reload of the order detail; other results are ignored.
        if (requestCode == 101) {
            requestDetail();
        }
    }

    @Override
    @OnClick({R.id.tvInstantOrderAllFee, R.id.btnSure, R.id.tvCallWorker})
    public void onClick(View v) {
        // The ids here must match the @OnClick list above, which routes tvInstantOrderAllFee,
        // btnSure and tvCallWorker to this method.
        switch (v.getId()) {
            case R.id.tvInstantOrderAllFee:
                // Toggles by the list's current visibility and swaps the arrow icon to match:
                // visible becomes hidden with the down icon, and hidden becomes visible with the
                // up icon.
                if (rvInstantDetailFeeDetail.getVisibility() == VISIBLE) {
                    rvInstantDetailFeeDetail.setVisibility(GONE);
                    AppUtils.setCompoundDrawable(InstantOrderDetailActivity.this, tvInstantOrderAllFee, R.mipmap.icon_instant_order_down, 3);
                } else {
                    rvInstantDetailFeeDetail.setVisibility(VISIBLE);
                    AppUtils.setCompoundDrawable(InstantOrderDetailActivity.this, tvInstantOrderAllFee, R.mipmap.icon_instant_order_up, 3);
                }
                break;
            case R.id.tvCallWorker:
                // ACTION_DIAL opens the dialer with the number from R.string.app_mobile filled in;
                // the user still places the call.
                PublicIntentUtils.startActionIntent(InstantOrderDetailActivity.this, Intent.ACTION_DIAL, getString(R.string.app_mobile));
                break;
            case R.id.btnSure:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens right after super.onCreate; the bound fields are null before this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rvStar1, R.id.rvStar2, R.id.rvStar3, R.id.rvStar4, R.id.rvStar5, R.id.btnSureComment, R.id.tvOrderMore, R.id.tvPay})
    public void onViewClicked(View view) {
        // The star ids map to levels 1 to 5, which are passed to selectStar.
        switch (view.getId()) {
            case R.id.rvStar1:
                selectStar(1);
                break;
            case R.id.rvStar2:
                selectStar(2);
                break;
            case R.id.rvStar3:
                selectStar(3);
                break;
            case R.id.rvStar4:
                selectStar(4);
                break;
            case R.id.rvStar5:
                selectStar(5);
                break;
            case R.id.btnSureComment:
                //确定评论，构建参数
                String content = etContent.getText().toString().trim();
                List<EvaluateBean> labels = labelAdapter.getSelectedItems();
                StringBuilder labelBuilder = new StringBuilder();
                // Label ids are joined with commas and no trailing separator: ids 3, 7 and 9 give
                // 3,7,9, and no selection gives an empty string.
                for (int i = 0; i < labels.size(); i++) {
                    EvaluateBean item = labels.get(i);
                    if (i == labels.size() - 1) {
                        labelBuilder.append(item.getLid());
                    } else {
                        labelBuilder.append(item.getLid() + ",");
                    }
                }
                // The parameters carry the user token, order id and type, the current starLevel
                // and the joined labels; starLevel is 0 if the user deselected every star.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                params.put("orderId", orderId);
                params.put("orderType", orderType);
                params.put("degree", starLevel);
                params.put("comment", content);
                params.put("label", labelBuilder.toString());
                // The comment is submitted through the presenter's loadPayResult.
                presenter.loadPayResult(params);
                break;
            case R.id.tvOrderMore:
                // Toggles the same fee detail list as the total-fee text does, but keeps its state
                // in feeExpanded instead of reading visibility. It flips the flag and the label
                // text together.
                if (feeExpanded) {
                    feeExpanded = !feeExpanded;
                    tvOrderMore.setText("展开详情");
                    rvInstantDetailFeeDetail.setVisibility(GONE);
                } else {
                    feeExpanded = !feeExpanded;
                    tvOrderMore.setText("收起详情");
                    rvInstantDetailFeeDetail.setVisibility(VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPayCallBack(BaseResult<PayCallBackBean> result) {
        // Only a non-null result whose order state is 5 hides the pay button. For an order not yet
        // evaluated, it also loads labels and shows the comment panel, as showOrderInfoDetail
        // does.
        PayCallBackBean data = result.getData();
        if (data != null && data.getOrderState() == 5) {
            tvPay.setVisibility(GONE);
            if (!orderDetail.isEvaluate()) {
                presenter.loadInstantTypes();
                llCommont.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected InstantPayPresenter createPresenter() {
        return new InstantPayPresenter();
    }
}
