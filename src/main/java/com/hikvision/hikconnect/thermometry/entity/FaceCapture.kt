/*
 * Carries one captured face result: the picture bytes, the no-mask flag, the temperature with its
 * unit, the abnormal flag and the time. equals, hashCode and toString are overridden so the
 * picture takes no part in comparison or text output. Two captures that differ only in their
 * picture bytes are therefore equal.
 */
package com.hikvision.hikconnect.thermometry.entity

import java.util.Date

/**
 * @Description: 抓取识别到的人脸
 */
data class FaceCapture(
    val facePicture: ByteArray?, // 人脸图片
    // 是否未戴口罩
    val isNoMask: Boolean,
    // 温度单位
    val unit: ThermometryUnit,
    // 是否不正常
    val isAbnormal: Boolean,
    // 温度
    val faceTemperature: Float,
    // 时间
    val time: Date?
) {
    // 人脸图片不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceCapture

        if (isNoMask != other.isNoMask) return false
        if (unit != other.unit) return false
        if (isAbnormal != other.isAbnormal) return false
        if (faceTemperature != other.faceTemperature) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Folds the same five fields as equals with multiplier 31, and a null time adds 0, so equal
     * captures always hash alike.
     */
    override fun hashCode(): Int {
        var result = isNoMask.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + isAbnormal.hashCode()
        result = 31 * result + faceTemperature.hashCode()
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FaceCapture(isMask=$isNoMask, unit=$unit, isAbnormal=$isAbnormal, faceTemperature=$faceTemperature, time=$time)"
    }
}
