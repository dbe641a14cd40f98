package com.hikvision.hikconnect.library.view.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Groups the rows of a list by the names that getGroupName gives: the first row of each group
 * gets groupHeight of room above it for a group title, the other rows a one-pixel divider. The
 * first headerCount rows of the adapter are headers that belong to no group.
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    protected int groupBackgroundColor = 0xFFF5F5F5;
    protected int groupHeight = 120;
    protected int headerCount = 0;
    protected int dividerHeight = 1;
    private final Paint dividerPaint = new Paint();

    protected BaseDecoration() {
        dividerPaint.setColor(0xFFE5E5E5);
    }

    /** The group title of the row at the given data position, or null. */
    public abstract String getGroupName(int position);

    protected final boolean isHeaderView(int dataPosition) {
        return dataPosition < 0;
    }

    protected final boolean isFirstInGroup(int dataPosition) {
        if (dataPosition <= 0) {
            return dataPosition == 0;
        }
        return !TextUtils.equals(getGroupName(dataPosition - 1), getGroupName(dataPosition));
    }

    protected final boolean isLastInGroup(RecyclerView parent, int dataPosition) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int dataCount = adapter == null ? 0 : adapter.getItemCount() - headerCount;
        if (dataPosition + 1 >= dataCount) {
            return true;
        }
        return !TextUtils.equals(getGroupName(dataPosition), getGroupName(dataPosition + 1));
    }

    /** The data position of the first row of the group that holds the given row. */
    protected final int getGroupIndex(int dataPosition) {
        int first = dataPosition;
        while (first > 0 && !isFirstInGroup(first)) {
            first--;
        }
        return first;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int dataPosition = parent.getChildAdapterPosition(view) - headerCount;
        if (isHeaderView(dataPosition)) {
            outRect.top = 0;
        } else if (isFirstInGroup(dataPosition) && getGroupName(dataPosition) != null) {
            outRect.top = groupHeight;
        } else {
            outRect.top = dividerHeight;
        }
    }

    /** Draws the divider above a row that does not start a group. */
    protected final void drawDivider(Canvas canvas, RecyclerView parent, View child, int dataPosition, int left, int right) {
        if (isHeaderView(dataPosition) || isFirstInGroup(dataPosition)) {
            return;
        }
        float bottom = child.getTop();
        canvas.drawRect(left, bottom - dividerHeight, right, bottom, dividerPaint);
    }
}
