/*
 * Shows a centered, wrap-content dialog with a money amount, prefixed by a half-size ¥ sign, and a
 * receive image that keeps swinging back and forth. showWithMoney stores the amount and callback
 * and then shows the dialog. Before the first show the views are unbound and setMoneyText skips,
 * so onCreate applies the stored amount once binding is done. Tapping the image goes to
 * ReceiveRedPacketsClickListener, and any stored subscription is unsubscribed when the dialog
 * stops.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.StyleText;

import rx.Subscription;

public class UsingCarForReceiveRedPacketsDialog extends Dialog {


    @Bind(R.id.imgGoReceive)
    ImageView imgGoReceive;
    @Bind(R.id.linearForHasGotPackets)
    LinearLayout linearForHasGotPackets;
    @Bind(R.id.tvReceiveRedPacketsMoney)
    TextView tvReceiveRedPacketsMoney;
    @Bind(R.id.tvCloseForReceiveSuccess)
    TextView tvCloseForReceiveSuccess;

    Animation bigScaleAnimation;
    /**
     * Held so onStop can end it; it is unsubscribed only if present and still active.
     */
    Subscription subscription;
    /**
     * Set by showWithMoney and package-private, so listeners in this package can read it.
     */
    OnReceiveListener callback;
    private String money;
    private Context context;


    public UsingCarForReceiveRedPacketsDialog(@NonNull Context context) {
        this(context, R.style.SimpleDialog);
        this.context = context;
    }

    public UsingCarForReceiveRedPacketsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setContentView(R.layout.dialog_receive_red_packets);
        ButterKnife.bind(this);
        // On the first show, showWithMoney's earlier setMoneyText call found no bound view, so the
        // stored amount is applied here.
        setMoneyText(money);
        // onCreate runs once per dialog instance, so this setup and the image's click listener are
        // not repeated when the dialog is shown again.
        showReceiveButton();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the subscription's work from outliving the visible dialog.
        cancelSubscription();
    }

    private void cancelSubscription() {
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * 领取界面
     */
    private void showReceiveButton() {
        imgGoReceive.setVisibility(View.VISIBLE);
        linearForHasGotPackets.setVisibility(View.GONE);
        // Swings 2 degrees each way in 150 ms cycles with 1,000,000 repeats, which is 1,000,001
        // runs, or about 150,000 s (≈41.7 hours), so it keeps moving while shown.
        startRotation(imgGoReceive, 2, 150, 1000000);
        bigScaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_receive_to_big);

        // A fresh listener holding this dialog handles the tap.
        imgGoReceive.setOnClickListener(new ReceiveRedPacketsClickListener(this));
    }

    /**
     * 红包旋转动画
     */
    private void startRotation(View rotateView, float rotateAngle, long duration, int repeat) {
        // Guards calls made before binding, when the view may still be null.
        if (rotateView == null) {
            return;
        }
        // The pivot is the view's own center (0.5, 0.5), so the view rocks in place from -angle to
        // +angle.
        RotateAnimation rotate = new RotateAnimation(-rotateAngle, rotateAngle,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);                //设置动画持续时间
        // RESTART jumps back to -angle at the start of each cycle instead of reversing.
        rotate.setRepeatMode(Animation.RESTART);    //设置重复模式
        rotate.setRepeatCount(repeat);                //重复
        // false means each added animation keeps its own interpolator instead of sharing the
        // set's.
        AnimationSet as = new AnimationSet(false);  //创建动画集合
        as.addAnimation(rotate);                    //加入旋转动画
        rotateView.startAnimation(as);                //执行动画
    }

    public void showWithMoney(String money, OnReceiveListener onReceiveListener) {
        this.money = money;
        this.callback = onReceiveListener;
        // Covers a dialog that was already created, because onCreate does not run again on a later
        // show.
        setMoneyText(money);
        show();
    }

    /**
     * 设置红包金额
     *
     * @param money 红包金额
     */
    private void setMoneyText(String money) {
        // A null amount, or a call before binding, leaves the text unchanged.
        if (money != null && tvReceiveRedPacketsMoney != null) {
            // The ¥ is drawn at half the text size, then the amount at full size; for example,
            // "25" shows as ¥25 with a small ¥.
            tvReceiveRedPacketsMoney.setText(
                    new StyleText().append("¥", new RelativeSizeSpan(0.5f)).append(money));
        }

    }

    public interface OnReceiveListener {
        void onReceive();
    }
}
