/*
 * Test-drive home screen: a header with a banner slideshow and up to four brand tiles, above a
 * list of popular car models. onVisible runs init once, when the fragment is prepared and visible
 * and has not loaded yet. init sets up the title bar, finds the header views and asks
 * TestDrivePresenter for data. The presenter replies through displayTestDriveResult, which fills
 * the slideshow, the tiles and the model list and wires their clicks.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.changan.bean.TestDriveAdsBean;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.changan.bean.TestDriveMainResultBean;
import com.fendatix.changan.home.TestDriveView;
import com.fendatix.changan.presenter2.TestDrivePresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.ui.activity.testdrive.TestCarDetailActivity;
import com.fendatix.changan.ui.adapter.TestDriveCarModelAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.common.adapter.internal.BaseSuperAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TestDriveFragment extends BaseMvpFragment<TestDriveView, TestDrivePresenter> implements TestDriveView{
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.headView)
    View headView;
    /**
     * Header views found inside headView by findBrandViews, not by the binder, so they stay null
     * until init runs; views with the same number belong to the same brand tile.
     */
    private SlideShowView slideShow;
    private TextView goLookAllBrandView;
    private TextView brand1Name;
    private TextView brand2Name;
    private TextView brand3Name;
    private TextView brand4Name;
    private ImageView brand1Image;
    private ImageView brand2Image;
    private ImageView brand3Image;
    private ImageView brand4Image;
    private LinearLayout brand1Layout;
    private LinearLayout brand2Layout;
    private LinearLayout brand3Layout;
    private LinearLayout brand4Layout;

    /**
     * Fills tile 1 from brands.get(0), so the list must hold at least one item. The name is set
     * and the tile shown every time, but the image is loaded and made clickable only when its URL
     * is non-empty.
     */
    private void bindBrand1(List<CarBrandsBean> brands) {
        brand1Name.setText(brands.get(0).getName());
        if (!TextUtils.isEmpty(brands.get(0).getImage())) {
            // Picasso fits the image to the view, shows the avatar icon while loading and on
            // error, and tags the request with the app context.
            Picasso.with(GlobalContext.getInstance())
                    .load(brands.get(0).getImage())
                    .fit().placeholder(R.mipmap.icon_user_avatar_normal)
                    .error(R.mipmap.icon_user_avatar_normal)
                    .tag(GlobalContext.getInstance()).into(brand1Image);
            // The listener gets the whole list, not only the first brand.
            brand1Image.setOnClickListener(new TestDriveBrandFirstClickListener(this, brands));
        }
        brand1Layout.setVisibility(View.VISIBLE);
    }

    /**
     * Same as bindBrand1 for tile 2, using index 1, so the list must hold at least two items.
     */
    private void bindBrand2(List<CarBrandsBean> brands) {
        brand2Name.setText(brands.get(1).getName());
        if (!TextUtils.isEmpty(brands.get(1).getImage())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(brands.get(1).getImage())
                    .fit().placeholder(R.mipmap.icon_user_avatar_normal)
                    .error(R.mipmap.icon_user_avatar_normal)
                    .tag(GlobalContext.getInstance()).into(brand2Image);
            brand2Image.setOnClickListener(new TestDriveBrandSecondClickListener(this, brands));
        }
        brand2Layout.setVisibility(View.VISIBLE);
    }

    /**
     * Tile 3 from index 2; needs at least three items.
     */
    private void bindBrand3(List<CarBrandsBean> brands) {
        brand3Name.setText(brands.get(2).getName());
        if (!TextUtils.isEmpty(brands.get(2).getImage())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(brands.get(2).getImage())
                    .fit().placeholder(R.mipmap.icon_user_avatar_normal)
                    .error(R.mipmap.icon_user_avatar_normal)
                    .tag(GlobalContext.getInstance()).into(brand3Image);
            brand3Image.setOnClickListener(new TestDriveBrandThirdClickListener(this, brands));
        }
        brand3Layout.setVisibility(View.VISIBLE);
    }

    /**
     * Tile 4 from index 3; there is no fifth tile, so brands after the fourth are never shown.
     */
    private void bindBrand4(List<CarBrandsBean> brands) {
        brand4Name.setText(brands.get(3).getName());
        if (!TextUtils.isEmpty(brands.get(3).getImage())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(brands.get(3).getImage())
                    .fit().placeholder(R.mipmap.icon_user_avatar_normal)
                    .error(R.mipmap.icon_user_avatar_normal)
                    .tag(GlobalContext.getInstance()).into(brand4Image);
            brand4Image.setOnClickListener(new TestDriveBrandFourthClickListener(this, brands));
        }
        brand4Layout.setVisibility(View.VISIBLE);
    }

    /**
     * The title bar gets its text, a right-hand button handled by TestDriveTitleClickListener and
     * a hidden bottom line. Brand views are looked up before loadData so they are set when the
     * result is displayed.
     */
    @Override
    protected void init() {
        super.init();
        mTitle.setTitle("试驾");
        mTitle.setRightImageButton(R.mipmap.icon_user_home_person, new TestDriveTitleClickListener(this));
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        //查找品牌相关控件
        findBrandViews();
        //加载数据
        loadData();
    }

    /**
     * Every lookup goes through headView, so headView has to be bound first; the casts assume the
     * header layout uses these view types for these ids.
     */
    private void findBrandViews() {
        goLookAllBrandView = (TextView) headView.findViewById(R.id.tv_go_look_all_brand);
        brand1Name = (TextView) headView.findViewById(R.id.tv_brand1);
        brand2Name = (TextView) headView.findViewById(R.id.tv_brand2);
        brand3Name = (TextView) headView.findViewById(R.id.tv_brand3);
        brand4Name = (TextView) headView.findViewById(R.id.tv_brand4);
        brand1Image = (ImageView) headView.findViewById(R.id.img_brand1);
        brand2Image = (ImageView) headView.findViewById(R.id.img_brand2);
        brand3Image = (ImageView) headView.findViewById(R.id.img_brand3);
        brand4Image = (ImageView) headView.findViewById(R.id.img_brand4);
        brand1Layout = (LinearLayout)headView.findViewById(R.id.linear_brand1);
        brand2Layout = (LinearLayout)headView.findViewById(R.id.linear_brand2);
        brand3Layout = (LinearLayout)headView.findViewById(R.id.linear_brand3);
        brand4Layout = (LinearLayout)headView.findViewById(R.id.linear_brand4);
    }

    /**
     * Only sends the request; the data comes back through displayTestDriveResult.
     */
    private void loadData() {
        presenter.loadTestDriveMain();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_drive_main;
    }

    @Override
    protected TestDrivePresenter createPresenter() {
        return new TestDrivePresenter();
    }

    /**
     * Attaches an empty arguments bundle; this factory passes no values.
     */
    public static TestDriveFragment newInstance() {
        TestDriveFragment fragment = new TestDriveFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ads are copied, in order, into banner beans of title, url and image. The slideshow is looked
     * up again and given the new list each time a result arrives.
     */
    @Override
    public void displayTestDriveResult(TestDriveMainResultBean result) {
        //幻灯片
        slideShow = (SlideShowView)headView.findViewById(R.id.slide);
        List<TestDriveAdsBean> ads = result.getAds();
        List<BannerImageBean> imgList = new ArrayList<>();
        for (TestDriveAdsBean bean : ads){
            imgList.add(new BannerImageBean(bean.getTitle(), bean.getUrl(), bean.getImage()));
        }
        slideShow.setBanners(getViewContext(), imgList, true, false);
        //品牌列表
        List<CarBrandsBean> brands = result.getBrands();
        // Binds one tile per brand, up to four: 6 brands fill tiles 1 to 4 from items 0 to 3, 2
        // brands fill tiles 1 and 2, and an empty list binds none, leaving the tiles as the layout
        // file sets them.
        if(brands.size() >= 4){
            bindBrand1(brands);
            bindBrand2(brands);
            bindBrand3(brands);
            bindBrand4(brands);
        }else if(brands.size() == 3){
            bindBrand1(brands);
            bindBrand2(brands);
            bindBrand3(brands);
        }else if(brands.size() == 2){
            bindBrand1(brands);
            bindBrand2(brands);
        }else if(brands.size() == 1){
            bindBrand1(brands);
        }
        // The all-brands link is wired for any brand count, including zero.
        goLookAllBrandView.setOnClickListener(new TestDriveAllBrandsClickListener(this));
        //热门车型
        final List<TestDriveCarModelBean> models = result.getModels();
        // models is final because the click lambda below reads it; a tap on row 2 opens the car
        // with models.get(2)'s id.
        BaseSuperAdapter baseAdapter = new TestDriveCarModelAdapter(getActivity(), models, R.layout.recycler_item_test_drive_hotcar);
        mRecyclerView.setLayoutManager(new NonScrollLinearLayoutManager(this, getActivity()));
        mRecyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener((v, viewType, position) ->
                startActivity(TestCarDetailActivity.newIntentForCarId(models.get(position).getId()))
        );
    }

    /**
     * Lazy-load gate on inherited flags. isFirstLoad is cleared before init runs, so later
     * visibility changes never run init a second time.
     */
    @Override
    protected void onVisible() {
        if (isPrepared && isVisible && isFirstLoad) {
            isFirstLoad = false;
            init();
        }
    }
}
