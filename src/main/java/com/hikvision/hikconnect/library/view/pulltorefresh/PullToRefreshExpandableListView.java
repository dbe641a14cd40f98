/*
 * Gives the pull-to-refresh base an ExpandableListView as its content; the list base class decides
 * when a pull may start, and the constructors only pass their arguments up.
 */
package com.hikvision.hikconnect.library.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** Pull-to-refresh around an ExpandableListView. */
public class PullToRefreshExpandableListView extends PullToRefreshListViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshExpandableListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // The attributes are not handed on, so list attributes from the layout do not reach this
        // inner list.
        return new ExpandableListView(context);
    }
}
