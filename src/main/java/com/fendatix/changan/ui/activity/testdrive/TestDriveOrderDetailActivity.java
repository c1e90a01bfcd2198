/*
 * Shows one test-drive order. init reads the order id from the launching Intent and asks the
 * presenter to load it, and showOrderStatus stores the returned bean and fills the views, choosing
 * rows, state label and the bottom button's action by status. Every click handler reads that
 * stored bean, so each one assumes the load has finished. showOrderCancelResult keeps an operation
 * id and starts a 15 second Timer that posts a tick to mHandler each second under a progress
 * dialog. showOrderStatusResult then stops the countdown and either finishes with RESULT_OK or
 * shows the failure.
 */
package com.fendatix.changan.ui.activity.testdrive;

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
import com.fendatix.changan.presenter3.OrderPresenter;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.view2.TestDriveOrderStatusView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.order.RouteMapEntryActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.PublicIntentUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own TestDriveOrderStatusView, so the OrderPresenter made in createPresenter reports
 * results through the show methods below.
 */
public class TestDriveOrderDetailActivity extends DkBaseActivity<TestDriveOrderStatusView, OrderPresenter> implements TestDriveOrderStatusView {
	@Bind(R.id.view_title)
	CustomTitleView mTitle;
	@Bind(R.id.tvTestDriveOrderState)
	TextView tvTestDriveOrderState;
	@Bind(R.id.tvTestDriveOrderId)
	TextView tvTestDriveOrderId;
	@Bind(R.id.tvTestDriveCarType)
	TextView tvTestDriveCarType;
	@Bind(R.id.tvTestDriveOrderStartTime)
	TextView tvTestDriveOrderStartTime;
	@Bind(R.id.tvTestDriveType)
	TextView tvTestDriveType;
	@Bind(R.id.linearTestDriveCarNo)
	LinearLayout linearTestDriveCarNo;
	@Bind(R.id.tvTestDriveCarNo)
	TextView tvTestDriveCarNo;
	@Bind(R.id.linearTestDriveStoreContactsName)
	LinearLayout linearTestDriveStoreContactsName;
	@Bind(R.id.tvTestDriveStoreContactsName)
	TextView tvTestDriveStoreContactsName;
	@Bind(R.id.linearTestDriveStoreContactsPhone)
	LinearLayout linearTestDriveStoreContactsPhone;
	@Bind(R.id.tvTestDriveStoreContactsPhone)
	TextView tvTestDriveStoreContactsPhone;
	@Bind(R.id.linearTestDriveTimeTitle)
	LinearLayout linearTestDriveTimeTitle;
	@Bind(R.id.tvTestDriveOrderTimeDur)
	TextView tvTestDriveOrderTimeDur;
	@Bind(R.id.viewForTimeDur)
	View viewForTimeDur;
	@Bind(R.id.linearForOrderDur)
	LinearLayout linearForOrderDur;
	@Bind(R.id.tvTestDriveOrderTakeStartTime)
	TextView tvTestDriveOrderTakeStartTime;
	@Bind(R.id.linearReturnTitle)
	LinearLayout linearReturnTitle;
	@Bind(R.id.tvTestDriveOrderTakeEndTime)
	TextView tvTestDriveOrderTakeEndTime;
	
	@Bind(R.id.tvTestDriveStore)
	TextView tvTestDriveStore;
	@Bind(R.id.tvOrderHasEvaluate)
	TextView tvOrderHasEvaluate;
	@Bind(R.id.viewEvaluate)
	View viewEvaluate;
	@Bind(R.id.btnSubmit)
	Button btn_submit;
	
	/**
	 * Order id from the Intent extra; it is 0 when the extra is missing, and that 0 is still sent
	 * to the presenter.
	 */
	private long testDriveId;
	/**
	 * What each countdown tick posts to mHandler.
	 */
	private static final int MSG_COUNTDOWN = 101;
	private Timer countdownTimer;
	private CountdownTask countdownTask;
	private Handler mHandler = new OrderCountdownHandler(this);
	private long dialogShowTime = 0;
	
