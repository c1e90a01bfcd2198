/*
 * Lets the user choose which usable coupons to apply to a payment and hands the choice back to the
 * caller as an activity result. A caller builds the launch intent with newIntent or
 * newIntentForCoins. init reads the coupon list and any earlier-chosen ids from that intent, marks
 * and enables coupons through RedPacketHelper, and shows them in a list. Confirming returns the
 * summed remaining amounts and ids of checked coupons. The do-not-use link returns OK with no
 * data.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.config.RedPacketHelper;
import com.fendatix.changan.wallet.RedPacketPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.RedPacketAdapter;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付时使用的优惠券
 */
public class SelectRedPacketsForPayActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.scrollSelectRedPacket)
    ScrollView scrollSelectRedPacket;

    @Bind(R.id.rvUsableCoins)
    RecyclerView rvUsableCoins;

    @Bind(R.id.btnSure)
    Button btnSureUseRedPacket;

    /*选中的优惠券的Id列表*/
    private ArrayList<Long> selectedCoinIds;
    /*已选中的优惠券的总金额*/
    private double selectedMoney;
    /*选中的优惠券的Id*/
    private long[] selectedIdArray;
    /*之前选中的优惠券的Id*/
    private long[] preselectedIdArray;

    private ArrayList<RedPacketsBean> usableRedPackets;

    private RedPacketAdapter adapter;


    public SelectRedPacketsForPayActivity() {
        selectedCoinIds = new ArrayList<>();
        selectedMoney = 0.0d;
        selectedIdArray = null;
        preselectedIdArray = null;
    }

    @OnClick(R.id.tvDoNotUseRedPacket)
    public void doNotUseRedPacket() {
        // Returns RESULT_OK with no extras, so the caller sees success but no coupon total or ids.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.btnSure)
    public void confirmUseRedPacket() {
        returnSelectedPackets();
    }

    private void returnSelectedPackets() {
        Intent result = new Intent();

        // The total is rebuilt from each coupon's checked flag at confirm time, not kept up to
        // date while the user taps.
        selectedMoney = 0;
        for (RedPacketsBean redPacketsBean : usableRedPackets) {
            if (redPacketsBean.isCheckRedPacket()) {
                selectedMoney += redPacketsBean.getCscRemain();
                selectedCoinIds.add(redPacketsBean.getCoinId());
            }
        }

        selectedIdArray = new long[selectedCoinIds.size()];
        for (int i = 0; i < selectedCoinIds.size(); i++)
            selectedIdArray[i] = selectedCoinIds.get(i);
        // Rounds to cents: 12.345 * 100 = 1234.5 rounds to 1235, and times 0.01 gives about 12.35.
        // That value is formatted with the order_money_only_double pattern under Locale.US, so the
        // decimal separator is a dot that parseDouble can read back.
        selectedMoney = Double.parseDouble(String.format(Locale.US,
                getResources().getString(R.string.order_money_only_double),
                0.01D * Math.round(selectedMoney * 100)));
        result.putExtra("redPacketsPay", selectedMoney);
        // The caller reads the total under redPacketsPay and the ids, in list order, under
        // redPacketsPayIdArray.
        result.putExtra("redPacketsPayIdArray", selectedIdArray);
        setResult(RESULT_OK, result);

        finish();
    }


    @Override
    protected RedPacketPresenter createPresenter() {
        // Returns no presenter; this screen takes its data from the launch intent.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_red_packets_for_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The back icon finishes without setting a result, so the caller gets RESULT_CANCELED.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setTitle("优惠券");
        loadRedPackets();
        scrollSelectRedPacket.smoothScrollBy(0, -100);
    }

    private void loadRedPackets() {
        usableRedPackets = getIntent().getParcelableArrayListExtra("usableCoins");
        preselectedIdArray = getIntent().getLongArrayExtra("redPacketsPayIdArrayBefore");

        // Confirm starts enabled only when at least one earlier id was passed; newIntentForCoins
        // passes none, so it starts disabled.
        btnSureUseRedPacket.setEnabled(
                preselectedIdArray != null && preselectedIdArray.length > 0);

        // With no coupons the adapter is never created and the list stays empty.
        if (usableRedPackets == null || usableRedPackets.size() <= 0) return;

        // The helper first gets the earlier ids to mark coupons checked, then gets the list and
        // its checked result to set each coupon's enabled state.
        usableRedPackets = RedPacketHelper.create().checkByCoinIds(preselectedIdArray, usableRedPackets);

        //根据已选中的优惠券更新各优惠券的状态
        usableRedPackets = RedPacketHelper.
                create().
                updateEnableState(usableRedPackets, RedPacketHelper.create().findChecked(usableRedPackets));

        adapter = new RedPacketAdapter(this, usableRedPackets, R.layout.recyclerview_item_pay_select_redpackets);
        rvUsableCoins.setLayoutManager(new LinearLayoutManager(this));
        rvUsableCoins.setAdapter(adapter);
    }

    /**
     * Runs on the main thread for an ArrayList of coupons posted on the event bus; null or empty
     * lists are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedPacketAdapter(ArrayList<RedPacketsBean> usableRedPackets) {
        if (usableRedPackets == null || usableRedPackets.size() <= 0) return;
        this.usableRedPackets = usableRedPackets;
        // The adapter is only told to redraw and is not handed the new list object.
        btnSureUseRedPacket.setEnabled(RedPacketHelper.create().findChecked(this.usableRedPackets) != null);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the ids chosen on an earlier visit so loadRedPackets can mark them checked.
     */
    public static Intent newIntent(ArrayList<RedPacketsBean> usableCoins, long[] checked) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectRedPacketsForPayActivity.class);
        intent.putExtra("usableCoins", usableCoins);
        intent.putExtra("redPacketsPayIdArrayBefore", checked);
        return intent;
    }

    public static Intent newIntentForCoins(ArrayList<RedPacketsBean> usableCoins) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectRedPacketsForPayActivity.class);
        intent.putExtra("usableCoins", usableCoins);
        return intent;
    }
}
