/*
 * Lists the user's saved common addresses and lets the user add one or pick one. init wires the
 * title buttons, turns off load-more and calls reload, which leads to loadData asking the
 * presenter for the list with the user's token. The add button opens the address search screen for
 * a result, and a returned PoiItem is saved through the presenter before the list refreshes.
 * Tapping a row turns that address into a PoiItem and returns it as this screen's result.
 */
package com.fendatix.changan.ui.activity.yue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AddressFavBean;
import com.fendatix.changan.order.presenter.AddressFavPresenter;
import com.fendatix.changan.order.view.AddressFavView;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.FavAddressAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class FavAddressActivity extends RxLceeListActivity<AddressFavBean, AddressFavView, AddressFavPresenter> implements AddressFavView {

    /**
     * Request code that tags the add-address search so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_SELECT_ADDRESS = 1000;

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * City handed to the search screen; init overwrites it with the "city" extra, which is null
     * when the intent came from createIntent.
     */
    private String cityName = "";


    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), FavAddressActivity.class);
    }

    /**
     * Same as createIntent but adds the city used to scope the address search.
     */
    public static Intent createIntentWithCity(String city) {
        Intent intent = createIntent();
        intent.putExtra("city", city);
        return intent;
    }


    @Override
    public SuperAdapter<AddressFavBean> createAdapter(List<AddressFavBean> items) {
        return new FavAddressAdapter(this, items, new FavAddressAdapter.FavViewTypeProvider());
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        cityName = getIntent().getStringExtra("city");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setRightImageButton(R.mipmap.icon_add, new CustomTitleView.CustomTitleRightClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SelectAddressActivity.createSearchIntent("添加常用地址", "输入名称或地址", cityName), REQUEST_SELECT_ADDRESS);
            }
        });
        mTitle.setTitle("常用地址");
        setLoadMoreEnabled(false);
        reload();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }


    @Override
    public String getEmptyMessage() {
        return "暂无常用地址";
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        String token = GlobalContext.getInstance().getUserToken();
        presenter.loadAddressFav(pullToRefresh, token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, and only the add-address request is handled.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT_ADDRESS:
                    PoiItem mPoi = data.getParcelableExtra("PoiItem");
                    String token = GlobalContext.getInstance().getUserToken();
                    // The PoiItem is null if the extra is absent; startRefreshing is called as
                    // soon as saveAddress returns, without waiting on it here.
                    getPresenter().saveAddress(token, mPoi);
                    startRefreshing();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        super.onItemClick(itemView, viewType, position);
        AddressFavBean bean = adapter.getItem(position);
        Intent intent = new Intent();
        // Builds a PoiItem with the fixed id "1" from the row's stored latitude, longitude,
        // address and description; the caller reads it from the "PoiItem" extra.
        PoiItem poiItem = new PoiItem("1", new LatLonPoint(bean.getCsfaLatitude(), bean.getCsfaLongitude()), bean.getCsfaAddress(), bean.getCsfaDescription());
        intent.putExtra("PoiItem", poiItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected AddressFavPresenter createPresenter() {
        return new AddressFavPresenter();
    }
}
