/*
 * Builds the footer row for a paged RecyclerView and keeps its load state, which decides what the
 * footer shows. The constructor inflates the footer, applies the hidden state, and adds a
 * ScrollLoadMoreListener to the RecyclerView, which calls loadMoreListener when the scroll
 * listener fires its load-more event. The caller adds getFooterView to its own adapter and moves
 * the footer between states with setState as loads start, fail or run out.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendatix.changan.R;

public class LoadMoreFooter {

    /**
     * Footer states; setState maps each to the visibility of the progress bar and text and to the
     * message shown.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_PULL_TO_LOAD = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_LOAD_FAILED = 3;
    public static final int STATE_RELEASE_TO_LOAD = 4;
    public static final int STATE_NO_MORE = 5;
    /**
     * Starts at STATE_HIDDEN, so the footer is gone until a caller changes the state.
     */
    private int state = 0;
    private View footerView;//footerView
    private View footerLayout;
    private TextView loadingText;
    private ProgressBar progressBar;
    /**
     * Package-private so ScrollLoadMoreListener can call it; it may stay null, which that listener
     * checks.
     */
    OnLoadMoreListener2 loadMoreListener;

    public LoadMoreFooter(Context context, RecyclerView recyclerView) {
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_loading_layout, null);
        footerLayout = footerView.findViewById(R.id.footer);
        progressBar = (ProgressBar) footerView.findViewById(R.id.progressBar);
        loadingText = (TextView) footerView.findViewById(R.id.loadingTv);
        // Applies the starting state so the footer layout is hidden before anything shows it.
        setState(state);
        // Each footer adds its own scroll listener, so two footers on one RecyclerView would both
        // fire on the same scroll.
        recyclerView.addOnScrollListener(new ScrollLoadMoreListener(this));
    }

    public int getState() {
        return state;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setLoadMoreListener(final OnLoadMoreListener2 loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }



    /**
     * The value is stored first; an unknown number is kept but changes no view.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_HIDDEN: {
                footerLayout.setVisibility(View.GONE);
                break;
            }
            case STATE_PULL_TO_LOAD: {
                footerLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("上拉加载更多");
                break;
            }
            // Looks the same as STATE_PULL_TO_LOAD; only the stored state value differs.
            case STATE_RELEASE_TO_LOAD: {
                footerLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("上拉加载更多");
                break;
            }
            case STATE_LOADING: {
                footerLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("正在加载");
                break;
            }
            case STATE_LOAD_FAILED: {
                footerLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("加载失败");
                break;
            }
            case STATE_NO_MORE: {
                footerLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("无更多数据");
                break;
            }
        }
    }

    /**
     * True for pull, release, loading and failed states; false only when hidden or when no more
     * data remains.
     */
    public boolean canLoadMore() {
        return state != STATE_HIDDEN && state != STATE_NO_MORE;
    }

    public interface OnLoadMoreListener2 {
        void onLoadMore();
    }
}
