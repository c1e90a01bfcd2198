/*
 * Toggles one coupon's selection when its row is tapped. It works from the adapter's redPackets
 * list and from RedPacketHelper, which finds the checked coupon, clears all checks and recomputes
 * which coupons stay selectable. The branches keep an exclusive coupon from being checked
 * alongside others, while stackable coupons are simply added. After every tap the whole list is
 * posted on the event bus.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.config.RedPacketHelper;
import com.fendatix.common.support.EventBusHelper;

class RedPacketClickListener implements View.OnClickListener {

    final RedPacketAdapter adapter;
    final RedPacketsBean bean;
    final int position;

    RedPacketClickListener(RedPacketAdapter adapter, RedPacketsBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When unchecking, the enable state is recomputed around whichever coupon findChecked
        // still returns, which may be none.
        if (bean.isCheckRedPacket()) {
            //带选中 则取消选择
            bean.setCheckRedPacket(false);
            adapter.redPackets.set(position, bean);
            //如果取消了使能处理
            adapter.redPackets = RedPacketHelper.create().updateEnableState(adapter.redPackets, RedPacketHelper.create().findChecked(adapter.redPackets));
        } else {
            //不带选中 查看是否有与其相斥的
            RedPacketsBean exisitedBean = RedPacketHelper.create().findChecked(adapter.redPackets);
            // Nothing is checked yet, so this coupon is checked and the enable state follows it.
            if (exisitedBean == null) {
                bean.setCheckRedPacket(true);
                adapter.redPackets.set(position, bean);
                //如果选中了使能处理
                adapter.redPackets = RedPacketHelper.create().updateEnableState(adapter.redPackets, bean);
            } else {
                // The coupon already checked is exclusive, so everything is cleared and this
                // coupon becomes the only one checked.
                if (exisitedBean.isExclude()) {
                    //取消所有选中
                    adapter.redPackets = RedPacketHelper.create().uncheckAll(adapter.redPackets);
                    // 当前不带选中  设定为带选中
                    bean.setCheckRedPacket(true);
                    // The bean is written back after uncheckAll, so the new list holds it as
                    // checked at its original position.
                    adapter.redPackets.set(position, bean);
                    //如果选中了使能处理
                    adapter.redPackets = RedPacketHelper.create().updateEnableState(adapter.redPackets, bean);
                } else {
                    //当前选中的为可共享的
                    if (bean.isExclude()) {
                        //取消所有选中
                        adapter.redPackets = RedPacketHelper.create().uncheckAll(adapter.redPackets);
                        // 当前不带选中  设定为带选中
                        bean.setCheckRedPacket(true);
                        // This coupon is exclusive while a stackable one is checked, so the others
                        // are cleared first.
                        adapter.redPackets.set(position, bean);
                        //如果选中了使能处理
                        adapter.redPackets = RedPacketHelper.create().updateEnableState(adapter.redPackets, bean);
                    }
                    //别外的允许叠加可以共享
                    else {
                        //开启当前选中
                        bean.setCheckRedPacket(true);
                        // Both coupons are stackable, so this one is added without clearing others
                        // or recomputing the enable state.
                        adapter.redPackets.set(position, bean);
                    }
                }
            }
        }
        // Posted on every tap, whichever branch ran.
        EventBusHelper.post(adapter.redPackets);
    }
}
