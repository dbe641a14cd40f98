/*
 * Holds one zone's status as Gson fills it from JSON: plain fields bind by property name, and the
 * capitalised detector keys bind through @SerializedName to typed detail objects. Every field has
 * a default, so Gson can build the object without arguments and keeps those defaults for any key
 * the payload leaves out.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class ZoneStatusInfo {
    var status: String? = null

    /**
     * 是否旁路
     */
    var bypassed: Boolean? = null

    var chargeValue: Int? = null

    var charge: String? = null

    /**
     * 入侵延时时长
     */
    var enterDelay: Int? = null

    /**
     * 布防延时时长
     */
    var exitDelay: Int? = null

    /**
     * 防区名
     */
    var zoneName: String? = null

    /**
     * 信号强度
     */
    var signal: Int? = null

    /**
     * 是否经由中继器
     */
    var isViaRepeater: Boolean? = null


    var repeaterName: String? = null

    var zoneType: String? = null
    /**
     * Unlike the nullable fields, id reads 0 rather than null when the payload has no id.
     */
    var id: Int = 0
    var model: String? = null
    /**
     * 防拆触发
     */
    var tamperEvident: Boolean? = null

    /**
     * Stays at -1000 when the payload omits temperature, so callers must compare against -1000
     * rather than null to detect that case.
     */
    var temperature: Int = -1000

    /**
     * Each detector block stays null unless its exact capitalised key appears in the JSON; a
     * lowercase key would not bind.
     */
    @SerializedName("MagneticContact")
    var magneticContact: MagneticContactItem? = null

    @SerializedName("SlimMagneticContact")
    var slimMagneticContact: SlimMagneticContactItem? = null

    @SerializedName("PassiveInfraredDetector")
    var passiveInfraredDetector: PassiveInfraredDetectorItem? = null

    @SerializedName("MagnetShockDetector")
    var magnetShockDetector: MagnetShockItem? = null

    @SerializedName("WaterLeakDetector")
    var waterLeakDetector: WaterLeakItem? = null

    @SerializedName("IndoorDualTechnologyDetector")
    var indoorDualTechnologyDetector: IndoorDualTechnologyDetectorItem? = null

    @SerializedName("CurtainInfraredDetector")
    var curtainInfraredDetector: CurtainInfraredDetectorItem? = null

    @SerializedName("PanicButton")
    var panicButton: PanicButtonItem? = null

    @SerializedName("WirelessGlassDetector")
    var wirelessGlassDetector: WirelessGlassBreakItem? = null

    @SerializedName("GlassBreakDetector")
    var glassBreakDetector: GlassBreakDetectorItem? = null

    @SerializedName("WirelessSmokeDetector")
    var wirelessSmokeDetector: WirelessSmokeItem? = null

    @SerializedName("Pircam")
    var pircam: PircamItem? = null
}
