/*
 * Shows the pickup and return outlets for an instant rental and lets the user change either one.
 * Tapping an outlet row opens SelectReturnCarLetFromMapActivity with request code 101 (pickup) or
 * 106 (return). onActivityResult then updates the fields and labels and passes the choice to the
 * CarInfoFragmentNew singleton. Detail taps go through ParkingDotDetailPresenter, whose answer
 * arrives in displayParkingDotInfo. The navigateToGetCar flag, set before the request, decides
 * whether that answer opens a detail dialog or a navigation sheet. The views are looked up in
 * onCreateView, so the click and result handlers rely on it having run.
 */
package com.fendatix.changan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.home.ParkingDotInfoView;
import com.fendatix.changan.presenter2.ParkingDotDetailPresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.instant.SelectReturnCarLetFromMapActivity;
import com.fendatix.changan.ui.dialog.ParkingDotDetailDialog;
import com.fendatix.common.utils.android.LogUtils;

/**
 * Suppresses the lint check that flags the argument-taking constructors below.
 */
@SuppressLint("ValidFragment")
public class InstantCarHomeFragment extends BaseMvpFragment<ParkingDotInfoView, ParkingDotDetailPresenter> implements ParkingDotInfoView, View.OnClickListener {

    View rootView;

    TextView outLetsNameView;

    TextView returnNameView;

    TextView returnFeeView;

    TextView nearView;

    boolean nearVisible = false;

    /**
     * Set just before the navigation icon requests the pickup outlet's detail, so the next
     * displayParkingDotInfo call navigates instead of showing a dialog.
     */
    boolean navigateToGetCar = false;

    String getLetName = "";

    private String returnLetName;

    private long getLetId;

    private long returnLetId;

    private double returnCarFee;

    long carId;

    private String startTime;

    private String endTime;

    private int serviceType;

    private String remark;

    private int rentType;

    public InstantCarHomeFragment() {
    }

    /**
     * 构造函数
     */
    public InstantCarHomeFragment(String outLetName, long outLetId) {
        // Pickup and return start as the same outlet, so the return row shows the pickup name
        // until another outlet is chosen.
        this.getLetName = outLetName;
        this.returnLetName = outLetName;
        this.getLetId = outLetId;
        this.returnLetId = outLetId;
    }

