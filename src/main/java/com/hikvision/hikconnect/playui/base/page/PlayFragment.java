/*
 * Wires a page's play windows to their controllers and components. setupPlayLayout gives the
 * layout its manager and adapter, and the adapter then calls bindPlayView, onPlayViewAttached and
 * onPlayViewDetached as windows get sources and come and go. Controllers are cached per source in
 * playContexts and windows are mapped to their sources in boundViews, so a source shown again
 * reuses its controller. The foreground flag set in onResume and onPause is pushed to each bound
 * window. onDestroyView unbinds every window, releases the controllers that are PlayPresenters and
 * forgets them all.
 */
package com.hikvision.hikconnect.playui.base.page;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment;
import com.hikvision.hikconnect.playui.base.page.layoutmanager.WindowModeLayoutManager;
import com.hikvision.hikconnect.playui.base.playview.PlayView;
import com.hikvision.hikconnect.playui.common.source.LivePlaySource;
import com.hikvision.hikconnect.playui.common.source.PlaySource;

import java.util.HashMap;
import java.util.Map;

import unnamed.PlayContext;
import unnamed.PlayPresenterImpl;
import unnamed.PlaySourceAdapter;

/**
 * A page of play windows: its PlayLayout shows one PlayView per source, each played by its own
 * PlayContext, and its ComponentManager adds the components to the windows. The windows play while
 * the page is in the foreground.
 */
public abstract class PlayFragment extends Fragment {

    private ComponentManager componentManager;
    /** The controller of each source, kept while the page lives so a window shown again resumes it. */
    private final Map<PlaySource, PlayContext> playContexts = new HashMap<>();
    /**
     * Which source each bound window shows; it finds a window's old source on rebind and the
     * windows of the old and new selection.
     */
    private final Map<PlayView, PlaySource> boundViews = new HashMap<>();
    /**
     * True between onResume and onPause; copied to each window as it is bound, attached or the
     * state changes.
     */
    private boolean foreground;
    /** The components' pages are still to be added to the page's view. */
    private boolean pagesPending;

    public abstract PlayLayout getPlayLayout();

    public ComponentManager getComponentManager() {
        return componentManager;
    }

    public void setComponentManager(ComponentManager componentManager) {
        this.componentManager = componentManager;
        // The manager may arrive before or after the view is created, so both paths call
        // addComponentPages and whichever comes last adds the pages.
        addComponentPages();
    }

    private void addComponentPages() {
        // All three must hold: a manager, pages not yet added, and a view. Clearing pagesPending
        // first keeps a second call from adding the pages twice.
        if (componentManager != null && pagesPending && getView() != null) {
            pagesPending = false;
            componentManager.onViewCreated(getComponentContainer());
        }
    }

    public void setupPlayLayout(WindowModeLayoutManager layoutManager, PlaySourceAdapter adapter) {
        PlayLayout playLayout = getPlayLayout();
        playLayout.setPlayFragment(this);
        playLayout.setLayoutManager(layoutManager);
        playLayout.setAdapter(adapter);
    }

    public PlaySourceAdapter getPlaySourceAdapter() {
        return getPlayLayout().getAdapter();
    }

    @Nullable
    public PlaySource getSelectedSource() {
        // Without a view there is no layout to ask, so null is returned.
        PlaySourceAdapter adapter = getView() == null ? null : getPlaySourceAdapter();
        return adapter == null ? null : adapter.getSelectedSource();
    }

    /** The controller of the selected window, or null before it is shown. */
    @Nullable
    public PlayContext getSelectedPlayContext() {
        PlaySource source = getSelectedSource();
        // Keyed by source, so the selected source finds a controller only once bindPlayView has
        // created one for it.
        return source == null ? null : playContexts.get(source);
    }

    /** The controller that plays a source in a window; null leaves the window without one. */
    @Nullable
    protected PlayContext createPlayContext(PlayView playView, PlaySource source) {
        // Only live sources get a controller here; any other source gets null unless a subclass
        // overrides this.
        if (source instanceof LivePlaySource) {
            return new PlayPresenterImpl(playView);
        }
        return null;
    }

    /** The layout the components' pages go into, if the page has one. */
    @Nullable
    protected ViewGroup getComponentContainer() {
        View view = getView();
        return view == null ? null : view.findViewById(R.id.component_container);
    }

    /** Whether the user fixed the screen's orientation. */
    protected boolean isOrientationLocked() {
        return false;
    }

