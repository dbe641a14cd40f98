/*
 * Builds the component set for the entrance live-play page. The manager is tied to the given
 * fragment and passes it to the base class as a PlayFragment. Its init registers nine components,
 * each built with that same fragment.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.page

import com.hikvision.hikconnect.playui.base.page.ComponentManager
import com.hikvision.hikconnect.playui.base.page.PlayFragment

import unnamed.EntComponentFactory
import unnamed.EntFullscreenConfig
import unnamed.EntLockComponent
import unnamed.EntMainOperateComponent
import unnamed.EntRecordFactory
import unnamed.EntTitleComponent
import unnamed.LimitPlayComponent
import unnamed.QualityComponent
import unnamed.ZoomComponent

class EntComponentManager(private val fragment: EntLivePlayFragment) : ComponentManager(fragment as PlayFragment) {
    init {
        // All nine components are added in a single call during construction, so they already
        // exist before anything else uses the manager.
        addComponents(
            EntComponentFactory(fragment),
            EntFullscreenConfig(fragment),
            LimitPlayComponent(fragment),
            EntRecordFactory(fragment),
            EntTitleComponent(fragment),
            EntLockComponent(fragment),
            EntMainOperateComponent(fragment),
            QualityComponent(fragment),
            ZoomComponent(fragment)
        )
    }
}
