/*
 * Binds six display views of a SubscriptionInfoView by id and casts each into its field on the
 * target. The question icon is looked up only to attach a click listener built from this binder
 * and the target. No field keeps the icon, so unbind clears the six fields and has nothing to
 * clear for it.
 */
package com.fendatix.changan.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class SubscriptionInfoView$$ViewBinder<T extends SubscriptionInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
        target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_time_limit_tip, "field 'tvTimeLimitTip'");
        target.tvTimeLimitTip = finder.castView(view, R.id.tv_time_limit_tip, "field 'tvTimeLimitTip'");
        view = finder.findRequiredView(source, R.id.tv_time_limit, "field 'tvTimeLimit'");
        target.tvTimeLimit = finder.castView(view, R.id.tv_time_limit, "field 'tvTimeLimit'");
        view = finder.findRequiredView(source, R.id.tv_deposit_tip, "field 'tvDepositTip'");
        target.tvDepositTip = finder.castView(view, R.id.tv_deposit_tip, "field 'tvDepositTip'");
        // The description names only a method, which matches the fact that no field is assigned
        // for this view.
        view = finder.findRequiredView(source, R.id.iv_questions, "method 'onQuestionClick'");
        view.setOnClickListener(new SubscriptionQuestionClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so setData must not be called again until the views
        // are bound again.
        target.ivCar = null;
        target.tvAmount = null;
        target.tvTime = null;
        target.tvTimeLimitTip = null;
        target.tvTimeLimit = null;
        target.tvDepositTip = null;
    }
}
