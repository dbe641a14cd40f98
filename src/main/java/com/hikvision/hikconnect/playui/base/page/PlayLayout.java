package com.hikvision.hikconnect.playui.base.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.playui.base.page.layoutmanager.WindowModeLayoutManager;

import unnamed.PlaySourceAdapter;

/**
 * The play windows of a play page: a list of PlayViews, one per source of its PlaySourceAdapter,
 * laid out by a WindowModeLayoutManager.
 */
public class PlayLayout extends RecyclerView {

    private PlayFragment playFragment;

    public PlayLayout(Context context) {
        this(context, null);
    }

    public PlayLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Nullable
    @Override
    public PlaySourceAdapter getAdapter() {
        return (PlaySourceAdapter) super.getAdapter();
    }

    public PlayFragment getPlayFragment() {
        return playFragment;
    }

    void setPlayFragment(PlayFragment playFragment) {
        this.playFragment = playFragment;
    }

    /** The windows shown at once. */
    public int getWindowCount() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof WindowModeLayoutManager) {
            return ((WindowModeLayoutManager) layoutManager).getWindowMode().getWindowCount();
        }
        return 1;
    }

    /** The shown windows that have something to play. */
    public int getPlayWindowCount() {
        PlaySourceAdapter adapter = getAdapter();
        return adapter == null ? 0 : Math.min(adapter.getItemCount(), getWindowCount());
    }
}
