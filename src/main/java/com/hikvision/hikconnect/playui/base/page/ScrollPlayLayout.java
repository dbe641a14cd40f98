/*
 * Adds scroll and page reports to PlayLayout through a RecyclerView scroll listener it registers
 * in its constructor. Each non-zero scroll step is passed on as one offset, and when scrolling
 * comes to rest the first visible window's position is reported if it changed. The drag flag is
 * only stored here for others to read.
 */
package com.hikvision.hikconnect.playui.base.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A PlayLayout that reports its scrolling and the page (first shown window) it comes to rest on.
 */
public class ScrollPlayLayout extends PlayLayout {

    public interface OnScrollListener {
        void onScrolled(int offset);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int position);
    }

    private OnScrollListener scrollListener;
    private OnPageChangeListener pageChangeListener;
    private boolean canDragChild = true;
    /**
     * Starts at NO_POSITION so the first rest on any window reports it.
     */
    private int currentPage = NO_POSITION;

    public ScrollPlayLayout(Context context) {
        this(context, null);
    }

    public ScrollPlayLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPlayLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null && (dx != 0 || dy != 0)) {
                    // Only one axis is passed on: the horizontal step when there is one, else the
                    // vertical, e.g. dx 0 and dy 12 gives 12.
                    scrollListener.onScrolled(dx != 0 ? dx : dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyPage();
                }
            }
        });
    }

    private void notifyPage() {
        LayoutManager layoutManager = getLayoutManager();
        // Pages are found only through a LinearLayoutManager, which GridLayoutManager and so
        // WindowModeLayoutManager extend; with any other manager nothing is reported.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int page = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // Coming to rest on the same first window, or with no window shown, reports nothing.
        if (page != NO_POSITION && page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page);
            }
        }
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /** Whether the user may drag a window onto another place. */
    public boolean getCanDragChild() {
        return canDragChild;
    }

    public void setCanDragChild(boolean canDragChild) {
        this.canDragChild = canDragChild;
    }
}
