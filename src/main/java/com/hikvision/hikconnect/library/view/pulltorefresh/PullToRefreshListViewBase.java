/*
 * Decides, for any AbsListView, when a pull may begin at the top or bottom edge, and fixes the
 * pull as vertical; subclasses only supply the list. Both checks count a list with no adapter, an
 * empty adapter or no laid-out rows as ready, so such a list can always be pulled.
 */
package com.hikvision.hikconnect.library.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

/** Pull-to-refresh around a list: ready to pull once its first or last row is fully shown. */
public abstract class PullToRefreshListViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshListViewBase(Context context) {
        super(context);
    }

    public PullToRefreshListViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListViewBase(Context context, Mode mode) {
        super(context, mode);
    }

    /** Shows the given view in place of the list while its adapter is empty. */
    public final void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullStart() {
        T list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        // With no rows to measure, either edge counts as reached.
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // Row 0 must be the first one shown, with its top not above the top padding; with 8px
        // padding, a top of 8 passes and 7 fails.
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // getChildAt counts the rows on screen, so the last child is the last visible row; that
        // row must be the adapter's last, with its bottom inside the bottom padding.
        return list.getLastVisiblePosition() == adapter.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
