/*
 * Runs the screen that confirms and submits a long-rent order. It reads the chosen car, pick-up
 * store, pick-up time and a price quote (paymentCycle) from the launching Intent, then shows car
 * details, fee rows and the payment-cycle choices, and finally posts an order map through the
 * presenter. Rent days are kept both in the tvDaynumber field and in rentDays; plus/minus, the
 * quick picks and checkRentDays each end in requestPrice, which hands a quote request map to the
 * presenter. displayPaymentCycles, the view callback, swaps in a new paymentCycle and redraws fees
 * and options. paymentCycleType holds the chosen cycle and decides which rental total submitOrder
 * uses. Stores of type 2 take 1 to 29 days, others 30 up to maxRentDays.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongRentDeductibleBean;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.MyMapBean;
import com.fendatix.changan.bean.ShortRentDayAndPriceBean;
import com.fendatix.changan.bean.SystemInfoBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.longrent.presenter.LongRentOrderPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.ui.adapter.LongRentInstalmentAdapter2;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.longrent.LongRentPaymentCycleView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 类说明:提交订单页面的样式
 */
public class SubmitLongRentOrderActivity extends DkBaseActivity<LongRentPaymentCycleView, LongRentOrderPresenter> implements View.OnClickListener, LongRentPaymentCycleView {


  /**
   * Request code for the address result; onActivityResult handles only this code and ignores every
   * other one.
   */
  private final static int REQUEST_CODE_ADDRESS = 0x65;
  @Bind(R.id.view_title) CustomTitleView mTitle;
  @Bind(R.id.iv_carimg) ImageView ivCarimg;
  @Bind(R.id.tv_carname) TextView tvCarname;
  @Bind(R.id.tv_cartype) TextView tvCartype;
  @Bind(R.id.tv_seatnumber) TextView tvSeatnumber;
  @Bind(R.id.tv_del) TextView tvDel;
  @Bind(R.id.tv_daynumber) EditText tvDaynumber;
  @Bind(R.id.tv_add) TextView tvAdd;


  /**
   * Views for the one-off payment option, which is paymentCycleType 1. The RadioButton
   * cbPayAllForOnce selects it and linearForAllFeeOncePay holds its detail.
   */
  @Bind(R.id.tvAllPayForOnceMoney) TextView tvAllPayForOnceMoney;
  @Bind(R.id.tvPayAllForOnceBeforeMoney) TextView tvPayAllForOnceBeforeMoney;
  @Bind(R.id.tvPayAllForOnceDiscount) TextView tvPayAllForOnceDiscount;
  @Bind(R.id.tvPayAllForOnceDiscountMoney) TextView tvPayAllForOnceDiscountMoney;
  @Bind(R.id.cbPayAllForOnce) RadioButton cbPayAllForOnce;
  @Bind(R.id.linearPayAllForOnce) LinearLayout linearPayAllForOnce;


  /**
   * Views with suffix 1 belong to the monthly option (paymentCycleType 5). Its row layMonth stays
   * hidden until bindPayOptions sees more than 30 rent days.
   */
  @Bind(R.id.lay_month) LinearLayout layMonth;
  @Bind(R.id.tvAllPayForOnceMoney1) TextView tvAllPayForOnceMoney1;
  @Bind(R.id.tvPayAllForOnceBeforeMoney1) TextView tvPayAllForOnceBeforeMoney1;
  @Bind(R.id.tvPayAllForOnceDiscount1) TextView tvPayAllForOnceDiscount1;
  @Bind(R.id.tvPayAllForOnceDiscountMoney1) TextView tvPayAllForOnceDiscountMoney1;
  @Bind(R.id.cbPayAllForOnce1) RadioButton cbPayAllForOnce1;
  @Bind(R.id.viewOncePayLine) View viewOncePayLine;

  /**
   * Views with suffix 2 belong to the seasonal option (paymentCycleType 4). bindPayOptions shows
   * this row from 91 rent days.
   */
  @Bind(R.id.lay_quarter) LinearLayout layQuarter;
  @Bind(R.id.tvAllPayForOnceMoney2) TextView tvAllPayForOnceMoney2;
  @Bind(R.id.tvPayAllForOnceBeforeMoney2) TextView tvPayAllForOnceBeforeMoney2;
  @Bind(R.id.tvPayAllForOnceDiscount2) TextView tvPayAllForOnceDiscount2;
  @Bind(R.id.tvPayAllForOnceDiscountMoney2) TextView tvPayAllForOnceDiscountMoney2;
  @Bind(R.id.cbPayAllForOnce2) RadioButton cbPayAllForOnce2;

  /**
   * Views with suffix 3 belong to the half-year option (paymentCycleType 3). bindPayOptions shows
   * this row from 181 rent days.
   */
  @Bind(R.id.lay_halfayear) LinearLayout layHalfAyear;
  @Bind(R.id.tvAllPayForOnceMoney3) TextView tvAllPayForOnceMoney3;
  @Bind(R.id.tvPayAllForOnceBeforeMoney3) TextView tvPayAllForOnceBeforeMoney3;
  @Bind(R.id.tvPayAllForOnceDiscount3) TextView tvPayAllForOnceDiscount3;
  @Bind(R.id.tvPayAllForOnceDiscountMoney3) TextView tvPayAllForOnceDiscountMoney3;
  @Bind(R.id.cbPayAllForOnce3) RadioButton cbPayAllForOnce3;

  /**
   * Views with suffix 4 belong to the yearly option (paymentCycleType 2). bindPayOptions shows
   * this row only at 365 rent days or more.
   */
  @Bind(R.id.lay_year) LinearLayout layYear;
  @Bind(R.id.tvAllPayForOnceMoney4) TextView tvAllPayForOnceMoney4;
  @Bind(R.id.tvPayAllForOnceBeforeMoney4) TextView tvPayAllForOnceBeforeMoney4;
  @Bind(R.id.tvPayAllForOnceDiscount4) TextView tvPayAllForOnceDiscount4;
  @Bind(R.id.tvPayAllForOnceDiscountMoney4) TextView tvPayAllForOnceDiscountMoney4;
  @Bind(R.id.cbPayAllForOnce4) RadioButton cbPayAllForOnce4;

  @Bind(R.id.root_view) LinearLayout rootView;
  @Bind(R.id.ll_fast_check) LinearLayout llFastCheck;
  @Bind(R.id.tv_money_name) TextView tvMoneyName;

  @Bind(R.id.tvLongRentWithNotWrongMoneyAndDay) TextView tvLongRentWithNotWrongMoneyAndDay;
  @Bind(R.id.cbLongRentWithNotWrong) CheckBox cbLongRentWithNotWrong;
  @Bind(R.id.linearForAllFeeOncePay) LinearLayout linearForAllFeeOncePay;

  @Bind(R.id.linearAnotherReturnStore) LinearLayout linearAnotherReturnStore;
  @Bind(R.id.tvAnotherReturnStoreTxt) TextView tvAnotherReturnStoreTxt;
  @Bind(R.id.tvLongRentReturnCarAnotherMoney) TextView tvLongRentReturnCarAnotherMoney;
  @Bind(R.id.linearAnotherReturnStoreMoney) LinearLayout linearAnotherReturnStoreMoney;

