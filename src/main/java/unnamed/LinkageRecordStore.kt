package unnamed

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.UILinkageRecordInfo

/**
 * The linkage records loaded so far: as the cloud sent them (sourceRecords), and as the list shows
 * them (records), each with the time that files it under its day.
 */
object LinkageRecordStore {

    val sourceRecords: MutableList<LinkageRecordInfo> = ArrayList()

    val records: MutableList<LinkageRecordInfo> = ArrayList()

    fun addRecords(list: List<LinkageRecordInfo>) {
        sourceRecords.addAll(list)
        records.clear()
        sourceRecords.mapTo(records) { source ->
            UILinkageRecordInfo().apply {
                executeTime = source.executeTime
                linkageName = source.linkageName
                triggerEvent = source.triggerEvent
                triggerTime = source.executeTime
            }
        }
    }

    fun clear() {
        sourceRecords.clear()
        records.clear()
    }
}
