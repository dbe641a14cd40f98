/*
 * Stores a freshly resolved group list in FlowGroupManager and emits the manager's own list, as
 * the last step of fetchGroupList.
 */
package unnamed

import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class GroupListStorer : Function<List<FlowGroupEntity>, ObservableSource<ArrayList<FlowGroupEntity>>> {

    companion object {

        /**
         * Holds no state, so one shared instance serves every call.
         */
        private val instance = GroupListStorer()

        internal fun getInstance(): GroupListStorer = instance
    }

    override fun apply(list: List<FlowGroupEntity>): ObservableSource<ArrayList<FlowGroupEntity>> {

        FlowGroupManager.replaceGroupEntities(list)

        return Observable.just(FlowGroupManager.getGroupEntities())
    }
}
