/*
 * Registers the title and statistic components on the thermometry live-play fragment when the
 * manager is built.
 */
package com.hikvision.hikconnect.thermometry.perview.component

import com.hikvision.hikconnect.playui.base.page.ComponentManager
import com.hikvision.hikconnect.thermometry.perview.ThermometryLivePlayFragment
import unnamed.ThermometryStatisticComponent
import unnamed.ThermometryTitleComponent

class ThermometryComponentManager(playFragment: ThermometryLivePlayFragment): ComponentManager(playFragment){

    init {
        // Components are added once, in this order, at construction.
        addComponents(
            ThermometryTitleComponent(playFragment),
            ThermometryStatisticComponent(playFragment)
        )
    }
}
