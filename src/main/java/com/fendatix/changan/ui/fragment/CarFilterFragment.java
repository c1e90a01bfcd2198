/*
 * Builds brand, grade and power choice groups from a car-type attribute bean received over the
 * event bus, and posts the chosen ids as a CarFilterEvent on confirm. An attribute event goes to
 * bindAttributes, which stores the three lists and fills each FlowRadioGroup with one inflated
 * RadioButton per entry. It then attaches a change listener to each group. The more-brands image
 * switches the brand group between the first nine brands and all of them by rebuilding its
 * children. Reset clears every check and zeroes the three ids, and confirm posts the ids as they
 * stand.
 */
package com.fendatix.changan.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentCarBrandsBean;
import com.fendatix.changan.bean.LongRentCarGradesBean;
import com.fendatix.changan.bean.LongRentCarPowersBean;
import com.fendatix.changan.bean.LongRentCarTypeAttributeBean;
import com.fendatix.changan.event.CarFilterEvent;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.support.EventBusHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFilterFragment extends BaseMvpFragment implements View.OnClickListener {

    //筛选条件

    long brandId = 0;//品牌 Id
    /**
     * Each id starts at 0, which is also the value resetFilter restores.
     */
    long gradeId = 0;//等级 Id
    long powerId = 0;//动力 Id


    // 更多品牌切换模式 ：1 展示一行， 2 展示所有
    private int moreBrandsMode = 1;


    @Bind(R.id.imgForMoreBrands)
    ImageView imgForMoreBrands;

    @Bind(R.id.flowRgPingPai)
    FlowRadioGroup flowRgPingPai;

    @Bind(R.id.flowRgDengJi)
    FlowRadioGroup flowRgDengJi;

    @Bind(R.id.flowRgOilType)
    FlowRadioGroup flowRgOilType;

    /**
     * Kept from the latest attribute bean so the brand group can be rebuilt each time the
     * more-brands mode switches.
     */
    private List<LongRentCarBrandsBean> brands;
    private List<LongRentCarGradesBean> grades;
    private List<LongRentCarPowersBean> powers;


    @Override
    protected int getLayoutId() {
        return R.layout.drawer_fragment_car_type_filter;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; data arrives only through carTypeFilter or a direct call to
        // bindAttributes.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        // Stays hidden until showBrands finds more than nine brands.
        imgForMoreBrands.setVisibility(View.GONE);
    }


    @OnClick({R.id.btnReset, R.id.btnSure, R.id.imgForMoreBrands})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:   // 重置筛选条件
                resetFilter();
                break;

            case R.id.btnSure:    // 确认
                // 发送筛选条件
                postFilterEvent();
                break;

            case R.id.imgForMoreBrands: // 更多品牌
                // Mode 1 shows one row (the first nine brands). A tap switches to mode 2, turns
                // the arrow icon up and rebuilds the group with every brand; the next tap reverses
                // this.
                if (moreBrandsMode == 1) {  //显示所有品牌
                    moreBrandsMode = 2;
                    imgForMoreBrands.setImageResource(R.mipmap.icon_instant_order_up);
                    showAllBrands();
                } else {  // 显示一行
                    moreBrandsMode = 1;
                    imgForMoreBrands.setImageResource(R.mipmap.icon_instant_order_down);
                    showLimitedBrands();
                }
                break;
        }

    }

    /**
     * 重置筛选条件
     */
    private void resetFilter() {
        // clearCheck unchecks every button in each group, and the ids are then zeroed directly, so
        // a confirm right after a reset posts 0, 0, 0.
        flowRgPingPai.clearCheck();
        flowRgDengJi.clearCheck();
        flowRgOilType.clearCheck();

        brandId = 0;
        gradeId = 0;
        powerId = 0;
    }

    /**
     * MAIN delivery keeps bindAttributes on the UI thread, which it needs because it inflates and
     * adds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carTypeFilter(LongRentCarTypeAttributeBean attributeBean) {
        bindAttributes(attributeBean);
    }

    public void bindAttributes(LongRentCarTypeAttributeBean attributeBean) {


        // Any of these lists may be null or empty; the matching show or populate method then
        // returns early and leaves that group as it was.
        this.brands = attributeBean.getBrands();
        this.grades = attributeBean.getGrades();
        this.powers = attributeBean.getPowers();

        showBrands();
        populateGrades();
        populatePowers();


    }

    private void showBrands() {
        // A null or empty list returns before the more-brands image is touched, so its visibility
        // stays as it was.
        if (brands == null || brands.size() < 1) return;

        // 显示一行
        showLimitedBrands();

        // 超过9个就显示 查看更多
        if (brands.size() > 9) {
            // With 10 brands the toggle appears (10 > 9); with exactly 9, the single row already
            // lists them all and the toggle stays hidden.
            imgForMoreBrands.setVisibility(View.VISIBLE);
        } else {
            imgForMoreBrands.setVisibility(View.GONE);
        }

    }

    /**
     * 显示所有的品牌
     */
    private void showAllBrands() {

        // Old buttons are removed first so that switching modes never duplicates brands.
        if (flowRgPingPai.getChildCount() > 0) {
            flowRgPingPai.removeAllViews();
        }


        for (int i = 0; i < brands.size(); i++) {

            LongRentCarBrandsBean brand = brands.get(i);

            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.rb_car_type_filter, flowRgPingPai, false);
            rb.setText(brand.getCtbName());
            // The button's view id is the brand id narrowed to int, which ties the button to its
            // brand entry.
            rb.setId((int) brand.getCtbId());

            flowRgPingPai.addView(rb);
        }

        flowRgPingPai.setOnCheckedChangeListener(new CarFilterRadioListener1(this));
    }

    /**
     * 只显示前9个品牌
     */
    private void showLimitedBrands() {

        if (flowRgPingPai.getChildCount() > 0) {
            flowRgPingPai.removeAllViews();
        }

        for (int i = 0; i < brands.size(); i++) {

            // Only indices 0 to 8 are added, so 12 brands give nine buttons.
            if (i == 9) break;

            LongRentCarBrandsBean brand = brands.get(i);

            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.rb_car_type_filter, flowRgPingPai, false);
            rb.setText(brand.getCtbName());
            rb.setId((int) brand.getCtbId());

            flowRgPingPai.addView(rb);
        }

        flowRgPingPai.setOnCheckedChangeListener(new CarFilterRadioListener2(this));


    }


    private void populateGrades() {

        if (grades == null || grades.size() < 1) return;

        for (int i = 0; i < grades.size(); i++) {

            LongRentCarGradesBean grade = grades.get(i);

            // Inflating with the group as parent but attach set to false gives the button the
            // group's layout params; addView then attaches it.
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.rb_car_type_filter, flowRgDengJi, false);
            rb.setText(grade.getCtclName());
            // As with brands, the view id is the grade id narrowed to int.
            rb.setId((int) grade.getCtclId());
            flowRgDengJi.addView(rb);
        }
        flowRgDengJi.setOnCheckedChangeListener(new CarFilterTabCheckListener(this));
    }


    private void populatePowers() {

        if (powers == null || powers.size() < 1) return;

        for (int i = 0; i < powers.size(); i++) {

            LongRentCarPowersBean power = powers.get(i);

            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.rb_car_type_filter, flowRgOilType, false);
            rb.setText(power.getCspName());
            // The view id is the power id narrowed to int.
            rb.setId((int) power.getCspId());

            flowRgOilType.addView(rb);
        }
        flowRgOilType.setOnCheckedChangeListener(new CarFilterSortCheckListener(this));
    }


    private void postFilterEvent() {
        // Posts the ids held at this moment; any id that was never set or was just reset goes out
        // as 0.
        EventBusHelper.post(new CarFilterEvent(brandId, gradeId, powerId));
    }


}