    /**
     * The booking window, service type, remark and rent type are kept only to be forwarded to the
     * pickup picker in onClick; isClose becomes nearVisible.
     */
    public InstantCarHomeFragment(String getLetName, long getLetId, String returnLetName, long returnLetId, double returnCarFee, long carId, boolean isClose, String startTime, String endTime, int serviceType, String remark, int rentType) {
        this.getLetName = getLetName;
        this.returnLetName = returnLetName;
        this.getLetId = getLetId;
        this.returnLetId = returnLetId;
        this.returnCarFee = returnCarFee;
        this.carId = carId;
        this.nearVisible = isClose;
        this.startTime = startTime;
        this.endTime = endTime;
        this.serviceType = serviceType;
        this.remark = remark;
        this.rentType = rentType;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_instatcarfragment_home;
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // Reads rootView, so it must run after inflation; these fields come from findViewById, not
        // from ButterKnife.
        outLetsNameView = (TextView) rootView.findViewById(R.id.tvOutLetsName);
        returnNameView = (TextView) rootView.findViewById(R.id.tvreturnName);

        rootView.findViewById(R.id.cardotdetail).setOnClickListener(this);
        rootView.findViewById(R.id.returncatdotdetail).setOnClickListener(this);
        rootView.findViewById(R.id.lay_getcardot).setOnClickListener(this);
        rootView.findViewById(R.id.lay_returncardot).setOnClickListener(this);
        rootView.findViewById(R.id.iv_dh).setOnClickListener(this);
        returnFeeView = (TextView) rootView.findViewById(R.id.tvReturnFee);
        nearView = (TextView) rootView.findViewById(R.id.tv_near);

        if (this.returnCarFee > 0) {
            returnFeeView.setVisibility(View.INVISIBLE);
        } else {
            returnFeeView.setVisibility(View.INVISIBLE);
        }
        // String concatenation shows a null name as the text null instead of throwing.
        outLetsNameView.setText("" + getLetName);
        returnNameView.setText("" + returnLetName);
        if (nearVisible) {
            nearView.setVisibility(View.VISIBLE);
        } else {
            nearView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void displayParkingDotInfo(ParkingDotDetailBean tempResult) {



        // Normal detail request: the result is shown in a dialog built on the current activity.
        if (!navigateToGetCar) {
            ParkingDotDetailDialog parkingDotDetailDialog = new ParkingDotDetailDialog(getActivity());
            parkingDotDetailDialog.setParkingDotDetail(tempResult);
            parkingDotDetailDialog.show();
        } else {
            // Cleared at once, so a later tap on either detail row falls back to the dialog.
            navigateToGetCar = false;
            // The route runs from the last location held by GlobalContext to the outlet
            // coordinates in the returned detail.
            LatLng start = new LatLng(GlobalContext.getInstance().getLatitude(), GlobalContext.getInstance().getLongitude());

            LatLng end = new LatLng(tempResult.getParkinglot().getCspLatitude(), tempResult.getParkinglot().getCspLongitude());
            MapAppNavigator.showBottomSheet(getContext(), start, end);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without an Intent, leaves everything unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case 106:
                // 选择还车网点
                long returnLetId = data.getLongExtra("returnLetId", 0);
                // The picker answers both request codes with the same extra keys, returnLetId and
                // estiRetName; a missing id reads as 0.
                String returnLetName = data.getStringExtra("estiRetName");
                // The fee arrives as a float extra and is widened to double; if it is absent, it
                // reads as 0.
                double returnCarFee = data.getFloatExtra("returnCarFee", 0);
                this.returnLetId = returnLetId;
                this.returnLetName = returnLetName;
                if (returnCarFee > 0) {
                    returnFeeView.setVisibility(View.INVISIBLE);
                } else {
                    returnFeeView.setVisibility(View.INVISIBLE);
                }
                returnNameView.setText("" + returnLetName);
                double lat = data.getDoubleExtra("lat",0);
                double lon = data.getDoubleExtra("lon",0);

                LatLonPoint returnPoint = new LatLonPoint(lat, lon);
                // Only the name and id reach CarInfoFragmentNew; the 2 is the same mode passed to
                // createIntentForHost for the return picker. The coordinates are only logged.
                CarInfoFragmentNew.getInstance().setReturnOutlet(returnLetName, returnLetId, 2);





                LogUtils.e("onActivityResult","mSearchLatLonPoint.getLatitude : " + returnPoint.getLatitude()+ "  mSearchLatLonPoint.getLongitude :" + returnPoint.getLongitude());

                break;
            case 101:
                // 选择取车网点
                long getLetId = data.getLongExtra("returnLetId", 0);
                String getLetName = data.getStringExtra("estiRetName");
                this.getLetId = getLetId;
                this.getLetName = getLetName;
                // A new pickup outlet also resets the return outlet to it, as the two-argument
                // constructor does, and any return outlet chosen earlier is dropped.
                this.returnLetId = getLetId;
                this.returnLetName = getLetName;

                outLetsNameView.setText("" + getLetName);
                returnNameView.setText("" + getLetName);
                double takeLat = data.getDoubleExtra("lat",0);
                double takeLon = data.getDoubleExtra("lon",0);
                LatLonPoint takePoint = new LatLonPoint(takeLat, takeLon);
                LogUtils.e("onActivityResult","mSearchLatLonPoint.getLatitude : " + takePoint.getLatitude()+ "  mSearchLatLonPoint.getLongitude :" + takePoint.getLongitude());

                // The pickup point goes to CarInfoFragmentNew as a search request first; then its
                // return outlet is reset with mode 1, the mode used to launch the pickup picker.
                CarInfoFragmentNew.getInstance().setSearchAddressRequest(takePoint,getLetName,getLetId);
                CarInfoFragmentNew.getInstance().setReturnOutlet(getLetName, getLetId, 1);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both detail rows and the navigation icon use the same presenter call; only iv_dh
            // sets the flag, so only its response navigates.
            case R.id.cardotdetail:
                presenter.loadParkingDotDetail(getLetId);
                break;
            case R.id.returncatdotdetail:

                presenter.loadParkingDotDetail(returnLetId);
                break;
            case R.id.iv_dh:
                navigateToGetCar = true;
                presenter.loadParkingDotDetail(getLetId);
                break;
            case R.id.lay_getcardot:
                // Nothing is launched unless RentalGuard.checkLogin returns true.
                if (RentalGuard.checkLogin(getActivity())) {
                    // The pickup picker gets the booking window, service type, remark and rent
                    // type; the return picker at 106 gets only the outlet id, mode and car id.
                    Intent intent = SelectReturnCarLetFromMapActivity.createIntentWithParams(getLetId, 1, carId, startTime, endTime, serviceType, remark, rentType);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.lay_returncardot:
                if (RentalGuard.checkLogin(getActivity())) {
                    Intent intent = SelectReturnCarLetFromMapActivity.createIntentForHost(returnLetId, 2, carId);
                    startActivityForResult(intent, 106);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutId names, then fills the fields through initViews
        // before binding.
        rootView = inflater.inflate(R.layout.fragment_instatcarfragment_home, container, false);
        initViews();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected ParkingDotDetailPresenter createPresenter() {
        return new ParkingDotDetailPresenter();
    }
}