	/**
	 * Seconds left: startCountdown sets it to 15, and CountdownTask decrements it on the Timer's
	 * thread.
	 */
	int countdownSeconds;
	/**
	 * The opId read from the response in showOrderCancelResult.
	 */
	long operationId;
	MaterialDialog progressDialog;
	private MaterialDialog.Builder dialogBuilder;
	/**
	 * Null until showOrderStatus runs; showOrderDetail and every click handler read it.
	 */
	TestDriveOrderBean testDriveOrder;
	
	@Override
	protected void init(Bundle savedInstanceState) {
		// The base init runs first, before any field set by the binder is used here.
		super.init(savedInstanceState);
		mTitle.setLeftButtonIcon(R.mipmap.icon_newback,new TestDriveOrderDetailBackListener(this));
		mTitle.setTitle("订单详情");
		testDriveId = getIntent().getLongExtra("testDriveId",0);
		// The request carries the user's access_token and the order id under the key id.
		HashMap<String, Object> params = new HashMap<>();
		params.put("access_token", GlobalContext.getInstance().getUserToken());
		params.put("id", testDriveId);
		presenter.loadOrderDetail(params);
	}
	
	private void dismissLoading() {
		dismissDialog();
	}
	
	private void dismissDialog() {
		// Dismisses only a dialog that exists and is on screen, so stopCountdown can call this
		// when no dialog was ever shown.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
	/**
	 * Apart from the button and the return row, this only switches rows on, so a second call with
	 * a different status keeps rows that the first call revealed.
	 */
	private void showOrderDetail(){
		// Concatenating with an empty string turns the id into text before setText.
		tvTestDriveOrderId.setText(testDriveOrder.getId()+"");
		tvTestDriveCarType.setText(testDriveOrder.getBrandname()+testDriveOrder.getModelname());
		tvTestDriveOrderStartTime.setText(testDriveOrder.getBespeaktime());
		tvTestDriveType.setText(testDriveOrder.getDrivetypename());
		//已取消、已预约以外的状态显示车牌号、顾问姓名和电话
		if(testDriveOrder.getStatus() == 3 ||
				testDriveOrder.getStatus() == 0){//已取消或者已预约状态不显示
		}else {
			// Reached for any status other than 0 and 3; for example, status 1 or 2 reveals the
			// plate, adviser name and adviser phone.
			linearTestDriveCarNo.setVisibility(View.VISIBLE);
			linearTestDriveStoreContactsName.setVisibility(View.VISIBLE);
			linearTestDriveStoreContactsPhone.setVisibility(View.VISIBLE);
			tvTestDriveCarNo.setText(testDriveOrder.getCarplnumber());
			tvTestDriveStoreContactsName.setText(testDriveOrder.getAdvisername());
			tvTestDriveStoreContactsPhone.setText(testDriveOrder.getAdvisermobile());
		}
		
		// Status 1 while driving fills the same duration rows in the switch below, but it hides
		// the return row instead of filling the return time.
		if(testDriveOrder.getStatus() == 2){//已完成状态显示
			linearTestDriveTimeTitle.setVisibility(View.VISIBLE);
			viewForTimeDur.setVisibility(View.VISIBLE);
			tvTestDriveOrderTimeDur.setText(testDriveOrder.getDuration());
			tvTestDriveOrderTakeStartTime.setText(testDriveOrder.getBegintime());
			tvTestDriveOrderTakeEndTime.setText(testDriveOrder.getReturnTime());
		}
		
		tvTestDriveStore.setText(testDriveOrder.getStorename());
		
		// A status outside 0 to 3 matches no case and leaves the label and button as the layout
		// defines them.
		switch (testDriveOrder.getStatus()){
			case 0://已预约
				tvTestDriveOrderState.setText("已预约");
				tvTestDriveOrderState.setTextColor(Color.parseColor("#12C700"));
				btn_submit.setBackgroundResource(R.drawable.rb_test_drive_main_green_selected_bg);
				btn_submit.setTextColor(Color.parseColor("#26B7BC"));
				btn_submit.setText("取消订单");
				// The button's action is attached here rather than in the binder because it
				// depends on status; status 0 gets the cancel action.
				btn_submit.setOnClickListener(new TestDriveOrderCancelListener(this));
				break;
			case 1:
				// Before the car is being driven, the button offers to send the start command.
				if(!testDriveOrder.isdrive()){
					tvTestDriveOrderState.setText("待发送启动指令");
					tvTestDriveOrderState.setTextColor(Color.parseColor("#12C700"));
					btn_submit.setText("发送允许启动指令");
					btn_submit.setOnClickListener(new TestDriveOrderConfirmListener(this));
				}else {
					tvTestDriveOrderState.setText("试驾中");
					tvTestDriveOrderState.setTextColor(Color.parseColor("#FF9100"));
					btn_submit.setVisibility(View.GONE);
					//显示取车时间
					linearTestDriveTimeTitle.setVisibility(View.VISIBLE);
					viewForTimeDur.setVisibility(View.VISIBLE);
					tvTestDriveOrderTimeDur.setText(testDriveOrder.getDuration());
					tvTestDriveOrderTakeStartTime.setText(testDriveOrder.getBegintime());
					linearReturnTitle.setVisibility(View.GONE);
				}
				// Runs after either branch, so this is the state color that status 1 ends with.
				tvTestDriveOrderState.setTextColor(Color.parseColor("#03B5BB"));
				break;
			case 2://已还车
				// An isreview value of 0 offers evaluation; any other value marks the order
				// completed and shows the evaluation link.
				if(testDriveOrder.getIsreview() == 0){
					tvTestDriveOrderState.setText("待评价");
					tvTestDriveOrderState.setTextColor(Color.parseColor("#243B48"));
					btn_submit.setText("立即评价");
					btn_submit.setOnClickListener(new TestDriveOrderEvaluateListener(this));
				}else {
					tvTestDriveOrderState.setText("已完成");
					tvTestDriveOrderState.setTextColor(Color.parseColor("#9DA7AB"));
					btn_submit.setVisibility(View.GONE);
					tvOrderHasEvaluate.setVisibility(View.VISIBLE);
					viewEvaluate.setVisibility(View.VISIBLE);
				}
				break;
			case 3://已取消
				tvTestDriveOrderState.setText("已取消");
				tvTestDriveOrderState.setTextColor(Color.parseColor("#9DA7AB"));
				btn_submit.setVisibility(View.GONE);
				break;
		}
	}
	
	
	public void showLoadingDialog(String msg) {
		// The builder is made once and reused; each call only changes its content and builds a new
		// dialog. The dialog ignores back presses and outside taps, so dismissDialog is the only
		// way it closes.
		if (dialogBuilder == null) {
			dialogBuilder = new MaterialDialog.Builder(this)
					.progress(true, 0)
					.cancelable(false)
					.canceledOnTouchOutside(false);
		}
		dialogBuilder.content((CharSequence) msg);
		progressDialog = dialogBuilder.build();
		dialogShowTime = System.currentTimeMillis();
		// An exception from show is printed and not rethrown, so the caller continues as though
		// the dialog were up.
		try {
			progressDialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	private void startCountdown(){
		countdownTimer = new Timer();
		countdownTask = new CountdownTask();
		countdownSeconds = 15;
		showLoadingDialog("允许启动指令执行中 "+countdownSeconds+"秒" );
		if(countdownTask == null){
			countdownTask = new CountdownTask();
		}
		// The first tick comes one second after scheduling and then one each second: starting at
		// 15, the first tick leaves 14 and the fifteenth leaves 0.
		countdownTimer.schedule(countdownTask,1000,1000);
	}
	
	final void stopCountdown(){
		dismissDialog();
		// Cancels and clears both the Timer and its task, so a second call only dismisses the
		// dialog; a cancelled Timer cannot schedule again, which is why startCountdown builds a
		// new one.
		if(countdownTask != null){
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask.cancel();
			countdownTask = null;
		}
	}
	
	@OnClick(R.id.tvTestDriveStoreContactsPhone)
	protected void callPhone(){
		// ACTION_DIAL with a tel: URI fills the dialer with the adviser's number rather than
		// placing the call.
		PublicIntentUtils.startActionIntent(this, Intent.ACTION_DIAL, "tel:" + testDriveOrder.getAdvisermobile());
	}
	
	/**
	 * 显示或者隐藏取车还车时间
	 */
	@OnClick(R.id.tvTestDriveOrderTimeDur)
	protected void timeDurVisibleOrNo() {
		if (linearForOrderDur.getVisibility() == View.VISIBLE) {
			linearForOrderDur.setVisibility(View.GONE);
			// The arrow icon shows which way the next tap will toggle the rows.
			AppUtils.setCompoundDrawable(this, tvTestDriveOrderTimeDur, R.mipmap.icon_instant_order_down, 3);
		} else {
			linearForOrderDur.setVisibility(View.VISIBLE);
			AppUtils.setCompoundDrawable(this, tvTestDriveOrderTimeDur, R.mipmap.icon_instant_order_up, 3);
		}
	}
	
	@OnClick(R.id.tvTestDriveStore)
	protected void goStoreMap(){
		// The LatLonPoint is built latitude first, then longitude; the PoiItem gets the fixed id
		// 1, the store name as title and the address as snippet.
		PoiItem poiItem=new PoiItem("1",new LatLonPoint(testDriveOrder.getStorelat(),testDriveOrder.getStorelon()),testDriveOrder.getStorename(),testDriveOrder.getStoreaddress());
		startActivity(RouteMapEntryActivity.newIntentWithOrder(poiItem, testDriveOrder.getStoreaddress(),testDriveOrder));
	}
	
	@OnClick(R.id.tvOrderHasEvaluate)
	protected void goEvaluateDetail(){
		// Only the order id is passed to the evaluation screen.
		Intent intentEvaluate = TestDriveOrderEvaluateActivity.newIntent(testDriveOrder.getId());
		startActivity(intentEvaluate);
	}
	
	/**
	 * 收到关闭订单详情的事件时结束当前界面
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishThisOrderDetail(String event){
		// isEmpty rules out null before equals runs; any other string posted on the bus is
		// ignored.
		if(!TextUtils.isEmpty(event) && event.equals("finishTestDriveOrderDetail")){
			finish();
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_test_drive_order_detail;
	}
	
	public static Intent createIntent(TestDriveOrderBean testDriveOrderBean){
		// Both factories store the id under the key testDriveId, which init reads; createIntent
		// passes only the id, not the bean.
		Intent intent = new Intent(GlobalContext.getInstance(), TestDriveOrderDetailActivity.class);
		intent.putExtra("testDriveId",testDriveOrderBean.getId());
		
		return intent;
	}
	
	public static Intent createIntentForId(long testDriveId){
		Intent intent = new Intent(GlobalContext.getInstance(), TestDriveOrderDetailActivity.class);
		intent.putExtra("testDriveId",testDriveId);
		
		return intent;
	}
	
	@Override
	public void showOrderStatus(TestDriveOrderBean testDriveOrder) {
		// The bean is stored before rendering because showOrderDetail reads it from the field.
		this.testDriveOrder = testDriveOrder;
		showOrderDetail();

	}
	
	@Override
	protected OrderPresenter createPresenter() {
		return new OrderPresenter();
	}
	
	@Override
	public void showOrderCancelResult(CommonResultBean result) {
		// opId is cast to Long from the response map, then the countdown starts.
		operationId = (Long)result.getData().get("opId");
		startCountdown();
	}
	
	@Override
	public void showOrderStatusResult(CommonResultBean result) {
		// opResult is parsed through its text form, so 1 and 1.0 both count as success and any
		// other number takes the failure path.
		if(Double.parseDouble(result.getData().get("opResult").toString()) == 1){
			toastL("执行成功，请安全驾驶");
			stopCountdown();
			setResult(RESULT_OK);
			finish();
		}else {
			// An empty failReason is replaced by a generic retry message.
			String msg = TextUtils.isEmpty(result.getData().get("failReason").toString()) ?
					"执行失败，请重试！":result.getData().get("failReason").toString();
			toastL(msg);
			// On failure the screen stays open; only success finishes it, with RESULT_OK.
			stopCountdown();
		}

	}
	
	/**
	 * run executes on the Timer's own thread: it decrements the counter and posts MSG_COUNTDOWN to
	 * mHandler rather than touching any view itself.
	 */
	class CountdownTask extends TimerTask {
		
		@Override
		public void run() {
			countdownSeconds--;
			mHandler.sendEmptyMessage(MSG_COUNTDOWN);
		}
	}
	

}
