/*
 * Router-registered CameraListService. It supplies camera list fragments for the home screen, live
 * selection, one-line pairing and playback time selection. It opens the share request screen from
 * a share QR key. It also runs a favorites flow in which the user either names a new favorite or
 * picks an existing one, and FavoriteManager stores the chosen cameras. isEmpty tests the local
 * area domain id against a fixed set, and getTitle returns the feedback form URL.
 */
package com.hikvision.hikconnect.arouter

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.cameralist.home.HomeChannelListFragment
import com.hikvision.hikconnect.cameralist.live.line.page.LiveLineChannelListFragment
import com.hikvision.hikconnect.cameralist.liveone.line.page.LiveOneLineChannelListFragment
import com.hikvision.hikconnect.cameralist.playback.line.page.PlaybackLineChannelListFragment
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.arouter.CameraListService
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.qrcode.QRRequestDeviceShare
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.yslog.YsLog
import java.util.Calendar
import unnamed.AppAlertDialog
import unnamed.AlertDialog3
import com.hikvision.hikconnect.R
import unnamed.CameraItem
import unnamed.ChannelManager
import unnamed.ConfigStore
import unnamed.DeviceItem
import unnamed.Favorite
import unnamed.FavoriteDeviceItem
import unnamed.FavoriteDialog
import unnamed.FavoriteManager
import unnamed.LogEvent

@Route(path = "/cameralist/service")
class CameraListServiceImpl : CameraListService {
    override fun init(context: Context) {
    }

    override fun getTitle(): String {
        return CameraListUtils.getFeedbackFormUrl()
    }

    /**
     * True only for local area ids 314, 315, 247, 141, 142 and 244; every other id gives false.
     * Example: area 247 returns true, area 100 returns false.
     */
    override fun isEmpty(): Boolean {
        return when ((ConfigStore.getAreaDomainHolder().local() as AreaDomain).areaId) {
            314, 315 -> true
            247 -> true
            141 -> true
            142 -> true
            244 -> true
            else -> false
        }
    }

    override fun createFragment(): Fragment {
        return HomeChannelListFragment()
    }

    /**
     * The existing selection and both callbacks pass unchanged to the live selection fragment.
     */
    override fun createSelectFragment(existing: ArrayList<SimpleDeviceCameraPair>, callback: CameraListService.SelectionCallback, doneCallback: CameraListService.DoneCallback?): Fragment? {
        return LiveLineChannelListFragment.newInstance(existing, callback, doneCallback)
    }

    /**
     * The playback flag chooses the pairing mode inside the one-line fragment.
     */
    override fun createPairFragment(timeSelection: ArrayList<SimpleDeviceCameraPair>, isPlayBack: Boolean, pairCallback: CameraListService.PairCallback, doneCallback: CameraListService.DoneCallback?): Fragment? {
        return LiveOneLineChannelListFragment.newInstance(timeSelection, isPlayBack, pairCallback, doneCallback)
    }

    override fun createTimeFragment(time: Calendar, timeSelection: ArrayList<SimpleDeviceCameraPair>, callback: CameraListService.TimeSelectCallback): Fragment? {
        return PlaybackLineChannelListFragment.newInstance(time, timeSelection, false, null, callback)
    }

    /**
     * The key must be non-null and at least 16 characters long, or substring throws. The first 16
     * characters are dropped and the rest is parsed as JSON. When parsing yields null, nothing is
     * opened.
     */
    override fun setSearchKey(key: String?) {
        val relativeKey = key!!.substring(16)
        val shareInfo = JsonUtils.fromJson(relativeKey, QRRequestDeviceShare::class.java)
        if (shareInfo != null) {
            // The extra key is the package string joined to EXTRA_REQUEST_SHARE with no separator,
            // and the receiving screen must read that exact key.
            ARouter.getInstance().build("/share/RequestShareDeviceListActivity")
                .withParcelable("com.hikvision.hikconnect" + "EXTRA_REQUEST_SHARE", shareInfo).navigation()
        }
    }


