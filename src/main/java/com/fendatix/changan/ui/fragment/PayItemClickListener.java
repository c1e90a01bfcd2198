/*
 * Per-row click listener for the paid-items adapter. It stores the row's bean in the owning
 * fragment's payItem before starting PayedItemPayActivity for result with request code 101, so
 * that item is already set on the fragment when result 101 returns.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.bean.PayItemBean;
import com.fendatix.changan.ui.activity.order.PayedItemPayActivity;

class PayItemClickListener implements View.OnClickListener {
        final PayItemFragment.PayedItemAdapter parent;
        final PayItemBean bean;
    PayItemClickListener(PayItemFragment.PayedItemAdapter parent, PayItemBean bean) {
            this.parent = parent;
            this.bean = bean;
        }

        @Override
        public void onClick(View v){
            parent.fragment.payItem = bean;
           parent.fragment.startActivityForResult(PayedItemPayActivity.newIntent(),101);
        }
    };
