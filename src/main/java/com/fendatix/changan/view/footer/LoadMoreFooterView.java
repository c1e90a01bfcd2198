/*
 * A footer that inflates a layout holding three child views (loading, error and end) and shows at
 * most one of them, chosen by a Status value. setStatus stores the status and updates visibility
 * straight away, so the stored status and the visible child always match. The constructor starts
 * in GONE, with all three children hidden. Clicks on the error child go through a
 * RetryClickListener, which passes this footer to the registered OnRetryListener. canLoadMore
 * tells callers whether a new load may start.
 */
package com.fendatix.changan.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fendatix.changan.R;

/**
 * description：Simple implementation of load more footer view
 */
public class LoadMoreFooterView extends FrameLayout {
    /**
     * Found by id after inflation. The layout must contain loadingView, errorView and theEndView,
     * because updateViewVisibility calls setVisibility on all three.
     */
    private View loadingView;
    private View errorView;
    private View theEndView;
    private Status status;

    /**
     * Package-private so RetryClickListener, in the same package, can read it when a click
     * happens. While it is null, clicks on the error view do nothing.
     */
    OnRetryListener retryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's children are added directly into this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_irecyclerview_load_more_footer_view, this, true);

        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        theEndView = findViewById(R.id.theEndView);

        // The listener keeps this footer and reads retryListener only when clicked, so
        // setOnRetryListener may be called after construction.
        errorView.setOnClickListener(new RetryClickListener(this));

        // Must come after the three findViewById calls, because updateViewVisibility touches every
        // child. Starting in GONE also makes canLoadMore return true.
        setStatus(Status.GONE);
    }

    /**
     * LOADING, ERROR and THE_END each show exactly one child, and GONE shows none. A null status
     * throws NullPointerException at the switch.
     */
    private void updateViewVisibility() {
        switch (status) {
            case GONE:
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.GONE);
                break;
            case LOADING:
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.GONE);
                break;
            case ERROR:
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                theEndView.setVisibility(View.GONE);
                break;
            case THE_END:
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public Status getStatus() {
        return status;
    }

    /**
     * True when idle (GONE) and after an error (ERROR), so a retry can start a load. False while
     * LOADING and once THE_END is set.
     */
    public boolean canLoadMore() {
        return status == Status.GONE || status == Status.ERROR;
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setStatus(Status status) {
        this.status = status;
        updateViewVisibility();
    }

    public enum Status {
        GONE,
        LOADING,
        ERROR,
        THE_END
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }
}
