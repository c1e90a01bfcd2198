/*
 * Address-picking screen that hands the chosen place back to its caller as a PoiItem under the
 * "PoiItem" extra with RESULT_OK. Typing runs an asynchronous AMap POI search in the given city,
 * replacing the history list with a loading view and then results or a no-result view. An empty
 * box shows history again. The history list shows the current user's saved addresses from Realm,
 * with a header row that takes one location fix and a footer that clears history. Picks from
 * search or the map screen are saved to history before returning. History, location and favourite
 * picks are returned without saving.
 */
package com.fendatix.changan.ui.activity.yue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AddressHistoryBean;
import com.fendatix.changan.database.AddressHistoryRepository;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.order.SelectAddressFromMapActivity;
import com.fendatix.changan.ui.adapter.PoiAdapter;
import com.fendatix.changan.ui.adapter.SearchHistoryAdapter;
import com.fendatix.changan.widget.CustomCenterTextView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

public class SelectAddressActivity extends DkBaseActivity implements
        View.OnClickListener, TextWatcher,
        PoiSearch.OnPoiSearchListener, AMapLocationListener {
    /**
     * The request codes let onActivityResult tell a map pick (1000) from a favourite pick (1001).
     */
    private final static int REQUEST_CODE_MAP = 1000;
    private final static int REQUEST_CODE_FAV = 1001;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.edit_searchWord)
    TextView txt_searchWord;
    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    @Bind(R.id.layout_history)
    LinearLayout layoutHistory;
    @Bind(R.id.history_result_list_view)
    ListView mLvResult;
    @Bind(R.id.location_from_fav)
    CustomCenterTextView locationFromFav;
    @Bind(R.id.location_dur)
    View locationDurView;
    @Bind(R.id.search_result_list_view)
    ListView mLvResultSearch;
    @Bind(R.id.search_load_layout)
    RelativeLayout loadLayout;
    @Bind(R.id.search_noresult_layout)
    RelativeLayout noResultLayout;

    private AMapLocationClient locationClient;
    /**
     * Assigned in init from Realm.getDefaultInstance() before setupHistoryList reads history through it.
     */
    Realm realm;
    private String title = "";
    private String hint = "";
    private String city = "";
    private PoiSearch poiSearch;
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query query;// Poi查询条件类
    SearchHistoryAdapter historyAdapter;
    /**
     * 分页页码
     */
    private int pageNum = 0;
    private AMapLocationClientOption locationOption = null;
    /**
     * Re-inflated on each setupHistoryList call; the clear-history click removes this exact
     * instance from the list.
     */
    private View footerView;

    /**
     * 新建Intent
     */
    public static Intent newIntent() {
        // Built on the application context from GlobalContext, so callers need no Context of their
        // own.
        return new Intent(GlobalContext.getInstance(), SelectAddressActivity.class);
    }

    /**
     * 创建Intent
     */
    public static Intent createSearchIntent(String title, String hint, String city) {
        // init reads the extras back under the same three keys; title also decides whether the
        // favourites entry is shown.
        Intent intent = SelectAddressActivity.newIntent();
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("city", city);
        return intent;
    }

    /**
     * Requests a single high-accuracy fix with address details; the result arrives in
     * onLocationChanged, which also closes the loading dialog opened by the history header.
     */
    private void locateOnce() {
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        // The later setOnceLocation(true) call replaces this value, so a single fix is requested.
        locationOption.setOnceLocation(false);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //设置单次定位
        locationOption.setOnceLocation(true);
        // Network timeout in milliseconds, i.e. 15 seconds.
        locationOption.setHttpTimeOut(15000);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置回调监听
        locationClient.setLocationListener(SelectAddressActivity.this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Fills mLvResult with a header row whose title is tinted red and starts a location fix, then
     * the user's saved addresses newest first, then a clear-history footer when any exist. Header
     * and footer are added before setAdapter, which older ListView versions require.
     */
    private void setupHistoryList() {
        footerView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.activity_cab_select_footview_item, null);
        // The header-count check keeps repeated calls from stacking a second header.
        if (mLvResult.getHeaderViewsCount() == 0) {
            View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.activity_cab_search_poi_list_item2, null);
            TextView textTitle = (TextView) view.findViewById(R.id.poi_name);
            textTitle.setTextColor(getResources().getColor(R.color.Text_red));
            mLvResult.addHeaderView(view);
            view.setOnClickListener(v -> {
                showModalLoading();
                locateOnce();
            });
        }

        // Only rows with status 1 for the logged-in member are shown; getUserUid must hold a
        // numeric id or parseLong throws. Sorting by addtime descending puts the most recent pick
        // first.
        RealmResults<AddressHistoryBean> objects = realm.where(AddressHistoryBean.class)
                .equalTo("status", 1)
                .equalTo("member", Long.parseLong(GlobalContext.getInstance().getUserUid()))
                .findAll().sort("addtime", Sort.DESCENDING);
        // With no history the footer is left off, so the list shows only the header.
        if (objects.size() > 0) {
            mLvResult.addFooterView(footerView);
            footerView.setOnClickListener(v -> {
                // Clearing deletes the stored rows, empties the adapter's copy and removes the
                // footer, leaving just the header.
                AddressHistoryRepository.clearHistory();
                historyAdapter.clear();
                mLvResult.removeFooterView(footerView);
            });
        }
        // copyFromRealm gives the adapter unmanaged in-memory copies, so the shown list does not
        // change when the Realm rows change.
        historyAdapter =
                new SearchHistoryAdapter(SelectAddressActivity.this, realm.copyFromRealm(objects), new SearchHistoryAdapter.HistoryViewTypeProvider());
        mLvResult.setAdapter(historyAdapter);
    }


    // 搜索地址
    protected void doSearch() {
        // Called on every text change, so each keystroke starts a fresh search; whitespace-only
        // input counts as empty and returns to the history view.
        String searchText = txt_searchWord.getText().toString().trim();
        if (!TextUtils.isEmpty(searchText)) {
            layoutHistory.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.VISIBLE);
            // Loading shows while the results and no-result views are hidden; onPoiSearched
            // decides which of them to reveal.
            loadLayout.setVisibility(View.VISIBLE);
            mLvResultSearch.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
            pageNum = 0;
            // Each search builds a new Query object, and onPoiSearched compares replies against
            // this field. The type string is empty, city limits the area, and the request is page
            // 0 with 10 items.
            query = new PoiSearch.Query(searchText, "", city);
            query.setPageSize(10);
            query.setPageNum(pageNum);
            poiSearch = new PoiSearch(SelectAddressActivity.this, query);
            poiSearch.setOnPoiSearchListener(SelectAddressActivity.this);
            poiSearch.searchPOIAsyn();
        } else {
            layoutHistory.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        realm = Realm.getDefaultInstance();
        Intent intent = getIntent();
        // title is compared with equals below, so the intent must carry it, as createSearchIntent
        // does.
        title = intent.getStringExtra("title");
        hint = intent.getStringExtra("hint");
        city = intent.getStringExtra("city");
        //区分常用地址和预约地址
        if (title.equals("添加常用地址")) {
            locationDurView.setVisibility(View.GONE);
            locationFromFav.setVisibility(View.GONE);
        }
        txt_searchWord.setHint(hint);
        txt_searchWord.setFocusable(true);

        // The activity watches its own text; only onTextChanged acts, by calling doSearch.
        txt_searchWord.addTextChangedListener(this);

        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.hideRightButton();
        mTitle.hideRightImageButton();
        mTitle.setTitle(title);
        // A search pick is saved to history with status 1 and both timestamps set to now, then
        // returned unchanged as the PoiItem extra.
        mLvResultSearch.setOnItemClickListener((parent, view, position, id) -> {
            PoiItem item = (PoiItem) parent.getAdapter().getItem(position);
            Intent data = new Intent();
            AddressHistoryBean newItem = new AddressHistoryBean();
            newItem.setAddress(item.getTitle());
            newItem.setAddtime(new Date().getTime());
            newItem.setDescription(item.getSnippet());
            // Coordinates are stored as strings, e.g. latitude 30.5 becomes "30.5"; the history
            // click handler parses them back with Double.valueOf.
            newItem.setLat(item.getLatLonPoint().getLatitude() + "");
            newItem.setLon(item.getLatLonPoint().getLongitude() + "");
            newItem.setMember(Long.parseLong(GlobalContext.getInstance().getUserUid()));
            newItem.setModtime(new Date().getTime());
            newItem.setStatus(1);
            AddressHistoryRepository.saveHistory(newItem);
            data.putExtra("PoiItem", item);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        mLvResult.setOnItemClickListener((parent, view, position, id) -> {

            // Header and footer rows yield a null item here, and the check skips them.
            AddressHistoryBean item = (AddressHistoryBean) parent.getAdapter().getItem(position);
            if (item != null) {
                Intent data = new Intent();
                LatLonPoint point = new LatLonPoint(Double.valueOf(item.getLat()), Double.valueOf(item.getLon()));
                // A history pick is rebuilt as a PoiItem with id "1", using its address as title
                // and its description as snippet, and is not saved again.
                data.putExtra("PoiItem", new PoiItem("1", point, item.getAddress(), item.getDescription()));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        setupHistoryList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cab_address_select;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen uses the AMap clients and Realm directly.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_MAP:
                // A map pick is saved to history the same way as a search pick, then returned.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PoiItem item = data.getParcelableExtra("PoiItem");
                    Intent intent = new Intent();
                    AddressHistoryBean newItem = new AddressHistoryBean();
                    newItem.setAddress(item.getTitle());
                    newItem.setAddtime(new Date().getTime());
                    newItem.setDescription(item.getSnippet());
                    newItem.setLat(item.getLatLonPoint().getLatitude() + "");
                    newItem.setLon(item.getLatLonPoint().getLongitude() + "");
                    newItem.setMember(Long.parseLong(GlobalContext.getInstance().getUserUid()));
                    newItem.setModtime(new Date().getTime());
                    newItem.setStatus(1);
                    AddressHistoryRepository.saveHistory(newItem);

                    intent.putExtra("PoiItem", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                // 没有 break：继续执行下面的分支，以返回的原始数据作为结果
            case REQUEST_CODE_FAV:
                // A favourite pick's intent is passed back to the caller as is, with no history
                // entry.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;


        }
    }


    /**
     * The ViewBinder wires both ids to this method; the request codes route each result to
     * onActivityResult.
     */
    @OnClick({R.id.location_from_map, R.id.location_from_fav})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.location_from_fav:
                //收藏地址
                startActivityForResult(FavAddressActivity.createIntentWithCity(city), REQUEST_CODE_FAV);
                break;
            case R.id.location_from_map:
                //地图获取地址
                startActivityForResult(SelectAddressFromMapActivity.getStartIntent(), REQUEST_CODE_MAP);
                break;
        }

    }


    /**
     * 定位结果回调
     *
     * @param amapLocation 位置信息类
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Runs on success and on failure, ending the loading dialog opened from the history
        // header.
        closeModalLoading();
        // errorCode 0 means success. The fix becomes a PoiItem titled with the POI name, whose
        // snippet joins road, street and POI name, e.g. road "A", street "B" and POI "C" give
        // "ABC".
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            Double geoLat = amapLocation.getLatitude();
            Double geoLng = amapLocation.getLongitude();
            Intent intent = new Intent();
            LatLonPoint point = new LatLonPoint(geoLat, geoLng);
            intent.putExtra("PoiItem", new PoiItem("1", point, amapLocation.getPoiName(), amapLocation.getRoad() + amapLocation.getStreet() + amapLocation.getPoiName()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // On failure the screen stays open, so the user can tap the header again.
            toastS("定位失败，请打开GPS后重新定位！");
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Loading is hidden on every reply, errors included.
        loadLayout.setVisibility(View.GONE);
        if (rcode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Replies for an older query are dropped, so a slow answer to an earlier keystroke
                // cannot replace newer results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        // A new adapter is set for each reply, showing page 0 with up to 10 items.
                        mLvResultSearch.setAdapter(new PoiAdapter(this, poiItems, new PoiAdapter.PoiItemViewTypeProvider()));
                        mLvResultSearch.setVisibility(View.VISIBLE);
                    } else {
                        noResultLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                noResultLayout.setVisibility(View.VISIBLE);
            }
        } else if (rcode == 27) {
            toastS(R.string.app_network_invalid);
        } else {
            toastS("" + rcode);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Searches on every change, including deletions that empty the box.
        doSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
    }


}
