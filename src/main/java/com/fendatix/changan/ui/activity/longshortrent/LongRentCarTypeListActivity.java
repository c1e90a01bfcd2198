/*
 * Shows the long-rent car types of one pick-up store, lets the user filter, search and pick one,
 * and hands the choice back to the caller. init reads the host and store from the intent. loadData
 * sends them, plus any filter stored by carTypeFilter, to the presenter, and results come back
 * through the view callbacks. A car type from the caller's own store returns as the activity
 * result. Other stores send the user to the store exchange screen, which closes this one by
 * posting FINISH_TAG on the event bus.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentCarTypeAttributeBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.event.CarFilterEvent;
import com.fendatix.changan.longrent.presenter.CarTypeListPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.LongRentCarTypeAdapter;
import com.fendatix.changan.longrent.LongRentCarTypeView;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.support.EventBusHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 长租车型列表界面
 */
public class LongRentCarTypeListActivity extends RxLceeListActivity<LongRentCarTypeDetailBean, LongRentCarTypeView, CarTypeListPresenter>
    implements LongRentCarTypeView {

    /**
     * The store exchange screen posts this as a plain string once a store is picked;
     * finishThisActivity closes this screen only on an exact match.
     */
    public static final String FINISH_TAG = "FinishLongRentCarTypeListActivity";

    @Bind(R.id.view_title)
    CustomSmallHeightTitleView mTitle;
    @Bind(R.id.linearGoSearchLongRentCarType)
    LinearLayout linearGoSearchLongRentCarType;
    @Bind(R.id.linearForSearch)
    LinearLayout linearForSearch;
    @Bind(R.id.btnInSearchGoBack)
    Button btnInSearchGoBack;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tvOkSearch)
    TextView tvOkSearch;

    @Bind(R.id.drawerLayoutFilter)
    DrawerLayout drawerLayoutFilter;
    /**
     * Stays null until a filter event arrives, and while it is null loadData sends no brand, grade
     * or power.
     */
    private CarFilterEvent carTypeFilter;            //车型筛选条件

    private LongOrShortHostBean host;
    private LongRentStoreBean takeStore;

    /**
     * Stores the take store and host under the same keys that init and createAdapter read back.
     */
    public static Intent newIntent(LongRentStoreBean takeStore, LongOrShortHostBean host) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentCarTypeListActivity.class);
        intent.putExtra("selectTakeStore", takeStore);
        intent.putExtra("selectHost", host);
        return intent;
    }

    @Override
    public SuperAdapter<LongRentCarTypeDetailBean> createAdapter(List<LongRentCarTypeDetailBean> models) {
        // Reads the store from the intent rather than the field, so the selectTakeStore extra must
        // be present whenever the adapter is built.
        return new LongRentCarTypeAdapter(this, models, R.layout.recycler_item_long_rent_car_type, ((LongRentStoreBean) getIntent().getParcelableExtra("selectTakeStore")).getStoreName());
    }


    /* 筛选车型 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carTypeFilter(CarFilterEvent carFilterEvent) {
        if (carFilterEvent != null) {
            if (drawerLayoutFilter.isDrawerOpen(Gravity.RIGHT))
                drawerLayoutFilter.closeDrawer(Gravity.RIGHT);
            // Keeps the filter for later loads. Resetting pageIndex to 0 makes the reload start
            // again from the first page with the new conditions.
            carTypeFilter = carFilterEvent;
            pageIndex = 0;
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String tag) {
        // Every String posted on the bus arrives here; null or empty tags, and tags meant for
        // other screens, are ignored.
        if (!TextUtils.isEmpty(tag))
            if (tag.equals(FINISH_TAG))
                finish();
    }

    @OnClick(R.id.tvOkSearch)
    protected void goSearch() {
        String searchStr = etSearch.getText().toString().trim();
        // A blank or whitespace-only entry does nothing, and the keyboard stays as it is.
        if (!TextUtils.isEmpty(searchStr)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("accountType", 1); // 固定传
            params.put("cityId", host.getShId());
            params.put("storeId", takeStore.getStoreId()); // 取车门店ID
            params.put("name", searchStr); // 搜索内容
            // The search always asks for page 0 with rows -1, leaves out the filter conditions and
            // passes false as the refresh flag.
            params.put("page", 0);
            params.put("rows", -1);
            presenter.loadCarTypes(false, params);

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hiding the keyboard needs the focused view's window token, so it is skipped when
            // nothing has focus.
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.linearGoSearchLongRentCarType)
    public void goSearchCarType() {
        // Swaps the entry bar and title for the search input row. The back button listener is set
        // only here, when the row appears.
        linearGoSearchLongRentCarType.setVisibility(View.GONE);
        linearForSearch.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);

        ArrayList<LongRentCarTypeDetailBean> searchCarList;


        btnInSearchGoBack.setOnClickListener(new CarTypeBackClickListener(this));
        searchCarList = new ArrayList<>();
        mTitle.setTitle("搜索车型");
        mTitle.resetButtons();
        // Focus is forced onto the input before the soft keyboard is toggled, so typed text goes
        // to the search box.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_car_type_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CarTypeBackTitleListener(this));
        mTitle.setTitle("选择车型");
        mTitle.setRightButton("筛选", new CarTypeFilterOpenListener(this));
        // Host and store must be read before reload, because loadData uses both.
        host = getIntent().getParcelableExtra("selectHost");
        takeStore = getIntent().getParcelableExtra("selectTakeStore");
        reload();

        // 获取筛选车型的属性
        presenter.loadAttributes();
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", host.getShId());
        params.put("storeId", takeStore.getStoreId());
        params.put("page", pageIndex);
        params.put("accountType", 1);
        params.put("rows", -1);
        // Each condition is sent only when it is above 0, so 0 means no restriction. For example,
        // brand 3, grade 0 and power 2 add brand=3 and power=2 and no grade.
        if (carTypeFilter != null) {
            if (carTypeFilter.getBrand() > 0) {
                params.put("brand", carTypeFilter.getBrand());
            }

            if (carTypeFilter.getGrade() > 0) {
                params.put("grade", carTypeFilter.getGrade());
            }

            if (carTypeFilter.getPower() > 0) {
                params.put("power", carTypeFilter.getPower());
            }
        }
        presenter.loadCarTypes(isRefresh, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A RESULT_OK with data, such as from the detail screen
        // opened with code 101, is passed straight up to this screen's caller.
        if (data != null && resultCode == RESULT_OK) {
            LongRentCarTypeDetailBean selCarType = data.getParcelableExtra("selectCarType");
            finishWithCarType(selCarType);
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter drawer takes the first back press, and only a later press leaves the
        // screen.
        if (drawerLayoutFilter.isDrawerOpen(Gravity.RIGHT))
            drawerLayoutFilter.closeDrawer(Gravity.RIGHT);
        else
            super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        // The position indexes the adapter's current list, which picks the car type the detail
        // screen shows.
        startActivityForResult(LongRentCarTypeDetailActivity.buildIntent(takeStore.getStoreId(), host, adapter.getList().get(position)), 101);

    }

    /* 选中当前车型 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seletThisCarType(LongRentCarTypeDetailBean carTypeDetailBean) {
        // Runs for every LongRentCarTypeDetailBean posted on the bus. One from the caller's own
        // store returns at once; any other needs a store change first.
        if (carTypeDetailBean.isOwnStore()) {
            finishWithCarType(carTypeDetailBean);
        } else {
            startActivity(LongRentExchangeStoreActivity.newIntent(takeStore.getStoreId(), host, carTypeDetailBean));
        }
    }

    @Override
    protected CarTypeListPresenter createPresenter() {
        return new CarTypeListPresenter();
    }

    /**
     * Uses the selectCarType key that onActivityResult reads, so a result from the detail screen
     * passes up in the same form.
     */
    private void finishWithCarType(LongRentCarTypeDetailBean selCarType) {
        Intent intent = new Intent();
        intent.putExtra("selectCarType", selCarType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void displayCarTypeAttribute(LongRentCarTypeAttributeBean bean) {
        // Re-posts the loaded attributes on the event bus for other subscribers instead of drawing
        // them here.
        EventBusHelper.post(bean);
    }

    @Override
    public void displayCarTypeIndex(int pageIndex) {
        updateFooter(pageIndex);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无车型";
    }
}
