/*
 * Keeps, per play window, the controllers and layer views of the page's components. attach creates
 * or removes each component's controller in the window's PlayContext according to serves(), and
 * lays at most one view per component over the window. detach takes the views off but leaves the
 * controllers. onSelectedChanged re-attaches both windows and copies the state of the non-MULTIPLE
 * controllers from the old window to the new one. The started flag mirrors onStart and onStop so
 * that controllers created later start at once.
 */
package com.hikvision.hikconnect.playui.base.page

import android.content.res.Configuration
import android.view.ViewGroup
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentDialog
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import unnamed.BaseComponent
import unnamed.BaseController

/**
 * The components of a play page. For each play window it puts in the controllers and the views
 * of the components that serve it (see DisplayType); the components' pages that are not dialogs
 * go into the page's component container.
 */
open class ComponentManager(val playFragment: PlayFragment) {

    val components = ArrayList<BaseComponent>()
    /**
     * Windows currently attached and the views laid over each; its keys are the only windows that
     * onStart, onStop and onOrientationChanged reach.
     */
    private val views = HashMap<PlayView, MutableList<ComponentPlayView>>()
    private var started = false

    fun addComponents(vararg components: BaseComponent) {
        this.components.addAll(components)
    }

    fun getComponent(key: com.hikvision.hikconnect.playui.common.ComponentKey): BaseComponent? =
            components.firstOrNull { it.componentKey == key }

    private fun serves(component: BaseComponent, playView: PlayView): Boolean {
        // A window counts as selected only when a selected source exists and equals the window's
        // own source.
        val selected = playFragment.selectedSource.let { it != null && it == playView.playSource }
        return when (component.displayType) {
            DisplayType.MULTIPLE -> true
            DisplayType.UNITY -> selected
            // With two windows shown, a SINGLE component serves neither of them, not even the
            // selected one.
            DisplayType.SINGLE -> selected && playView.windowCount == 1
        }
    }

    private val isLandscape: Boolean
        get() = playFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Puts the components into a window whose source and controller are set. */
    open fun attach(playView: PlayView) {
        // A window without a play context gets nothing, and views gets no entry for it.
        val context = playView.playController ?: return
        val isLocal = context.sourceInfo?.isLocal == true
        val landscape = isLandscape
        val windowViews = views.getOrPut(playView) { ArrayList() }
        for (component in components) {
            var controller = context.getComponent<BaseController>(component.componentKey)
            // A component that does not serve this window loses any controller it has there,
            // stopped first if it was started.
            if (!serves(component, playView)) {
                if (controller != null) {
                    removeController(context, controller)
                }
                continue
            }
            if (controller == null) {
                controller = component.createController(context, isLocal)
                if (controller != null) {
                    controller.component = component
                    context.addComponent(controller)
                    // Controllers made after the page started are started at once; before that,
                    // onStart starts them.
                    if (started) {
                        controller.onStart()
                    }
                    // Pages of this component move their listeners to the new controller.
                    if (playFragment.isAdded) {
                        playFragment.childFragmentManager.fragments
                                .filter { it is ComponentFragment && it.component === component }
                                .forEach { (it as ComponentFragment).onControllerChanged() }
                    }
                }
            }
            // One view per component and window: an existing view keeps its controller, so
            // re-attaching only adds what is missing.
            if (windowViews.any { it.component === component }) {
                continue
            }
            // The factory for the current orientation is used; a null view means the component has
            // no layer there.
            val view = (if (landscape) component.createLandscapeView(playView) else component.createPortraitView(playView))
                    ?: continue
            view.component = component
            view.controller = controller
            playView.addComponent(view)
            windowViews += view
            view.onStart()
        }
    }

    /** Takes the components' views off a window (its controllers stay with its controller). */
    open fun detach(playView: PlayView) {
        val windowViews = views.remove(playView) ?: return
        for (view in windowViews) {
            // Each view is stopped before it comes off the window.
            view.onStop()
            playView.removeComponent(view)
        }
    }

    private fun removeController(context: unnamed.PlayContext, controller: BaseController) {
        // The isStarted check keeps a controller from being stopped twice.
        if (controller.isStarted) {
            controller.onStop()
        }
        context.removeComponent(controller)
    }

    /** The selected window moved: the components serving only it follow, keeping their state. */
    open fun onSelectedChanged(old: PlayView?, now: PlayView?) {
        // Collected before the old window is re-attached, because that attach may remove these
        // controllers from its context; the map keeps them for copyFrom.
        val moved = HashMap<BaseComponent, BaseController>()
        if (old != null) {
            val context = old.playController
            if (context != null) {
                for (component in components) {
                    // MULTIPLE controllers stay with their own window and are not carried over.
                    if (component.displayType != DisplayType.MULTIPLE) {
                        context.getComponent<BaseController>(component.componentKey)?.let { moved[component] = it }
                    }
                }
            }
            detach(old)
            attach(old)
        }
        if (now != null) {
            detach(now)
            attach(now)
            val context = now.playController
            if (context != null) {
                for ((component, previous) in moved) {
                    // copyFrom runs on whatever controller the new window has for the key, whether
                    // attach just created it or it was already there.
                    context.getComponent<BaseController>(component.componentKey)?.copyFrom(previous)
                }
            }
        }
    }

    open fun onOrientationChanged() {
        // The keys are copied because detach removes entries from views during the loop;
        // controllers survive, and only the views are rebuilt with the new orientation's
        // factories.
        for (playView in ArrayList(views.keys)) {
            detach(playView)
            attach(playView)
        }
    }

    /** Adds the components' pages that are not dialogs for the current orientation. */
    open fun onViewCreated(container: ViewGroup?) {
        if (container == null) {
            return
        }
        val transaction = playFragment.childFragmentManager.beginTransaction()
        for (component in components) {
            val page = (if (isLandscape) component.createLandscapeFragment() else component.createPortraitFragment())
                    ?: continue
            // Dialog pages are not added to the container.
            if (page is ComponentDialog) {
                continue
            }
            page.component = component
            // Each page is tagged with its component key's name.
            transaction.add(container.id, page, component.componentKey.name)
        }
        // commitAllowingStateLoss lets the transaction commit even after the fragment's state was
        // saved.
        transaction.commitAllowingStateLoss()
    }

    open fun onStart() {
        // The flag is set first, so controllers created from here on start at once.
        started = true
        forEachController { if (!it.isStarted) it.onStart() }
    }

    open fun onStop() {
        started = false
        forEachController { if (it.isStarted) it.onStop() }
    }

    private fun forEachController(action: (BaseController) -> Unit) {
        for (playView in views.keys) {
            val context = playView.playController ?: continue
            for (component in components) {
                context.getComponent<BaseController>(component.componentKey)?.let(action)
            }
        }
    }
}
