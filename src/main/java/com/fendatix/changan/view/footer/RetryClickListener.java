/*
 * Click handler for the footer's error view. It forwards each click, with the footer, to the
 * footer's OnRetryListener, and does nothing when none is set.
 */
package com.fendatix.changan.view.footer;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LoadMoreFooterView footer;

    RetryClickListener(LoadMoreFooterView footerView) {
        this.footer = footerView;
    }

    @Override
    public void onClick(View view) {
        if (footer.retryListener != null) {
            footer.retryListener.onRetry(footer);
        }
    }
}
