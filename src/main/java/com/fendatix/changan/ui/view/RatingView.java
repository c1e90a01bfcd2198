/*
 * Lets a user rate bad, normal or good, choose labels and type a comment, or shows a saved rating
 * read-only. Checking a rating stops the hint timer, shows the comment box and confirm button, and
 * loads that rating's label list, which setEvaluateLabel must supply beforehand. While the view is
 * attached and not in indicator mode, a timer replays a fade over the three cover buttons every
 * eight seconds until a rating is picked or the view detaches. setData and showRating fill the
 * view from a stored evaluation, and the getters read back the rating, checked labels and text.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.bean.InstantEvaluateBean;
import com.fendatix.changan.ui.adapter.SelectableListAdapter;
import com.fendatix.changan.ui.adapter.SimpleSelectableText2Adapter;
import com.fendatix.changan.widget.GridViewForScrollView;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.DimensUtils;

import rx.Subscription;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RatingView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    @Bind({R.id.rating_group})
    RadioGroup group;
    @Bind({R.id.et_content})
    EditText editText;
    @Bind({R.id.btnSure})
    Button btnSure;
    @Bind({R.id.gv_label})
    GridViewForScrollView gridLabel;
    @Bind({R.id.cover_group})
    RadioGroup coverGroup;
    @Bind({R.id.cover_bad})
    RadioButton coverBad;
    @Bind({R.id.cover_normal})
    RadioButton coverNormal;
    @Bind({R.id.cover_good})
    RadioButton coverGood;
    /**
     * When true, onAttachedToWindow starts no timer, so setIsIndicator must be called before the
     * view is attached to take effect.
     */
    private boolean indicatorMode;
    /**
     * Hint timer handle; it is unsubscribed when a rating is checked, when input is disabled and
     * on detach.
     */
    private Subscription timerSubscription;
    private List<EvaluateBean> badLabels;
    private List<EvaluateBean> normalLabels;
    private List<EvaluateBean> goodLabels;
    private SelectableListAdapter<EvaluateBean> gridAdapter;
    private int labelOffset;
    private InstantEvaluateBean instantBean;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout.inflate(context, R.layout.layout_rating_view, this);
        // In the layout editor, binding and adapter setup are skipped and only the inflated layout
        // is shown.
        if (isInEditMode())
            return;
        labelOffset = (DimensUtils.width() - DimensUtils.dip(160f)) / 2;
        // Binding must follow the inflate, because it looks up the layout's views inside this
        // view.
        ButterKnife.bind(this);
        this.group.setOnCheckedChangeListener(this);

        gridAdapter = new GridLabelAdapter(context);
        // Several labels may be checked at the same time.
        gridAdapter.setSingleChoice(false);
        gridLabel.setAdapter(gridAdapter);
    }

    private void resetCoverViews() {
        coverBad.clearAnimation();
        coverNormal.clearAnimation();
        coverGood.clearAnimation();
        coverGroup.setVisibility(GONE);
    }

    private Animation createCoverAnimation() {
        // Fades in over 500 ms, then out over the next 500 ms; fillAfter keeps the final
        // transparent state until resetCoverViews clears it.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(500);
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(500);
        out.setStartOffset(500);
        set.addAnimation(in);
        set.addAnimation(out);
        set.setFillAfter(true);
        return set;
    }

    private void disableInput() {
        // With the listener removed, later group.check calls such as those in showRating no longer
        // run onCheckedChanged.
        group.setOnCheckedChangeListener(null);
        group.setEnabled(false);
        // Each radio button is disabled as well, because disabling a ViewGroup does not disable
        // its children.
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View child = group.getChildAt(i);
            child.setEnabled(false);
        }
        editText.setEnabled(false);
        resetCoverViews();
        RxHelper.unsubscribe(timerSubscription);
    }

    private InstantEvaluateBean createDefaultBean() {
        InstantEvaluateBean bean = new InstantEvaluateBean();
        // Degree 3 is shown as a good rating by showRating.
        bean.setDegree(3);
        return bean;
    }

    /**
     * 获取即时评价内容
     *
     * @return 评价内容字符
     */
    public CharSequence getEvaluateContent() {
        return editText.getText();
    }

    /**
     * 获取评价标签
     *
     * @return 选中的标签
     */
    public List<EvaluateBean> getEvaluateLabel() {
        return gridAdapter.getCheckedItems();
    }

    /**
     * 获取评价的好中差评
     *
     * @return 对应的好中差
     */
    public int getEvaluateRate() {
        // Gives 1 for bad, 2 for normal, 3 for good, or 0 when nothing is checked, since
        // getCheckedRadioButtonId then returns -1.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_bad: {
                return 1;
            }
            case R.id.rb_normal: {
                return 2;
            }
            case R.id.rb_good: {
                return 3;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An interval with zero initial delay fires immediately and then every 8 s; doOnSubscribe
        // resets and shows the covers before the first tick, observeOn runs the animations on the
        // main thread, and errors go to an empty action.
        if (!indicatorMode) { // 提示模式则不弹出提示
            //附加到窗口时就弹出提示动画
            timerSubscription = Observable.interval(0L, 8L, TimeUnit.SECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        resetCoverViews();
                        coverGroup.setVisibility(VISIBLE);
                    })
                    .subscribe(aLong -> playCoverAnimations(), rx.functions.Actions.empty());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Picking any rating stops the hint timer, and nothing on this path restarts it.
        RxHelper.unsubscribe(timerSubscription);
        editText.setVisibility(VISIBLE);
        btnSure.setVisibility(VISIBLE);
        // Each case swaps the hint text and the grid's label list for the chosen rating.
        switch (checkedId) {
            case R.id.rb_good: { // 好评
                editText.setHint(R.string.evaluate_good_hint);
                gridAdapter.setItems(goodLabels);
                break;
            }
            case R.id.rb_normal: { // 中评
                editText.setHint(R.string.evaluate_normal_hint);
                gridAdapter.setItems(normalLabels);
                break;
            }
            case R.id.rb_bad: { // 差评
                editText.setHint(R.string.evaluate_bad_hint);
                gridAdapter.setItems(badLabels);
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer here keeps it from animating a detached view.
        RxHelper.unsubscribe(timerSubscription);
    }

    public void setData(InstantEvaluateBean bean) {
        // A null bean is replaced by one with degree 3, which shows as a good rating.
        if (bean == null) {
            bean = createDefaultBean();
        }
        showRating(bean.getDegree(), bean.getLabel());
        if (!TextUtils.isEmpty(bean.getComment())) {
            editText.setVisibility(VISIBLE);
            editText.setText(bean.getComment());
        }
        // Order matters: in interactive mode the check inside showRating can show the button
        // through onCheckedChanged, and it is hidden again here.
        btnSure.setVisibility(GONE);
    }

    /**
     * Keys list1, list2 and list3 hold the bad, normal and good labels, and a missing key leaves
     * that list null; call this before a rating is checked.
     */
    public void setEvaluateLabel(HashMap<String, List<EvaluateBean>> map) {
        badLabels = map.get("list1");
        normalLabels = map.get("list2");
        goodLabels = map.get("list3");
    }

    /**
     * 顯示模式，且不彈出提示動畫
     *
     * @param indicator 是否提示模式
     */
    public void setIsIndicator(boolean indicator) {
        indicatorMode = indicator;
        // This only disables; passing false later clears the flag but does not re-enable input.
        if (indicatorMode)
            disableInput();
    }

    public void playCoverAnimations() {
        Animation anim = createCoverAnimation();
        coverBad.startAnimation(anim);
        anim.setStartOffset(100);

        // Later buttons get their own animations offset by 500 ms and 1000 ms, so the three fade
        // one after another, well inside the 8 s timer period.
        anim = createCoverAnimation();
        anim.setStartOffset(500);
        coverNormal.startAnimation(anim);

        anim = createCoverAnimation();
        anim.setStartOffset(1000);
        coverGood.startAnimation(anim);
    }

    public void showRating(int rateIndex, List<EvaluateBean> labelList) {
        // labelList must not be null; label clicks are turned off so the stored labels are shown
        // rather than edited.
        int size = labelList.size();
        gridAdapter.setClickable(false);
        if (size > 0) {
            gridLabel.setVisibility(VISIBLE);
            gridAdapter.setItemsChecked(labelList, true);
        } else {
            gridLabel.setVisibility(GONE);
        }
        // Any degree other than 1 or 2, including 0 and 3, checks the good button.
        switch (rateIndex) {
            case 1:
                group.check(R.id.rb_bad);
                break;
            case 2:
                group.check(R.id.rb_normal);
                break;
            default:
                group.check(R.id.rb_good);
                break;
        }
    }

    /**
     * Shows each label's getLname text in a SimpleSelectableText2Adapter row.
     */
    public static class LabelAdapter extends SimpleSelectableText2Adapter<EvaluateBean> {

        public LabelAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(SimpleSelectableText2Adapter<EvaluateBean>.SimpleSelectableText2Holder holder, EvaluateBean item) {
            holder.checkedView
                    .setText(item.getLname());
        }
    }

    /**
     * Adapter for gridLabel; the base adapter keeps the checked state that getEvaluateLabel reads
     * back.
     */
    public static class GridLabelAdapter extends SelectableListAdapter<EvaluateBean> {
        public GridLabelAdapter(Context context) {
            super(context);

        }

        @Override
        public void bindItem(SelectableListAdapter<EvaluateBean>.ViewHolder holder, EvaluateBean item) {
            holder.checkedText
                    .setText(item.getLname());
        }
    }
}
