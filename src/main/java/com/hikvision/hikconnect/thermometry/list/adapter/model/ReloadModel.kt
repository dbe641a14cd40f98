package com.hikvision.hikconnect.thermometry.list.adapter.model

/**
 * 重新加载行
 */
class ReloadModel
