package unnamed

import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager

/**
 * Picks, for one class of list rows, the manager that shows an item: getViewType gives its index in
 * viewManagers.
 */
abstract class ViewTypeResolver(private val viewManagers: MutableList<Any>) {

    abstract fun getViewType(obj: Any): Int

    fun managerOf(obj: Any): ExpandListViewViewHolderManager<*, *> =
        viewManagers[getViewType(obj)] as ExpandListViewViewHolderManager<*, *>
}
