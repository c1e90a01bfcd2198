/*
 * ButterKnife view binder for the credit score history screen: bind finds each required view by id
 * in the source and casts it into the matching field of the activity, and unbind sets the same ten
 * fields back to null.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class CreditScoreDetailsActivity$$ViewBinder<T extends CreditScoreDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch variable for each lookup before the cast into the typed field.
    View view;
    // The third argument only describes the binding for the error message; it names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.view_title, "field 'title'");
    target.title = finder.castView(view, R.id.view_title, "field 'title'");
    // castView converts the found View to the field's declared type, here RadioGroup, and fails
    // with the same description if the types do not match.
    view = finder.findRequiredView(source, R.id.rgMainTab, "field 'rgMainTab'");
    target.rgMainTab = finder.castView(view, R.id.rgMainTab, "field 'rgMainTab'");
    view = finder.findRequiredView(source, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    target.rbNotCompleteOrder = finder.castView(view, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    view = finder.findRequiredView(source, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    target.rbCompletedOrder = finder.castView(view, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    // The field name mViewPager differs from the id view_pager; the id alone decides which view is
    // found.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tvCreditScoreNum, "field 'tvCreditScoreNum'");
    target.tvCreditScoreNum = finder.castView(view, R.id.tvCreditScoreNum, "field 'tvCreditScoreNum'");
    view = finder.findRequiredView(source, R.id.progressCreditScore, "field 'progressCreditScore'");
    target.progressCreditScore = finder.castView(view, R.id.progressCreditScore, "field 'progressCreditScore'");
    view = finder.findRequiredView(source, R.id.tvCreditScoreDetail, "field 'tvCreditScoreDetail'");
    target.tvCreditScoreDetail = finder.castView(view, R.id.tvCreditScoreDetail, "field 'tvCreditScoreDetail'");
    view = finder.findRequiredView(source, R.id.tvCreditScoreNum2, "field 'tvCreditScoreNum2'");
    target.tvCreditScoreNum2 = finder.castView(view, R.id.tvCreditScoreNum2, "field 'tvCreditScoreNum2'");
    // tvCreditScoreNumBg is bound like the other score texts; the activity writes the same score
    // into all three.
    view = finder.findRequiredView(source, R.id.tvCreditScoreNumBg, "field 'tvCreditScoreNumBg'");
    target.tvCreditScoreNumBg = finder.castView(view, R.id.tvCreditScoreNumBg, "field 'tvCreditScoreNumBg'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.rgMainTab = null;
    target.rbNotCompleteOrder = null;
    target.rbCompletedOrder = null;
    target.mViewPager = null;
    target.tvCreditScoreNum = null;
    target.progressCreditScore = null;
    target.tvCreditScoreDetail = null;
    target.tvCreditScoreNum2 = null;
    target.tvCreditScoreNumBg = null;
  }
}
