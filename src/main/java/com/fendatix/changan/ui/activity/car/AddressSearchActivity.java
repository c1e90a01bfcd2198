/*
 * Lets the user search for an address or a service outlet by keyword within the selected city and
 * returns the picked place to the caller. searchKeyword waits 300 ms, then queries the outlet API
 * and, unless showOutlet is set, the AMap POI search, and fills the adapter with section headers
 * followed by results. Picking a row puts its coordinates, name, address and park id into the
 * result intent, finishes, and records the place in a history of at most 8 entries. That history
 * is stored as JSON in preferences under "searchhistorybean", and initViews shows it as labels.
 * The city comes from RentLocationManager and can be changed in the city picker, which reruns the
 * current keyword.
 */
package com.fendatix.changan.ui.activity.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fendatix.changan.R;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ListBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.OutletSearchItem;
import com.fendatix.changan.bean.PoiSearchItem;
import com.fendatix.changan.bean.SearchAddressResultBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.error.ErrorMessages;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity;
import com.fendatix.changan.ui.view.LabelsView;
import com.fendatix.changan.utils.SearchHistoryManager;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.filter.EmojiInputFilter;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.java.CollectionUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AddressSearchActivity extends DkBaseActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.tv_city) TextView tvCity;
    @Bind(R.id.etSearch) EditText etSearch;
    @Bind(R.id.mListView) ListView mListView;
    @Bind(R.id.emptyView) View emptyView;
    @Bind(R.id.frm_searchlist) FrameLayout frmSearchlist;
    @Bind(R.id.lay_searchhistory) LinearLayout laySearchhistory;
    @Bind(R.id.labels) LabelsView labelsView;
    @Bind(R.id.tv_nosearchhistory) TextView  tvNosearchhistory;
    /**
     * Read from the "isShowOutlet" extra; when true, searchKeyword skips the POI lookup and only
     * outlets are listed.
     */
    private boolean    showOutlet;
    /**
     * Read from the "needCity" extra; when true the list opens with the combined history and each
     * pick is also added to SearchHistoryManager.
     */
    boolean needCity;

    /**
     * Holds a mixed list of String section headers and result items; onItemClick tells them apart
     * by type.
     */
    AddressSearchAdapter adapter;
    /*搜索历史*/
    List<SearchAddressResultBean.DataBean> searchHistory;
    /**
     * Created by the first POI search and reused by later ones with a new query.
     */
    private PoiSearch poiSearch;
    /**
     * Current city; searchPoi reads its name and searchOutlets its id, so updateHost must have
     * accepted a host before any search runs.
     */
    private LongOrShortHostBean host;
    /**
     * The pending search; every new search and onDestroy unsubscribe it, so only the latest
     * keyword's results reach the adapter.
     */
    Subscription searchSubscription;

    /**
     * Id of the city last chosen in the picker; 0 until the user picks one.
     */
    long hostId;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // White status bar with dark icons, with the linearForSearch view used as the title bar
        // below it.
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).titleBar(R.id.linearForSearch).fitsSystemWindows(false).init();
        needCity = getIntent().getBooleanExtra("needCity",false);
        showOutlet = getIntent().getBooleanExtra("isShowOutlet", false);
        // initViews reads needCity, so the extras must be read before it runs.
        initViews();
        // Runs after initViews because updateHost writes to tvCity.
        initHost();
    }

    /**
     * 初始化基本视图，如定义点击事件，初始化列表适配器等
     */
    private void initViews() {
        tvCity.setText(RentLocationManager.getInstance().getHost().getShName());
        // Input is capped at 50 characters and also passes through the emoji filter.
        etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiInputFilter()});
        etSearch.addTextChangedListener(new AddressSearchTextWatcher(this));

        // The adapter starts with no items; the observer registered next is told whenever its data
        // changes.
        adapter = new AddressSearchAdapter(this, null);
        adapter.registerDataSetObserver(new AddressSearchAdapterObserver(this));
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(this);

        if (needCity) {
            showDefaultItems();
        }
        /*添加搜索历史*/
        searchHistory = new ArrayList<>();
        // An empty value means nothing has been saved yet; in that case the labels and the "no
        // history" text keep their layout visibility.
        String searchhistory = SpHelper.getString(this, "searchhistorybean", "");
        if (!TextUtils.isEmpty(searchhistory)) {
            SearchAddressResultBean bean = new Gson().fromJson(searchhistory, SearchAddressResultBean.class);
            searchHistory.addAll(bean.getList());
            if (searchHistory.size() > 0) {
                List<String> labels = new ArrayList<>();
                // Labels are outlet names; picks are appended to the stored list, so reversing
                // shows the newest first, e.g. stored [A, B, C] displays C, B, A.
                for (int i = 0; i < searchHistory.size(); i++) {
                    labels.add(searchHistory.get(i).getOutlet());
                }
                //翻转List
                Collections.reverse(labels);
                labelsView.setLabels(labels);
                if (searchHistory.size() > 0) {
                    tvNosearchhistory.setVisibility(View.GONE);
                } else {
                    tvNosearchhistory.setVisibility(View.VISIBLE);
                }
                tvNosearchhistory.setVisibility(View.GONE);
            } else {
                tvNosearchhistory.setVisibility(View.VISIBLE);
                labelsView.setVisibility(View.GONE);
            }
        }
        // The label listener is attached even when there is no history.
        labelsView.setOnLabelClickListener(new AddressSearchLabelClickListener(this));
    }

    /**
     * 所在城市若变化，则及时更新视图
     */
    private void initHost() {
        updateHost(RentLocationManager.getInstance().getHost());
    }

    /**
     * 在列表中显示历史记录
     */
    final void showDefaultItems() {
        adapter.setItems(SearchHistoryManager.getInstance().getCombinedHistory());
    }

    @OnClick({R.id.tv_city, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Without city info this tap only asks RentLocationManager to load it and opens
                // nothing.
                if (RentLocationManager.getInstance().getCityInfo() == null) {
                    RentLocationManager.getInstance().loadCityInfo();
                } else {
                    // Request code 1 is handled in onActivityResult.
                    startActivityForResult(LongShortSelectCityActivity.newIntent(RentLocationManager.getInstance().getCityInfo()), 1);
                }
                break;
            case R.id.tv_cancel:
                // Cancel still reports RESULT_OK, but with no data intent.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are String headers, PoiSearchItem or OutletSearchItem; a header matches neither
        // branch, so tapping it does nothing.
        Object item = parent.getItemAtPosition(position);
        // After a city was chosen in this screen, any pick resets the saved "hostId" preference to
        // 0.
        if (hostId != 0) {
            SpHelper.put(this, "hostId", 0l);
        }
        if (item instanceof PoiSearchItem) {
            PoiSearchItem searchItem = (PoiSearchItem) item;
            Intent intent = new Intent();
            intent.putExtra("poi", new LatLonPoint(searchItem.getLatLonPoint().getLat(), searchItem.getLatLonPoint().getLon()));
            // PklId 0 marks a plain address; the outlet branch sends the outlet's park id.
            intent.putExtra("PklId", 0);
            intent.putExtra("outlet", searchItem.getTitle());
            intent.putExtra("address", searchItem.getFormatAddress());
            intent.putExtra("lat", searchItem.getLatLonPoint().getLat());
            intent.putExtra("lon", searchItem.getLatLonPoint().getLon());
            setResult(RESULT_OK, intent);

            // Copy of the returned fields, kept for the saved history.
            SearchAddressResultBean.DataBean dataBean = new SearchAddressResultBean.DataBean();
            dataBean.setPoi(new LatLonPoint(searchItem.getLatLonPoint().getLat(), searchItem.getLatLonPoint().getLon()));
            dataBean.setAddress(searchItem.getFormatAddress());
            dataBean.setPklId(0L);
            dataBean.setOutlet(searchItem.getTitle());
            dataBean.setLat(searchItem.getLatLonPoint().getLat());
            dataBean.setLon(searchItem.getLatLonPoint().getLon());

            // finish only schedules the close, so the history writes below still run before the
            // activity goes away.
            finish();
            refreshSoftInput(etSearch);

            if (needCity) {
                SearchHistoryManager.getInstance().addPoiHistory(searchItem);
            }
            String searchhistory = SpHelper.getString(this, "searchhistorybean", "");
            Gson gson = new Gson();
            List<SearchAddressResultBean.DataBean> tempList = new ArrayList<>();

            if (!TextUtils.isEmpty(searchhistory)) {
                SearchAddressResultBean bean = gson.fromJson(searchhistory, SearchAddressResultBean.class);
                List<SearchAddressResultBean.DataBean> resultList = bean.getList();
                boolean isHave = false;
                // Duplicates are found by outlet name alone: a place with a title already in the
                // history is not added again and keeps its old position.
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getOutlet().equals(searchItem.getTitle())) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    resultList.add(dataBean);
                }
                List<SearchAddressResultBean.DataBean> dataList = new ArrayList<>();
                dataList.addAll(resultList);
                // Only one entry is dropped: a saved list of 8 plus a new pick makes 9, and
                // removing the oldest brings it back to 8.
                if (dataList.size() > 8) {
                    dataList.remove(0);
                }
                resultList.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    resultList.add(dataList.get(i));
                }
                SearchAddressResultBean addressBean = new SearchAddressResultBean();
                addressBean.setList(resultList);
                SpHelper.put(this, "searchhistorybean", gson.toJson(addressBean));
            } else {
                tempList.add(dataBean);
                SearchAddressResultBean goHistoryBean = new SearchAddressResultBean();
                goHistoryBean.setList(tempList);
                SpHelper.put(this, "searchhistorybean", gson.toJson(goHistoryBean));
            }
        } else if (item instanceof OutletSearchItem) {
            // Same result and history steps as the POI branch, but the coordinates, name and park
            // id come from the outlet, and duplicates are matched on the outlet name.
            OutletSearchItem outletItem = (OutletSearchItem) item;
            Intent intent = new Intent();
            intent.putExtra("PklId", outletItem.getParkId());
            intent.putExtra("poi", new LatLonPoint(outletItem.getLatitude(),outletItem.getLongitude()));
            intent.putExtra("outlet", outletItem.getOutlet());
            intent.putExtra("address", outletItem.getAddress());
            intent.putExtra("lat", outletItem.getLatitude());
            intent.putExtra("lon", outletItem.getLongitude());
            setResult(RESULT_OK, intent);

            SearchAddressResultBean.DataBean dataBean = new SearchAddressResultBean.DataBean();
            dataBean.setPoi(new LatLonPoint(outletItem.getLatitude(),outletItem.getLongitude()));
            dataBean.setAddress(outletItem.getAddress());
            dataBean.setPklId(outletItem.getParkId());
            dataBean.setOutlet(outletItem.getOutlet());
            dataBean.setLat(outletItem.getLatitude());
            dataBean.setLon(outletItem.getLongitude());

            finish();
            refreshSoftInput(etSearch);

            if (needCity) {
                SearchHistoryManager.getInstance().addOutletHistory(outletItem);
            }
            String searchhistory = SpHelper.getString(this, "searchhistorybean", "");
            Gson gson = new Gson();
            List<SearchAddressResultBean.DataBean> tempList = new ArrayList<>();

            if (!TextUtils.isEmpty(searchhistory)) {
                SearchAddressResultBean bean = gson.fromJson(searchhistory, SearchAddressResultBean.class);
                List<SearchAddressResultBean.DataBean> resultList = bean.getList();
                boolean isHave = false;
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getOutlet().equals(outletItem.getOutlet())) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    resultList.add(dataBean);
                }
                List<SearchAddressResultBean.DataBean> dataList = new ArrayList<>();
                dataList.addAll(resultList);
                if (dataList.size() > 8) {
                    dataList.remove(0);
                }
                resultList.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    resultList.add(dataList.get(i));
                }
                SearchAddressResultBean addressBean = new SearchAddressResultBean();
                addressBean.setList(resultList);
                SpHelper.put(this, "searchhistorybean", gson.toJson(addressBean));
            } else {
                tempList.add(dataBean);
                SearchAddressResultBean goHistoryBean = new SearchAddressResultBean();
                goHistoryBean.setList(tempList);
                SpHelper.put(this, "searchhistorybean", gson.toJson(goHistoryBean));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://选择城市返回，刷新地址
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the picker is expected to return the chosen city as the
                    // "selectHost" parcelable.
                    LongOrShortHostBean selectHost = data.getParcelableExtra("selectHost");
                    // Recorded even when the chosen city turns out to be the current one.
                    hostId = selectHost.getShId();
                    // The search is rerun only if the city name changed and the field holds a
                    // non-blank keyword, e.g. switching city with "station" typed repeats that
                    // search in the new city.
                    boolean hostChanged = updateHost(selectHost);
                    if (hostChanged) {
                        String keyword = etSearch.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            searchKeyword(keyword);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a search still in progress so its result no longer updates the adapter or shows
        // a toast.
        RxHelper.unsubscribe(searchSubscription);
    }

    /**
     * Returns true only when the host is replaced; null is ignored, and a host whose name equals
     * the current one counts as unchanged even if its id differs.
     */
    private boolean updateHost(LongOrShortHostBean host) {
        if (host == null) {
            return false;
        }

        LongOrShortHostBean oldHost = this.host;
        if (oldHost != null && TextUtils.equals(oldHost.getShName(), host.getShName())) {
            return false;
        }
        this.host = host;
        tvCity.setText(this.host.getShName());
        return true;
    }

    /**
     * 收起软键盘
     */
    private void refreshSoftInput(View view) {
        // Shows and then at once hides the keyboard on the view's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void onSearchTextChanged(String keyword) {

    }

    /**
     * Each call cancels the previous search, so typing that produces several keywords within 300
     * ms leads to only the last one being queried.
     */
    final void searchKeyword(String keyword) {
        RxHelper.unsubscribe(searchSubscription);
        // delay moves the work onto RxJava's computation scheduler, where the blocking outlet and
        // POI calls inside map run.
        searchSubscription = Observable.just(keyword).delay(300, TimeUnit.MILLISECONDS).map(t -> {
            List items = new ArrayList();

            // A failed outlet search is only logged, so POI results can still be shown.
            try {
                BaseResult<ListBean<OutletSearchItem>> outletResult = searchOutlets(keyword);
                if (outletResult.getSuccess()) {
                    ListBean<OutletSearchItem> listBean = outletResult.getData();
                    if (listBean != null && !CollectionUtils.isEmpty(listBean.getList())) {
                        // The "网点" header goes in only when there is at least one outlet result.
                        items.add("网点");
                        items.addAll(listBean.getList());
                    }
                }
            } catch(Exception e) {
                LogUtils.e("Exception", "Exception : " + e);
            }

            if(!showOutlet) {
                PoiResult result = searchPoi(keyword);
                // A null result, e.g. after an AMap error, gives a null list here.
                List<PoiSearchItem> poiItems = CollectionUtils.map(result == null ? null : result.getPois(), PoiSearchItem::from);

                // Copied into an ArrayList so moveMatchedToFront can swap its elements; null stays
                // null.
                ArrayList<PoiSearchItem> poiListItems = poiItems == null ? null : new ArrayList<>(poiItems);
                moveMatchedToFront(poiListItems);

                if (!CollectionUtils.isEmpty(poiListItems)) {
                    // The "地址" header goes in only when there is at least one POI.
                    items.add("地址");
                    items.addAll(poiListItems);
                }
            }

            // An empty list when nothing is found, which clears the adapter.
            return items;
        }).compose(new ResponseTransformer<>()).subscribe(items -> {
            adapter.setItems(items);
        }, error -> {
            Toast.makeText(this, ErrorMessages.getErrorMessage(error), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Keeps the first occurrence of each item by equals, in order, e.g. [a, b, a] gives [a, b];
     * each contains check scans the result, so time grows with the square of the size.
     */
    private static List distinctItems(List list) {
        ArrayList result = new ArrayList();
        for (Object item : list) {
            if (!result.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Swaps each POI already in SearchHistoryManager into the next front slot, e.g. [x, h1, y, h2]
     * becomes [h1, x, y, h2] at i=1 and then [h1, h2, y, x] at i=3. Matched items keep their
     * order, while unmatched ones may move. A null list is left as it is.
     */
    private void moveMatchedToFront(ArrayList<PoiSearchItem> items) {
        int matchedCount = 0;
        int itemCount = items == null ? 0 : items.size();
        for(int i = 0; i < itemCount; i++) {
            PoiSearchItem item = items.get(i);
            if(SearchHistoryManager.getInstance().containsPoi(item)) {
                Collections.swap(items, matchedCount++, i);
            }
        }
    }

    private PoiResult searchPoi(String keyword) {
        // Up to 10 POIs matching the keyword, limited by setCityLimit to the current host city.
        PoiSearch.Query poiQuery = new PoiSearch.Query(keyword, "", this.host.getShName());
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(10);
        if (poiSearch == null) {
            poiSearch = new PoiSearch(this, poiQuery);
        } else {
            poiSearch.setQuery(poiQuery);
        }
        try {
            // Blocking network call, so it runs on the background thread inside searchKeyword.
            return poiSearch.searchPOI();
        } catch (AMapException e) {
        }
        // AMap errors end here as null, which searchKeyword treats as no address results.
        return null;
    }

    private BaseResult<ListBean<OutletSearchItem>> searchOutlets(String keyword) {
        Map<String, Object> info = new HashMap<>();
        info.put("latitude", GlobalContext.getInstance().getLatitude());
        info.put("longitude", GlobalContext.getInstance().getLongitude());
        info.put("text", keyword);
        info.put("hostId", host.getShId());
        info.put("access_token", GlobalContext.getInstance().getUserToken());
        // Blocks until the outlet API's first response, sending the user's position, the keyword,
        // the city id and the token.
        BaseResult<ListBean<OutletSearchItem>> result = ManagerFactory.getFactory().getManager(CarShareApi.class).searchMapOutlets(info).toBlocking().first();
        // Any exception from this method reaches searchKeyword's catch, which logs it and goes on
        // to the POI search.
        LogUtils.e("searchOutlets", "searchOutlets: " + result.getData().getList().size());
        return result;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_search;
    }

    public static Intent createIntent(Boolean needCity) {
        Intent intent = new Intent(GlobalContext.getInstance(), AddressSearchActivity.class);
        // isShowOutlet is left out, so showOutlet is false and POIs are searched as well.
        intent.putExtra("needCity", needCity);
        return intent;
    }

    public static Intent createIntentShowOutlet(Boolean needCity, boolean show) {
        Intent intent = new Intent(GlobalContext.getInstance(), AddressSearchActivity.class);
        intent.putExtra("needCity", needCity);
        intent.putExtra("isShowOutlet", show);
        return intent;
    }
}
