package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.common.utils.android.StyleText;

import f.b.a.c_2;

/**
 * Opens the explanation for fee rows whose price type is 2; reads only the adapter's context.
 */
class FeeExplainClickListener implements View.OnClickListener {
    final FeeDetailAdapter adapter;

    FeeExplainClickListener(FeeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new c_2(adapter.context)
                .b("跨区调度费说明")
                .a("将车辆还至较远区域或网点的，将收取跨区调度费。悦途根据实际情况做调整，跨区调度费以悦途APP显示为准，如有问题可联系客服中心")
                .b(new StyleText().append("知道了"), (di, i) -> di.dismiss())
                .b();
    }
}
