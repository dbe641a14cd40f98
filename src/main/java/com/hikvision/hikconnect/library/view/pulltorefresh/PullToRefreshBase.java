/*
 * Tracks a pull with two modes: mode, the pulls allowed, and currentMode, the side the current or
 * last pull used, which is never BOTH. State moves from RESET to PULL_TO_REFRESH or
 * RELEASE_TO_REFRESH while dragging, to REFRESHING on release past the threshold, and back to
 * RESET in onRefreshComplete. onInterceptTouchEvent decides when a drag starts, onTouchEvent feeds
 * it to pullEvent, which scrolls this container, and setState tells the layouts and starts the
 * animated scrolls. The listener runs once the scroll to the refreshing position ends.
 */
package com.hikvision.hikconnect.library.view.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter;
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.LoadingLayout;

/**
 * Holds a scrollable view between a header and a footer loading layout, both kept out of sight by
 * negative padding. Pulling past the edge of the scrollable view scrolls this container to show
 * them; a pull released past a loading layout's content size refreshes (header) or loads more
 * (footer) through the OnRefreshListener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements IPullToRefresh<T> {

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /** Builds the header (isHeader true) and footer loading layouts. */
    public abstract static class LoadingLayoutCreator {
        /**
         * isHeader is true for the header layout and false for the footer.
         */
        public abstract LoadingLayout createLoadingLayout(Context context, boolean isHeader);
    }

    public interface OnRefreshListener<V extends View> {
        /** headerOrFooter is true for a pull-down refresh and false for a pull-up load. */
        void onRefresh(PullToRefreshBase<V> refreshView, boolean headerOrFooter);
    }

    /** The loading layouts that a caller may relabel. */
    public static class LoadingLayoutProxy {
        private final Collection<LoadingLayout> loadingLayouts = new ArrayList<>();

        public Collection<LoadingLayout> getLoadingLayouts() {
            return loadingLayouts;
        }
    }

    /**
     * Two pixels of finger movement give one pixel of scroll, and the longest pull is half the
     * view's size along the pull axis.
     */
    private static final float FRICTION = 2.0f;
    private static final int SCROLL_DURATION_MS = 200;

    /**
     * mode sets which layouts are added, and currentMode picks the layout that reacts and the flag
     * the listener gets.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private T refreshableView;
    private FrameLayout refreshableViewWrapper;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private OnRefreshListener<T> onRefreshListener;
    private boolean scrollingWhileRefreshingEnabled = false;
    private boolean footerRefreshEnabled = true;
    private final int touchSlop;
    /**
     * Positions on the pull axis: initialMotion where the pull began and lastMotion the latest;
     * lastOpposite is the cross-axis position at touch down.
     */
    private float initialMotion, lastMotion, lastOpposite;
    private boolean beingDragged;
    /**
     * The running scroll animation, kept so a new one can cancel it.
     */
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (mode != null) {
            this.mode = mode;
            // BOTH starts on the header side until a pull picks a side.
            this.currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
        }
        // Overrides of getPullToRefreshScrollDirection and createRefreshableView run from here,
        // before the subclass's field initializers, so they must not rely on those fields.
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // super.addView is used because this class's addView sends children into the refreshable
        // view.
        super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a null creator the default header and footer are built and added as the mode
        // allows.
        setLoadingLayoutCreator(null);
    }

    /** Builds the view that this container scrolls and refreshes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    /** Whether the refreshable view is scrolled to its start, where a pull-down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view is scrolled to its end, where a pull-up may begin. */
    protected abstract boolean isReadyForPullEnd();

    /** Children declared in a layout go into the refreshable view when it is a ViewGroup. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Layout-declared children go into the refreshable view; any other refreshable view
        // throws.
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("The refreshable view takes no children");
        }
    }

    @Override
    public final T getRefreshableView() {
        return refreshableView;
    }

    @Override
    public final Mode getMode() {
        return mode;
    }

    @Override
    public final void setMode(Mode mode) {
        // Setting the same mode does nothing; a new one re-adds the loading layouts and scrolls
        // back to 0.
        if (mode != this.mode) {
            this.mode = mode;
            currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
            updateLoadingLayouts();
        }
    }

    @Override
    public final State getState() {
        return state;
    }

    @Override
    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final boolean getScrollingWhileRefreshingEnabled() {
        return scrollingWhileRefreshingEnabled;
    }

    /** Whether the refreshable view may still be scrolled while a refresh runs. */
    public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshingEnabled = enabled;
    }

    /** With false, pulling up to load more is off whatever the mode. */
    public final void setFooterRefreshEnabled(boolean enabled) {
        footerRefreshEnabled = enabled;
    }

    @Override
    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** Replaces the header and footer with the creator's; null gives the default ones. */
    public final void setLoadingLayoutCreator(LoadingLayoutCreator creator) {
        // The old layouts are removed without a layout pass; adding the new ones requests it.
        if (headerLayout != null) removeViewInLayout(headerLayout);
        if (footerLayout != null) removeViewInLayout(footerLayout);
        Context context = getContext();
        headerLayout = creator != null ? creator.createLoadingLayout(context, true) : new PullToRefreshHeader(context);
        footerLayout = creator != null ? creator.createLoadingLayout(context, false) : new PullToRefreshFooter(context);
        updateLoadingLayouts();
    }

    /** The header's loading layouts. */
    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (headerLayout != null) {
            proxy.getLoadingLayouts().add(headerLayout);
        }
        return proxy;
    }

    /**
     * Starts a refresh as a release of a pull does, unless one runs: with doScroll true the header
     * is scrolled into sight first; with false nothing scrolls and the listener is called at once
     * for the current side.
     */
    @Override
    public final void setRefreshing(boolean doScroll) {
        // A call while refreshing does nothing, so the listener is not called twice for one
        // refresh.
        if (isRefreshing()) {
            return;
        }
        if (!doScroll) {
            // The state is set directly rather than through setState, so nothing scrolls.
            state = State.MANUAL_REFRESHING;
            currentLayout().refreshing();
            if (onRefreshListener != null) {
                // The flag follows the last side: after a footer pull, currentMode is still
                // PULL_FROM_END, so the listener hears of a load and the footer shows refreshing.
                onRefreshListener.onRefresh(this, currentMode != Mode.PULL_FROM_END);
            }
        } else if (mode.showHeaderLoadingLayout()) {
            currentMode = Mode.PULL_FROM_START;
            // setState scrolls to the header and calls the listener when that scroll ends.
            setState(State.MANUAL_REFRESHING);
        }
    }

    @Override
    public final void onRefreshComplete() {
        // With no refresh running nothing happens.
        if (isRefreshing()) {
            LoadingLayout layout = currentLayout();
            if (layout != null) {
                layout.onLoadComplete();
            }
            // RESET resets both layouts and scrolls the container back to 0.
            setState(State.RESET);
        }
    }

    private LoadingLayout currentLayout() {
        return currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
    }

    private boolean vertical() {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL;
    }

    private void updateLoadingLayouts() {
        // Nothing changes while either layout is null, as when a creator returns null.
        if (headerLayout == null || footerLayout == null) {
            return;
        }
        // Each layout is removed first, so none is added twice and one the new mode hides leaves
        // the view.
        if (headerLayout.getParent() == this) removeViewInLayout(headerLayout);
        if (footerLayout.getParent() == this) removeViewInLayout(footerLayout);
        LinearLayout.LayoutParams lp = vertical()
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mode.showHeaderLoadingLayout()) {
            // Index 0 puts the header before the wrapper, and -1 puts the footer after it.
            super.addView(headerLayout, 0, lp);
        }
        if (mode.showFooterLoadingLayout()) {
            // The footer gets its own params object, copied from the header's.
            super.addView(footerLayout, -1, new LinearLayout.LayoutParams(lp));
        }
        refreshLoadingViewsSize();
        setHeaderScroll(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Loading layout sizes depend on this view's size, so they are redone on each size change.
        refreshLoadingViewsSize();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshableViewWrapper.getLayoutParams();
        // The wrapper is made exactly this view's size on the pull axis, so the refreshable view
        // fills the visible area and the loading layouts stay outside it; requestLayout is posted
        // so it runs after the layout pass that calls onSizeChanged.
        if (vertical() ? lp.height != h : lp.width != w) {
            if (vertical()) lp.height = h; else lp.width = w;
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private int getMaximumPullScroll() {
        // For a height of 1000 px the longest pull is 500 px.
        return Math.round((vertical() ? getHeight() : getWidth()) / FRICTION);
    }

    /** Sizes the loading layouts and hides them behind negative padding. */
    private void refreshLoadingViewsSize() {
        // Each loading layout is 1.2 times the longest pull, 600 px for a height of 1000, and the
        // -600 padding hides it; since scrolling stops at 500, its far edge stays out of sight.
        int size = (int) (getMaximumPullScroll() * 1.2f);
        int start = 0;
        int end = 0;
        if (headerLayout != null && headerLayout.getParent() == this) {
            setLoadingLayoutSize(headerLayout, size);
            start = -size;
        }
        if (footerLayout != null && footerLayout.getParent() == this) {
            setLoadingLayoutSize(footerLayout, size);
            end = -size;
        }
        if (vertical()) {
            // This padding replaces any padding set on the pull axis.
            setPadding(getPaddingLeft(), start, getPaddingRight(), end);
        } else {
            setPadding(start, getPaddingTop(), end, getPaddingBottom());
        }
    }

    private void setLoadingLayoutSize(LoadingLayout layout, int size) {
        if (vertical()) layout.setHeight(size); else layout.setWidth(size);
    }

    private int contentSize(LoadingLayout layout) {
        return layout.getContentSize(getPullToRefreshScrollDirection());
    }

    /**
     * Asks whether the refreshable view is at an edge where an allowed pull can begin;
     * footerRefreshEnabled false blocks the end edge in every mode.
     */
    private boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return footerRefreshEnabled && isReadyForPullEnd();
            case BOTH:
                return isReadyForPullStart() || (footerRefreshEnabled && isReadyForPullEnd());
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh()) {
            return false;
        }
        int action = event.getActionMasked();
        // Up or cancel ends the drag and is never intercepted.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once a drag started, every later move is taken from the children.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        float motion = vertical() ? event.getY() : event.getX();
        float opposite = vertical() ? event.getX() : event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            // A down event records the start only when an edge is reached, and it does not
            // intercept, so children still get the down.
            if (isReadyForPull()) {
                lastMotion = initialMotion = motion;
                lastOpposite = opposite;
                beingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // While refreshing with scrolling off, moves are taken so the refreshable view cannot
            // scroll.
            if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
                return true;
            }
            if (isReadyForPull()) {
                float diff = motion - lastMotion;
                float oppositeDiff = opposite - lastOpposite;
                // The move must pass the touch slop and lean toward the pull axis: with a slop of
                // 16, a move of 20 down and 5 across counts, and 20 down and 30 across does not.
                if (Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(oppositeDiff)) {
                    // A positive diff, moving down or right, pulls the header; a negative one
                    // pulls the footer.
                    if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                        // initialMotion keeps the down position, so the scroll in pullEvent
                        // includes the slop distance already moved.
                        lastMotion = motion;
                        beingDragged = true;
                        currentMode = Mode.PULL_FROM_START;
                    } else if (mode.showFooterLoadingLayout() && footerRefreshEnabled && diff <= -1f
                            && isReadyForPullEnd()) {
                        lastMotion = motion;
                        beingDragged = true;
                        currentMode = Mode.PULL_FROM_END;
                    }
                }
            }
        }
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh()) {
            return false;
        }
        // While refreshing with scrolling off, touches are swallowed.
        if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        float motion = vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down reaching here went to no child; at an edge the container claims the
                // gesture.
                if (isReadyForPull()) {
                    lastMotion = initialMotion = motion;
                    lastOpposite = vertical() ? event.getX() : event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastMotion = motion;
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A release past the threshold refreshes only when a listener is set;
                    // otherwise it resets.
                    if (state == State.RELEASE_TO_REFRESH && onRefreshListener != null) {
                        setState(State.REFRESHING);
                    } else if (isRefreshing()) {
                        // A drag made during a refresh snaps back to the refreshing position.
                        smoothScrollTo(refreshingScroll(), null);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void pullEvent() {
        int newScroll;
        LoadingLayout layout;
        if (currentMode == Mode.PULL_FROM_END) {
            // Footer pulls give positive scroll and header pulls negative: a header pull from 100
            // to 400 gives min(-300, 0) / 2 = -150.
            newScroll = Math.round(Math.max(initialMotion - lastMotion, 0) / FRICTION);
            layout = footerLayout;
        } else {
            newScroll = Math.round(Math.min(initialMotion - lastMotion, 0) / FRICTION);
            layout = headerLayout;
        }
        setHeaderScroll(newScroll);
        if (newScroll != 0 && !isRefreshing()) {
            // The pull becomes RELEASE_TO_REFRESH once it reaches the layout's content size: with
            // a content size of 120, a scroll of -150 qualifies.
            State next = Math.abs(newScroll) < contentSize(layout) ? State.PULL_TO_REFRESH : State.RELEASE_TO_REFRESH;
            // Only a change of state reaches the layout, so it is not told the same state on every
            // move.
            if (next != state) {
                setState(next);
            }
        }
    }

    private void setState(State newState) {
        state = newState;
        // The layout for the side currentMode names.
        LoadingLayout layout = currentLayout();
        switch (newState) {
            case RESET:
                // RESET ends any drag, resets both layouts and scrolls back to 0.
                beingDragged = false;
                headerLayout.reset();
                footerLayout.reset();
                smoothScrollTo(0, null);
                break;
            case PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                layout.refreshing();
                // A refresh set by the app (setRefreshing(true)) starts the listener's refresh as a pull does.
                final boolean header = currentMode != Mode.PULL_FROM_END;
                // The listener runs only if this scroll finishes, so a later smoothScrollTo that
                // cancels it also skips the call; header is fixed when setState runs.
                smoothScrollTo(refreshingScroll(), new Runnable() {
                    @Override
                    public void run() {
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh(PullToRefreshBase.this, header);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /** The scroll that shows just the refreshing loading layout's content. */
    private int refreshingScroll() {
        // Negative scroll shows the header and positive shows the footer, each by its content
        // size.
        return currentMode == Mode.PULL_FROM_END ? contentSize(footerLayout) : -contentSize(headerLayout);
    }

    private int currentScroll() {
        return vertical() ? getScrollY() : getScrollX();
    }

    private void setHeaderScroll(int value) {
        int max = getMaximumPullScroll();
        // Every scroll, animated or dragged, is held within plus or minus the longest pull.
        value = Math.min(max, Math.max(-max, value));
        if (vertical()) scrollTo(0, value); else scrollTo(value, 0);
    }

    private void smoothScrollTo(int target, final Runnable onFinished) {
        if (scrollAnimator != null) {
            // Cancelling the old animation skips its onFinished.
            scrollAnimator.cancel();
        }
        int from = currentScroll();
        // When already at the target, onFinished runs at once, before this method returns.
        if (from == target) {
            if (onFinished != null) onFinished.run();
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(from, target).setDuration(SCROLL_DURATION_MS);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderScroll((Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this flag keeps a cancelled scroll from
            // running onFinished.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onFinished != null) onFinished.run();
            }
        });
        scrollAnimator.start();
    }
}
