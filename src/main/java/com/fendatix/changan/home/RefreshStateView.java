package com.fendatix.changan.home;

import com.fendatix.common.base.RxBaseView;

/**
 * 下拉刷新UI显示接口
 * <p>
 */
public interface RefreshStateView extends RxBaseView {
    /**
     * 是否正在刷新
     *
     * @param refresh 加载中
     */
    void setRefreshing(boolean refresh);
}
