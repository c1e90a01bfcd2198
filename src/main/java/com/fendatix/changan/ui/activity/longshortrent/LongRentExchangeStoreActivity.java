/*
 * Lets the user pick another store that offers a chosen long-rent car type. The car type screen
 * opens it when the type is not in the caller's own store. The intent supplies the host, the
 * current store id and the car type, and init shows the car type at the top and loads the store
 * list through the presenter. Tapping a store posts the car type and store together on the event
 * bus, then posts tags that close the car type detail and list screens, and finishes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.event.RentSelection;
import com.fendatix.changan.longrent.presenter.StoreListPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.LongRentStoreAdapter;
import com.fendatix.changan.longrent.LongRentStoreView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.support.EventBusHelper;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongRentExchangeStoreActivity extends RxLceeListActivity<LongRentStoreBean, LongRentStoreView, StoreListPresenter> implements LongRentStoreView {

    /**
     * finishThisActivity compares this against every String posted on the bus, and only an exact
     * match closes the screen.
     */
    public static final String FINISH_TAG = "FinishLongRentExchangeStoreActivity";

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.imgCarType)
    ImageView imgCarType;
    @Bind(R.id.tvLongRentCarType)
    TextView tvLongRentCarType;
    @Bind(R.id.tvCarTypePriceDur)
    TextView tvCarTypePriceDur;
    @Bind(R.id.tvCarTypeDescribe)
    TextView tvCarTypeDescribe;

    /**
     * Holds the pick-up store id from the intent, or 0 when the extra is missing.
     */
    long storeId;
    LongOrShortHostBean host;
    LongRentCarTypeDetailBean carType;

    @Override
    public SuperAdapter<LongRentStoreBean> createAdapter(List<LongRentStoreBean> models) {
        return new LongRentStoreAdapter(this, models, R.layout.recycler_long_rent_exchange_store_item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String tag) {
        if (!TextUtils.isEmpty(tag))
            if (tag.equals(FINISH_TAG))
                finish();
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_exchange_store;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new LongRentExchangeStoreBackListener(this));
        mTitle.setTitle("更换门店");
        mTitle.setRightButton("地图", new LongRentExchangeStoreMapListener(this));
        host = getIntent().getParcelableExtra("selectHost");
        // These keys match the ones newIntent writes. host and carType must be set before reload
        // and bindCarTypeInfo use them.
        storeId = getIntent().getLongExtra("selectStoreId", 0);
        carType = getIntent().getParcelableExtra("longRentCarTypeDetailBean");
        reload();
        bindCarTypeInfo();
    }

    private void bindCarTypeInfo() {
        // Without an image URL no request is made and the view keeps its layout image; the
        // placeholder and the error image are the same icon.
        if (!TextUtils.isEmpty(carType.getCscmImage())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(carType.getCscmImage())
                    .fit()
                    .placeholder(R.mipmap.icon_car_image_smal_normal)
                    .error(R.mipmap.icon_car_image_smal_normal)
                    .tag(GlobalContext.getInstance())
                    .into(imgCarType);
        }
        tvLongRentCarType.setText(carType.getCscmName());
        StringBuilder describe = new StringBuilder();
        describe.append(carType.getCtclName()).append(" | ");
        describe.append(carType.getCspName()).append(" | ");
        // A cscmFile of 1 shows 手动档 and any other value shows 自动档, so a cscmFile of 2 gives "A | B
        // | 自动档".
        describe.append(carType.getCscmFile() == 1 ? "手动档" : "自动档");
        tvCarTypeDescribe.setText(describe.toString());
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", host.getShId());
        params.put("storeId", storeId);
        params.put("modelId", carType.getCscmId());           //车型ID
        params.put("page", pageIndex);
        // The current location from GlobalContext is sent along with the car type's model id.
        params.put("lat", GlobalContext.getInstance().getLatitude());
        params.put("lon", GlobalContext.getInstance().getLongitude());
        presenter.loadStores(isRefresh, params);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        // The selection is posted first, so subscribers receive the car type and store before the
        // finish tags close the earlier screens.
        RentSelection selection = new RentSelection();
        selection.setCarType(carType);
        selection.setStore(adapter.getList().get(position));
        EventBusHelper.post(selection);

        //关闭选择车型详情界面
        EventBusHelper.post("FinishLongRentCarTypeDetailActivity");
        //关闭选择车型界面
        EventBusHelper.post(LongRentCarTypeListActivity.FINISH_TAG);
        finish();
    }

    /**
     * storeId is the current pick-up store, and the three extras use the keys that init reads.
     */
    public static Intent newIntent(long storeId, LongOrShortHostBean host, LongRentCarTypeDetailBean carTypeDetailBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentExchangeStoreActivity.class);
        intent.putExtra("selectStoreId", storeId);
        intent.putExtra("selectHost", host);
        intent.putExtra("longRentCarTypeDetailBean", carTypeDetailBean);
        return intent;
    }

    @Override
    public void displayStoreIndex(int pageIndex) {
        updateFooter(pageIndex);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无可更换门店";
    }
}
