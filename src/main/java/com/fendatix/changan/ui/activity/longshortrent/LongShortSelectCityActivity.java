/*
 * Lets the user pick a rental city from one scrolling list. The caller sends a city bean as JSON
 * in the launching intent. init parses it, flattens the hot cities and then each letter group of
 * the full map into one list, gives each entry its section heading, and hands that list to the
 * adapter. Tapping an item returns that entry as selectHost with RESULT_OK and closes the screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.HostAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.utils.java.GsonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择城市
 */

public class LongShortSelectCityActivity extends DkBaseActivity {

    /**
     * Serializes the bean with the shared Gson instance under the longShortRentCityBean key, which
     * is the key init reads and parses back.
     */
    public static Intent newIntent(LongShortRentCityBean bean) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongShortSelectCityActivity.class);
        intent.putExtra("longShortRentCityBean", GsonHolder.get().toJson(bean));
        return intent;
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvLongRentCitySelect)
    TextView tvLongRentCitySelect;// 当前位置
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;// 显示是可用城市

    private LongShortRentCityBean cityBean;
    /**
     * Flat list shown by the adapter: hot cities first, then each letter group in map iteration
     * order; click positions index into it.
     */
    private List<LongOrShortHostBean> hostList;
    private HostAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_short_select_city;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("选择城市");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        tvLongRentCitySelect.setText(GlobalContext.getInstance().getLocationCity());
        String beanStr = getIntent().getStringExtra("longShortRentCityBean");
        // The intent must carry the extra from newIntent: with no extra the string is null, Gson
        // returns null, and getHot below throws.
        cityBean = GsonHolder.get().fromJson(beanStr, LongShortRentCityBean.class);
        hostList = new ArrayList<>();

        List<LongOrShortHostBean> hotList = cityBean.getHot();
        if (hotList != null && hotList.size() > 0) {
            for (int i = 0; i < hotList.size(); i++) {
                LongOrShortHostBean bean = hotList.get(i);
                // These are the same objects that hotList holds, so the heading is also set on the
                // hot list's entries.
                bean.setTopTitle("热门城市");
                hostList.add(bean);
            }
        }

        // getAll must not return null here; the map's own iteration order decides the order of the
        // letter sections.
        Map<String, List<LongOrShortHostBean>> allMap = cityBean.getAll();
        for (Map.Entry<String, List<LongOrShortHostBean>> entry : allMap.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            String topTitle = entry.getKey();//每行最前面的字母
            List<LongOrShortHostBean> list = entry.getValue();//每行包含的城市
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    LongOrShortHostBean bean = list.get(i);
                    bean.setTopTitle(topTitle);
                    hostList.add(bean);
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both casts require ArrayList instances; hostList is created as one above, and a null
        // hotList passes the cast unchanged.
        adapter = new HostAdapter(this, (ArrayList<LongOrShortHostBean>) hotList, (ArrayList<LongOrShortHostBean>) hostList,
                R.layout.recycler_long_short_city_item);
        mRecyclerView.setAdapter(adapter);
        // position indexes hostList, so adapter positions must match that flattened list one to
        // one.
        adapter.setOnItemClickListener((view, holder, position) -> {
            Intent intent = new Intent();
            intent.putExtra("selectHost", hostList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }


}
