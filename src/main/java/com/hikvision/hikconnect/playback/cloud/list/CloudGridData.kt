package com.hikvision.hikconnect.playback.cloud.list

import com.chad.library.adapter.base.entity.SectionEntity
import com.hikvision.hikconnect.sdk.cloud.CloudFile

/**
 * One item of a day's cloud recordings grid: an hour header, or a recording (data).
 */
class CloudGridData : SectionEntity<CloudFile> {

    constructor(header: String) : super(true, header)

    constructor(file: CloudFile) : super(file)

    val data: CloudFile
        get() = t
}