    /** Called by the adapter when a window is given a source. */
    public void bindPlayView(PlayView playView, PlaySource source) {
        // Moving a window to a different source first detaches its components and stops its old
        // controller; binding it again to an equal source keeps them.
        PlaySource old = boundViews.get(playView);
        if (old != null && !old.equals(source)) {
            unbindPlayView(playView);
        }
        boundViews.put(playView, source);
        playView.setPlaySource(source);
        if (getPlayLayout().getLayoutManager() instanceof WindowModeLayoutManager) {
            // Each window takes the grid's height/width ratio, 9/16 unless the layout manager was
            // given another.
            playView.setInnerRatio(((WindowModeLayoutManager) getPlayLayout().getLayoutManager()).getWindowRatio());
        }
        PlayContext context = playContexts.get(source);
        // A source bound before reuses its cached controller; a new source gets one created and
        // cached. A null from createPlayContext is not cached, so the window has no controller and
        // the next bind tries again.
        if (context == null) {
            context = createPlayContext(playView, source);
            if (context != null) {
                playContexts.put(source, context);
            }
        }
        playView.setPlayController(context);
        // setForeground only reaches windows already bound, so a newly bound window is given the
        // current state here.
        playView.getForegroundState().setValue(foreground);
        if (componentManager != null) {
            componentManager.attach(playView);
        }
    }

    private void unbindPlayView(PlayView playView) {
        if (componentManager != null) {
            componentManager.detach(playView);
        }
        // The controller is stopped but stays cached in playContexts, so binding the source again
        // reuses it.
        PlayContext context = playView.getPlayController();
        if (context != null) {
            context.stop();
        }
        playView.setPlayController(null);
        boundViews.remove(playView);
    }

    public void onPlayViewAttached(PlayView playView) {
        playView.onAttach();
        playView.getForegroundState().setValue(foreground);
    }

    public void onPlayViewDetached(PlayView playView) {
        playView.onDetach();
        // Detaching stops the controller but keeps the binding, so a window attached again keeps
        // its source and controller.
        PlayContext context = playView.getPlayController();
        if (context != null) {
            context.stop();
        }
    }

    /** Called by the adapter when another source is selected. */
    public void onSelectedSourceChanged(@Nullable PlaySource old, @Nullable PlaySource now) {
        // Child pages are only asked while the fragment is added; the component manager below is
        // told in either case if there is one.
        if (isAdded()) {
            for (Fragment page : getChildFragmentManager().getFragments()) {
                if (page instanceof ComponentFragment) {
                    ((ComponentFragment) page).onPlaySourceChanged(old, now);
                }
            }
        }
        if (componentManager == null) {
            return;
        }
        PlayView oldView = null;
        PlayView newView = null;
        // Either view stays null when no bound window shows that source, for example when the
        // selection was cleared.
        for (Map.Entry<PlayView, PlaySource> entry : boundViews.entrySet()) {
            if (entry.getValue().equals(old)) {
                oldView = entry.getKey();
            } else if (entry.getValue().equals(now)) {
                newView = entry.getKey();
            }
        }
        componentManager.onSelectedChanged(oldView, newView);
    }

    /** Stops every window; they stay stopped until played again. */
    public void stopAllPlay() {
        for (PlayContext context : playContexts.values()) {
            context.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a view created without saved state gets the component pages added; a restored view
        // is not given them again.
        pagesPending = savedInstanceState == null;
        addComponentPages();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (componentManager != null) {
            componentManager.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setForeground(true);
    }

    @Override
    public void onPause() {
        // Windows are put in the background before the fragment itself pauses.
        setForeground(false);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (componentManager != null) {
            componentManager.onStop();
        }
        super.onStop();
    }

    private void setForeground(boolean foreground) {
        this.foreground = foreground;
        for (PlayView playView : boundViews.keySet()) {
            playView.getForegroundState().setValue(foreground);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (componentManager != null) {
            componentManager.onOrientationChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Copied to an array first because unbindPlayView removes entries from boundViews during
        // the loop.
        for (PlayView playView : boundViews.keySet().toArray(new PlayView[0])) {
            unbindPlayView(playView);
        }
        // Controllers are released only after every window has dropped them, and clearing the map
        // means a new view starts with new controllers.
        for (PlayContext context : playContexts.values()) {
            if (context instanceof unnamed.PlayPresenter) {
                ((unnamed.PlayPresenter) context).release();
            }
        }
        playContexts.clear();
        super.onDestroyView();
    }
}
