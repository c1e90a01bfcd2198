/*
 * Connects the drawer fragment's layout views to its fields and sends clicks on them to the
 * fragment's single onClick handler. bind looks up each id with the finder and casts the result
 * into the matching field. For clickable ids it attaches a listener that forwards to
 * target.onClick. Some ids get only a field, some only a listener, and some get both. unbind
 * clears the same fields. The fragment calls bind in onCreateView and unbind in onDestroyView, so
 * the fields are non-null only between those two calls.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

/**
 * T is bounded by the fragment type so the same binder also fits subclasses; it reads and writes
 * the fragment's fields directly, which is why none of those fields may be private.
 */
public class LeftUserDrawerFragment$$ViewBinder<T extends LeftUserDrawerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is therefore attached to the view
        // that the lookup just above it returned, and the order of each find, cast and attach
        // group must be kept together.
        View view;
        // The description string is only used to name the failing field in the error that
        // findRequiredView raises when the id is absent from the inflated layout. Every id here is
        // required, so a missing view stops binding outright.
        view = finder.findRequiredView(source, R.id.linearUserLeftView, "field 'linearUserLeftView'");
        // castView converts the found View to the field's declared type; a layout view of a
        // different class fails here with the same description.
        target.linearUserLeftView = finder.castView(view, R.id.linearUserLeftView, "field 'linearUserLeftView'");
        view = finder.findRequiredView(source, R.id.imgUserAvatar, "field 'imgUserAvatar'");
        target.imgUserAvatar = finder.castView(view, R.id.imgUserAvatar, "field 'imgUserAvatar'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvUserCompany, "field 'tvUserCompany'");
        target.tvUserCompany = finder.castView(view, R.id.tvUserCompany, "field 'tvUserCompany'");
        view = finder.findRequiredView(source, R.id.ivUserIdentifyState, "field 'ivUserIdentifyState'");
        target.ivUserIdentifyState = finder.castView(view, R.id.ivUserIdentifyState, "field 'ivUserIdentifyState'");
        // The description names both the field and the method because this view is stored and also
        // made clickable.
        view = finder.findRequiredView(source, R.id.tvUserApproval, "field 'tvUserApproval' and method 'onClick'");
        target.tvUserApproval = finder.castView(view, R.id.tvUserApproval, "field 'tvUserApproval'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick, which tells the views apart by switching
                // on view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUserAccount, "field 'tvUserAccount' and method 'onClick'");
        target.tvUserAccount = finder.castView(view, R.id.tvUserAccount, "field 'tvUserAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUserOrder, "field 'tvUserOrder' and method 'onClick'");
        target.tvUserOrder = finder.castView(view, R.id.tvUserOrder, "field 'tvUserOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUserViolation, "field 'tvUserViolation' and method 'onClick'");
        target.tvUserViolation = finder.castView(view, R.id.tvUserViolation, "field 'tvUserViolation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvHelping, "field 'tvHelping' and method 'onClick'");
        target.tvHelping = finder.castView(view, R.id.tvHelping, "field 'tvHelping'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSettings, "field 'tvSettings' and method 'onClick'");
        target.tvSettings = finder.castView(view, R.id.tvSettings, "field 'tvSettings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvShareFriendForGreen, "field 'tvShareFriendForGreen' and method 'onClick'");
        target.tvShareFriendForGreen = finder.castView(view, R.id.tvShareFriendForGreen, "field 'tvShareFriendForGreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The version and credit-score views are display-only, so no listener is attached to them.
        view = finder.findRequiredView(source, R.id.tvAppVersion, "field 'tvAppVersion'");
        target.tvAppVersion = finder.castView(view, R.id.tvAppVersion, "field 'tvAppVersion'");
        view = finder.findRequiredView(source, R.id.tvCreditNum, "field 'tvCreditNum'");
        target.tvCreditNum = finder.castView(view, R.id.tvCreditNum, "field 'tvCreditNum'");
        view = finder.findRequiredView(source, R.id.ivPersonAd, "field 'ivPersonAd' and method 'onClick'");
        target.ivPersonAd = finder.castView(view, R.id.ivPersonAd, "field 'ivPersonAd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id accountWaitHandle differs from the field name imgAccountWaitHandle; the
        // description uses the field name so errors point at the Java field.
        view = finder.findRequiredView(source, R.id.accountWaitHandle, "field 'imgAccountWaitHandle'");
        target.imgAccountWaitHandle = finder.castView(view, R.id.accountWaitHandle, "field 'imgAccountWaitHandle'");
        view = finder.findRequiredView(source, R.id.violationWaitHandle, "field 'imgViolationWaitHandle'");
        target.imgViolationWaitHandle = finder.castView(view, R.id.violationWaitHandle, "field 'imgViolationWaitHandle'");
        view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'tvUserPhone'");
        target.tvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'tvUserPhone'");
        // From here on, views are looked up only to attach listeners and are never stored, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.linearUserInfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUserAccident, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNeedPayedItem, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChargingMap, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTakeMoneyForRecommend, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvEnterPriseUser, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvInvite, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvActivities, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvIntegralCollect, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMessageCenter, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvIntegralShop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlCreditScore is the last click target; onClick opens its screen only when credit score
        // info is cached.
        view = finder.findRequiredView(source, R.id.rlCreditScore, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets exactly the 18 stored fields back to null so the fragment holds no view references
     * after its view is destroyed. The click listeners stay on the views themselves and are not
     * removed here.
     */
    @Override
    public void unbind(T target) {
        // The null order matches the bind order; it has no effect beyond making the two lists easy
        // to compare.
        target.linearUserLeftView = null;
        target.imgUserAvatar = null;
        target.tvUserName = null;
        target.tvUserCompany = null;
        target.ivUserIdentifyState = null;
        target.tvUserApproval = null;
        target.tvUserAccount = null;
        target.tvUserOrder = null;
        target.tvUserViolation = null;
        target.tvHelping = null;
        target.tvSettings = null;
        target.tvShareFriendForGreen = null;
        target.tvAppVersion = null;
        target.tvCreditNum = null;
        target.ivPersonAd = null;
        target.imgAccountWaitHandle = null;
        target.imgViolationWaitHandle = null;
        // tvUserPhone is the last field bound, and it is also the only package-private field in
        // the fragment.
        target.tvUserPhone = null;
    }
}
