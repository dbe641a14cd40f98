package com.hikvision.hikconnect.playback.timebar.component.main_v2.widget

import com.hikvision.hikconnect.sdk.cloud.CloudFile

/**
 * The cloud recordings that a segment list shows, in time order, and which of them holds a time.
 * The last file found is kept (cachedFile at cachedIndex), so a time that plays on in it is found
 * at once; a new list drops it.
 */
class CloudFileProcessor {

    /** The recordings, the span from the first one's start to the last one's end, the chosen one. */
    class Data {
        val files = ArrayList<CloudFile>()
        var startTime = 0L
        var endTime = 0L
        var selectedFile: CloudFile? = null
        /** How many recordings' details are asked for at once. */
        val detailBatchSize = 20

        fun clear() {
            files.clear()
            startTime = 0L
            endTime = 0L
            selectedFile = null
        }
    }

    class DataHolder {
        val data = Data()
    }

    val dataHolder = DataHolder()

    var cachedFile: CloudFile? = null

    var cachedIndex: Int? = null

    /** The recording that runs at the time (ms), or null when none does. */
    fun findFile(time: Long): CloudFile? {
        val cached = cachedFile
        if (cached != null && time >= cached.startTime && time <= cached.stopTime) {
            return cached
        }
        val files = dataHolder.data.files
        val index = files.indexOfFirst { time >= it.startTime && time <= it.stopTime }
        cachedFile = files.getOrNull(index)
        cachedIndex = if (index < 0) null else index
        return cachedFile
    }

    /** The position of the recording in the list, -1 when it is not there. */
    fun indexOf(file: CloudFile?): Int {
        if (file == null) {
            return -1
        }
        if (file === cachedFile) {
            cachedIndex?.let { return it }
        }
        return dataHolder.data.files.indexOf(file)
    }
}
