/*
 * Declares the per-camera values a player reads, such as channel, serial, token, stream type, play
 * mode and playback or live state, together with abstract setters and file-name lookups that
 * subclasses implement. Every member is abstract, so all behaviour comes from the subclass.
 */
package com.hikvision.hikconnect.ysplayer.api.model.init

/**
 * Basic camera parameter
 */
abstract class CameraParam{


    abstract val channelNo:Int
    abstract val serialNo: String
    abstract val accessToken: String
    abstract val deviceType: Int?
    abstract val userName:String?
    abstract val password:String?
    abstract val isEncrypted:Boolean
    abstract val streamType:Int
    abstract val playMode:Int

    abstract val videoLevel2:Int
    abstract val isSupportPtz:Boolean
    abstract val isPlayback:Boolean
    abstract val isLive:Boolean

    abstract fun setSecretEnabled(deviceSerial:String,enabled:Boolean)
    abstract fun setChannelNo(channelNo:Int)
    abstract fun setCloudInfo(deviceSerial: String ,value:String, time:Long)
    abstract fun setCloudRange(deviceSerial:String,value:String,start:Long ,end:Long,startOffset:Long)
    abstract fun setLocalInfo(deviceSerial:String,value:String,time:Long)
    abstract fun getRecordNames(offset:Long):Array<String?>
    abstract fun getFileNames(offset:Long): Array<String?>
    abstract fun getLocalFiles(offset: Long):Array<String?>
    abstract fun setMuted(deviceSerial:String,muted:Boolean)



    /**
     * Nullable, so an implementation can report that it has no stream conversion settings.
     */
    abstract fun getConvertParam():PlayConvertStreamParam?



}
