/*
 * Drives the home screen by building a query map per request, sending it through an API manager
 * and handing the response to a dedicated subscriber that updates the HomeView. Most requests add
 * the user's access token only when logged in. The managers are looked up in onViewAttached, so
 * any request has to come after a view attaches. Each request's subscription is added to the
 * inherited mSubscriptions collection. When the device is offline, home tips are read from the
 * local cache instead of the network.
 */
package com.fendatix.changan.presenter2;

import android.util.Log;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantLetCarRemindBean;
import com.fendatix.changan.bean.RewardBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.home.HomeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.LogUtils;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class HomePresenter extends RxBasePresenter<HomeView> {

	/**
	 * API managers assigned in onViewAttached and null before it. Every request method reads one
	 * of them, so calls made before attachment have no manager to use.
	 */
	private CarShareApi2 carApi;
	private RelayApi userApi;
	private CarShareApi orderApi;
	private MemberServiceApi configApi;

	/**
	 * Requests the car detail (getCarDetail) for carId with publishId and payType.
	 * InstantCarSingleCallback receives the result.
	 */
	public void createOrder(long carId, int payType, long publishId) {
		getView().showModalLoading();

		HashMap<String, Object> queries = new HashMap<>();
		// The token is only added for a logged-in user, so anonymous calls send the same query
		// without access_token.
		if (GlobalContext.getInstance().loggedIn) {
			queries.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		queries.put("carId", carId);
		queries.put("publishId", publishId);
		queries.put("payType", payType);

		mSubscriptions.add(carApi.getCarDetail(queries)
				.compose(new ResponseTransformer<>())
				.subscribe(new InstantCarSingleCallback(this, getView())));
	}

	/**
	 * 获取首页提示
	 */
	public void loadHomeTips(HashMap<String, Object> queries) {
		// 如果未连接网络，就读取缓存的数据
		if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
			// Offline path: cached tips are shown when the cache returns a list, and a null cache
			// leaves the view unchanged. The method returns in both cases, so no network request
			// is attempted while disconnected.
			List homeTips = TravelCache.getHomeTips();
			if (homeTips != null) {
				getView().displayHomeTips((ArrayList) homeTips);
				LogUtils.e("getHomeTip", "getHomeTip:" + homeTips.size());
			}
			return;
		}
		mSubscriptions.add(carApi.getHomeTips(queries)
				.compose(new ResponseTransformer<>())
				.subscribe(new HomeTipListSubscriber(this, getView())));
	}

	/**
	 * Fetches all four API managers from the shared ManagerFactory each time a view attaches,
	 * after the base class's own attach handling.
	 */
	@Override
	protected void onViewAttached() {
		super.onViewAttached();

		carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
		userApi = ManagerFactory.getFactory().getManager(RelayApi.class);
		orderApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
		configApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);

	}

	/**
	 * 有车时的弹框提示
	 */
	void showParkingAvailableDialog(List<InstantLetCarRemindBean> data) {
		// Null or empty data shows nothing. Otherwise every lot name is quoted and comma-joined
		// into one message, and the message is shown in a one-button alert.
		if (data != null && data.size() > 0) {
			StringBuilder parkingName = new StringBuilder();
			for (InstantLetCarRemindBean remindDataBean : data) {
				// Each entry is appended as a comma, then the quoted name. Example: lots A and B
				// build ,"A","B", and substring(1) drops the leading comma to give "A","B" before
				// the fixed suffix is added.
				parkingName.append("," + "\"").append(remindDataBean.getParkinglotName()).append("\"");
			}

			// 网点名称拼接字符串
			String parkingNameString = parkingName.toString().substring(1)
					+ "网点有车可租了，快去开始您的驾驶之旅吧";

			// The alert is built on the view's RxContext, and its single button only dismisses it.
			new AlertDialogBuilder(getView().getRxContext())
					.setTitle("温馨提示")
					.setMessage(parkingNameString)
					.setPositiveButton("我知道了",
							(dialog, which) -> {dialog.dismiss();})
					.show();
		}
	}

	/**
	 * 加载奖励信息
	 */
	public void loadReward() {
		HashMap<String, Object> reqMap = new HashMap<>();
		// Only a logged-in user triggers the fission countdown request. Otherwise the view
		// receives a null RewardBean directly, so displayReward has to cope with null.
		if (GlobalContext.getInstance().loggedIn) {
			reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
			mSubscriptions.add(carApi.getFissionCountdown(reqMap)
					.compose(new ResponseTransformer<>())
					.subscribe(new RewardSubscriber2(this, getView()))
			);
		} else {
			getView().displayReward((RewardBean) null);
		}
	}

	/**
	 * Requests aggregated parking lots around a point; ParkingSubscriber handles the response.
	 */
	public void loadNearbyCars(double currLatitude, double currLongitude, String hostName, float mapLevel, long area,
	                           String cscmPower, String cscmSeatS, int cssEndurance, String cscmId, int type, int oneKeyCar) {
		System.currentTimeMillis();
		// A point of exactly (0, 0) counts as no position, so nothing is requested. One zero
		// coordinate alone still sends; for example, lat 0 with lon 116.4 goes through.
		if (currLatitude == 0 && currLongitude == 0) {
			return;
		}

		HashMap<String, Object> queries = new HashMap<>();
		if (GlobalContext.getInstance().loggedIn) {
			queries.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		queries.put("lat", currLatitude);
		queries.put("lon", currLongitude);
		queries.put("hostName", hostName);
		queries.put("mapLevel", mapLevel);
		Log.e(">>>", "area==>" + area);
		// area is sent only when positive, so 0 or a negative value omits the area key entirely.
		if (area > 0) {
			queries.put("area", area);
		}
		// The filter keys, including type itself, are added only when type is -1. Any other type
		// sends the base query, and the filter arguments are then not used.
		if (type == -1) {
			queries.put("cscmPower", cscmPower);
			queries.put("cscmSeatS", cscmSeatS);
			queries.put("cssEndurance", cssEndurance);
			queries.put("cscmId", cscmId);
			queries.put("type", type);
			queries.put("oneKeyCar", oneKeyCar);
		}

		mSubscriptions.add(carApi.getParkingLotAggr(queries)
				.compose(new ResponseTransformer<>())
				.subscribe(new ParkingSubscriber(this, getView())));
	}

	/**
	 * 加载城市配置信息
	 */
	public void loadCityInfo() {
		getView().showModalLoading();

		// Looks up the host for the city name held in GlobalContext through orderApi.getHost. No
		// token is sent with this request.
		HashMap<String, Object> queries = new HashMap<>();
		queries.put("cityName", GlobalContext.getInstance().getLocationCity());
		mSubscriptions.add(orderApi.getHost(queries)
				.compose(new ResponseTransformer<>())
				.subscribe(new LongShortRentCityCallback(this, getView())));
	}

	/**
	 * Passes the caller's query map unchanged to getBillingDescription. RulesWebSubscriber opens
	 * the returned text in a web page.
	 */
	public void loadFeeRules(HashMap<String, Object> queries) {
		getView().showModalLoading();

		mSubscriptions.add(orderApi.getBillingDescription(queries)
				.compose(new ResponseTransformer<>())
				.subscribe(new RulesWebSubscriber(this, getView())));
	}

	/**
	 * 添加网点有车提醒
	 */
	public void loadParkingLotCars(long parkingLotId, String startPointLatitude, String startPointLongitude,
	                               int currentPage, String startPointHost, int filterType, int size) {
		// Calls addRemind for the parking lot. The start point, paging, filter and size arguments
		// are not part of the request; they are only handed on to OrderErrorSubscriber2.
		getView().showModalLoading();

		HashMap<String, Object> queries = new HashMap<>();
		if (GlobalContext.getInstance().isLoggedIn()) {
			queries.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		queries.put("parkinglot", parkingLotId);

		mSubscriptions.add(
				carApi.addRemind(queries)
						.compose(new ResponseTransformer<>())
						.subscribe(new OrderErrorSubscriber2(this, getView(), parkingLotId, startPointLatitude, startPointLongitude, currentPage, startPointHost, filterType, size))
		);
	}

	public void loadCarList(long startPointId, int currentPage, int filterType, long parkingLotId) {
		// Modal loading is shown only for page 0, so later pages load without the modal indicator.
		if (currentPage == 0) {
			getView().showModalLoading();
		}

		HashMap<String, Object> requestMap = new HashMap<>();
		if (GlobalContext.getInstance().loggedIn) {
			requestMap.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		requestMap.put("id", startPointId);
		requestMap.put("page", currentPage);
		requestMap.put("payType", filterType);
		// parkingLotId is sent as pklId and is also given to InstantCarListSubscriber2 along with
		// the request.
		requestMap.put("pklId", parkingLotId);

		LogUtils.e("getCarList2", "getCarList2 " + "https://service.example/carshare/car/carModellist/v3?appVersion=android5.5.1");

		mSubscriptions.add(carApi.getCarModelList(requestMap)
				.compose(new ResponseTransformer<>())
				.subscribe(new InstantCarListSubscriber2(this, getView(), parkingLotId))
		);
	}

	public void loadActivityCars(int type) {
		HashMap<String, Object> queries = new HashMap<>();
		// When logged out the method does nothing at all, not even showing loading. When logged in
		// it sends checkFission with csActivityIn set to type.
		if (GlobalContext.getInstance().loggedIn) {
			getView().showModalLoading();

			queries.put("access_token", GlobalContext.getInstance().getUserToken());
			queries.put("csActivityIn", type);

			mSubscriptions.add(carApi.checkFission(queries)
					.compose(new ResponseTransformer<>())
					.subscribe(new ShareMessageSubscriber2(this, getView())));
		}
	}

	public void loadHostInfo() {
		getView().showModalLoading();

		HashMap<String, Object> queries = new HashMap<>();
		if (GlobalContext.getInstance().loggedIn) {
			queries.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		// Prefixing with an empty string makes the host a String, so a null host name is sent as
		// the text "null".
		queries.put("host", "" + RentLocationManager.getInstance().getHostName());
		mSubscriptions.add(carApi.getCarFilter(queries)
				.compose(new ResponseTransformer<>())
				.subscribe(new CarFilterCallback(this, getView())));
	}

	/**
	 * Uses the same paging and base query as loadCarList but calls getCarList instead of
	 * getCarModelList. It also adds the filter keys when type is -1, and InstantCarListCallback
	 * handles the response.
	 */
	public void loadFilteredCarList(long startPointId, int currentPage, int filterType, long parkingLotId, String cscmPower, String cscmSeatS,
	                                int cssEndurance, String cscmId, int type, int oneKeyCar) {
		if (currentPage == 0) {
			getView().showModalLoading();
		}

		HashMap<String, Object> requestMap = new HashMap<>();
		if (GlobalContext.getInstance().loggedIn) {
			requestMap.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		requestMap.put("id", startPointId);
		requestMap.put("page", currentPage);
		requestMap.put("payType", filterType);
		requestMap.put("pklId", parkingLotId);
		if (type == -1) {
			requestMap.put("cscmPower", cscmPower);
			requestMap.put("cscmSeatS", cscmSeatS);
			requestMap.put("cssEndurance", cssEndurance);
			requestMap.put("cscmId", cscmId);
			requestMap.put("type", type);
			requestMap.put("oneKeyCar", oneKeyCar);
		}
		mSubscriptions.add(carApi.getCarList(requestMap)
				.compose(new ResponseTransformer<>())
				.subscribe(new InstantCarListCallback(this, getView(), parkingLotId))
		);
	}

	/**
	 * Requests the detail for carId, with the return lot sent under the key retPkId.
	 * InstantCarDetailCallback handles the response.
	 */
	public void reserveCar(long carId, int payType, long retPklId) {
		getView().showModalLoading();

		HashMap<String, Object> reqMap = new HashMap<>();
		if (GlobalContext.getInstance().loggedIn) {
			reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		reqMap.put("carId", carId);
		reqMap.put("retPkId", retPklId);
		reqMap.put("payType", payType);

		mSubscriptions.add(carApi.getCarDetail(reqMap)
				.compose(new ResponseTransformer<>())
				.subscribe(new InstantCarDetailCallback(this, getView())));
	}

	/**
	 * Sends deadline under the key type to orderApi.getProtocol; WebContentSubscriber2 handles the
	 * returned content.
	 */
	public void loadCarTypes(int deadline) {
		getView().showModalLoading();

		HashMap<String, Object> queries = new HashMap<>();
		if (GlobalContext.getInstance().isLoggedIn()) {
			queries.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		queries.put("type", deadline);

		mSubscriptions.add(
				orderApi.getProtocol(queries)
						.compose(new ResponseTransformer<>())
						.subscribe(new WebContentSubscriber2(this, getView()))
		);
	}

	/**
	 * Sends the current position to oneKeyCar. Both one-key requests use the key spelling
	 * longtitude for longitude.
	 */
	public void requestOneKeyCar(double currLatitude, double currLongitude) {
		LogUtils.e("oneKeyCar", "立即用车 : https://service.example/carshare/onekeycar?appVersion=android5.5.1");
		getView().showModalLoading();

		HashMap<String, Object> requestMap = new HashMap<>();
		if (GlobalContext.getInstance().isLoggedIn()) {
			requestMap.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		requestMap.put("latitude", currLatitude);
		requestMap.put("longtitude", currLongitude);

		mSubscriptions.add(
				carApi.oneKeyCar(requestMap)
						.compose(new ResponseTransformer<>())
						.subscribe(new InstantOneKeyCarSubscriber2(this, getView()))
		);
	}

	/**
	 * Same request as requestOneKeyCar, plus the filter keys when type is -1. Both methods hand
	 * their response to InstantOneKeyCarSubscriber2.
	 */
	public void requestOneKeyCarFiltered(double currLatitude, double currLongitude, String cscmPower, String cscmSeatS,
	                                     int cssEndurance, String cscmId, int type, int oneKeyCar) {
		LogUtils.e("oneKeyCar", "立即用车 : https://service.example/carshare/onekeycar?appVersion=android5.5.1");
		getView().showModalLoading();

		HashMap<String, Object> requestMap = new HashMap<>();
		if (GlobalContext.getInstance().isLoggedIn()) {
			requestMap.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		requestMap.put("latitude", currLatitude);
		requestMap.put("longtitude", currLongitude);
		if (type == -1) {
			requestMap.put("cscmPower", cscmPower);
			requestMap.put("cscmSeatS", cscmSeatS);
			requestMap.put("cssEndurance", cssEndurance);
			requestMap.put("cscmId", cscmId);
			requestMap.put("type", type);
			requestMap.put("oneKeyCar", oneKeyCar);
		}
		LogUtils.e("oneKeyCar2", "oneKeyCar2 :" + "https://service.example/carshare/onekeycar?appVersion=android5.5.1");
		LogUtils.e("oneKeyCar2", "point latitude :" + currLatitude);
		LogUtils.e("oneKeyCar2", "point longtitude :" + currLongitude);
		mSubscriptions.add(
				carApi.oneKeyCar(requestMap)
						.compose(new ResponseTransformer<>())
						.subscribe(new InstantOneKeyCarSubscriber2(this, getView()))
		);
	}

	/**
	 * Calls closeRemind for the lot, the counterpart of addRemind in loadParkingLotCars. It uses
	 * the same OrderErrorSubscriber2 and the same pass-through arguments.
	 */
	public void loadParkingLotRentable(long parkingLotId, String startPointLatitude, String startPointLongitude,
	                                   int currentPage, String startPointHost, int filterType, int size) {
		getView().showModalLoading();

		HashMap<String, Object> queries = new HashMap<>();
		if (GlobalContext.getInstance().isLoggedIn()) {
			queries.put("access_token", GlobalContext.getInstance().getUserToken());
		}
		queries.put("parkinglot", parkingLotId);

		mSubscriptions.add(
				carApi.closeRemind(queries)
						.compose(new ResponseTransformer<>())
						.subscribe(new OrderErrorSubscriber2(this, getView(), parkingLotId, startPointLatitude, startPointLongitude, currentPage, startPointHost, filterType, size))
		);
	}

	/**
	 * 立即用车(下单)
	 * @param car 车id
	 * @param takeAddr 门店id
	 * @param isInsure 是否加购保险
	 */
	public void bookCar(long car, long takeAddr, boolean isInsure) {
		getView().showModalLoading();
		HashMap<String, Object> map = new HashMap<>();
		// Unlike most requests here, the token is put without a login check, carrying whatever
		// getUserToken returns.
		map.put("access_token", GlobalContext.getInstance().getUserToken());
		map.put("car", car);
		map.put("isInsure", isInsure);
		map.put("takeAddr", takeAddr);
		mSubscriptions.add(carApi.placeImmediateOrder(map)
				.compose(new ResponseTransformer<>())
				.subscribe(new InstantOrderStateSubscriber(this, getView())));
	}

	/**
	 * 加载活动配置
	 */
	public void loadActivityConfig(HashMap<String, Object> map) {
		// Returns early without a view, because getView and configApi both depend on attachment.
		// Otherwise the map goes to getAccount unchanged and UserAccountSubscriber2 handles the
		// response.
		if (!isViewAttached()) {
			return;
		}
		getView().showModalLoading();
		mSubscriptions.add(configApi.getAccount(map)
				.compose(new ResponseTransformer<>())
				.subscribe(new UserAccountSubscriber2(this, getView())));
	}

}
