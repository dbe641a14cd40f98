package com.hikvision.hikconnect.cameralist.home.base.adapter.model

/**
 * 首页"最近访问"一栏
 */
class HomePhoneRecentInfo
