/*
 * Resolves display names for one group at a time, as used by loadGroupDetails: groups without an
 * ezvizGroupId get fallback names, cached names are reused when allowed, and otherwise names are
 * fetched from the convergence API.
 */
package unnamed

import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class GroupDetailLoader(private val list: List<FlowGroupEntity>?, private val force: Boolean) : Function<FlowGroupEntity, ObservableSource<FlowGroupEntity>> {

        override fun apply(group: FlowGroupEntity): ObservableSource<FlowGroupEntity> {

            // True when the incoming list has as many groups as the stored one.
            val isSize = list?.size == FlowGroupManager.getGroupEntities().size

            if (group.ezvizGroupId.isEmpty()) {
                FlowGroupManager.fillDisplayNames("", group)
                return Observable.just(group)
            }

            val isResolved = FlowGroupManager.isGroupResolved(group)

            // Reuse the cached names when the group list is unchanged and already resolved
            if (force && isSize && isResolved) {
                FlowGroupManager.fillDisplayNames(group.ezvizGroupId, group)
                return Observable.just(group)
            }

            // Serials are joined with a trailing comma, e.g. A and B give "A,B,".
            val builder = StringBuffer()
            group.deviceList!!.forEach {
                builder.append(it.deviceSerial)
                builder.append(",")
            }

            // GroupResponseMapper caches the reply before filling names.
            return FlowGroupManager.getHikConvergenceApi()
                    .getGroupDeviceNames(group.ezvizGroupId, builder.toString())
                    .flatMap(GroupResponseMapper(group))
        }
    }
