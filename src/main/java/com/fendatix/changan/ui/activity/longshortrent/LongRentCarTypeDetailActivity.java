/*
 * Shows the details of one long-rent car model, with a bottom button that either picks it or
 * offers a store change. buildIntent packs the store id, rental term and model detail under three
 * extra keys. init reads them back; bindDetail then fills the name, price range, description,
 * image slider and button, and bindConfigList fills the config list when there are items.
 * finishThisActivity closes the screen on the main thread when a String event equal to
 * FINISH_ACTION is received.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentCarTypeBaseConfigBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.base.BasePresenter;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已选车辆的详情
 *
 */
public class LongRentCarTypeDetailActivity extends DkBaseActivity {
    /**
     * Event string that finishThisActivity compares against; posting it as a String event on
     * EventBus closes this screen.
     */
    public static final String FINISH_ACTION = "FinishLongRentCarTypeDetailActivity";
    @Bind(R.id.view_title)
    CustomTitleView mTitle;                //标题
    @Bind(R.id.svLongRentCarTypeDetail)
    ScrollView svLongRentCarTypeDetail;        //滚动控件
    @Bind(R.id.slide)
    SlideShowView slide;                    //顶部滑动图片
    @Bind(R.id.tvLongRentCarType)
    TextView tvLongRentCarType;                //车辆名称
    @Bind(R.id.tvCarTypePriceDur)
    TextView tvCarTypePriceDur;                //租金段
    @Bind(R.id.tvCarTypeDescribe)
    TextView tvCarTypeDescribe;                //车属性
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;                //车属性集合
    @Bind(R.id.btnSubmit)
    Button btnSubmit;                        //底部选择按钮

    LongRentCarTypeDetailBean carTypeDetail;
    LongOrShortHostBean host;
    /**
     * Stays 0 when the intent has no selectTakeStoreId extra.
     */
    long storeId;

    /**
     * Fills one row per config bean with an icon, a name and a value. The icon is loaded through
     * Picasso, fitted to the view and cropped by CircleTransform, with a fallback image on load
     * error.
     */
    private class CarConfigAdapter extends SuperAdapter<LongRentCarTypeBaseConfigBean> {
        public CarConfigAdapter(Context context, List<LongRentCarTypeBaseConfigBean> list, int layoutResId) {
            super(context, list, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LongRentCarTypeBaseConfigBean item) {
            ImageView ivIcon = (ImageView) holder.getView(R.id.imageBaseConfig);
            // A null or empty URL skips the Picasso request entirely.
            if (!TextUtils.isEmpty(item.getCscmcUrl())) {
                Picasso.with(GlobalContext.getInstance()).load(item.getCscmcUrl()).fit().transform(new CircleTransform()).error(R.mipmap.icon_user_avatar_normal).into(ivIcon);
            }
            holder.setText(R.id.tvBaseConfigName, item.getCscmcName());
            holder.setText(R.id.tvBaseConfigValue, item.getCscmcValue());
        }
    }

    /**
     * 绑定页面详情
     */
    private void bindDetail() {
        svLongRentCarTypeDetail.smoothScrollTo(0, 30);
        //车辆名称
        tvLongRentCarType.setText(carTypeDetail.getCscmName());
        //车辆价格
        tvCarTypePriceDur.setText(carTypeDetail.getMinPrice() + "-" + carTypeDetail.getMaxPrice() + "元/天");
        //车辆的描述
        String descript = carTypeDetail.getCtclName() + " | " + carTypeDetail.getCspName() + " | "
                + (carTypeDetail.getCscmFile() == 1 ? "手动档" : "自动档");
        // The description joins class and seat names with a gear word: cscmFile 1 gives 手动档 and
        // any other value gives 自动档, for example A | B | 自动档. The price line above reads, for
        // example, 100-300元/天 for a min of 100 and a max of 300.
        tvCarTypeDescribe.setText(descript);
        //顶部滚动栏
        String[] imageUrls = new String[0];
        // Splits the image field on semicolons: a;b gives two URLs and a value with no semicolon
        // gives one. A null or empty value leaves the zero-length array, so the slider gets no
        // images.
        if (!TextUtils.isEmpty(carTypeDetail.getCscmImage())) {
            if (carTypeDetail.getCscmImage().indexOf(";") == -1) {
                imageUrls = new String[]{carTypeDetail.getCscmImage()};
            } else {
                imageUrls = carTypeDetail.getCscmImage().split(";");
            }
        }
        slide.setUrls(this, imageUrls, true);
        //底部按钮
        if (carTypeDetail.isOwnStore()) {
            // A model of the current store lets the user choose it; otherwise the same button
            // offers a store change instead.
            btnSubmit.setText("选择该车型");
            btnSubmit.setOnClickListener(new LongRentCarTypeDetailSelectListener(this));
        } else {
            btnSubmit.setText("更换门店");
            btnSubmit.setOnClickListener(new LongRentCarTypeDetailExchangeListener(this));
        }
    }

    /**
     * 绑定车辆的属性列表
     */
    private void bindConfigList() {
        // With no config items the list is left untouched, and its visibility stays as the layout
        // sets it.
        if (carTypeDetail.getConfigList() == null || carTypeDetail.getConfigList().size() < 1) {
            return;
        }
        CarConfigAdapter adapter = new CarConfigAdapter(this, carTypeDetail.getConfigList(), R.layout.recycler_item_long_rent_car_config);
        recyclerView.setLayoutManager(new LongRentCarTypeDetailLayoutManager(this, this, 4));
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 主线程关闭此界面
     *
     * @param action 动作,如果是finish的动作就关闭此界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String action) {
        // Any other string, including null or empty, is ignored, so unrelated String events do not
        // close the screen.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(FINISH_ACTION)) {
                finish();
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new LongRentCarTypeDetailBackListener(this));
        mTitle.setTitle("车型详情");
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        storeId = this.getIntent().getLongExtra("selectTakeStoreId", 0);
        host = this.getIntent().getParcelableExtra("selectHost");
        // bindDetail reads this bean without a null check, so the caller must always supply it
        // through buildIntent.
        carTypeDetail = this.getIntent().getParcelableExtra("longRentCarTypeDetailBean");
        bindDetail();
        bindConfigList();
    }

    /**
     * 创建当前页面的意图
     *
     * @param selectTakeStoreId  已选择的取车门店
     * @param selectHost         已选择的租期
     * @param longRentCarTypeDetailBean 已选择的车型
     * @return 意图
     */
    public static Intent buildIntent(long selectTakeStoreId, LongOrShortHostBean selectHost, LongRentCarTypeDetailBean longRentCarTypeDetailBean) {
        Intent backIntent = new Intent(GlobalContext.getInstance(), LongRentCarTypeDetailActivity.class);
        backIntent.putExtra("selectTakeStoreId", selectTakeStoreId);
        backIntent.putExtra("selectHost", selectHost);
        backIntent.putExtra("longRentCarTypeDetailBean", longRentCarTypeDetailBean);
        return backIntent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen works only from its intent extras.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_car_type_detail;
    }
}
