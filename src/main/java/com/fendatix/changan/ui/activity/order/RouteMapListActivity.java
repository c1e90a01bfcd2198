/*
 * Shows walking and driving route options between two points of interest passed in through the
 * Intent, with one list per ViewPager page. init reads the endpoints and the starting mode, builds
 * both pages, and then starts an asynchronous walk search and drive search; each result callback
 * hides its page's loading layout and fills the list or sets an empty view. The reversed flag,
 * toggled by the exchange button, decides which stored point is the start for display, searching
 * and opening a path, while fromPoi and toPoi never trade values. A newly picked address always
 * replaces fromPoi, whichever field it is shown in.
 */
package com.fendatix.changan.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.DrivePathAdapter;
import com.fendatix.changan.ui.adapter.ViewPagerAdapter;
import com.fendatix.changan.ui.adapter.WalkPathAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RouteMapListActivity extends DkBaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, RouteSearch.OnRouteSearchListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.from_add)
    TextView txtFromAdd;
    @Bind(R.id.from_arror)
    ImageView imgFromArror;
    @Bind(R.id.to_add)
    TextView txtToAdd;
    @Bind(R.id.to_arror)
    ImageView imgToArror;
    @Bind(R.id.exchange)
    ImageView imgExchange;
    @Bind(R.id.tv_walk)
    TextView mTvWalk;
    @Bind(R.id.tv_drive)
    TextView mTvDrive;
    @Bind(R.id.pager)
    ViewPager viewPager;
    /**
     * This is both the selected mode and the ViewPager page index: 0 is walking and 1 is driving,
     * matching the order in which initPager adds the pages.
     */
    int travelMode;
    private ViewPagerAdapter pagerAdapter;
    private ListView walkList;
    private RelativeLayout walkLoadLayout;
    private ListView driveList;
    private RelativeLayout driveLoadLayout;
    private RouteSearch routeSearch;
    /**
     * The walk page is at index 0 and the drive page is at index 1.
     */
    private List<View> pageViews = new ArrayList<>();
    private PoiItem fromPoi, toPoi;
    // When true, the route is searched and shown from toPoi to fromPoi
    private boolean reversed = false;
    private String cityName;

    /**
     * The current start goes in the upper field and the end goes in the lower one. The arrow is
     * visible only beside the field showing fromPoi, which is the one field onClick lets the user
     * change. Both points must be non-null.
     */
    private void refreshAddressViews() {
        if (!reversed) {
            txtFromAdd.setText(fromPoi.getTitle());
            imgFromArror.setVisibility(View.VISIBLE);

            txtToAdd.setText(toPoi.getTitle());
            imgToArror.setVisibility(View.GONE);
        } else {
            txtFromAdd.setText(toPoi.getTitle());
            imgFromArror.setVisibility(View.GONE);

            txtToAdd.setText(fromPoi.getTitle());
            imgToArror.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Gives the tab for travelMode one colour and the other tab a second colour; for example,
     * travelMode 1 marks driving. Any value other than 0 or 1 leaves both colours as they are.
     */
    final void refreshModeTabs() {
        switch (travelMode) {
            case 0:
                mTvWalk.setTextColor(Color.parseColor("#FFFF6946"));
                mTvDrive.setTextColor(Color.parseColor("#FF696969"));
                break;
            case 1:
                mTvWalk.setTextColor(Color.parseColor("#FF696969"));
                mTvDrive.setTextColor(Color.parseColor("#FFFF6946"));
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_map_list;
    }

    /**
     * A single RouteSearch serves both queries and sends every callback to this activity; it must
     * exist before searchRoute runs.
     */
    private void initRouteSearch() {
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * Each tap casts the adapter item to the path type of its own list and passes it to
     * openRouteMap, which reads reversed at tap time.
     */
    private void bindListClicks() {
        walkList.setOnItemClickListener((parent, view, position, id) -> {
            WalkPath walkPath = (WalkPath) walkList.getAdapter().getItem(position);
            openRouteMap(walkPath);
        });
        driveList.setOnItemClickListener((parent, view, position, id) -> {
            DrivePath drivePath = (DrivePath) driveList.getAdapter().getItem(position);
            openRouteMap(drivePath);
        });
    }

    /**
     * The same content layout is inflated twice so walking and driving get separate list and
     * loading views.
     */
    private void initPager() {
        View walkView = getLayoutInflater().inflate(R.layout.activity_route_map_list_content, null);
        walkList = (ListView) walkView.findViewById(R.id.map_route_list_view);
        walkLoadLayout = (RelativeLayout) walkView.findViewById(R.id.map_route_load_layout);

        View driveView = getLayoutInflater().inflate(R.layout.activity_route_map_list_content, null);
        driveList = (ListView) driveView.findViewById(R.id.map_route_list_view);
        driveLoadLayout = (RelativeLayout) driveView.findViewById(R.id.map_route_load_layout);

        pageViews.add(walkView);
        pageViews.add(driveView);
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new RouteMapPageChangeListener(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        mTitle.setTitle("查看路线");

        // These keys match those written by createIntent; a missing type falls back to 0, which is
        // walking.
        cityName = getIntent().getStringExtra("city");
        fromPoi = getIntent().getParcelableExtra("from");
        toPoi = getIntent().getParcelableExtra("to");
        travelMode = getIntent().getIntExtra("type", 0);


        refreshAddressViews();
        initPager();
        refreshModeTabs();
        // Opens the page for the starting mode, since page indices and travelMode use the same
        // numbering.
        viewPager.setCurrentItem(travelMode);
        initRouteSearch();
        bindListClicks();

        // Runs last because it needs the page views from initPager and the RouteSearch from
        // initRouteSearch.
        searchRoute(fromPoi.getLatLonPoint(), toPoi.getLatLonPoint());
    }

    private static final int REQUEST_SELECT_ADDRESS = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            PoiItem selectedAddress = data.getParcelableExtra("PoiItem");
            if (requestCode == REQUEST_SELECT_ADDRESS) {
                // The pick replaces fromPoi, which is the start when not reversed and the
                // destination when reversed; searchRoute then applies the current direction.
                fromPoi = selectedAddress;
                refreshAddressViews();
                searchRoute(fromPoi.getLatLonPoint(), toPoi.getLatLonPoint());
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // Only codes 27 and 32 produce a toast; the result itself is not used.
        if (errorCode == 27) {
            toastS("网络错误");
        } else if (errorCode == 32) {
            toastS("密钥错误");
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // The loading layout is hidden for every outcome, but the list is shown only when
        // errorCode is 0, so a failed search leaves neither of them visible.
        driveLoadLayout.setVisibility(View.GONE);
        if (errorCode == 0) {
            driveList.setVisibility(View.VISIBLE);
            // A null result, a null path list and an empty path list all take the empty-view
            // branch.
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {

                driveList.setAdapter(
                        new DrivePathAdapter(this, result.getPaths(),
                                R.layout.map_route_list_item));
            } else {
                View view = getLayoutInflater().inflate(R.layout.common_empty_view, null);
                LinearLayout emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
                emptyView.setVisibility(View.VISIBLE);
                // Clearing the adapter drops the paths from any earlier search, so the list counts
                // as empty.
                driveList.setAdapter(null);
                driveList.setEmptyView(view);
            }
        }
    }

    @Override
    @OnClick({R.id.exchange, R.id.from_add, R.id.to_add, R.id.tv_drive, R.id.tv_walk})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.from_add:
                // Only the address stored in fromPoi can be changed
                if (!reversed) {
                    startActivityForResult(SelectAddressFromMapActivity.getStartIntent(), REQUEST_SELECT_ADDRESS);
                }
                break;
            case R.id.to_add:
                // When reversed, fromPoi is shown in the lower field, so editing happens here
                // instead.
                if (reversed) {
                    startActivityForResult(SelectAddressFromMapActivity.getStartIntent(), REQUEST_SELECT_ADDRESS);
                }
                break;
            case R.id.exchange://切换
                // Flipping the flag is enough, because the labels, the new search and later path
                // openings all read reversed instead of swapped fields.
                reversed = !reversed;
                refreshAddressViews();
                searchRoute(fromPoi.getLatLonPoint(), toPoi.getLatLonPoint());
                break;
            case R.id.tv_walk:
                // Changing tabs only switches page and colours; no search runs, because both
                // routes were already requested.
                travelMode = 0;
                refreshModeTabs();
                viewPager.setCurrentItem(travelMode);
                break;
            case R.id.tv_drive:
                travelMode = 1;
                refreshModeTabs();
                viewPager.setCurrentItem(travelMode);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch Intent with the four extras init reads; travelMode should be 0 or 1 so
     * that it selects a page.
     */
    public static Intent createIntent(PoiItem from, PoiItem to, String city, int travelMode) {
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapListActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("to", to);
        intent.putExtra("city", city);
        intent.putExtra("type", travelMode);
        return intent;
    }

    /**
     * The endpoints follow the same order the search used, so each path is opened with its own
     * start and end.
     */
    private void openRouteMap(Path path) {
        if (!reversed) {
            startActivity(RouteMapActivity.newIntent(fromPoi, toPoi, path));
        } else {
            startActivity(RouteMapActivity.newIntent(toPoi, fromPoi, path));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // The walk page follows the same rules as onDriveRouteSearched: the loading layout always
        // hides, the list shows only on errorCode 0, and there is an empty view when no paths come
        // back.
        walkLoadLayout.setVisibility(View.GONE);
        if (errorCode == 0) {
            walkList.setVisibility(View.VISIBLE);

            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                walkList.setAdapter(
                        new WalkPathAdapter(this, result.getPaths(),
                                R.layout.map_route_list_item));
            } else {
                View view = getLayoutInflater().inflate(R.layout.common_empty_view, null);
                LinearLayout emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
                emptyView.setVisibility(View.VISIBLE);
                walkList.setAdapter(null);
                walkList.setEmptyView(view);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    /**
     * Callers pass fromPoi and then toPoi, and the method swaps them itself when reversed, so
     * callers must not swap them first. Both pages switch to their loading layouts before the two
     * asynchronous queries start, and each callback reveals only its own list.
     */
    public void searchRoute(LatLonPoint from, LatLonPoint to) {
        RouteSearch.FromAndTo fromAndTo;
        if (!reversed) {
            fromAndTo = new RouteSearch.FromAndTo(from, to);
        } else {
            fromAndTo = new RouteSearch.FromAndTo(to, from);
        }
        walkLoadLayout.setVisibility(View.VISIBLE);
        driveLoadLayout.setVisibility(View.VISIBLE);
        walkList.setVisibility(View.GONE);
        driveList.setVisibility(View.GONE);
        RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
        routeSearch.calculateWalkRouteAsyn(walkRouteQuery);

        // Both queries use mode 0; the drive query gets null for its two list arguments and an
        // empty string for the last.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }
}
