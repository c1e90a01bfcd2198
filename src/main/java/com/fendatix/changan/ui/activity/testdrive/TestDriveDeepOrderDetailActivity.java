/*
 * Shows one deep test-drive order. init reads the order id from the intent and asks
 * OrderDetailPresenter to load it, and results come back through the TestDriveOrderView methods
 * this class implements. showTestDriveOrder stores the order, then bindOrderDetail picks the state
 * text, the fee rows and the submit button's label and listener from the order status.
 * showTestDriveCancelResult records opId and starts a 15-second countdown behind a non-cancelable
 * progress dialog. showTestDriveResult stops that countdown and then either finishes with
 * RESULT_OK or shows the failure reason. The expand arrows and the phone, store and review links
 * are click handlers that read the stored order.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.changan.presenter3.OrderDetailPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.SpanUtils;
import com.fendatix.changan.ui.activity.order.RouteMapEntryActivity;
import com.fendatix.changan.view2.TestDriveOrderView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.PublicIntentUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestDriveDeepOrderDetailActivity extends DkBaseActivity<TestDriveOrderView, OrderDetailPresenter> implements TestDriveOrderView {
  @Bind(R.id.view_title) CustomTitleView mTitle;
  @Bind(R.id.tvTestDriveOrderState) TextView tvTestDriveOrderState;
  @Bind(R.id.tvTestDriveOrderId) TextView tvTestDriveOrderId;
  @Bind(R.id.tvTestDriveCarType) TextView tvTestDriveCarType;
  @Bind(R.id.tvTestDriveOrderStartTime) TextView tvTestDriveOrderStartTime;
  @Bind(R.id.tvTestDriveType) TextView tvTestDriveType;
  @Bind(R.id.tvTestDriveDeepDay) TextView tvTestDriveDeepDay;
  @Bind(R.id.linearTestDriveCarNo) LinearLayout linearTestDriveCarNo;
  @Bind(R.id.tvTestDriveCarNo) TextView tvTestDriveCarNo;
  @Bind(R.id.linearTestDriveStoreContactsName) LinearLayout linearTestDriveStoreContactsName;
  @Bind(R.id.tvTestDriveStoreContactsName) TextView tvTestDriveStoreContactsName;
  @Bind(R.id.linearTestDriveStoreContactsPhone) LinearLayout linearTestDriveStoreContactsPhone;
  @Bind(R.id.tvTestDriveStoreContactsPhone) TextView tvTestDriveStoreContactsPhone;
  @Bind(R.id.linearTestDriveTimeTitle) LinearLayout linearTestDriveTimeTitle;
  @Bind(R.id.viewDeepTime) View viewDeepTime;
  @Bind(R.id.tvTestDriveOrderTimeDurTxt) TextView tvTestDriveOrderTimeDurTxt;
  @Bind(R.id.tvTestDriveOrderTimeDur) TextView tvTestDriveOrderTimeDur;
  @Bind(R.id.linearForOrderDur) LinearLayout linearForOrderDur;
  @Bind(R.id.tvTestDriveOrderTakeStartTime) TextView tvTestDriveOrderTakeStartTime;
  @Bind(R.id.tvTestDriveOrderBookEndTime) TextView tvTestDriveOrderBookEndTime;
  @Bind(R.id.linearTakeEndTime) LinearLayout linearTakeEndTime;
  @Bind(R.id.tvTestDriveOrderTakeEndTime) TextView tvTestDriveOrderTakeEndTime;
  @Bind(R.id.linearTestDriveOrderAllFee) LinearLayout linearTestDriveOrderAllFee;
  @Bind(R.id.viewDepositionTop) View viewDepositionTop;
  @Bind(R.id.tvAllFeeTitleTxt) TextView tvAllFeeTitleTxt;
  @Bind(R.id.tvTestDriveOrderAllFee) TextView tvTestDriveOrderAllFee;
  @Bind(R.id.linearTestDriveOrderFeeVisibleOrNo) LinearLayout linearTestDriveOrderFeeVisibleOrNo;
  @Bind(R.id.linearTestDriveDeposition) LinearLayout linearTestDriveDeposition;
  @Bind(R.id.tvTestDriveDepositionTitleTxt) TextView tvTestDriveDepositionTitleTxt;
  @Bind(R.id.tvTestDriveDeposition) TextView tvTestDriveDeposition;
  @Bind(R.id.linearTestDrivePayRentTitle) LinearLayout linearTestDrivePayRentTitle;
  @Bind(R.id.tvTestDriveOrderFeeTxt) TextView tvTestDriveOrderFeeTxt;
  @Bind(R.id.tvTestDriveBookFee) TextView tvTestDriveBookFee;
  @Bind(R.id.linearTestDriveInsurance) LinearLayout linearTestDriveInsurance;
  @Bind(R.id.tvTestDriveInsuranceTitle) TextView tvTestDriveInsuranceTitle;
  @Bind(R.id.tvTestDriveInsurance) TextView tvTestDriveInsurance;
  @Bind(R.id.linearTestDriveOrderTimeOutFee) LinearLayout linearTestDriveOrderTimeOutFee;
  @Bind(R.id.tvTestDriveTimeOutFeeTitle) TextView tvTestDriveTimeOutFeeTitle;
  @Bind(R.id.tvTestDriveOrderTimeOutFee) TextView tvTestDriveOrderTimeOutFee;
  @Bind(R.id.tvTestDriveStore) TextView tvTestDriveStore;
  @Bind(R.id.viewDeepDriveEvaluate) View viewDeepDriveEvaluate;
  @Bind(R.id.tvOrderHasEvaluate) TextView tvOrderHasEvaluate;
  @Bind(R.id.btnSubmit) Button btn_submit;

  /**
   * Only showTestDriveOrder sets this field, and it stays null until then. The click handlers
   * dereference it, so they need the order to have arrived first.
   */
  TestDriveOrderBean testDriveOrder;

  /**
   * Created together with timer in startCountdown and cleared with it in stopCountdown.
   * stopCountdown checks only this field before it cancels the timer.
   */
  private CountdownTask countdownTask;
  private Timer timer;

  /**
   * Read from the "testDriveId" extra in init. It is 0 when the extra is missing, and 0 is then
   * sent as the id.
   */
  private long testDriveId;

  /**
   * The message code that CountdownTask posts to mHandler on every tick.
   */
  private static final int COUNTDOWN_WHAT = 0x65;
  /**
   * Set to 15 in startCountdown. Each tick decrements it on the Timer's background thread before
   * the tick message is posted.
   */
  int countdownSeconds;
  /**
   * Holds the "opId" entry taken from the result data in showTestDriveCancelResult.
   */
  long opId;

  private Handler mHandler = new CommandTimerHandler(this);

  /**
   * Only the order's id goes into the intent, not the bean. init always reloads the order through
   * the presenter.
   */
  public static Intent newIntentWithOrder(final TestDriveOrderBean testDriveOrderBean) {
    Intent intent = new Intent(GlobalContext.getInstance(), TestDriveDeepOrderDetailActivity.class);
    intent.putExtra("testDriveId", testDriveOrderBean.getId());
    return intent;
  }

  public static Intent newIntentWithId(final long id) {
    Intent intent = new Intent(GlobalContext.getInstance(), TestDriveDeepOrderDetailActivity.class);
    intent.putExtra("testDriveId", id);
    return intent;
  }

  @Override protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new TitleBackListener(this));
    mTitle.setTitle("订单详情");
    // getLongExtra falls back to 0L when the extra is absent, so a request for id 0 still goes
    // out.
    testDriveId = getIntent().getLongExtra("testDriveId", 0L);
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("id", testDriveId);
    presenter.loadOrderDetail(params);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_test_drive_deep_order_detail;
  }

  /**
   * The order is stored before binding because bindOrderDetail and every click handler read the
   * field, not this argument.
   */
  @Override public void showTestDriveOrder(final TestDriveOrderBean testDriveOrder) {
    this.testDriveOrder = testDriveOrder;
    bindOrderDetail();
  }

  @Override protected OrderDetailPresenter createPresenter() {
    return new OrderDetailPresenter();
  }

  //根据订单状态绑定订单详情
  private void bindOrderDetail() {
    // Fields shared by all statuses are filled first, then the conditional rows. This method only
    // ever makes those rows VISIBLE, so rows it never touches keep whatever visibility they
    // already have.
    tvTestDriveOrderId.setText(testDriveOrder.getId() + "");
    // Brand and model are joined with no separator.
    tvTestDriveCarType.setText(testDriveOrder.getBrandname() + testDriveOrder.getModelname());
    tvTestDriveOrderStartTime.setText(testDriveOrder.getBespeaktime());
    tvTestDriveType.setText(testDriveOrder.getDrivetypename());
    // The day count gets a 天 suffix, so a value of 3 shows as "3天".
    tvTestDriveDeepDay.setText(testDriveOrder.getBespeakday() + "天");
    // Cancelled (3) and booked (0) orders leave the car number, adviser name and adviser phone
    // rows untouched. Every other status makes these rows visible and fills them.
    if (testDriveOrder.getStatus() == 3 || testDriveOrder.getStatus() == 0) {
    } else {
      linearTestDriveCarNo.setVisibility(View.VISIBLE);
      linearTestDriveStoreContactsName.setVisibility(View.VISIBLE);
      linearTestDriveStoreContactsPhone.setVisibility(View.VISIBLE);
      tvTestDriveCarNo.setText(testDriveOrder.getCarplnumber());
      tvTestDriveStoreContactsName.setText(testDriveOrder.getAdvisername());
      tvTestDriveStoreContactsPhone.setText(testDriveOrder.getAdvisermobile());
    }
    // The time section appears for status 2 and status 4. Status 1 shows it only when the deposit
    // is paid and isdrive() is true, so a paid deposit with isdrive() false skips it.
    if ((testDriveOrder.getStatus() == 1 && testDriveOrder.isDepositIsPay() && testDriveOrder.isdrive()) || testDriveOrder.getStatus() == 2
        || testDriveOrder.getStatus() == 4) {
      linearTestDriveTimeTitle.setVisibility(View.VISIBLE);
      viewDeepTime.setVisibility(View.VISIBLE);
      tvTestDriveOrderTimeDur.setText(testDriveOrder.getDuration());
      tvTestDriveOrderTakeStartTime.setText(testDriveOrder.getBegintime());
      tvTestDriveOrderBookEndTime.setText(testDriveOrder.getExpectTetTime());
      // Statuses 2 and 4 also show the return time. When a timeout duration is present, it is
      // appended after the duration text with SpanUtils.absoluteSizePx at size 26.
      if (testDriveOrder.getStatus() == 2 || testDriveOrder.getStatus() == 4) {
        if (!TextUtils.isEmpty(testDriveOrder.getTimeOutDuration())) {
          tvTestDriveOrderTimeDur.append(SpanUtils.absoluteSizePx(testDriveOrder.getTimeOutDuration(), 26));
        }
        linearTakeEndTime.setVisibility(View.VISIBLE);
        tvTestDriveOrderTakeEndTime.setText(testDriveOrder.getReturnTime());
      }
    }
    // There is one case per known status. Any other status value sets no state text, fee rows or
    // button, and only the store name after the switch is written.
    switch (testDriveOrder.getStatus()) {
      case 0:
        // For a booked order the total is payTotal. Deposit, rent and premium each get a row only
        // when greater than zero, with a note saying whether the amount is paid before driving or
        // settled at return.
        tvAllFeeTitleTxt.setText("合计费用");
        tvTestDriveOrderAllFee.setText(testDriveOrder.getPayTotal() + "元");
        linearTestDriveOrderAllFee.setVisibility(View.VISIBLE);
        viewDepositionTop.setVisibility(View.VISIBLE);
        if (testDriveOrder.getDeposit() > 0) {
          linearTestDriveDeposition.setVisibility(View.VISIBLE);
          tvTestDriveDepositionTitleTxt.append(SpanUtils.absoluteSizePx("(试驾前支付)", 26));
          tvTestDriveDeposition.setText(testDriveOrder.getDeposit() + "元");
        }
        if (testDriveOrder.getPayRent() > 0) {
          linearTestDrivePayRentTitle.setVisibility(View.VISIBLE);
          tvTestDriveOrderFeeTxt.append(SpanUtils.absoluteSizePx("(还车时结算)", 26));
          tvTestDriveBookFee.setText(testDriveOrder.getPayRent() + "元");
        }
        if (testDriveOrder.getPayPremium() > 0) {
          linearTestDriveInsurance.setVisibility(View.VISIBLE);
          tvTestDriveInsuranceTitle.append(SpanUtils.absoluteSizePx("(还车时结算)", 26));
          tvTestDriveInsurance.setText(testDriveOrder.getPayPremium() + "元");
        }
        tvTestDriveOrderState.setText("已预约");
        tvTestDriveOrderState.setTextColor(Color.parseColor("#12C700"));

        // Turns the submit button into the cancel action by changing its background, text color
        // and label and attaching CancelOrderClickListener.
        btn_submit.setBackgroundResource(R.drawable.rb_test_drive_main_green_selected_bg);
        btn_submit.setTextColor(Color.parseColor("#26B7BC"));
        btn_submit.setText("取消订单");
        btn_submit.setOnClickListener(new CancelOrderClickListener(this));
        break;
      // Status 1 tests two flags in order: an unpaid deposit first, then isdrive(). A paid deposit
      // with isdrive() true falls through to the last branch.
      case 1:
        tvTestDriveOrderState.setTextColor(Color.parseColor("#12C700"));
        if (!testDriveOrder.isDepositIsPay()) {
          tvTestDriveOrderState.setText("待支付押金");
          tvAllFeeTitleTxt.setText("待支付押金");
          tvTestDriveOrderAllFee.setText(testDriveOrder.getDeposit() + "元");
          linearTestDriveOrderAllFee.setVisibility(View.VISIBLE);
          viewDepositionTop.setVisibility(View.VISIBLE);
          if (testDriveOrder.getDeposit() > 0) {
            linearTestDriveDeposition.setVisibility(View.VISIBLE);
            tvTestDriveDepositionTitleTxt.append(SpanUtils.absoluteSizePx("(需立即支付)", 26));
            tvTestDriveDeposition.setText(testDriveOrder.getDeposit() + "元");
          }
          // The button label repeats the deposit amount after 支付押金 and a space.
          btn_submit.setText("支付押金 " + testDriveOrder.getDeposit() + "元");
          btn_submit.setOnClickListener(new DepositPayClickListener(this));
        } else if (!testDriveOrder.isdrive()) {
          tvTestDriveOrderState.setText("待发送启动指令");
          tvAllFeeTitleTxt.setText("待结算");
          // Rent, premium and timeout fee are summed, wrapped in a BigDecimal, rounded half-up to
          // two places and turned back into a double. A sum of 12.346 would show as "12.35元", and
          // a whole sum such as 30 shows as "30.0元".
          double allFee = new BigDecimal(testDriveOrder.getPayRent() + testDriveOrder.getPayPremium() + testDriveOrder.getPayTimeout()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
          tvTestDriveOrderAllFee.setText(allFee + "元");
          linearTestDriveOrderAllFee.setVisibility(View.VISIBLE);
          viewDepositionTop.setVisibility(View.VISIBLE);
          if (testDriveOrder.getPayRent() > 0) {
            linearTestDrivePayRentTitle.setVisibility(View.VISIBLE);
            tvTestDriveOrderFeeTxt.append(SpanUtils.absoluteSizePx("(还车时结算)", 26));
            tvTestDriveBookFee.setText(testDriveOrder.getPayRent() + "元");
          }
          if (testDriveOrder.getPayPremium() > 0) {
            linearTestDriveInsurance.setVisibility(View.VISIBLE);
            tvTestDriveInsuranceTitle.append(SpanUtils.absoluteSizePx("(还车时结算)", 26));
            tvTestDriveInsurance.setText(testDriveOrder.getPayPremium() + "元");
          }
          btn_submit.setText("发送允许启动指令");
          // OrderDataClickListener is attached for the allow-start command, which is the same
          // command named in the progress text of startCountdown.
          btn_submit.setOnClickListener(new OrderDataClickListener(this));
        } else {
          tvTestDriveOrderState.setText("试驾中");
          tvAllFeeTitleTxt.setText("待结算");
          double allFee = new BigDecimal(testDriveOrder.getPayRent() + testDriveOrder.getPayPremium() + testDriveOrder.getPayTimeout()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
          tvTestDriveOrderAllFee.setText(allFee + "元");
          linearTestDriveOrderAllFee.setVisibility(View.VISIBLE);
          viewDepositionTop.setVisibility(View.VISIBLE);
          if (testDriveOrder.getPayRent() > 0) {
            linearTestDrivePayRentTitle.setVisibility(View.VISIBLE);
            tvTestDriveOrderFeeTxt.append(SpanUtils.absoluteSizePx("(还车时结算)", 26));
            tvTestDriveBookFee.setText(testDriveOrder.getPayRent() + "元");
          }
          if (testDriveOrder.getPayPremium() > 0) {
            linearTestDriveInsurance.setVisibility(View.VISIBLE);
            tvTestDriveInsuranceTitle.append(SpanUtils.absoluteSizePx("(还车时结算)", 26));
            tvTestDriveInsurance.setText(testDriveOrder.getPayPremium() + "元");
          }
          // While the test drive is running there is no action, so the button is set to GONE,
          // which also removes its space from the layout.
          btn_submit.setVisibility(View.GONE);
        }
        break;
      // A finished order shows every nonzero fee, including the timeout fee, without the
      // payment-timing notes that the other statuses append.
      case 2:
        tvAllFeeTitleTxt.setText("总费用");
        tvTestDriveOrderAllFee.setText(testDriveOrder.getPayTotal() + "元");
        linearTestDriveOrderAllFee.setVisibility(View.VISIBLE);
        viewDepositionTop.setVisibility(View.VISIBLE);
        if (testDriveOrder.getDeposit() > 0) {
          linearTestDriveDeposition.setVisibility(View.VISIBLE);
          tvTestDriveDeposition.setText(testDriveOrder.getDeposit() + "元");
        }
        if (testDriveOrder.getPayRent() > 0) {
          linearTestDrivePayRentTitle.setVisibility(View.VISIBLE);
          tvTestDriveBookFee.setText(testDriveOrder.getPayRent() + "元");
        }
        if (testDriveOrder.getPayPremium() > 0) {
          linearTestDriveInsurance.setVisibility(View.VISIBLE);
          tvTestDriveInsurance.setText(testDriveOrder.getPayPremium() + "元");
        }
        if (testDriveOrder.getPayTimeout() > 0) {
          linearTestDriveOrderTimeOutFee.setVisibility(View.VISIBLE);
          tvTestDriveOrderTimeOutFee.setText(testDriveOrder.getPayTimeout() + "元");
        }
        // A review flag of 0 makes the button open the review. Any other value marks the order
        // complete, hides the button and shows the link to the existing review.
        if (testDriveOrder.getIsreview() == 0) {
          tvTestDriveOrderState.setText("待评价");
          tvTestDriveOrderState.setTextColor(Color.parseColor("#243B48"));
          btn_submit.setText("立即评价");
          btn_submit.setOnClickListener(new EvaluateClickListener(this));
        } else {
          tvTestDriveOrderState.setText("已完成");
          tvTestDriveOrderState.setTextColor(Color.parseColor("#9DA7AB"));
          btn_submit.setVisibility(View.GONE);
          tvOrderHasEvaluate.setVisibility(View.VISIBLE);
          viewDeepDriveEvaluate.setVisibility(View.VISIBLE);
        }
        break;
      // A cancelled order sets only the state and hides the button; the fee section is left as it
      // was.
      case 3:
        tvTestDriveOrderState.setText("已取消");
        tvTestDriveOrderState.setTextColor(Color.parseColor("#9DA7AB"));
        btn_submit.setVisibility(View.GONE);
        break;
      // The to-be-settled total uses the same rounded sum as the status 1 branches. The sum is
      // computed again below for the pay button label, and each nonzero fee is marked as due now.
      case 4:
        tvTestDriveOrderState.setText("待结算");
        tvAllFeeTitleTxt.setText("待结算");
        double allFee = new BigDecimal(testDriveOrder.getPayRent() + testDriveOrder.getPayPremium() + testDriveOrder.getPayTimeout()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTestDriveOrderAllFee.setText(allFee + "元");
        linearTestDriveOrderAllFee.setVisibility(View.VISIBLE);
        viewDepositionTop.setVisibility(View.VISIBLE);
        if (testDriveOrder.getPayRent() > 0) {
          linearTestDrivePayRentTitle.setVisibility(View.VISIBLE);
          tvTestDriveOrderFeeTxt.append(SpanUtils.absoluteSizePx("(需立即支付)", 26));
          tvTestDriveBookFee.setText(testDriveOrder.getPayRent() + "元");
        }
        if (testDriveOrder.getPayPremium() > 0) {
          linearTestDriveInsurance.setVisibility(View.VISIBLE);
          tvTestDriveInsuranceTitle.append(SpanUtils.absoluteSizePx("(需立即支付)", 26));
          tvTestDriveInsurance.setText(testDriveOrder.getPayPremium() + "元");
        }
        if (testDriveOrder.getPayTimeout() > 0) {
          linearTestDriveOrderTimeOutFee.setVisibility(View.VISIBLE);
          tvTestDriveTimeOutFeeTitle.append(SpanUtils.absoluteSizePx("(需立即支付)", 26));
          tvTestDriveOrderTimeOutFee.setText(testDriveOrder.getPayTimeout() + "元");
        }
        tvTestDriveOrderState.setTextColor(Color.parseColor("#12C700"));
        //待结算
        allFee = new BigDecimal(testDriveOrder.getPayRent() + testDriveOrder.getPayPremium() + testDriveOrder.getPayTimeout()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        btn_submit.setText("支付费用 " + allFee + "元");
        btn_submit.setOnClickListener(new RechargePayClickListener(this));
        break;
    }
    // The store name is written after the switch, so every status fills it, unknown ones included.
    tvTestDriveStore.setText(testDriveOrder.getStorename());
  }

  /**
   * The "opId" entry is cast to Long, so the data map must hold a Long there; any other boxed
   * number fails the cast. The countdown starts only after opId is stored.
   */
  @Override public void showTestDriveCancelResult(final CommonResultBean commonResultBean) {
    opId = (Long) commonResultBean.getData().get("opId");
    startCountdown();
  }

  @Override public void showTestDriveResult(final CommonResultBean commonResultBean) {
    // opResult is parsed from its string form, so 1, 1.0 and "1" all count as success. Any other
    // number takes the failure branch, and a non-numeric value throws NumberFormatException.
    if (Double.parseDouble(commonResultBean.getData().get("opResult").toString()) == 1.0) {
      toastL("执行成功，请安全驾驶");
      stopCountdown();
      // On success the countdown and dialog are stopped, then RESULT_OK is set for the caller
      // before the activity closes.
      setResult(RESULT_OK);
      finish();
    } else {
      // On failure the activity stays open. An empty failReason falls back to a generic retry
      // message, but the entry must exist because toString is called on it before the emptiness
      // check.
      String failReason = commonResultBean.getData().get("failReason").toString();
      toastL(TextUtils.isEmpty(failReason) ? "执行失败，请重试！" : commonResultBean.getData().get("failReason").toString());
      stopCountdown();
    }
  }

  /**
   * The builder is created once and reused. Each showProgress call builds a new dialog from it
   * with the latest message.
   */
  private MaterialDialog.Builder dialogBuilder;
  /**
   * Holds the dialog built most recently; dismissProgress acts only on this one.
   */
  MaterialDialog progressDialog;
  // 最近一次显示进度框的时间
  private long dialogShownAt = 0;

  private void hideProgress() {
    dismissProgress();
  }

  private void dismissProgress() {
    // The dialog is dismissed only while it is showing, so a call with no dialog, or a second
    // call, does nothing.
    if (null != progressDialog && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public void showProgress(final String message) {
    if (null == dialogBuilder) {
      dialogBuilder = new MaterialDialog.Builder(this);
      // progress(true, 0) gives an indeterminate spinner. Because the dialog is non-cancelable and
      // ignores outside taps, only dismissProgress can close it.
      dialogBuilder.progress(true, 0).cancelable(false).canceledOnTouchOutside(false);
    }
    dialogBuilder.content(message);
    progressDialog = dialogBuilder.build();
    dialogShownAt = System.currentTimeMillis();

    // Any exception thrown by show() is printed and swallowed, not passed to the caller.
    try {
      progressDialog.show();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Toggles the duration detail block and swaps the header arrow, down when collapsed and up when
   * expanded. What the first tap does depends on the block's starting visibility.
   */
  @OnClick(R.id.tvTestDriveOrderTimeDur) protected void timeDurVisibleOrNo() {
    if (linearForOrderDur.getVisibility() == View.VISIBLE) {
      linearForOrderDur.setVisibility(View.GONE);
      AppUtils.setCompoundDrawable(TestDriveDeepOrderDetailActivity.this, tvTestDriveOrderTimeDur, R.mipmap.icon_instant_order_down, 3);
    } else {
      linearForOrderDur.setVisibility(View.VISIBLE);
      AppUtils.setCompoundDrawable(TestDriveDeepOrderDetailActivity.this, tvTestDriveOrderTimeDur, R.mipmap.icon_instant_order_up, 3);
    }
  }

  /**
   * The class is non-static, so it reads and writes the activity's countdownSeconds and mHandler
   * directly.
   */
  class CountdownTask extends TimerTask {

    @Override public void run() {
      // The counter is decremented before the post. The first message, one second after
      // scheduling, therefore sees 14.
      countdownSeconds--;
      mHandler.sendEmptyMessage(COUNTDOWN_WHAT);
    }
  }

  private void startCountdown() {
    // Each call replaces timer and countdownTask with new instances. stopCountdown cancels only
    // the pair that is currently stored.
    timer = new Timer();
    countdownTask = new CountdownTask();
    countdownSeconds = 15;
    showProgress("允许启动指令执行中 " + countdownSeconds + "秒");

    if (null == countdownTask) {
      countdownTask = new CountdownTask();
    }
    // The first tick comes after one second and then one every second. Nothing here stops the
    // timer when the count reaches zero; only stopCountdown cancels it.
    timer.schedule(countdownTask, 1000, 1000);
  }

  /**
   * The dialog is always dismissed. The timer part runs only when a task exists, so a repeated
   * call only re-checks the dialog.
   */
  final void stopCountdown() {
    dismissProgress();
    if (null != countdownTask) {
      // Cancelling the Timer ends its thread and drops pending ticks. Both references are then
      // cleared so the null check guards the next call.
      timer.cancel();
      timer = null;
      countdownTask.cancel();
      countdownTask = null;
    }
  }

  /**
   * Uses the same toggle pattern as timeDurVisibleOrNo, here for the fee breakdown block under the
   * total.
   */
  @OnClick({ R.id.tvTestDriveOrderAllFee }) protected void AllFeeDetailVisibleOrNo() {
    if (linearTestDriveOrderFeeVisibleOrNo.getVisibility() == View.VISIBLE) {
      linearTestDriveOrderFeeVisibleOrNo.setVisibility(View.GONE);
      AppUtils.setCompoundDrawable(TestDriveDeepOrderDetailActivity.this, tvTestDriveOrderAllFee, R.mipmap.icon_instant_order_down, 3);
    } else {
      linearTestDriveOrderFeeVisibleOrNo.setVisibility(View.VISIBLE);
      AppUtils.setCompoundDrawable(TestDriveDeepOrderDetailActivity.this, tvTestDriveOrderAllFee, R.mipmap.icon_instant_order_up, 3);
    }
  }

  @OnClick({ R.id.tvTestDriveStoreContactsPhone }) protected void callPhone() {
    // ACTION_DIAL and a tel: URI are passed to PublicIntentUtils. The number comes from the stored
    // order, not from the text view.
    PublicIntentUtils.startActionIntent(this, Intent.ACTION_DIAL, "tel:" + testDriveOrder.getAdvisermobile());
  }

  @OnClick({ R.id.tvOrderHasEvaluate }) protected void goEvaluateDetail() {
    // Opens the review detail for the stored order's id.
    startActivity(TestDriveOrderEvaluateActivity.newIntent(testDriveOrder.getId()));
  }

  /**
   * Builds a PoiItem with id "1" from the store's latitude, longitude, name and address.
   * LatLonPoint takes latitude first. The item is passed on together with the address and the
   * whole order.
   */
  @OnClick({ R.id.tvTestDriveStore }) protected void goStoreMap() {
    startActivity(RouteMapEntryActivity.newIntentWithOrder(
        new PoiItem("1", new LatLonPoint(testDriveOrder.getStorelat(), testDriveOrder.getStorelon()), testDriveOrder.getStorename(),
            testDriveOrder.getStoreaddress()), testDriveOrder.getStoreaddress(), testDriveOrder));
  }

  /**
   * EventBus delivers this on the main thread. Only the exact string "finishTestDriveOrderDetail"
   * closes the screen; null or empty events are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void finishThisOrderDetail(String event) {
    if (!TextUtils.isEmpty(event)) {
      if (event.equals("finishTestDriveOrderDetail")) finish();
    }
  }
}