    /**
     * Shows a naming dialog for a new favorite. An empty name or a taken name shows a prompt, and
     * confirming it calls openCameras again, which inflates a fresh view, so the typed name is not
     * kept. A valid name goes to addFavorite. The add-to-existing link dismisses this dialog and
     * lets the user pick a favorite to receive the cameras instead.
     */
    override fun openCameras(context: Context, cameras: List<CameraItem>) {
        val favoriteView = LayoutInflater.from(context).inflate(R.layout.channel_favorite_live, null)
        val nameEdit = favoriteView.findViewById<View>(R.id.channel_favorite_nameedit) as EditText
        val addTv = favoriteView.findViewById<View>(R.id.add_favorite_tv) as TextView
        // With zero favorites there is nothing to add to, so the link is hidden.
        addTv.setVisibility(if (FavoriteManager.getInstance().getFavorites().size == 0) View.GONE else View.VISIBLE)
        val passwordDialogBuilder = AppAlertDialog.PasswordDialogBuilder(context)
        passwordDialogBuilder.setTitle(R.string.kFavoriteName)
        passwordDialogBuilder.setView(favoriteView)
        passwordDialogBuilder.setPositiveButton(R.string.hc_public_certain) { dialogInterface, i ->
            YsLog.log(LogEvent(110024))
            if (TextUtils.isEmpty(nameEdit.text.toString())) {
                AlertDialog3.AlertBuilder(context)
                    .setTitle(R.string.kPrompt)
                    .setMessage(R.string.kErrorFavoriteNameNull)
                    .setPositiveButton(R.string.kConfirm,
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            openCameras(context, cameras)
                        }).show()
            } else if (!FavoriteManager.getInstance().isNameAvailable(Favorite(nameEdit.text.toString()))) {
                context.getString(R.string.kErrorFavoriteNameExist)
                AlertDialog3.AlertBuilder(context)
                    .setTitle(R.string.kPrompt)
                    .setMessage(R.string.kErrorFavoriteNameExist)
                    .setPositiveButton(R.string.kConfirm,
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            openCameras(context, cameras)
                        }).show()
            } else {
                addFavorite(context, nameEdit.text.toString(), cameras)
            }
        }
        passwordDialogBuilder.setNegativeButton(R.string.hc_public_cancel,
            DialogInterface.OnClickListener { dialogInterface, i ->
                // Hide the soft keyboard opened for the name input
                val inputManager = nameEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(nameEdit.windowToken, 0)
            })
        // The dialog is built before the link listener is set so that the listener can dismiss it.
        val dialog = passwordDialogBuilder.create()
        addTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                YsLog.log(LogEvent(110025))
                dialog.dismiss()
                FavoriteDialog(context, object : FavoriteDialog.OnFavoriteSelectedListener {
                    override fun onSelect(favorite: Favorite) {
                        addChannelsToFavorite(context, favorite, cameras)
                    }
                })
            }
        })
        addTv.setTextColor(context.resources.getColor(R.color.common_dialog_btn_selector))
        dialog.show()
    }

    companion object {

        /**
         * For device type 0 the device id, converted to Int, must match a device in
         * ChannelManager. The item then gets -1 first and the id as a long in the fourth slot. For
         * type 1 the device found by serial must have extended info, and the item gets 1 first and
         * -1 fourth. Any other type, or a device not found, leaves fItem null, and addItem is
         * still called with it.
         */
        private fun addFavorite(context: Context, name: String, selectedList: List<CameraItem>) {
            val favorite = Favorite(name)
            for (camera in selectedList) {
                var fItem: FavoriteDeviceItem? = null
                if (camera.getDeviceType() == 0) {
                    val deviceItem: DeviceItem? = ChannelManager.getInstance().getDevice(camera.getDeviceId().toInt())
                    if (deviceItem != null) {
                        fItem = FavoriteDeviceItem((-1).toLong(),
                                camera.getDeviceId(), camera.getDeviceType(),
                                camera.getDeviceId().toInt().toLong(), camera.getChannelType(), camera.getChannelNo())
                    }
                } else if (camera.getDeviceType() == 1) {
                    val old: DeviceInfoExt? = CameraListUtils.getDeviceBySerial(camera.getDeviceId())
                    if (old != null && old.getDeviceInfoEx() != null) {
                        fItem = FavoriteDeviceItem(1.toLong(), camera.getDeviceId(),
                                camera.getDeviceType(), (-1).toLong(), camera.getChannelType(), camera.getChannelNo())
                    }
                }
                favorite.addItem(fItem)
            }
            // The favorite is saved and the success toast shown however many items were built.
            FavoriteManager.getInstance().addFavorite(favorite)
            Utils.showToast(context, R.string.favorite_success)
        }

        /**
         * The toast follows FavoriteManager's code: 0 shows favorite_success, 1
         * kSelectTooManyChannels, 2 favorite_exsit, and any other code shows nothing.
         */
        private fun addChannelsToFavorite(context: Context, favorite: Favorite, cameras: List<CameraItem>) {
            val errorCode: Int = FavoriteManager.getInstance().addChannels(favorite.getId(), cameras)
            when (errorCode) {
                0 -> Utils.showToast(context, R.string.favorite_success)
                1 -> Utils.showToast(context, R.string.kSelectTooManyChannels)
                2 -> Utils.showToast(context, R.string.favorite_exsit)
            }
        }
    }
}
