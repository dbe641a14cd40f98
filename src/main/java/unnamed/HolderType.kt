package unnamed

import com.hikvision.hikconnect.devicesetting.holder.common.SettingType

/**
 * Names the setting row that a holder class shows; SettingItemDeterminer reads it at run time to
 * register the holder for that row.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class HolderType(val type: SettingType)
