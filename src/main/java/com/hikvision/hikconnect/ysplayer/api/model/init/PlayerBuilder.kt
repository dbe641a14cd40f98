/*
 * Collects converters that turn source objects into DeviceParam or CameraParam, each keyed by the
 * name of its source class, plus three optional factory fields. The registration methods return
 * the builder, so calls can be chained.
 */
package com.hikvision.hikconnect.ysplayer.api.model.init

import unnamed.AppHostCallbacks
import unnamed.ParamConverter
import unnamed.ConfigParam
import unnamed.P2pPlayConfigProvider

class PlayerBuilder {
    @JvmField
    var deviceSourceMap : HashMap<String, ParamConverter<Any, DeviceParam>> = HashMap()
    @JvmField
    var cameraSourceMap : HashMap<String, ParamConverter<Any, CameraParam>> = HashMap()
    @JvmField
    var sourceFactory : P2pPlayConfigProvider? = null
    @JvmField
    var streamFactory : AppHostCallbacks? = null
    @JvmField
    var decoderFactory : ConfigParam? = null


    /**
     * The unchecked cast lets a converter for T go into a map typed for Any. A second registration
     * under the same class name replaces the first.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> registerDeviceSource(sourceType: Class<T>, converter: ParamConverter<T,DeviceParam>): PlayerBuilder {
        (deviceSourceMap as MutableMap<String, ParamConverter<T, DeviceParam>>)[sourceType.name] = converter
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> registerCameraSource(sourceType: Class<T>,converter: ParamConverter<T,CameraParam>):PlayerBuilder{
        (cameraSourceMap as MutableMap<String, ParamConverter<T, CameraParam>>)[sourceType.name] = converter
        return this
    }



}
