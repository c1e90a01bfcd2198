/*
 * Guide screen. ButterKnife binds a slide view, a skip text and a clickable image, and each
 * debounced image click runs clickSkip, which steps a stage counter. Stages 1 to 5 swap the image
 * to the next guide picture and advance the counter; stage 0 or 6 opens HomeActivity and finishes
 * this screen.
 */
package com.fendatix.changan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;

public class GuideActivity extends DkBaseActivity {
    @Bind(R.id.slide)
    SlideShowView slideView;
    @Bind(R.id.tvSkipInstant)
    TextView tvSkipInstant;

    /**
     * 构造意图对象
     *
     * @return 意图对象
     */
    public static Intent newIntent(ArrayList<BannerImageBean> bannerImages) {
        // Builds an explicit intent from the application-wide context; it carries only the target
        // class, with no extras.
        return new Intent(GlobalContext.getInstance(), GuideActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen's behaviour is the click handling in clickSkip.
        return null;
    }

    /**
     * 页码指示器事件监听
     */
    public interface PageIndexListener {
        /**
         * 页码发生变化
         */
        void onIndexChanged(int index);
    }

    @Bind(R.id.iv_img)
    ImageView ivImg;
    /**
     * Position in the guide sequence, 0 at creation, so a first click with the counter untouched
     * goes straight to HomeActivity.
     */
    int stage = 0;

    /**
     * 功能说明：点击跳过
     */
    @OnClick(R.id.iv_img)
    public void clickSkip() {
        // Example: at stage 3 a click shows the fourth picture and sets stage to 4, while a click
        // at stage 6 leaves for HomeActivity. A value outside 0 to 6 matches no case, so the click
        // changes nothing.
        switch (stage) {
            case 0:
                startActivity(HomeActivity.createIntent());
                GuideActivity.this.finish();
                break;
            case 1:
                stage = 2;
                ivImg.setImageResource(R.mipmap.icon_guide_two);
                break;
            case 2:
                stage = 3;
                ivImg.setImageResource(R.mipmap.icon_guide_three);
                break;
            case 3:
                stage = 4;
                ivImg.setImageResource(R.mipmap.icon_guide_four);
                break;
            case 4:
                stage = 5;
                ivImg.setImageResource(R.mipmap.icon_guide_five);
                break;
            case 5:
                stage = 6;
                ivImg.setImageResource(R.mipmap.icon_guide_six);
                break;
            case 6:
                startActivity(HomeActivity.createIntent());
                GuideActivity.this.finish();
                break;
        }
    }
}
