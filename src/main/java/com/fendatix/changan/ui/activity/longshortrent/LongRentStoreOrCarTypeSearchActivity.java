/*
 * A search screen that looks up stores or car types by name and returns the tapped result to the
 * screen that opened it. createIntent supplies a store id, a search type and a host. goSearch
 * reads those extras on each tap, builds a parameter map and hands it to the presenter. The view
 * callbacks displayStores and displayCarTypes each put a fresh adapter on the single RecyclerView.
 * A tapped store, or a car type whose isOwnStore() is true, goes back with RESULT_OK and the
 * screen closes; any other car type opens a detail screen and this one still finishes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.longrent.presenter.RentCarTypePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.longrent.LongRentCarStoreView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

public class LongRentStoreOrCarTypeSearchActivity extends DkBaseActivity<LongRentCarStoreView, RentCarTypePresenter> implements LongRentCarStoreView {
    /**
     * Values of the searchType extra; any value other than TYPE_STORE takes the car-type branch in
     * goSearch.
     */
    public static final int TYPE_STORE = 1;
    public static final int TYPE_CAR_TYPE = 2;
    /**
     * searchType, host and storeId are reloaded from the launch intent on every goSearch call, so
     * they keep their defaults until the first search.
     */
    private int searchType = TYPE_STORE;
    private LongOrShortHostBean host;
    private long storeId;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @OnClick(R.id.btnGoBack)
    protected void goBack() {
        finish();
    }

    /**
     * 根据条件去搜索长租车型或长租门店
     */
    @OnClick(R.id.tvOkSearch)
    protected void goSearch() {
        // Blank or whitespace-only input sends no request, although the intent extras below are
        // still read first.
        String condition = etSearch.getText().toString().trim();
        host = getIntent().getParcelableExtra("selectHost");
        storeId = getIntent().getLongExtra("selectStoreId", 0);
        // searchType falls back to TYPE_STORE when the extra is absent.
        searchType = getIntent().getIntExtra("searchType", TYPE_STORE);
        if (!TextUtils.isEmpty(condition)) {
            if (searchType == TYPE_STORE) {
                HashMap<String, Object> searchStoreParams = new HashMap<>();
                // getShId() is called on host without a null check, so the caller must pass a
                // selectHost extra.
                searchStoreParams.put("cityId", host.getShId());
                searchStoreParams.put("lat", GlobalContext.getInstance().getLatitude());
                searchStoreParams.put("lon", GlobalContext.getInstance().getLongitude());
                searchStoreParams.put("storeName", condition);
                // storeId is added only when it is positive, so the default 0 from a missing extra
                // leaves it out of the store search.
                if (storeId > 0) {
                    searchStoreParams.put("storeId", storeId);
                }
                presenter.loadStores(searchStoreParams);
            } else {
                HashMap<String, Object> searchCarTypeParams = new HashMap<>();
                searchCarTypeParams.put("accountType", 1);
                searchCarTypeParams.put("cityId", host.getShId());
                // Unlike the store search, storeId is always sent here, even when it is 0.
                searchCarTypeParams.put("storeId", storeId);
                searchCarTypeParams.put("name", condition);
                searchCarTypeParams.put("page", 0);//从第一页开始
                searchCarTypeParams.put("rows", -1);
                presenter.loadCarTypes(searchCarTypeParams);
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(false)
                .titleBar(R.id.linearForSearch)
                .init();
    }

    /**
     * 显示长租车型搜索结果信息。
     */
    @Override
    public void displayCarTypes(final List<LongRentCarTypeDetailBean> carTypeDetailBeanList) {
        // Each result builds a new adapter and a new layout manager, which replace whatever list
        // was shown before.
        SuperAdapter adapter = new LongRentCarTypeAdapter(this, carTypeDetailBeanList, R.layout.custom_expand_view_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // position indexes the list passed to this call, which the lambda captures.
        adapter.setOnItemClickListener((view, viewType, position) -> {
            // Car types with isOwnStore() true go straight back to the caller; for example, a tap
            // at position 2 puts that bean under selectCarType with RESULT_OK.
            if (carTypeDetailBeanList.get(position).isOwnStore()) {
                Intent intent = new Intent();
                intent.putExtra("selectCarType", carTypeDetailBeanList.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // Any other car type opens the detail screen with the store id, the host and the
                // tapped bean; this screen then finishes without setting a result.
                startActivityForResult(
                        LongRentCarTypeDetailActivity.buildIntent(
                                storeId,
                                host,
                                carTypeDetailBeanList.get(position)
                        ),
                        101
                );
                finish();
            }
        });
    }

    /**
     * 显示门店搜索结果信息。
     */
    @Override
    public void displayStores(final List<LongRentStoreBean> rentStoreBeanList) {
        SuperAdapter adapter = new LongRentStoreAdapter(this, rentStoreBeanList, R.layout.custom_expand_view_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The tapped store goes back under the selectStore extra with RESULT_OK, which is the key
        // LongShortRentCarStoreActivity reads for its store request.
        adapter.setOnItemClickListener((view, viewType, position) -> {
            Intent intent = new Intent();
            intent.putExtra("selectStore", rentStoreBeanList.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 长租门店搜索适配器
     */
    private class LongRentStoreAdapter extends SuperAdapter<LongRentStoreBean> {
        public LongRentStoreAdapter(Context context, List<LongRentStoreBean> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, LongRentStoreBean item) {
            // Each row shows only the store name, in the txt_view of the item layout that both
            // adapters share.
            superViewHolder.setText(R.id.txt_view, item.getStoreName());
        }
    }

    /**
     * 长租车型搜索适配器
     */
    private class LongRentCarTypeAdapter extends SuperAdapter<LongRentCarTypeDetailBean> {
        public LongRentCarTypeAdapter(Context context, List<LongRentCarTypeDetailBean> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, LongRentCarTypeDetailBean item) {
            // Car-type rows show getCscmName() in the same txt_view.
            superViewHolder.setText(R.id.txt_view, item.getCscmName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_store_or_car_type_search;
    }

    @Override
    protected RentCarTypePresenter createPresenter() {
        return new RentCarTypePresenter();
    }

    /**
     * The extra keys must match the ones goSearch reads: selectStoreId, searchType and selectHost.
     */
    public static Intent createIntent(long storeId, int searchType, LongOrShortHostBean host) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentStoreOrCarTypeSearchActivity.class);
        intent.putExtra("selectStoreId", storeId);
        intent.putExtra("searchType", searchType);
        intent.putExtra("selectHost", host);
        return intent;
    }
}
