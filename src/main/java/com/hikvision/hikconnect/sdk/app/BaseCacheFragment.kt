/*
 * Lets a fragment keep its view across view destruction. onDestroyView stores the view in a
 * SoftReference, and the next onCreateView returns it if the garbage collector has not reclaimed
 * it; otherwise it calls createView. onViewCreated then calls onCachedViewRestored for a reused
 * view or onViewInit for a new one, followed by onPostViewCreated in both cases. findView memoizes
 * lookups by id, and the memo is emptied on each onDestroyView.
 */
package com.hikvision.hikconnect.sdk.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.MvpContract
import java.lang.ref.SoftReference

open class BaseCacheFragment : BaseFragment(), MvpContract.View2 {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the view kept by onDestroyView while it is still reachable
        val cached = cachedView?.get()
        // Records the outcome for onViewCreated, which runs next and uses it to choose between the
        // restore hook and the init hook.
        viewCached = (cached != null)

        return cached ?: createView(inflater, container)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(viewCached) {
            onCachedViewRestored(view, savedInstanceState)
        }
        else {
            onViewInit(view, savedInstanceState)
        }
        onPostViewCreated(view, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Holds the outgoing view softly so the next onCreateView can return it instead of
        // building a new one.
        cachedView = SoftReference(view)
        clearViewCache()
    }

    override fun findView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = hashMapOf()
            viewCache = cache
        }

        var view = cache[id]
        if(view == null) {
            val rootView = this.view
            rootView?: return null
            view = rootView.findViewById(id)
            // Null results are stored too, but a null entry counts as a miss, so an id that is not
            // found is searched again on every call.
            cache[id] = view
        }

        return view
    }

    /**
     * Creates no view by default. Subclasses return their layout here; it is called only when no
     * cached view is still reachable.
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View?  {
        return null
    }

    open fun onPostViewCreated(view: View, savedViewState: Bundle?) {
    }

    open fun onViewInit(view: View, savedViewState: Bundle?) {
    }

    open fun onCachedViewRestored(view: View, savedViewState: Bundle?) {
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    private var cachedView: SoftReference<View?>? = null
    private var viewCached: Boolean = false
    private var viewCache: HashMap<Int, View?>? = null

}
