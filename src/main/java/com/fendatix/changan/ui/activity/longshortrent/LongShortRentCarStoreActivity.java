/*
 * A store picker for a rental city: one list shows the city's areas, a second shows the stores of
 * the selected area, and the picked store goes back to the caller together with the host. init
 * reads the host, a Gson-encoded city bean and an optional store id from the intent, then calls
 * refreshCityView. With no host, refreshCityView shows the no-data state; with a host, it asks the
 * presenter for areas through loadStores. displayAreas keeps the result and showAreaList renders
 * the area at selectedAreaIndex and its stores. Choosing a city or searching starts another screen
 * for a result, and onActivityResult either reloads for a new host or returns a searched store
 * directly.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentAreaBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.longrent.presenter.AreaPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.ui.adapter.LongRentAreaAdapter;
import com.fendatix.changan.ui.adapter.LongRentStoreAdapter2;
import com.fendatix.changan.longrent.LongRentAreaView;
import com.fendatix.changan.widget.CustomTitleView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongShortRentCarStoreActivity extends DkBaseActivity<LongRentAreaView, AreaPresenter> implements View.OnClickListener, LongRentAreaView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    private LongShortRentCityBean cityBean;
    @Bind(R.id.tvLongRentCitySelect)
    TextView tvLongRentCitySelect;
    @Bind(R.id.linearGoSearchLongRentStore)
    LinearLayout linearGoSearchLongRentStore;
    @Bind(R.id.tvLongStoreFilter)
    TextView tvLongStoreFilter;//长租
    @Bind(R.id.tvShortStoreFilter)
    TextView tvShortStoreFilter;
    static int STATE_UNCHECKED = 0;
    static int STATE_CHECKED = 1;
    private static int FILTER_LONG = 1;
    private static int FILTER_SHORT = 2;
    private static int defaultFilter = 0;
    private int filterMode = FILTER_LONG;

    @Bind(R.id.lvArea)
    ListView lvArea;
    @Bind(R.id.lvStore)
    ListView lvStore;

    LongRentAreaAdapter areaAdapter;
    private LongRentStoreAdapter2 storeAdapter;
    LongOrShortHostBean host;
    List<LongRentAreaBean> areas;
    /**
     * storeId is 0 when no store was preselected, and loadStores sends it only when it is
     * positive.
     */
    long storeId = 0l;
    /**
     * selectedAreaIndex picks which area is highlighted and whose stores are shown;
     * onActivityResult resets it to 0 on every result.
     */
    int selectedAreaIndex = 0;
    /**
     * finishThisActivity closes the screen when it receives an event equal to this name.
     */
    public static final String ACTIVITY_NAME = "LongShortRentCarStoreActivity";

    /**
     * onActivityResult dispatches on these two codes, one for the city picker and one for the
     * store search.
     */
    public static final int REQUEST_SELECT_HOST = 101;
    public static final int REQUEST_SELECT_STORE = 102;
    int longFilterState = STATE_UNCHECKED;
    int shortFilterState = STATE_UNCHECKED;
    int lastLongFilterState = longFilterState;
    int lastShortFilterState = shortFilterState;

    @Bind(R.id.tvAreaAndStoreNoDataMessage)
    TextView tvAreaAndStoreNoDataMessage;
    @Bind(R.id.tvStoreNoDataMessage)
    TextView tvStoreNoDataMessage;

    /**
     * A null or empty list shows the store empty message in place of the list; otherwise a new
     * adapter, and a click listener bound to this same list, replace the old ones.
     */
    final void showStores(List<LongRentStoreBean> stores) {
        if (stores != null && stores.size() >= 1) {
            tvStoreNoDataMessage.setVisibility(View.GONE);
            lvStore.setVisibility(View.VISIBLE);
            storeAdapter = new LongRentStoreAdapter2(this, stores, R.layout.list_long_rent_store_item);
            lvStore.setOnItemClickListener(new StoreItemClickListener(LongShortRentCarStoreActivity.this, stores));
            lvStore.setAdapter(storeAdapter);
        } else {
            tvStoreNoDataMessage.setVisibility(View.VISIBLE);
            lvStore.setVisibility(View.GONE);
        }
    }

    private void showAreaList() {
        // With no areas, both lists are hidden and only the combined empty message is left on
        // screen.
        if (areas == null || areas.size() < 1) {
            tvAreaAndStoreNoDataMessage.setVisibility(View.VISIBLE);
            lvArea.setVisibility(View.GONE);
            lvStore.setVisibility(View.GONE);
            return;
        }
        tvAreaAndStoreNoDataMessage.setVisibility(View.GONE);
        lvArea.setVisibility(View.VISIBLE);
        lvStore.setVisibility(View.VISIBLE);
        areaAdapter = new LongRentAreaAdapter(this, areas);
        lvArea.setAdapter(areaAdapter);
        // get(selectedAreaIndex) needs the index to lie within areas; onActivityResult resets it
        // to 0 before any reload it triggers.
        areaAdapter.setSelectedPosition(selectedAreaIndex);
        showStores(areas.get(selectedAreaIndex).getStores());
        lvArea.setOnItemClickListener(new CarStoreAreaItemClickListener(LongShortRentCarStoreActivity.this));
    }

    /**
     * With no host, the title's right buttons are hidden and the city label falls back to the
     * selectTakeHostName extra. With a host, areas are requested and a map button is added. Filter
     * listeners are attached in both cases.
     */
    private void refreshCityView() {
        if (host == null) {
            mTitle.hideRightButtons();
            tvLongRentCitySelect.setText(getIntent().getStringExtra("selectTakeHostName"));
            tvAreaAndStoreNoDataMessage.setVisibility(View.VISIBLE);
            lvArea.setVisibility(View.GONE);
            lvStore.setVisibility(View.GONE);
        } else {
            tvAreaAndStoreNoDataMessage.setVisibility(View.GONE);
            loadStores(filterMode);
            tvLongRentCitySelect.setText(host.getShName());
            mTitle.setRightButton("地图", new CarStoreMapListener(LongShortRentCarStoreActivity.this
            ));

        }
        bindFilterListeners();
    }

    private void bindFilterListeners() {
        tvLongStoreFilter.setOnClickListener(new CarStoreTabOneClickListener(LongShortRentCarStoreActivity.this));

        tvShortStoreFilter.setOnClickListener(new CarStoreTabTwoClickListener(LongShortRentCarStoreActivity.this));
    }

    private void loadStores(int type) {
        HashMap<String, Object> loadParams = new HashMap<>();
        loadParams.put("cityId", host.getShId());
        // isLocal is true when either name contains the other; for example, a located city "X
        // City" with host name "X" gives true.
        loadParams.put("isLocal", GlobalContext.getInstance().getLocationCity().contains(host.getShName()) || host.getShName().contains(GlobalContext.getInstance().getLocationCity()));
        loadParams.put("lat", GlobalContext.getInstance().getLatitude());
        loadParams.put("lon", GlobalContext.getInstance().getLongitude());
        // A preselected store id is sent only when it is positive, as in the search screen.
        if (storeId > 0) {
            loadParams.put("storeId", storeId);
        }
        presenter.loadAreas(loadParams);
    }

    /**
     * 关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String name) {
        // Every String event delivered here is checked, and only one equal to ACTIVITY_NAME closes
        // the screen.
        if (name.equals(ACTIVITY_NAME)) {
            finish();
        }
    }

    /**
     * The city bean travels as JSON because init parses it back with Gson.
     */
    public static Intent createIntentForHost(LongOrShortHostBean host, String displayHostName, LongShortRentCityBean cityBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongShortRentCarStoreActivity.class);
        intent.putExtra("selectHost", host);
        intent.putExtra("selectTakeHostName", displayHostName);
        intent.putExtra("longShortRentCityBean", new Gson().toJson(cityBean));
        return intent;
    }

    /**
     * Carries a preselected store id instead of a display name, so selectTakeHostName is absent
     * from this intent.
     */
    public static Intent createIntentForStore(long storeId, LongOrShortHostBean host, LongShortRentCityBean cityBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongShortRentCarStoreActivity.class);
        intent.putExtra("selectStoreId", storeId);
        intent.putExtra("selectHost", host);
        intent.putExtra("longShortRentCityBean", new Gson().toJson(cityBean));
        return intent;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("选择门店");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CarStoreBackListener(LongShortRentCarStoreActivity.this
        ));
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        // host may be null, and refreshCityView handles that case; with no city JSON, Gson's
        // fromJson returns null, and a tap on the city selector then only shows a toast.
        host = getIntent().getParcelableExtra("selectHost");
        String jsone = getIntent().getStringExtra("longShortRentCityBean");
        cityBean = new Gson().fromJson(jsone, LongShortRentCityBean.class);
        storeId = getIntent().getLongExtra("selectStoreId", 0);
        refreshCityView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area index resets on every result, cancelled ones included, so the next render
        // starts from the first area.
        selectedAreaIndex = 0;
        // A cancelled result, or one without data, changes nothing beyond that reset.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_HOST:
                // A new host from the city picker starts a fresh area load through
                // refreshCityView.
                host = data.getParcelableExtra("selectHost");
                refreshCityView();
                break;

            case REQUEST_SELECT_STORE:
                // A store picked in the search screen is passed straight back to this screen's
                // caller without being shown in the lists.
                LongRentStoreBean storeDetail = data.getParcelableExtra("selectStore");
                returnSelectedStore(storeDetail);
                break;
        }
    }

    @OnClick({R.id.tvLongRentCitySelect, R.id.linearGoSearchLongRentStore})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLongRentCitySelect:
                // The city picker needs the city bean from the launch intent; without it, only a
                // toast appears.
                if (cityBean == null) {
                    toastL("暂无可选城市");
                    return;
                }
                startActivityForResult(LongShortSelectCityActivity.newIntent(cityBean), REQUEST_SELECT_HOST);
                break;
            case R.id.linearGoSearchLongRentStore:
                if (host == null) {
                    toastL("请先更换城市");
                    return;
                }
                // Search type 1 equals TYPE_STORE in the search activity, so its result comes back
                // under REQUEST_SELECT_STORE.
                startActivityForResult(
                        LongRentStoreOrCarTypeSearchActivity.createIntent(
                                storeId,
                                1,
                                host),
                        REQUEST_SELECT_STORE
                );
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_short_rent_car_type;
    }

    @Override
    protected AreaPresenter createPresenter() {
        return new AreaPresenter();
    }

    /**
     * The caller gets both the current host and the store, under selectHost and selectStore.
     */
    final void returnSelectedStore(LongRentStoreBean storeDetailBean) {
        Intent intent = new Intent();
        intent.putExtra("selectHost", host);
        intent.putExtra("selectStore", storeDetailBean);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * Recomputes the two filter states only when both are checked, redraws each tab's icon and
     * reloads the areas. For example, with both checked, filter FILTER_LONG and
     * lastLongFilterState unchecked, longFilterState becomes unchecked while shortFilterState
     * stays checked.
     */
    final void applyFilter(int filter) {
        //两项状态均为 STATE_CHECKED 时，按点击的筛选项重新计算各自状态
        if (longFilterState == STATE_CHECKED && shortFilterState == STATE_CHECKED) {
            longFilterState = (filter == FILTER_LONG && lastLongFilterState == STATE_UNCHECKED) ? STATE_UNCHECKED : STATE_CHECKED;
            shortFilterState = (filter == FILTER_SHORT && lastShortFilterState == STATE_UNCHECKED) ? STATE_UNCHECKED : STATE_CHECKED;
        }
        // Each tab's icon follows its own state: unchecked selects icon_small_check_pay and
        // checked selects icon_choice_no_check_round.
        int imgId1 = (longFilterState == STATE_UNCHECKED) ? R.mipmap.icon_small_check_pay : R.mipmap.icon_choice_no_check_round;
        int imgId2 = (shortFilterState == STATE_UNCHECKED) ? R.mipmap.icon_small_check_pay : R.mipmap.icon_choice_no_check_round;
        AppUtils.setCompoundDrawable(this, tvLongStoreFilter, imgId1, 1);
        AppUtils.setCompoundDrawable(this, tvShortStoreFilter, imgId2, 1);
        // loadStores calls host.getShId(), so a host must be set before a filter is applied.
        filterMode = defaultFilter;
        loadStores(filterMode);
    }

    @Override
    public void displayAreas(List<LongRentAreaBean> areaList) {
        // The list is kept so that showAreaList, and any later render, works from the latest
        // response.
        areas = areaList;
        showAreaList();
    }
}
