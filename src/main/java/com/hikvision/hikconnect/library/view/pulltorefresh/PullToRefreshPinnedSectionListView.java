/*
 * Gives the pull-to-refresh base a plain ListView as its content; readiness to pull comes from the
 * list base class, and setAdapter hands the adapter straight to the inner list.
 */
package com.hikvision.hikconnect.library.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Pull-to-refresh around the list of sectioned rows. */
public class PullToRefreshPinnedSectionListView extends PullToRefreshListViewBase<ListView> {

    public PullToRefreshPinnedSectionListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshPinnedSectionListView(Context context, Mode mode) {
        super(context, mode);
    }

    public final void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Layout attributes are not handed on to the inner list.
        return new ListView(context);
    }
}
