package com.hikvision.hikconnect.devicesetting.holder.common

/**
 * The rows of the device settings list; each setting holder names its row through HolderType.
 * The rows themselves are added with the devicesetting holders that name them.
 */
enum class SettingType
