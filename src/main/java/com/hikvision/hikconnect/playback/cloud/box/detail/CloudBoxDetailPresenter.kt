/*
 * Passes the given view to BasePresenter and implements ChannelActionListener without adding any
 * members of its own.
 */
package com.hikvision.hikconnect.playback.cloud.box.detail

import com.hikvision.hikconnect.sdk.app.BasePresenter
import unnamed.ChannelActionListener
import unnamed.MvpContract

class CloudBoxDetailPresenter(view: MvpContract.View): BasePresenter(view), ChannelActionListener
