package com.hikvision.hikconnect.library.view.pulltorefresh;

import android.view.View;

/**
 * A container that refreshes its list when pulled down from the top (header) and loads more when
 * pulled up from the bottom (footer).
 */
public interface IPullToRefresh<T extends View> {

    /** Which pulls the container takes. */
    enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullToRefresh() {
            return this != DISABLED;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    Mode getMode();

    void setMode(Mode mode);

    State getState();

    boolean isRefreshing();

    /** Starts a refresh and calls the listener: after scrolling the header into sight (true), or at once (false). */
    void setRefreshing(boolean doScroll);

    /** Ends a refresh or load: the loading layout scrolls back out of sight. */
    void onRefreshComplete();

    T getRefreshableView();

    void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<T> listener);
}
