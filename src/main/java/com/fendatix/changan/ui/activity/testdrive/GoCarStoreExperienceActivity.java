/*
 * Lists stores for a test-drive car model, filtered by a selected host. The model id and a type
 * flag come from the intent. Type 2 changes the title and adapter, and makes a tapped store come
 * back as the activity result. init resolves a default host, either from CarInfoFragmentNew's
 * cached city or through presenter.loadRentCity and then showLongShortRentCity; applyDefaultHost
 * then reloads the list. Choosing another host through request 101 updates hostId and loads again.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.bean.HostBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.presenter3.StorePresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity;
import com.fendatix.changan.ui.adapter.CarStoreAdapter;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.changan.view2.CarStoreView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoCarStoreExperienceActivity extends RxLceeListActivity<CarStoreInfoBean, CarStoreView, StorePresenter> implements CarStoreView{

    @Bind(R.id.tv_left_store)
    TextView tvLeftStore;
    @Bind(R.id.tv_title_store)
    TextView tvTitleStore;
    @Bind(R.id.tv_right_host)
    TextView tvRightHost;

    private List<HostBean> hosts;
    /**
     * Host filter sent with every store request. It stays 0 until a default or picked host is
     * applied, and loadData sends 0 in that case.
     */
    private long hostId = 0l;

    /**
     * Copy of the intent's type extra, set in init. The value 2 selects the store-picking mode;
     * any other value, 0 by default, is the experience list.
     */
    private int storeType;
    /**
     * Hosts of the current city, taken from CarInfoFragmentNew's cache or delivered by the
     * presenter. It is passed as is to the host picker in selectHost.
     */
    public LongShortRentCityBean rentCity;

    public GoCarStoreExperienceActivity() {
        super();
    }

    /**
     * Pass type 2 to get the 4S-store title, the adapter without the extra argument, and a tapped
     * store returned as the result.
     */
    public static Intent newIntent(long testDriveCarModelId, int type) {

        Intent intent = new Intent(GlobalContext.getInstance(), GoCarStoreExperienceActivity.class);
        intent.putExtra("testDriveCarModelId", testDriveCarModelId);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Leaves out the type extra, so every getIntExtra("type", 0) reads 0 and the screen behaves as
     * the experience list.
     */
    public static Intent newIntentForModel(long testDriveCarModelId) {

        Intent intent = new Intent(GlobalContext.getInstance(), GoCarStoreExperienceActivity.class);
        intent.putExtra("testDriveCarModelId", testDriveCarModelId);
        return intent;
    }

    @Override
    public SuperAdapter<CarStoreInfoBean> createAdapter(List<CarStoreInfoBean> dataList) {
        // Reads the intent directly instead of storeType. For any one intent both give the same
        // mode.
        if (getIntent().getIntExtra("type", 0)==2){
            return new CarStoreAdapter(this,dataList, R.layout.recycler_item_test_drive_hotcar);
        }
        return new CarStoreAdapter(this,dataList, R.layout.recycler_item_test_drive_hotcar,1);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        storeType=getIntent().getIntExtra("type",0);
        tvLeftStore.setOnClickListener(new GoCarStoreBackListener(this));
        if(storeType == 2) {
            tvTitleStore.setText("4S店");
        }else{
            tvTitleStore.setText("到店体验");
        }
        // Resolving the host also triggers the first reload through applyDefaultHost, so the list
        // is fetched once hostId is known.
        loadCachedCity();
        setLoadMoreEnabled(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        //请求到店体验
        presenter.loadStoreList(pullToRefresh, getIntent().getLongExtra("testDriveCarModelId", 0), hostId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_car_store_experience;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101, started by selectHost, is handled. A cancelled picker or a missing
        // data intent leaves the current host and list unchanged.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            LongOrShortHostBean hostBean = data.getParcelableExtra("selectHost");
            hostId = hostBean.getShId();

            tvRightHost.setText(hostBean.getShName());
            // Reloads immediately with the new hostId so the list matches the title text just set.
            loadData(true);
        }
    }

    /**
     * A city cached by CarInfoFragmentNew is used directly. Otherwise the presenter fetches it and
     * showLongShortRentCity applies the default host.
     */
    private void loadCachedCity() {
        LongShortRentCityBean cachedCity = CarInfoFragmentNew.rentCityInfo;
        if (cachedCity != null) {
            rentCity = cachedCity;
            applyDefaultHost();
            return;
        }
        presenter.loadRentCity();
    }

    /**
     * Prefers the user's own host when rentCity reports it usable. Otherwise it takes the first
     * host of whichever entry the getAll map's iterator yields first. If isMyAble is false and the
     * map is empty, hostId keeps its previous value (0 at start) and the title stays blank, yet
     * reload still runs.
     */
    private void applyDefaultHost() {
        if (rentCity.isMyAble()) {
            hostId = rentCity.getMy().getShId();
            tvRightHost.setText(rentCity.getMy().getShName());
        } else if (rentCity.getAll().size() > 0) {
            Set<Map.Entry<String, List<LongOrShortHostBean>>> entries = rentCity.getAll().entrySet();
            Iterator<Map.Entry<String, List<LongOrShortHostBean>>> iterator = entries.iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, List<LongOrShortHostBean>> entry = iterator.next();
                // Requires that group's list to be non-empty, since get(0) throws on an empty
                // list.
                hostId = entry.getValue().get(0).getShId();
                tvRightHost.setText(entry.getValue().get(0).getShName());
            }
        }
        reload();
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // Only in type 2 is the tapped store returned: the bean goes under the key
        // CarStoreInfoBean, the result is RESULT_OK, and the activity finishes. Other types only
        // get the superclass handling.
        super.onItemClick(view, viewType, position);
        if (storeType == 2) {
            Intent intent = new Intent();
            intent.putExtra("CarStoreInfoBean", adapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The request code 101 must match the check in onActivityResult, or the chosen host is never
     * applied.
     */
    @OnClick(R.id.tv_right_host)
    protected void selectHost() {
        //选择城市
        startActivityForResult(LongShortSelectCityActivity.newIntent(rentCity), 101);
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    /**
     * Presenter callback used when no cached city existed in loadCachedCity. It stores the city
     * and runs the same default-host logic as the cached path.
     */
    @Override
    public void showLongShortRentCity(LongShortRentCityBean city) {
        rentCity = city;
        applyDefaultHost();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无体验店";
    }

}
