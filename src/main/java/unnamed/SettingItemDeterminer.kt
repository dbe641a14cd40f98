/*
 * Decides which device-setting rows apply to a device by probing holder classes through
 * reflection. For each class that carries a HolderType annotation, determineItems builds a
 * throwaway holder on a blank View and asks whether the DeviceInfoExt supports it. Supported types
 * are returned in the order of the given classes. As a side effect it records each type's layout
 * id and holder class in a shared, insertion-ordered registry that getItemRegistry exposes, so the
 * registry is populated only after determineItems has run.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.devicesetting.holder.AdvanceLanSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.AlarmDurationHolder
import com.hikvision.hikconnect.devicesetting.holder.AlarmRemindHolder
import com.hikvision.hikconnect.devicesetting.holder.ChimeTypeHolder
import com.hikvision.hikconnect.devicesetting.holder.CloudPlanHolder
import com.hikvision.hikconnect.devicesetting.holder.ConsumptionModeHolder
import com.hikvision.hikconnect.devicesetting.holder.CustomAudioHolder
import com.hikvision.hikconnect.devicesetting.holder.DeleteHolder
import com.hikvision.hikconnect.devicesetting.holder.DeviceInfoHolder
import com.hikvision.hikconnect.devicesetting.holder.DeviceLanguageHolder
import com.hikvision.hikconnect.devicesetting.holder.DeviceNetRepairHolder
import com.hikvision.hikconnect.devicesetting.holder.DevicePortInfoHolder
import com.hikvision.hikconnect.devicesetting.holder.DeviceSubsystemHolder
import com.hikvision.hikconnect.devicesetting.holder.DeviceTimeHolder
import com.hikvision.hikconnect.devicesetting.holder.DeviceTransferHolder
import com.hikvision.hikconnect.devicesetting.holder.DoorOpenHolder
import com.hikvision.hikconnect.devicesetting.holder.DvrFaceManageHolder
import com.hikvision.hikconnect.devicesetting.holder.EntrancePasswordHolder
import com.hikvision.hikconnect.devicesetting.holder.FingerPrintHolder
import com.hikvision.hikconnect.devicesetting.holder.FuncKeyEnableHolder
import com.hikvision.hikconnect.devicesetting.holder.HikConvergenceHolder
import com.hikvision.hikconnect.devicesetting.holder.IndicatorLightHolder
import com.hikvision.hikconnect.devicesetting.holder.InfraredHolder
import com.hikvision.hikconnect.devicesetting.holder.LightSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.LineLinkHolder
import com.hikvision.hikconnect.devicesetting.holder.LinkCameraHolder
import com.hikvision.hikconnect.devicesetting.holder.NetReconfigHolder
import com.hikvision.hikconnect.devicesetting.holder.OnlineTimeHolder
import com.hikvision.hikconnect.devicesetting.holder.ReceiveDoorBellHolder
import com.hikvision.hikconnect.devicesetting.holder.RemoteConfigHolder
import com.hikvision.hikconnect.devicesetting.holder.SignalStateHolder
import com.hikvision.hikconnect.devicesetting.holder.SoundCollectHolder
import com.hikvision.hikconnect.devicesetting.holder.SpeakerMicroVolumeHolder
import com.hikvision.hikconnect.devicesetting.holder.VideoEncyptHolder
import com.hikvision.hikconnect.devicesetting.holder.VideoModelHolder
import com.hikvision.hikconnect.devicesetting.holder.VoicePromptHolder
import com.hikvision.hikconnect.devicesetting.holder.WifiStorageVersionHolder
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.disposables.CompositeDisposable

object SettingItemDeterminer {

    /**
     * These are the candidate holders, and determineItems keeps their order for the types it
     * returns, so reordering this list reorders the result.
     */
    val holderClasses = arrayListOf<Class<out AbstractSettingHolder>>(
            DeviceInfoHolder::class.java,
            ConsumptionModeHolder::class.java,
            SignalStateHolder::class.java,
            DeviceSubsystemHolder::class.java,
            DeviceNetRepairHolder::class.java,
            LinkCameraHolder::class.java,
            DeviceTimeHolder::class.java,
            HikConvergenceHolder::class.java,
            ReceiveDoorBellHolder::class.java,
            ChimeTypeHolder::class.java,
            IndicatorLightHolder::class.java,
            DeviceLanguageHolder::class.java,
            DoorOpenHolder::class.java,
            FingerPrintHolder::class.java,
            LightSettingHolder::class.java,
            AlarmRemindHolder::class.java,
            DvrFaceManageHolder::class.java,
            EntrancePasswordHolder::class.java,
            SoundCollectHolder::class.java,
            SpeakerMicroVolumeHolder::class.java,
            NetReconfigHolder::class.java,
            CloudPlanHolder::class.java,
            WifiStorageVersionHolder::class.java,
            VideoEncyptHolder::class.java,
            CustomAudioHolder::class.java,
            LineLinkHolder::class.java,
            OnlineTimeHolder::class.java,
            InfraredHolder::class.java,
            VoicePromptHolder::class.java,
            AlarmDurationHolder::class.java,
            FuncKeyEnableHolder::class.java,
            DevicePortInfoHolder::class.java,
            RemoteConfigHolder::class.java,
            VideoModelHolder::class.java,
            AdvanceLanSettingHolder::class.java,
            DeviceTransferHolder::class.java,
            DeleteHolder::class.java

    )

    /**
     * Maps each SettingType to a pair of layout id and holder class. LinkedHashMap keeps
     * first-insertion order, so a type probed again keeps its position while its pair is replaced.
     */
    private val itemRegistry = LinkedHashMap<SettingType, Pair<Int, Class<out AbstractSettingHolder>>>()

    init {
        itemRegistry.clear()
    }

    /**
     * Returns the live map itself, so callers see later updates, and any change they make alters
     * the registry.
     */
    fun getItemRegistry(): MutableMap<SettingType, Pair<Int, Class<out AbstractSettingHolder>>> {
        return itemRegistry
    }

    /**
     * The holderClasses parameter, not the field, is what gets probed. Nothing here clears the
     * registry between calls, so entries from earlier calls and other devices stay.
     */
    fun determineItems(ext: DeviceInfoExt, context: Context, holderClasses: ArrayList<Class<out AbstractSettingHolder>>): ArrayList<SettingType> {
        val items = arrayListOf<SettingType>()
        // Empty input returns an empty list and leaves the registry untouched.
        if (holderClasses.isEmpty()) return items

        holderClasses.forEach {
            // Classes without the annotation are skipped silently, with no log and no registry
            // entry.
            val ann = it.getAnnotation(HolderType::class.java)
            val settingType = ann?.type
            if (settingType != null) {
                // A fresh blank View per class only satisfies the constructor; the holder is
                // dropped after probing.
                val itemView = View(context)
                try {
                    // Every holder must declare a (View, HolderCallback, CompositeDisposable)
                    // constructor. The callback is passed as null and the disposable as a new one that
                    // nothing disposes, so isAvailable and getLayoutId must not touch the callback.
                    val vhType = it.getDeclaredConstructor(View::class.java,
                            HolderCallback::class.java,
                            CompositeDisposable::class.java)
                    val holder = vhType.newInstance(itemView, null, CompositeDisposable())
                    // Availability decides only what goes into the returned list.
                    if (holder.isAvailable(ext)) {
                        items.add(settingType)
                    }
                    // The registry is filled whenever the layout id is positive, even for
                    // unavailable types. For example, a type whose holder rejects this device but
                    // returns a positive id gets a registry entry yet no row.
                    if (holder.getLayoutId() > 0) {
                        itemRegistry[settingType] = Pair(holder.getLayoutId(), it)
                    }
                } catch (e: Exception) {
                    // A missing constructor, a failing constructor, or an exception from
                    // isAvailable or getLayoutId lands here. The class is skipped and the loop
                    // goes on, but a type already added before getLayoutId threw stays in the
                    // list.
                    Logger.error("ItemDeterminer", "ItemHolder class must bind the itemType!!!")
                }

            }
        }
        // Holds the types of annotated classes whose holder reported availability, in input order.
        return items
    }
}