  @Bind(R.id.cbLongRentSendCarToHome) CheckBox cbLongRentSendCarToHome;
  @Bind(R.id.linearLongRentSendCarToHome) LinearLayout linearLongRentSendCarToHome;
  @Bind(R.id.tvLongRentSendCarToHomeAddress) TextView tvLongRentSendCarToHomeAddress;
  @Bind(R.id.tvLongRentSendCarToHomeMoney) TextView tvLongRentSendCarToHomeMoney;

  @Bind(R.id.linearTakeNightService) LinearLayout linearTakeNightService;
  @Bind(R.id.tvTakeNightServiceMoney) TextView tvTakeNightServiceMoney;
  @Bind(R.id.linearReturnNightService) LinearLayout linearReturnNightService;
  @Bind(R.id.tvReturnNightServiceMoney) TextView tvReturnNightServiceMoney;
  @Bind(R.id.tvBasicRisks) TextView tvBasicRisks;
  @Bind(R.id.btnSubmit) Button btnSubmit;
  @Bind(R.id.cbUserAgreement) CheckBox cbUserAgreement;

  /**
   * The four instalment lists, in order, serve month, season, half year and year. Each sits inside
   * the layInstallmentprice container with the same suffix, and selectPayCycle makes at most one
   * container visible.
   */
  @Bind(R.id.recl_installmentprice1) RecyclerView reclInstallmentprice1;
  @Bind(R.id.recl_installmentprice2) RecyclerView reclInstallmentprice2;
  @Bind(R.id.recl_installmentprice3) RecyclerView reclInstallmentprice3;
  @Bind(R.id.recl_installmentprice4) RecyclerView reclInstallmentprice4;
  @Bind(R.id.lay_installmentprice1) LinearLayout layInstallmentprice1;
  @Bind(R.id.lay_installmentprice2) LinearLayout layInstallmentprice2;
  @Bind(R.id.lay_installmentprice3) LinearLayout layInstallmentprice3;
  @Bind(R.id.lay_installmentprice4) LinearLayout layInstallmentprice4;


  @Bind(R.id.linearPayAllForOnceDetail) LinearLayout linearPayAllForOnceDetail;
  @Bind(R.id.linearForAllFeeDetailPay) LinearLayout linearForAllFeeDetailPay;
  @Bind(R.id.tvLongRentWithNotWrong) TextView tvLongRentWithNotWrong;
  @Bind(R.id.tvLongRentInsurance) TextView tvLongRentInsurance;
  @Bind(R.id.tvVehiclePrepareMoney) TextView tvVehiclePrepareMoney;
  @Bind(R.id.linearVehiclePrepare) LinearLayout linearVehiclePrepare;
  @Bind(R.id.rgShortRentDetail) FlowRadioGroup rgShortRentDetail;
  @Bind(R.id.tvLongRentDeposition) TextView tvLongRentDeposition;
  @Bind(R.id.tvSelectRentPayCycle) TextView tvSelectRentPayCycle;

  /**
   * Reset to 0 at the start of every submitOrder and rebuilt there from the rental and the
   * optional fees, so no amount carries over between attempts.
   */
  private double totalAmount;
  /**
   * Filled only by a successful address result in onActivityResult. submitOrder sends it as
   * sendAddr when the send-to-home box is checked.
   */
  private String sendAddress;

  /**
   * Store from the launching Intent. getStoreType() == 2 switches the page to the 1 to 29 day
   * range, a default of 1 day and no quick-pick row.
   */
  LongRentStoreBean takeStore;

  /**
   * Selected payment cycle: 1 once, 2 year, 3 half year, 4 season, 5 month. Each change of rent
   * days resets it to 1.
   */
  int paymentCycleType = 1;
  /**
   * Last rent-day count taken from the input or set by a button. bindPayOptions uses it to choose
   * which cycle rows to show.
   */
  int rentDays = 30;
  /**
   * Upper limit on rent days for stores other than type 2. checkRentDays and the plus button clamp
   * to it and show its value in the toast.
   */
  int maxRentDays = 1000;
  private int retainedCount;
  private MyMapBean mapBean;
  boolean ready = false;

  /**
   * Copied from rentDays each time a new quote is shown in displayPaymentCycles.
   */
  int savedDays = 30;
  LongRentInstalmentAdapter2 instalmentAdapter;
  @Bind(R.id.tvOncePayDay) TextView tvOncePayDay;
  /**
   * Price quote for the current day count. It comes first from the Intent and is replaced on each
   * displayPaymentCycles, and the fee rows, option rows and submitted amounts are all read from
   * it.
   */
  LongRentPaymentCycleTypeBean paymentCycle;
  LongRentHomeCarListBean carInfo;
  /**
   * Instalment rows of the chosen cycle. selectPayCycle replaces this with a fresh empty list
   * before it loads the list of any cycle.
   */
  List<LongRentInstalmentDetailBean> instalments;

  @Override
  protected void init(Bundle savedInstanceState) {
    // The extras must be read before bindCarInfo and bindData, because both dereference carInfo,
    // takeStore and paymentCycle.
    super.init(savedInstanceState);
    mTitle.setTitle("提交订单");
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new SubmitLongRentOrderBackListener(this));

    // Extra keys match those written by createFullIntent. createIntent writes only the payment
    // cycle and the map bean.
    mapBean = (MyMapBean) getIntent().getSerializableExtra("myMapBean");
    paymentCycle = getIntent().getParcelableExtra("longRentPaymentCycleTypeBean");
    carInfo = (LongRentHomeCarListBean) getIntent().getSerializableExtra("longRentHomeCarListBean");
    takeStore = (LongRentStoreBean) getIntent().getParcelableExtra("selectTakeStore");

    //取车时间
    takeTime = Calendar.getInstance();
    // The take time extra is parsed with pattern yyyy.MM.dd HH:mm, for example 2024.05.01 09:30.
    // requestPrice and submitOrder count the return time from this Calendar.
    takeTime.setTime(DateTimeUtils.StrToDate(getIntent().getStringExtra("taketime") + "", "yyyy.MM.dd HH:mm"));

