/*
 * Gives each device group its camera children for an expandable multi-item adapter. Cameras
 * already in the default selection list are dropped, and zero-channel cameras can be dropped too.
 * The child count and the child lookup both go through getCameraList, so they index the same
 * filtered list. Groups that are not DeviceItem have no children.
 */
package unnamed

import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.BaseExpandMultiItemAdapter
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup

class CameraListAdapter(defaultSelectList: List<CameraItem>) : BaseExpandMultiItemAdapter() {

    private var includeZeroChannel = true

    /**
     * The filter value is never read; calling this constructor with any byte excludes zero-channel
     * cameras.
     */
    constructor(defaultSelectList: List<CameraItem>, filter : Byte) : this(defaultSelectList) {
        includeZeroChannel = false
    }

    private val defaultSelectList : List<CameraItem>

    init {
        this.defaultSelectList = defaultSelectList
    }

    public override fun getChildrenCount(groupPosition: Int): Int {
        if (getGroup(groupPosition) is DeviceItem) {
            val device = getGroup(groupPosition) as DeviceItem
            // Only a single-camera IPC entrance-door device reports 0 children; every other device
            // reports its filtered camera count.
            if (device.isIPCDevice && getCameraCount(device) == 1) {
                return if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(device.enumModel)) {
                    0 // 过滤可视对讲门口机
                } else {
                    getCameraCount(device)
                }
            }

            return getCameraCount(device)
        }
        return 0
    }

    public override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        if (getGroup(groupPosition) is DeviceItem) {
            val device = getGroup(groupPosition) as DeviceItem
            if (childPosition < getCameraCount(device)) {
                // Builds a new CameraChildItem on each call; an index past the filtered list
                // returns null.
                return CameraChildItem(device, getCameraList(device)!![childPosition])
            }
        }
        return null
    }

    /**
     * Rebuilds the filtered list on every call.
     */
    private fun getCameraCount(device: DeviceItem): Int {
        return getCameraList(device).size
    }

    /**
     * Returns the cameras of the specified device, leaving out those in the default
     * selection list.
     */
    private fun getCameraList(device: DeviceItem): List<CameraItem> {
        // Get list of cameras
        val cameraList = if(includeZeroChannel){
            device.getCameraListObj()
        }else{
            device.getCameraListNoZero()
        }

        // With an empty default list, the source list is returned as it is, without a copy.
        if(defaultSelectList.size == 0){
            return cameraList
        }

        val tempList = ArrayList<CameraItem>()
        val size = cameraList.size

        for (i in 0 until size) {
            val camera = cameraList[i]
            // Uses CameraItem equality; for example, cameras [A, B, C] with default [B] give [A,
            // C].
            if (!defaultSelectList.contains(camera)) {
                tempList.add(camera)
            }
        }

        return tempList
    }
}
