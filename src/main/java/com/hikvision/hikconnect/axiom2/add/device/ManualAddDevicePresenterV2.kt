/*
 * Presents the list of allowed models for a chosen external device type, built from the panel
 * capability data that Axiom2CacheManager holds for this device. The capability object is fetched
 * once, when the presenter is built. loadModelOptions turns the option list for the type into
 * dialog items and hands them to the view. checkModeCap enables the next step only when that same
 * list has entries.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog

import unnamed.Axiom2CacheManager

class ManualAddDevicePresenterV2(manualAddView: ManualAddDeviceContract.ManualAddView, context: Context):
    ManualAddDevicePresenter(manualAddView, context) {
    /**
     * Stays null if the cache has nothing for deviceId; in that case loadModelOptions shows an
     * empty list for a known type and checkModeCap disables next.
     */
    private var alarmHostCap: AlarmHostCap? = null

    init {

        // The parent constructor runs before this block, so this lookup uses deviceId as the
        // parent set it. Later changes to the cache are not seen by this presenter.
        alarmHostCap  = Axiom2CacheManager.getInstance().getAlarmHostCap(deviceId)
    }
    /**
     * Each known type is matched by comparing extDevType with an ExtDevType constant's name, then
     * items is cleared and refilled from that type's opt list. The capability fields are chained
     * with safe calls, so a null at any level leaves the list empty rather than failing.
     */
    override fun loadModelOptions(extDevType: String) {
        if (extDevType == ExtDevType.Detector.name) {
            items.clear()
            //det
            if (alarmHostCap != null) {
                alarmHostCap?.securityCPCap?.detectorModel?.opt?.forEach {
                    // The first argument is the enum's model when ExtDeviceModelEnum knows the
                    // string, otherwise the raw string; the second argument is always the raw
                    // string. For example, opt ["A", "B"] where only "A" is known gives two items:
                    // the enum's model for "A", and "B" as is.
                    items.add(
                        ActionSheetListDialog.ItemInfo(
                            ExtDeviceModelEnum.findByModel(it)?.model ?: it,
                            it
                        )
                    )
                }
            }
        } else if (extDevType == ExtDevType.OutputModule.name) {
            items.clear()
            //plm
            if (alarmHostCap != null) {
                alarmHostCap?.securityCPCap?.outputModuleModel?.opt?.forEach {
                    items.add(
                        ActionSheetListDialog.ItemInfo(
                            ExtDeviceModelEnum.findByModel(it)?.model ?: it,
                            it
                        )
                    )
                }
            }
        } else if (extDevType == ExtDevType.Repeater.name) {
            items.clear()
            //rep
            if (alarmHostCap != null) {
                alarmHostCap?.securityCPCap?.repeaterModel?.opt?.forEach {
                    items.add(
                        ActionSheetListDialog.ItemInfo(
                            ExtDeviceModelEnum.findByModel(it)?.model ?: it,
                            it
                        )
                    )
                }
            }
        } else if (extDevType == ExtDevType.Siren.name) {
            items.clear()
            //sir
            if (alarmHostCap != null) {
                alarmHostCap?.securityCPCap?.sirenModel?.opt?.forEach {
                    items.add(
                        ActionSheetListDialog.ItemInfo(
                            ExtDeviceModelEnum.findByModel(it)?.model ?: it,
                            it
                        )
                    )
                }
            }
        } else if (extDevType == ExtDevType.RemoteControl.name) {
            items.clear()
            //rc
            if (alarmHostCap != null) {
                alarmHostCap?.securityCPCap?.remoteCtrlModel?.opt?.forEach {
                    items.add(
                        ActionSheetListDialog.ItemInfo(
                            ExtDeviceModelEnum.findByModel(it)?.model ?: it,
                            it
                        )
                    )
                }
            }
        } else if (extDevType == ExtDevType.KeyPad.name) {
            items.clear()
            if (alarmHostCap != null) {
                alarmHostCap?.securityCPCap?.keypadModel?.opt?.forEach {
                    items.add(
                        ActionSheetListDialog.ItemInfo(
                            ExtDeviceModelEnum.findByModel(it)?.model ?: it,
                            it
                        )
                    )
                }
            }
        } else if (extDevType == ExtDevType.CardReader.name) {
            items.clear()
            if (alarmHostCap != null) {
                alarmHostCap?.securityCPCap?.cardReaderModel?.opt?.forEach {
                    items.add(
                        ActionSheetListDialog.ItemInfo(
                            ExtDeviceModelEnum.findByModel(it)?.model ?: it,
                            it
                        )
                    )
                }
            }
        }
        // This runs for every type. For a type that matches no branch, items is not cleared, so
        // whatever it already held is shown again.
        view.showItems(items)
    }

    /**
     * Applies the same type-to-list mapping as loadModelOptions. A null capability, a null list or
     * an empty list all give false. For a type that matches no branch, setNextEnabled is not
     * called, so the view keeps its previous state.
     */
    override fun checkModeCap(extDevType: String) {
        if (extDevType == ExtDevType.Detector.name) {
            //det
            view.setNextEnabled(alarmHostCap?.securityCPCap?.detectorModel?.opt?.isNotEmpty() ?: false)
        } else if (extDevType == ExtDevType.OutputModule.name) {

            //plm
            view.setNextEnabled(alarmHostCap?.securityCPCap?.outputModuleModel?.opt?.isNotEmpty() ?: false)
        } else if (extDevType == ExtDevType.Repeater.name) {
            //rep
            view.setNextEnabled(alarmHostCap?.securityCPCap?.repeaterModel?.opt?.isNotEmpty() ?: false)
        } else if (extDevType == ExtDevType.Siren.name) {
            //sir
            view.setNextEnabled(alarmHostCap?.securityCPCap?.sirenModel?.opt?.isNotEmpty() ?: false)
        } else if (extDevType == ExtDevType.RemoteControl.name) {
            //rc
            view.setNextEnabled(alarmHostCap?.securityCPCap?.remoteCtrlModel?.opt?.isNotEmpty() ?: false)
        } else if (extDevType == ExtDevType.KeyPad.name) {
            view.setNextEnabled(alarmHostCap?.securityCPCap?.keypadModel?.opt?.isNotEmpty() ?: false)
        } else if (extDevType == ExtDevType.CardReader.name) {
            view.setNextEnabled(alarmHostCap?.securityCPCap?.cardReaderModel?.opt?.isNotEmpty() ?: false)
        }
    }
}