    String json = SpHelper.getString(this, "systeminfo", "");
    SystemInfoBean systeminfo = new Gson().fromJson(json, SystemInfoBean.class);
    JSONObject pageJson = new JSONObject();
    try {
      pageJson.put("cityLocation", RentLocationManager.getInstance().getHostName());
      pageJson.put("carModel", carInfo.getModelName());
      pageJson.put("energyType", carInfo.getCscmPowerText());
      pageJson.put("numberSeats", carInfo.getCscmSeatS()+"座");
    } catch (Exception e) {

    }
    // bindCarInfo sets the default day count and the selected cycle. bindData then fills the fee
    // rows from the same paymentCycle and attaches the listeners.
    bindCarInfo();
    bindData();
  }

  /**
   * Pick-up moment. Only init sets it; the return time is derived by adding the rent days to a
   * copy of it.
   */
  Calendar takeTime;

  /**
   * 校验输入的租用天数，并重新请求价格
   */
  final void checkRentDays() {
    // For type 2 stores, an empty field becomes 1 and a quote for 1 day is requested at once. A
    // typed value is clamped to 1..29, for example 45 becomes 29 with a toast.
    if (takeStore.getStoreType() == 2) {
      if (TextUtils.isEmpty(tvDaynumber.getText().toString())) {
        tvDaynumber.setText("1");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
        requestPrice(1);
        return;
      }
      rentDays = Integer.parseInt(tvDaynumber.getText().toString());
      if (rentDays < 1) {
        ToastUtils.showToastS(this, "最低租用天数1天");
        rentDays = 1;
        tvDaynumber.setText(rentDays + "");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
      } else if (rentDays > 29) {
        rentDays = 29;
        tvDaynumber.setText(rentDays + "");
        ToastUtils.showToastS(this, "最多租用天数29天");
      }
    } else {
      // For other stores, an empty field becomes 30 and that quote is requested. A typed value is
      // clamped to 30..maxRentDays: with maxRentDays at 1000, 12 becomes 30 and 1500 becomes 1000.
      if (TextUtils.isEmpty(tvDaynumber.getText().toString())) {
        rentDays = 30;
        tvDaynumber.setText(rentDays + "");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
        requestPrice(rentDays);
        return;
      }
      rentDays = Integer.parseInt(tvDaynumber.getText().toString());
      if (rentDays < 30) {
        ToastUtils.showToastS(this, "最低租用天数30天");
        rentDays = 30;
        tvDaynumber.setText(rentDays + "");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
      } else if (rentDays > maxRentDays) {
        rentDays = maxRentDays;
        tvDaynumber.setText(rentDays + "");
        ToastUtils.showToastS(this, "最多租用天数" + maxRentDays + "天");
      }
    }
    // Every path that does not return early requests a fresh quote for the clamped day count.
    // Unlike the buttons, it leaves paymentCycleType as it is.
    requestPrice(rentDays);
  }

  /**
   * Fills the car header and sets the starting day count: 1 with the quick picks hidden for type 2
   * stores, otherwise 30. It also shows a first one-off price from the Intent quote and selects
   * the cycle in paymentCycleType.
   */
  private void bindCarInfo() {

    if (!TextUtils.isEmpty(carInfo.getCscmImage())) {
      Picasso.with(GlobalContext.getInstance()).load(carInfo.getCscmImage())
          .placeholder(R.mipmap.icon_car_for_car_info_item).error(R.mipmap.icon_car_for_car_info_item)
          .into(ivCarimg);
    }
    tvCarname.setText(carInfo.getModelName() + "");
    tvSeatnumber.setText(carInfo.getCscmSeatS() + "座");
    // A cscmFile of 0 gives the automatic label; any other value gives the manual label.
    if (carInfo.getCscmFile() == 0) {
      tvCartype.setText(carInfo.getCscmPowerText() + " | 自动挡");
    } else {
      tvCartype.setText(carInfo.getCscmPowerText() + " | 手动挡");
    }
    Log.e(">>>>"," type = "+takeStore.getStoreType());
    if (takeStore.getStoreType() == 2) {
      this.rentDays = 1;
      llFastCheck.setVisibility(View.GONE);
      tvDaynumber.setText(this.rentDays + "");
      tvMoneyName.setText("租金明细");
    } else {
      this.rentDays = 30;
      llFastCheck.setVisibility(View.VISIBLE);
      tvDaynumber.setText(this.rentDays + "");
      tvMoneyName.setText("租金合计");
    }
    // Puts the cursor after the last digit so the user edits at the end. The same call follows
    // every programmatic setText on this field.
    tvDaynumber.setSelection(tvDaynumber.getText().toString().length());

    // Registers a global layout listener, built with this activity, on the root view; it fires on
    // each layout pass of the view tree.
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new SubmitLongRentOrderLayoutListener(this));

    // Only type 1 stores get the discount text and the original daily price from getDays0to29. A
    // cycleDiscount that parses to 10 reads as no discount; 8.5 shows as (8.5折).
    if (takeStore.getStoreType() == 1) {
      tvPayAllForOnceDiscount.setVisibility(View.INVISIBLE);
      tvPayAllForOnceDiscount.setText(Double.parseDouble(paymentCycle.getOncePay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getOncePay()
          .getCycleDiscount() + "折)");
      tvPayAllForOnceBeforeMoney.setVisibility(View.VISIBLE);
      tvPayAllForOnceBeforeMoney.setText("原价:"+carInfo.getDays0to29() + "元/天");
    }else{
      tvPayAllForOnceDiscount.setVisibility(View.INVISIBLE);
      tvPayAllForOnceBeforeMoney.setVisibility(View.INVISIBLE);
    }
    tvPayAllForOnceBeforeMoney1.setText("原价:"+carInfo.getDays0to29() + "元/天");
    tvPayAllForOnceBeforeMoney2.setText("原价:"+carInfo.getDays0to29()  + "元/天");
    tvPayAllForOnceBeforeMoney3.setText("原价:"+carInfo.getDays0to29()  + "元/天");
    tvPayAllForOnceBeforeMoney4.setText("原价:"+carInfo.getDays0to29()  + "元/天");

    // rentDays is 1 or 30 here, so only the first two branches can run. With 30 and getDays30to89
    // at 120, the text reads 120元*30天=3600元; with 1, the first entry of the one-off list supplies
    // price, days and rental.
    if(rentDays<30){
      viewOncePayLine.setVisibility(View.GONE);
      if(paymentCycle.getOncePay().getList()!=null&&paymentCycle.getOncePay().getList().size()>0){
        tvPayAllForOnceDiscountMoney.setText(paymentCycle.getOncePay().getList().get(0).getRental() + "元");
        tvAllPayForOnceMoney.setText(paymentCycle.getOncePay().getList().get(0).getOriginalPrice() +"元*"+paymentCycle.getOncePay().getList().get(0).getRentDays()+"天="+paymentCycle.getOncePay().getList().get(0).getRental() + "元");
      }
    }else if(rentDays<90){
      tvAllPayForOnceMoney.setText(carInfo.getDays30to89()+"元*"+rentDays+"天="+(rentDays*carInfo.getDays30to89())+"元");
    }else if(rentDays<180){
      tvAllPayForOnceMoney.setText(carInfo.getDays90to179()+"元*"+rentDays+"天="+(rentDays*carInfo.getDays90to179())+"元");
    }else if(rentDays<365){
      tvAllPayForOnceMoney.setText(carInfo.getDays180to359()+"元*"+rentDays+"天="+(rentDays*carInfo.getDays180to359())+"元");
    }else if(rentDays>365){
      tvAllPayForOnceMoney.setText(carInfo.getDays360()+"元*"+rentDays+"天="+(rentDays*carInfo.getDays360())+"元");
    }
    // All instalment option rows start hidden; bindPayOptions shows them once the day count is
    // long enough.
    layMonth.setVisibility(View.GONE);
    layQuarter.setVisibility(View.GONE);
    layYear.setVisibility(View.GONE);
    layHalfAyear.setVisibility(View.GONE);
    tvPayAllForOnceBeforeMoney.setVisibility(View.VISIBLE);
    tvPayAllForOnceBeforeMoney1.setVisibility(View.GONE);
    tvPayAllForOnceBeforeMoney2.setVisibility(View.GONE);
    tvPayAllForOnceBeforeMoney3.setVisibility(View.GONE);
    tvPayAllForOnceBeforeMoney4.setVisibility(View.GONE);

    // The layout managers are set once here, so that the adapters selectPayCycle attaches later
    // can lay out their rows.
    reclInstallmentprice1.setLayoutManager(new LinearLayoutManager(this));
    reclInstallmentprice2.setLayoutManager(new LinearLayoutManager(this));
    reclInstallmentprice3.setLayoutManager(new LinearLayoutManager(this));
    reclInstallmentprice4.setLayoutManager(new LinearLayoutManager(this));
    selectPayCycle(paymentCycleType);

    refreshDelButtons();
  }

  /**
   * Compares the decor view height with the bottom of the visible display frame. For example 1920
   * against 1200 gives 720, which counts as shown, and any nonzero gap returns true.
   */
  private boolean isKeyboardShown(){
    int screenHeight = getWindow().getDecorView().getHeight();
    Rect r = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

    int heightDifference = screenHeight - (r.bottom);

    return heightDifference != 0;
  }

  /**
   * Builds the quote request for the given day count and hands it to the presenter. Both the take
   * and return city and store come from carInfo, so the quote is always for return at the pick-up
   * store.
   */
  private void requestPrice(int days) {
    GregorianCalendar gregorianCalendar = new GregorianCalendar();
    gregorianCalendar.setTime(takeTime.getTime());
    gregorianCalendar.add(Calendar.DATE,days);//还车时间为取车时间加租用天数

    // The return time sent here is the take time plus days, both formatted as yyyy-MM-dd HH:mm:ss.
    // For example 2024-05-01 09:30:00 plus 30 days gives 2024-05-31 09:30:00.
    HashMap<String, Object> maps = new HashMap<>();
    maps.put("access_token", GlobalContext.getInstance().getUserToken());
    maps.put("modelsId", carInfo.getModelsId());
    maps.put("rentDays", days);
    maps.put("returnCity", carInfo.getCityId());
    maps.put("returnStore", carInfo.getStoreId());
    maps.put("returnTime", DateTimeUtils.formatDate(gregorianCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
    maps.put("takeCity", carInfo.getCityId());
    maps.put("takeStore", carInfo.getStoreId());
    maps.put("takeTime", DateTimeUtils.formatDate(takeTime.getTime(), "yyyy-MM-dd HH:mm:ss"));

    presenter.loadPaymentCycle(maps);

  }

  /**
   * Gives the minus button its disabled look when the field shows the store minimum (1 for type 2,
   * 30 otherwise) and its active look otherwise. The field must hold digits, because it is parsed
   * directly.
   */
  final void refreshDelButtons() {
    int tvDayCount = Integer.parseInt(tvDaynumber.getText().toString());
    if(takeStore.getStoreType()==2){
      if (tvDayCount == 1) {
        tvDel.setBackgroundResource(R.drawable.bg_placeorder_del);
        tvDel.setTextColor(Color.parseColor("#B5B2B5"));
      } else {
        tvDel.setBackgroundResource(R.drawable.bg_placeorder_add);
        tvDel.setTextColor(Color.parseColor("#FF6F47"));
      }
    }else {
      if (tvDayCount == 30) {
        tvDel.setBackgroundResource(R.drawable.bg_placeorder_del);
        tvDel.setTextColor(Color.parseColor("#B5B2B5"));
      } else {
        tvDel.setBackgroundResource(R.drawable.bg_placeorder_add);
        tvDel.setTextColor(Color.parseColor("#FF6F47"));
      }
    }



  }

  /**
   * 显示不同的付款方式
   */

  final void selectPayCycle(int selectPayCycleType) {
    // Shows the controls of one payment cycle. It checks the matching radio button, makes only
    // that cycle's detail or instalment block visible and shows only its original-price label.
    refreshDelButtons();
    // Cleared before the switch, so a cycle whose quote part is null leaves an empty list and
    // keeps whatever adapter the RecyclerView already had.
    instalments = new ArrayList<>();
    // Case numbers map to views as follows: 1 uses the suffix-less one-off views, 2 uses suffix 4
    // (year), 3 uses suffix 3 (half year), 4 uses suffix 2 (season) and 5 uses suffix 1 (month).
    switch (selectPayCycleType) {
      case 1:
        cbPayAllForOnce.setChecked(true);
        cbPayAllForOnce1.setChecked(false);
        cbPayAllForOnce2.setChecked(false);
        cbPayAllForOnce3.setChecked(false);
        cbPayAllForOnce4.setChecked(false);
        linearForAllFeeOncePay.setVisibility(View.VISIBLE);
        layInstallmentprice1.setVisibility(View.GONE);
        layInstallmentprice2.setVisibility(View.GONE);
        layInstallmentprice3.setVisibility(View.GONE);
        layInstallmentprice4.setVisibility(View.GONE);

        tvPayAllForOnceBeforeMoney.setVisibility(View.VISIBLE);
        tvPayAllForOnceBeforeMoney1.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney2.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney3.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney4.setVisibility(View.INVISIBLE);
        viewOncePayLine.setVisibility(View.VISIBLE);
        break;
      case 2:
        cbPayAllForOnce.setChecked(false);
        cbPayAllForOnce1.setChecked(false);
        cbPayAllForOnce2.setChecked(false);
        cbPayAllForOnce3.setChecked(false);
        cbPayAllForOnce4.setChecked(true);
        linearForAllFeeOncePay.setVisibility(View.GONE);
        layInstallmentprice1.setVisibility(View.GONE);
        layInstallmentprice2.setVisibility(View.GONE);
        layInstallmentprice3.setVisibility(View.GONE);
        layInstallmentprice4.setVisibility(View.VISIBLE);
        // A new adapter is built on each selection from the current quote, so the list reflects
        // the latest paymentCycle.
        if(paymentCycle.getYearPay()!=null){
          instalments =paymentCycle.getYearPay().getInstalmentList();
          instalmentAdapter = new LongRentInstalmentAdapter2(this,instalments);
          reclInstallmentprice4.setAdapter(instalmentAdapter);
        }
        tvPayAllForOnceBeforeMoney.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney1.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney2.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney3.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney4.setVisibility(View.VISIBLE);
        viewOncePayLine.setVisibility(View.GONE);
        break;
      case 3:
        cbPayAllForOnce.setChecked(false);
        cbPayAllForOnce1.setChecked(false);
        cbPayAllForOnce2.setChecked(false);
        cbPayAllForOnce3.setChecked(true);
        cbPayAllForOnce4.setChecked(false);
        linearForAllFeeOncePay.setVisibility(View.GONE);
        layInstallmentprice1.setVisibility(View.GONE);
        layInstallmentprice2.setVisibility(View.GONE);
        layInstallmentprice3.setVisibility(View.VISIBLE);
        layInstallmentprice4.setVisibility(View.GONE);
        if(paymentCycle.getHalfYearPay()!=null){

          instalments =paymentCycle.getHalfYearPay().getInstalmentList();

          instalmentAdapter = new LongRentInstalmentAdapter2(this,instalments);
          reclInstallmentprice3.setAdapter(instalmentAdapter);
        }
        tvPayAllForOnceBeforeMoney.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney1.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney2.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney3.setVisibility(View.VISIBLE);
        tvPayAllForOnceBeforeMoney4.setVisibility(View.INVISIBLE);
        viewOncePayLine.setVisibility(View.GONE);
        break;
      case 4:
        cbPayAllForOnce.setChecked(false);
        cbPayAllForOnce1.setChecked(false);
        cbPayAllForOnce2.setChecked(true);
        cbPayAllForOnce3.setChecked(false);
        cbPayAllForOnce4.setChecked(false);
        linearForAllFeeOncePay.setVisibility(View.GONE);
        layInstallmentprice1.setVisibility(View.GONE);
        layInstallmentprice2.setVisibility(View.VISIBLE);
        layInstallmentprice3.setVisibility(View.GONE);
        layInstallmentprice4.setVisibility(View.GONE);
        if(paymentCycle.getSeasonPay()!=null){
          instalments =paymentCycle.getSeasonPay().getInstalmentList();
          instalmentAdapter = new LongRentInstalmentAdapter2(this,instalments);
          reclInstallmentprice2.setAdapter(instalmentAdapter);
        }
        tvPayAllForOnceBeforeMoney.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney1.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney2.setVisibility(View.VISIBLE);
        tvPayAllForOnceBeforeMoney3.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney4.setVisibility(View.INVISIBLE);
        viewOncePayLine.setVisibility(View.GONE);
        break;
      case 5:
        cbPayAllForOnce.setChecked(false);
        cbPayAllForOnce1.setChecked(true);
        cbPayAllForOnce2.setChecked(false);
        cbPayAllForOnce3.setChecked(false);
        cbPayAllForOnce4.setChecked(false);
        linearForAllFeeOncePay.setVisibility(View.GONE);
        layInstallmentprice1.setVisibility(View.VISIBLE);
        layInstallmentprice2.setVisibility(View.GONE);
        layInstallmentprice3.setVisibility(View.GONE);
        layInstallmentprice4.setVisibility(View.GONE);

        if(paymentCycle.getMonthPay()!=null){
          instalments =paymentCycle.getMonthPay().getInstalmentList();
          instalmentAdapter = new LongRentInstalmentAdapter2(this,instalments);
          reclInstallmentprice1.setAdapter(instalmentAdapter);
        }


        tvPayAllForOnceBeforeMoney.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney1.setVisibility(View.VISIBLE);
        tvPayAllForOnceBeforeMoney2.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney3.setVisibility(View.INVISIBLE);
        tvPayAllForOnceBeforeMoney4.setVisibility(View.INVISIBLE);
        viewOncePayLine.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  @OnClick({R.id.linearForOncePayTitle, R.id.btnSubmit, R.id.tvLongRentInsurance, R.id.tvSelectRentPayCycle,
      R.id.tvLongRentWithNotWrong, R.id.cbPayAllForOnce, R.id.tvUserAgreement, R.id.cbPayAllForOnce3,
      R.id.cbPayAllForOnce4, R.id.tv_del, R.id.tv_add, R.id.cbPayAllForOnce1, R.id.cbPayAllForOnce2,
      R.id.tv_180day, R.id.tv_360day, R.id.tv_90day})
  public void onClick(View v) {
    switch (v.getId()) {
      // Quick picks set a fixed day count without clamping. The largest one uses 365 days.
      case R.id.tv_90day:
        tvDaynumber.setText("90");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
        rentDays = 90;
        requestPrice(rentDays);
        paymentCycleType = 1;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.tv_180day:
        tvDaynumber.setText("180");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
        rentDays = 180;
        requestPrice(rentDays);
        paymentCycleType = 1;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.tv_360day:
        tvDaynumber.setText("365");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
        rentDays = 365;
        requestPrice(rentDays);
        paymentCycleType = 1;
        selectPayCycle(paymentCycleType);
        break;
      // Minus does nothing on an empty field. It applies the new count and requests a quote only
      // if it stays at or above the store minimum; otherwise it shows a toast and leaves the field
      // unchanged.
      case R.id.tv_del:
        if (TextUtils.isEmpty(tvDaynumber.getText())){
          return;

        }
        rentDays = Integer.parseInt(tvDaynumber.getText().toString());
        rentDays -= 1;

        if(takeStore.getStoreType()==2){
          if (rentDays >= 1) {
            tvDaynumber.setText(rentDays + "");
            tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
            requestPrice(rentDays);
          } else {
            ToastUtils.showToastS(this, "最低租用天数1天");
          }
        }else{
          if (rentDays >= 30) {
            tvDaynumber.setText(rentDays + "");
            tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
            requestPrice(rentDays);
          } else {
            ToastUtils.showToastS(this, "最低租用天数30天");
          }
        }
        refreshDelButtons();
        paymentCycleType = 1;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.tv_add:

        // An empty field counts as 0, so plus gives 1 before the store's minimum is applied.
        if (TextUtils.isEmpty(tvDaynumber.getText())) {
          rentDays = 0;
        } else {
          rentDays = Integer.parseInt(tvDaynumber.getText().toString());
        }
        // The plus step goes through the same limits as checkRentDays. For example, a type 2 store
        // at 29 becomes 30, is set back to 29 and shows a toast.
        rentDays += 1;

        if(takeStore.getStoreType()==2){
          if (rentDays > 29) {
            rentDays = 29;
            ToastUtils.showToastS(this, "最多租用天数29天");
          }

        }else{
          // For other stores the minimum is applied silently: a field showing 5 becomes 6 and is
          // then raised to 30 with no toast.
          if (rentDays < 30) {
            rentDays = 30;
          } else if (rentDays > maxRentDays) {
            rentDays = maxRentDays;
            ToastUtils.showToastS(this, "最多租用天数" + maxRentDays + "天");
          }

        }

        tvDaynumber.setText(rentDays + "");
        tvDaynumber.setSelection(tvDaynumber.getText().toString().length());
        requestPrice(rentDays);
        refreshDelButtons();
        paymentCycleType = 1;
        selectPayCycle(paymentCycleType);
        break;
      // Each radio button maps to its cycle number, as described in selectPayCycle; only the
      // selection and the visible block change, not the quote.
      case R.id.cbPayAllForOnce1:
        paymentCycleType = 5;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.cbPayAllForOnce2:
        paymentCycleType = 4;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.cbPayAllForOnce:
        paymentCycleType = 1;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.cbPayAllForOnce3:
        paymentCycleType = 3;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.cbPayAllForOnce4:
        paymentCycleType = 2;
        selectPayCycle(paymentCycleType);
        break;
      case R.id.tvLongRentInsurance:
        DialogHelper.showFrameDialog(this, "基本保险费", "以长租用户协议为准", "知道了");
        break;
      // Submission needs the agreement box checked; otherwise only a toast appears and no order is
      // built.
      case R.id.btnSubmit:
        if(!cbUserAgreement.isChecked()){
          toastS("请同意并勾选协议");
          return;
        }
        submitOrder();
        break;
      // The dialog text tells the user that the deductible is charged by day and capped at 7 days
      // per 30.
      case R.id.tvLongRentWithNotWrong:
        DialogHelper.showFrameDialog(this, "不计免赔", "1、购买后客户不必承担保险范围内的任何赔偿\n\n"
            + "2、按天收取费用，每月（30天）最多收取7天", "知道了");
        break;
      case R.id.tvSelectRentPayCycle:
        DialogHelper.showFrameDialog(this, "",
          "\n1.分期支付仅针对租金；押金及其他增值服务费用均需在第1期支付；\n\n" + "2.不同的付款周期可享受一定折扣。", "知道了");
        break;
      // The agreement is loaded through the presenter; what is shown comes from there.
      case R.id.tvUserAgreement:
        presenter.loadAgreement();
        break;
    }
  }

  /**
   * Fills the fee rows from paymentCycle. Vehicle preparation and the two night services appear
   * only when their amount is above 0, and the deductible and delivery texts are always rebuilt.
   */
  private void bindFeeDetails() {
    tvBasicRisks.setText(paymentCycle.getBasicRisksDesc());


    tvVehiclePrepareMoney.setText(paymentCycle.getVehiclePrepare() + "元");
    tvTakeNightServiceMoney.setText(paymentCycle.getTakeNightService() + "元");
    tvReturnNightServiceMoney.setText(paymentCycle.getReturnNightService() + "元");
    linearVehiclePrepare.setVisibility(paymentCycle.getVehiclePrepare() > 0 ? View.VISIBLE : View.GONE);
    linearTakeNightService.setVisibility(paymentCycle.getTakeNightService() > 0 ? View.VISIBLE : View.GONE);
    linearReturnNightService.setVisibility(
        paymentCycle.getReturnNightService() > 0 ? View.VISIBLE : View.GONE);

    // For example a fare of 20 for 7 days shows 20元/天*7天=140元. All three numbers come straight
    // from the quote; none is computed here.
    LongRentDeductibleBean deductibleBean = paymentCycle.getDeductible();
    tvLongRentWithNotWrongMoneyAndDay.setText(
        deductibleBean.getDeductibleFare() + "元/天*" + deductibleBean.getDeductibleDays() + "天="
            + deductibleBean.getDeductibleSum() + "元");

    //上门送车
    if (paymentCycle.getStoreDeliverCar() == 1) {
      // The per-trip delivery fee is shown only when the quote sets storeDeliverCar to 1;
      // otherwise the old text stays.
      tvLongRentSendCarToHomeMoney.setText("(" + paymentCycle.getHomeDeliveryFare() + "元/次)");
    }

    //同城，异地还车门店
    if (paymentCycle.getLocalReturnFare() > 0) {
      // A local return fee takes priority over a remote one. If both are 0, the whole return-store
      // row is hidden.
      tvAnotherReturnStoreTxt.setText("同城还车费");
      tvLongRentReturnCarAnotherMoney.setText(paymentCycle.getLocalReturnFare() + "元");
    } else if (paymentCycle.getRemoteReturnFare() > 0) {
      tvAnotherReturnStoreTxt.setText("异地还车费");
      tvLongRentReturnCarAnotherMoney.setText(
          paymentCycle.getRemoteReturnFare() + "元");
    } else {
      linearAnotherReturnStore.setVisibility(View.GONE);
    }
  }

  /**
   * Attaches the listeners built with this activity: two on the send-to-home and deductible check
   * boxes, one on the address text.
   */
  private void bindListeners() {
    cbLongRentSendCarToHome.setOnCheckedChangeListener(
        new SubmitLongRentOrderSendHomeCheckListener(this));
    tvLongRentSendCarToHomeAddress.setOnClickListener(new SubmitLongRentOrderStoreMapListener(this));
    cbLongRentWithNotWrong.setOnCheckedChangeListener(new SubmitLongRentOrderLabelColorListener(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case REQUEST_CODE_ADDRESS:
        // With no data or an empty address, the send-to-home option is turned off and the address
        // hidden, so submitOrder will not add the delivery fee.
        if (data == null) {
          cbLongRentSendCarToHome.setChecked(false);
          tvLongRentSendCarToHomeAddress.setVisibility(View.GONE);
        } else {
          // A non-empty address is kept in sendAddress, checks the box and is shown.
          sendAddress = data.getStringExtra("address");
          if (TextUtils.isEmpty(sendAddress)) {
            cbLongRentSendCarToHome.setChecked(false);
            tvLongRentSendCarToHomeAddress.setVisibility(View.GONE);
          } else {
            cbLongRentSendCarToHome.setChecked(true);
            tvLongRentSendCarToHomeAddress.setVisibility(View.VISIBLE);
            tvLongRentSendCarToHomeAddress.setText(sendAddress);
          }

        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  private void bindInputListeners() {
    // Typed day counts arrive through the editor action listener on the day field.
    tvDaynumber.setOnEditorActionListener(new SubmitLongRentOrderEditorActionListener(this));
  }

  /**
   * bindFeeDetails runs first; the listeners are then added to the same views it filled.
   */
  public void bindData() {
    bindFeeDetails();
    bindListeners();
    bindInputListeners();
  }

  /**
   * Builds and sends the order. It adds the rental of the chosen cycle and every fee that applies
   * into totalAmount, and writes each item into the map taken from mapBean.
   */
  private void submitOrder() {
    // An empty day field is first filled and re-quoted by checkRentDays, and the method returns;
    // the user must press submit again.
    if (TextUtils.isEmpty(tvDaynumber.getText())) {
      checkRentDays();
      return;
    }
    HashMap<String, Object> orders = (HashMap<String, Object>) mapBean.getMap();
    totalAmount = 0;

    // Only the rental of the chosen cycle counts. For case 1 with a day list, rentals of "300" and
    // "450" sum to 750.0; without a list, the single one-off rental is used.
    switch (paymentCycleType) {
      case 1://一次性付款
        if(paymentCycle.getOncePay().getList()!=null&&paymentCycle.getOncePay().getList().size()>0){
          for (ShortRentDayAndPriceBean bean : paymentCycle.getOncePay().getList()){
            totalAmount +=Double.parseDouble(bean.getRental());
          }
        }else{
          totalAmount = paymentCycle.getOncePay().getRental();
        }
        break;
      case 2://年付
        totalAmount = paymentCycle.getYearPay().getRental();
        break;
      case 3://半年付
        totalAmount = paymentCycle.getHalfYearPay().getRental();
        break;
      case 4://季付
        totalAmount = paymentCycle.getSeasonPay().getRental();
        break;
      case 5://月付
        totalAmount = paymentCycle.getMonthPay().getRental();
        break;
    }

    //基本保险费
    orders.put("basicRisks", paymentCycle.getBasicRisks());
    // Basic insurance is always sent and added; the other fees below are added only when they
    // apply.
    totalAmount += paymentCycle.getBasicRisks();

    //还车晚归服务费
    if (paymentCycle.getReturnNightService() > 0) {
      totalAmount += paymentCycle.getReturnNightService();
      orders.put("returnNightService", paymentCycle.getReturnNightService());
    }

    //取车晚归服务费
    if (paymentCycle.getTakeNightService() > 0) {
      totalAmount += paymentCycle.getTakeNightService();
      orders.put("takeNightService", paymentCycle.getTakeNightService());
    }

    //车辆整备费
    if (paymentCycle.getVehiclePrepare() > 0) {
      totalAmount += paymentCycle.getVehiclePrepare();
      orders.put("vehiclePrepare", paymentCycle.getVehiclePrepare());
    }

    //不计免赔
    if (cbLongRentWithNotWrong.isChecked()) {
      totalAmount += paymentCycle.getDeductible().getDeductibleSum();
      orders.put("deductible", paymentCycle.getDeductible().getDeductibleSum());
    }

    //押金
    orders.put("deposit", paymentCycle.getDeposit());

    //上门送车
    if (cbLongRentSendCarToHome.isChecked()) {
      totalAmount += paymentCycle.getHomeDeliveryFare();
      orders.put("homeDelivery", paymentCycle.getHomeDeliveryFare());

      orders.put("sendAddr", sendAddress);
    }

    //同城还车服务费
    if (paymentCycle.getLocalReturnFare() > 0) {
      totalAmount += paymentCycle.getLocalReturnFare();
      orders.put("localReturnFare", paymentCycle.getLocalReturnFare());
    }

    orders.put("paymentCycleType", paymentCycleType);

    //异地还车服务费
    if (paymentCycle.getRemoteReturnFare() > 0) {
      totalAmount += paymentCycle.getRemoteReturnFare();
      orders.put("remoteReturnFare", paymentCycle.getRemoteReturnFare());
    }

    //租期
    orders.put("rentDays", Integer.parseInt(tvDaynumber.getText().toString()));

      GregorianCalendar gregorianCalendar = new GregorianCalendar();
      gregorianCalendar.setTime(takeTime.getTime());
      // GregorianCalendar treats an add on DAY_OF_WEEK as whole days, so the result is the take
      // time plus the rent days.
      gregorianCalendar.add(Calendar.DAY_OF_WEEK, Integer.parseInt(tvDaynumber.getText().toString()));

    orders.put("returnTime", DateTimeUtils.formatDate(gregorianCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));

    // For example a rental of 750, basic insurance of 50 and a deductible of 140 send a
    // totalAmount of 940.0.
    orders.put("totalAmount", totalAmount);

    Log.e(">>>>>","totalAmount = "+totalAmount);

    presenter.createOrder(orders);

  }

  private void reserved() {
  }

  @Override
  protected LongRentOrderPresenter createPresenter() {
    return new LongRentOrderPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_submit_long_rent_order;
  }

  /**
   * Supplies only the payment cycle and the map bean. init also reads the car, store and take-time
   * extras, which only createFullIntent puts.
   */
  public static Intent createIntent(LongRentPaymentCycleTypeBean paymentCycleTypeBean,
      MyMapBean myMapBean) {
    Intent intent = new Intent(GlobalContext.getInstance(), SubmitLongRentOrderActivity.class);
    intent.putExtra("longRentPaymentCycleTypeBean", paymentCycleTypeBean);
    intent.putExtra("myMapBean", myMapBean);
    return intent;
  }
  /**
   * Puts every extra that init reads, using the keys it expects. takeTime must follow the
   * yyyy.MM.dd HH:mm pattern that init parses.
   */
  public static Intent createFullIntent(LongRentPaymentCycleTypeBean paymentCycleTypeBean,
                                        MyMapBean myMapBean,LongRentHomeCarListBean carInfo,LongRentStoreBean takeStore ,String takeTime) {
    Intent intent = new Intent(GlobalContext.getInstance(), SubmitLongRentOrderActivity.class);
    intent.putExtra("longRentPaymentCycleTypeBean", paymentCycleTypeBean);
    intent.putExtra("myMapBean", myMapBean);
    intent.putExtra("longRentHomeCarListBean", carInfo);
    intent.putExtra("taketime", takeTime);
    intent.putExtra("selectTakeStore",takeStore);
    return intent;
  }

  /**
   * Adopts the new quote and redraws the fee rows and the cycle options for the current day count.
   * It keeps the selected cycle, which the day buttons have already reset to 1.
   */
  @Override
  public void displayPaymentCycles(LongRentPaymentCycleTypeBean model, HashMap<String, Object> maps) {

    this.paymentCycle = model;

    bindFeeDetails();

    // Records the day count this quote was shown for.
    savedDays = rentDays;
    bindPayOptions();
  }

  /**
   * Chooses which cycle rows to show by rentDays: up to 30 only one-off, 31 to 90 adds month, 91
   * to 180 adds season, 181 to 364 adds half year, and 365 or more adds year.
   */
  private void bindPayOptions() {
    if(rentDays<=30){
      // With a day list, each entry adds a line such as 100元*3天=300元 and its rental to the total.
      // Two entries of 300 and 200 show a total of 500.
      if(paymentCycle.getOncePay().getList()!=null&&paymentCycle.getOncePay().getList().size()>0){
        String temp = "";
        double total = 0;
        for ( ShortRentDayAndPriceBean bean  : paymentCycle.getOncePay().getList()){
          temp += bean.getOriginalPrice()+"元*"+bean.getRentDays()+"天="+bean.getRental()+"元\n";
          total+=Double.parseDouble(bean.getRental());
        }
        tvAllPayForOnceMoney.setText(temp);
        tvPayAllForOnceDiscountMoney.setText(FormatUtils.doubleToString(total) + "元");
      }else{
        tvAllPayForOnceMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元*" + paymentCycle.getOncePay().getRentDays()
                +"天="+paymentCycle.getOncePay().getRental()+"元");
        tvPayAllForOnceDiscountMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元");
      }
      layMonth.setVisibility(View.GONE);
      layQuarter.setVisibility(View.GONE);
      layYear.setVisibility(View.GONE);
      layHalfAyear.setVisibility(View.GONE);
      viewOncePayLine.setVisibility(View.GONE);
      // Only this branch guards against a missing one-off part or discount; the others call
      // parseDouble on each discount directly.
      if(paymentCycle.getOncePay()!=null&&paymentCycle.getOncePay().getCycleDiscount()!=null){
        tvPayAllForOnceDiscount.setText(Double.parseDouble(paymentCycle.getOncePay().getCycleDiscount()) == 10d?
                "(无折扣)" :"("+paymentCycle.getOncePay()
                .getCycleDiscount() + "折)");
      }else{
        tvPayAllForOnceDiscount.setText("(无折扣)");
      }

    } else if (rentDays <= 90) {

      tvAllPayForOnceMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元*" + paymentCycle.getOncePay().getRentDays()
              +"天="+paymentCycle.getOncePay().getRental()+"元");
      tvAllPayForOnceMoney1.setText(
              paymentCycle.getMonthPay().getPreferentialPrice() + "元*" + paymentCycle.getMonthPay().getRentDays()
                      +"天="+paymentCycle.getMonthPay().getRental()+"元");
      layMonth.setVisibility(View.VISIBLE);
      layQuarter.setVisibility(View.GONE);
      layYear.setVisibility(View.GONE);
      layHalfAyear.setVisibility(View.GONE);

      viewOncePayLine.setVisibility(View.VISIBLE);
      tvPayAllForOnceDiscount1.setText(Double.parseDouble(paymentCycle.getMonthPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getMonthPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney1.setText(paymentCycle.getMonthPay().getPreferentialPrice()+"元/天");

      tvPayAllForOnceDiscount.setText(Double.parseDouble(paymentCycle.getOncePay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getOncePay()
              .getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元");

    } else if (rentDays <= 180&&rentDays>90) {
      tvAllPayForOnceMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元*" + paymentCycle.getOncePay().getRentDays()
              +"天="+paymentCycle.getOncePay().getRental()+"元");
      tvAllPayForOnceMoney1.setText(paymentCycle.getMonthPay().getPreferentialPrice()+ "元*" + paymentCycle.getMonthPay().getRentDays()
              +"天="+paymentCycle.getMonthPay().getRental()+"元");

      tvAllPayForOnceMoney2.setText(paymentCycle.getSeasonPay().getPreferentialPrice()+ "元*" + paymentCycle.getSeasonPay().getRentDays()
              +"天="+paymentCycle.getSeasonPay().getRental()+"元");

      layMonth.setVisibility(View.VISIBLE);
      layQuarter.setVisibility(View.VISIBLE);
      layYear.setVisibility(View.GONE);
      layHalfAyear.setVisibility(View.GONE);

      viewOncePayLine.setVisibility(View.VISIBLE);

      tvPayAllForOnceDiscount2.setText(Double.parseDouble(paymentCycle.getSeasonPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getSeasonPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney2
              .setText(paymentCycle.getSeasonPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount1.setText(Double.parseDouble(paymentCycle.getMonthPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getMonthPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney1.setText(paymentCycle.getMonthPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount.setText(Double.parseDouble(paymentCycle.getOncePay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getOncePay()
              .getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元");


    }else if(rentDays<365&&rentDays>180){

      tvAllPayForOnceMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元*" + paymentCycle.getOncePay().getRentDays()
              +"天="+paymentCycle.getOncePay().getRental()+"元");
      tvAllPayForOnceMoney1.setText(paymentCycle.getMonthPay().getPreferentialPrice()+ "元*" + paymentCycle.getMonthPay().getRentDays()
              +"天="+paymentCycle.getMonthPay().getRental()+"元");

      tvAllPayForOnceMoney2.setText(paymentCycle.getSeasonPay().getPreferentialPrice()+ "元*" + paymentCycle.getSeasonPay().getRentDays()
              +"天="+paymentCycle.getSeasonPay().getRental()+"元");

      tvAllPayForOnceMoney3.setText(paymentCycle.getHalfYearPay().getPreferentialPrice()+ "元*" + paymentCycle.getHalfYearPay().getRentDays()
              +"天="+paymentCycle.getHalfYearPay().getRental()+"元");

      layMonth.setVisibility(View.VISIBLE);
      layQuarter.setVisibility(View.VISIBLE);
      layHalfAyear.setVisibility(View.VISIBLE);
      layYear.setVisibility(View.GONE);

      viewOncePayLine.setVisibility(View.VISIBLE);

      tvPayAllForOnceDiscount3.setText(Double.parseDouble(paymentCycle.getHalfYearPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getHalfYearPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney3.setText(paymentCycle.getHalfYearPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount2.setText(Double.parseDouble(paymentCycle.getSeasonPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getSeasonPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney2
              .setText(paymentCycle.getSeasonPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount1.setText(Double.parseDouble(paymentCycle.getMonthPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getMonthPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney1.setText(paymentCycle.getMonthPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount.setText(Double.parseDouble(paymentCycle.getOncePay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getOncePay()
              .getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元");

    } else if(rentDays>=365){
      tvAllPayForOnceMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元*" + paymentCycle.getOncePay().getRentDays()
              +"天="+paymentCycle.getOncePay().getRental()+"元");
      tvAllPayForOnceMoney1.setText(paymentCycle.getMonthPay().getPreferentialPrice()+ "元*" + paymentCycle.getMonthPay().getRentDays()
              +"天="+paymentCycle.getMonthPay().getRental()+"元");

      tvAllPayForOnceMoney2.setText(paymentCycle.getSeasonPay().getPreferentialPrice()+ "元*" + paymentCycle.getSeasonPay().getRentDays()
              +"天="+paymentCycle.getSeasonPay().getRental()+"元");

      tvAllPayForOnceMoney3.setText(paymentCycle.getHalfYearPay().getPreferentialPrice()+ "元*" + paymentCycle.getHalfYearPay().getRentDays()
              +"天="+paymentCycle.getHalfYearPay().getRental()+"元");

      tvAllPayForOnceMoney4.setText(paymentCycle.getYearPay().getPreferentialPrice()+ "元*" + paymentCycle.getYearPay().getRentDays()
              +"天="+paymentCycle.getYearPay().getRental()+"元");

      layMonth.setVisibility(View.VISIBLE);
      layQuarter.setVisibility(View.VISIBLE);
      layYear.setVisibility(View.VISIBLE);
      layHalfAyear.setVisibility(View.VISIBLE);

      viewOncePayLine.setVisibility(View.VISIBLE);

      tvPayAllForOnceDiscount4.setText(Double.parseDouble(paymentCycle.getYearPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getYearPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney4.setText(paymentCycle.getYearPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount3.setText(Double.parseDouble(paymentCycle.getHalfYearPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getHalfYearPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney3.setText(paymentCycle.getHalfYearPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount2.setText(Double.parseDouble(paymentCycle.getSeasonPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getSeasonPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney2
              .setText(paymentCycle.getSeasonPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount1.setText(Double.parseDouble(paymentCycle.getMonthPay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getMonthPay().getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney1.setText(paymentCycle.getMonthPay().getPreferentialPrice() + "元/天");

      tvPayAllForOnceDiscount.setText(Double.parseDouble(paymentCycle.getOncePay().getCycleDiscount()) == 10d?
              "(无折扣)" :"("+paymentCycle.getOncePay()
              .getCycleDiscount() + "折)");
      tvPayAllForOnceDiscountMoney.setText(paymentCycle.getOncePay().getPreferentialPrice() + "元");

    }
  }

  /**
   * List adapter over instalment rows that binds each item into the layout passed to its
   * constructor.
   */
  private class InstalmentAdapter extends SuperAdapter<LongRentInstalmentDetailBean> {

    public InstalmentAdapter(Context context, List<LongRentInstalmentDetailBean> items, int layoutResId) {
      super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
        LongRentInstalmentDetailBean item) {
      // Each row shows the cost name and a payment amount, for example 支付1200元 for a detail amount
      // of 1200.
      holder.setText(R.id.tvDiscountCycleTxt, item.getDetailCostName());
      holder.setText(R.id.tvDiscountCycleMoney, "支付" + item.getDetailAmount() + "元");
    }
  }
}
