/*
 * Handles one name lookup reply: caches it under the group's ezvizGroupId, fills the group's names
 * from that cache and emits the same group object.
 */
package unnamed

import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.GroupDeviceResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class GroupResponseMapper(private val group: FlowGroupEntity) : Function<GroupDeviceResp, ObservableSource<FlowGroupEntity>> {
        override fun apply(resp: GroupDeviceResp): ObservableSource<FlowGroupEntity> {
            // Caching must come first, since fillDisplayNames reads only the cache.
            FlowGroupManager.cacheGroupResponse(group.ezvizGroupId, resp)
            FlowGroupManager.fillDisplayNames(group.ezvizGroupId, group)
            return Observable.just(group)
        }
    }
