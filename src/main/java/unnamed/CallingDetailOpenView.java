/*
 * Shows the detail of one call message: a single picture in a gallery, a list of key/value rows, a
 * status icon, and buttons for live view, playback and a cloud link entry. update stores the host
 * activity, the CallingInfo and the closed flag, then resizes the gallery and selects position 0.
 * When the gallery binds its one item, CallingImageAdapter.getView rebuilds the rows and buttons
 * through setupAlarmInfo and starts the picture load. The load listener (CallingImageLoadListener)
 * writes back into needsPassword, decryptRetrying and loadedImageUri, which handleClick then
 * reads. Clicks do nothing until update has set callingInfo.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.msg.detail.base.BaseMsgDetailView;
import com.hikvision.hikconnect.msg.detail.base.MsgDetailExpandAdapter;
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo;
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx;
import com.hikvision.hikconnect.sdk.arouter.LivePlayService;
import com.hikvision.hikconnect.sdk.arouter.PlaybackService;
import com.hikvision.hikconnect.sdk.picture.CommonImagePreviewActivity;
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo;
import com.hikvision.hikconnect.sdk.util.DateTimeUtil;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.hikvision.hikconnect.sdk.widget.sdk.AdapterView;
import com.hikvision.hikconnect.sdk.widget.zoomgallery.ZoomGallery;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.universalimageloader.core.DisplayImageOptions;
import com.ys.universalimageloader.core.download.DecryptFileInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.hikvision.hikconnect.R;

public final class CallingDetailOpenView extends BaseMsgDetailView {
    /**
     * Set by the load listener when the selected picture fails with a decrypt code error, and
     * cleared on a successful load. While set, tapping the picture opens the password dialog
     * instead of the preview.
     */
    boolean needsPassword;
    private CallingInfo callingInfo;
    private TextView playBackButton;
    private TextView liveViewButton;
    private TextView cloudLinkButton;
    private LinearLayout topLayout;
    /**
     * Keeps the load listener from prompting for a password more than once. The listener shows the
     * dialog only while this is false and then sets it; selecting a gallery item resets it.
     */
    boolean decryptRetrying;
    private TextView messageTypeText;
    private ImageView icon;
    /**
     * Package-private so the load listener can compare the failed item's position with the
     * selected one.
     */
    ZoomGallery zoomGallery;
    CallingImageAdapter imageAdapter;
    private RecyclerView detailList;
    /**
     * URI of the last fully loaded picture. The listener empties it when a load starts, so the
     * preview only opens for a picture that finished loading.
     */
    String loadedImageUri;

    private MsgDetailExpandAdapter expandAdapter;
    private ImageView arrowIcon;

    public CallingDetailOpenView(Context context) {
        super(context);
        decryptRetrying = false;
        loadedImageUri = "";
        needsPassword = false;

        LayoutInflater.from(getContext()).inflate(R.layout.calling_detail_open_view, this);
        topLayout = findViewById(R.id.ll_top_calling_detail);
        icon = findViewById(R.id.iv_calling_detail_icon);
        liveViewButton = findViewById(R.id.bt_calling_detail_live_view);
        messageTypeText = findViewById(R.id.message_type);
        playBackButton = findViewById(R.id.bt_calling_detail_play_back);

        zoomGallery = findViewById(R.id.zoom_gallery_calling_detail);
        imageAdapter = new CallingImageAdapter();
        zoomGallery.setAdapter(imageAdapter);
        // The adapter always reports exactly one item, so flinging and zooming are turned off.
        zoomGallery.setFlingEnable(false);
        zoomGallery.setZoomEnable(false);

        detailList = findViewById(R.id.rv_calling_detail_open_view);
        detailList.setLayoutManager(new LinearLayoutManager(getContext()));
        expandAdapter = new MsgDetailExpandAdapter();
        detailList.setAdapter(expandAdapter);

        cloudLinkButton = findViewById(R.id.bt_calling_detail_cloud_link_information);
        arrowIcon = findViewById(R.id.iv_calling_detail_arrow_up);

        // All four clickable views share one listener that dispatches on the view id.
        View.OnClickListener onClick = this::handleClick;
        playBackButton.setOnClickListener(onClick);
        liveViewButton.setOnClickListener(onClick);
        zoomGallery.setOnClickListener(onClick);
        cloudLinkButton.setOnClickListener(onClick);

        zoomGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int i) {
                Logger.d("CallingDetailOpenView", "进入这里");
                // Resetting the guard lets a later decrypt failure on the new selection prompt
                // again.
                decryptRetrying = false;
                // Posts the current call's id and message status on the default event bus each
                // time an item is selected.
                EventBus.getDefault().post(new CallingStatusEvent(callingInfo.getCallingId(), callingInfo.getMsgStatus()));
            }
        });
    }

    /**
     * Must run before clicks or picture loads do anything useful. It supplies callingInfo, which
     * handleClick and the adapter read, and hostActivity, which handleClick uses for navigation
     * and transitions.
     */
    public final void update(AppCompatActivity ownerActivity, CallingInfo callingInfo2, boolean isClose) {
        Log.d("CallingDetailOpenView", "CallingInfo:id: " + callingInfo2.getCallingId());
        hostActivity = ownerActivity;
        callingInfo = callingInfo2;
        closed = isClose;
        postRefreshEvent();
    }

    /**
     * Shows the top layout only when not closed, and makes the arrow icon visible only when
     * closed. It also sets the gallery height for the current state and reselects position 0.
     */
    private void postRefreshEvent() {
        setVisible(topLayout, !closed);

        ViewGroup.LayoutParams params = zoomGallery.getLayoutParams();
        if (closed) {
            // The closed height is a 16:9 box over the screen width minus 30dp. For example, on a
            // 1080 px screen where 30dp is 90 px: (1080 - 90) * 0.5625 = 556.875, truncated to 556
            // px.
            int closeHeight = Utils.getScreenWidth(getContext()) - Utils.dip2px(getContext(), 30.0f);
            params.height = (int) (((float) closeHeight) * 0.5625f);
            // Tablets ignore the width-based height and use a fixed 200dp.
            if (Utils.isTablet(getContext())) {
                params.height = Utils.dip2px(getContext(), 200.0f);
            }
        } else {
            params.height = Utils.dip2px(getContext(), 194.0625f);
        }
        setVisible(arrowIcon, closed);

        zoomGallery.setLayoutParams(params);
        // There is only one item, so position 0 is always the call picture.
        zoomGallery.setSelection(0);
    }

    @SuppressLint({"SetTextI18n"})
    private void setupAlarmInfo(CallingInfo alarmInfo) {
        String time;
        Log.d("CallingDetailOpenView", "setupAlarmInfo alarm: " + alarmInfo.getCallingId());
        messageTypeText.setText(getContext().getText(R.string.someone_is_visiting));

        Calendar calendar = Calendar.getInstance();
        String alarmTime = alarmInfo.getCallingTime();
        Date date2 = DateTimeUtil.parseDate(alarmTime, "yyyy-MM-dd HH:mm:ss");
        // If the time string fails to parse, the calendar keeps the current instant, and the call
        // is then shown as today.
        if (date2 != null) {
            calendar.setTime(date2);
        }

        Calendar calendar2 = Calendar.getInstance();

        // Calendar fields 6 and 1 are DAY_OF_YEAR and YEAR. A call on the same day of the same
        // year reads as "today HH:mm:ss"; any other day shows the raw time string.
        if (calendar.get(6) == calendar2.get(6) && calendar.get(1) == calendar2.get(1)) {
            // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and each is padded to two
            // digits. For example, 9:05:07 gives "09:05:07".
            String hour = String.valueOf(calendar.get(11)).length() == 1 ? "0" + calendar.get(11) : String.valueOf(calendar.get(11));
            String minutes = String.valueOf(calendar.get(12)).length() == 1 ? "0" + calendar.get(12) : String.valueOf(calendar.get(12));
            String seconds = String.valueOf(calendar.get(13)).length() == 1 ? "0" + calendar.get(13) : String.valueOf(calendar.get(13));
            time = getContext().getString(R.string.today) + " " + hour + ":" + minutes + ":" + seconds;
        } else {
            time = alarmInfo.getCallingTime();
        }

        ArrayList<KeyValue> info = new ArrayList<>();
        info.add(new KeyValue(getContext().getString(R.string.time), time));

        String name;
        // The source row uses the locally cached device name when the device is known; otherwise
        // it falls back to the serial.
        DeviceInfoExt deviceInfoExt = (DeviceInfoExt) DeviceManager.getDevice(alarmInfo.getDeviceSerial()).local();
        if (deviceInfoExt != null) {
            name = deviceInfoExt.getDeviceInfo().getName();
        } else {
            name = alarmInfo.getDeviceSerial();
        }

        info.add(new KeyValue(getContext().getString(R.string.msg_expand_detail_source), name));

        // Status 2 gets the answered icon. Every other status gets the not-answered icon. The
        // handler row is added only when the handler is non-empty.
        if (alarmInfo.getCallingStatus() == 2) {
            if (!TextUtils.isEmpty(alarmInfo.getHanlder())) {
                String customInfo = alarmInfo.getHanlder();
                info.add(new KeyValue(getContext().getString(R.string.listerner), customInfo));
            }

            icon.setImageResource(R.drawable.icon_answered);
        } else {
            icon.setImageResource(R.drawable.icon_not_answered);
        }

        // Replaces the whole row list on each bind, so rows from an earlier call do not remain.
        expandAdapter.replaceItems(info);

        setButtonEnable(alarmInfo);

        // The cloud link button is visible only when the device maps to a non-empty site id.
        String siteId = ConvergenceRepository.getSiteIdByDevice(alarmInfo.getDeviceSerial()).local();

        if (TextUtils.isEmpty(siteId)) {
            cloudLinkButton.setVisibility(View.GONE);
        } else {
            cloudLinkButton.setVisibility(View.VISIBLE);
        }

    }

    private void setButtonEnable(CallingInfo alarmInfo) {
        setVideoButtonEnable(alarmInfo);
    }

    /**
     * No cached device or camera hides both buttons. An online device shows live view, and shows
     * playback only when checkDeviceDisk is true. An offline device hides live view and shows
     * playback only when its parent device is known and online.
     */
    private void setVideoButtonEnable(CallingInfo alarmLog) {
        String deviceSerial = alarmLog.getDeviceSerial();
        int channelNo = alarmLog.getChannelNo();
        DeviceInfoExt deviceInfoExt = (DeviceInfoExt) DeviceManager.getDevice(deviceSerial).local();
        if (deviceInfoExt == null) {
            setVisible(liveViewButton, false);
            setVisible(playBackButton, false);
            return;
        }

        CameraInfoExt cameraInfoExt = (CameraInfoExt) DeviceManager.getCamera(deviceSerial, channelNo).local();

        if (cameraInfoExt == null) {
            setVisible(liveViewButton, false);
            setVisible(playBackButton, false);

        } else if (deviceInfoExt.isOnline()) {
            setVisible(liveViewButton, true);
            setVisible(playBackButton, deviceInfoExt.checkDeviceDisk());

        } else {
            setVisible(liveViewButton, false);

            //如果设备离线，则校验主设备是否在线
            DeviceStatusInfo statusInfo = deviceInfoExt.getStatusInfo();
            // Each step tolerates null, so missing status info, no parent serial or an uncached
            // parent all end in hidden playback.
            String superSerial = statusInfo != null ? deviceInfoExt.getStatusInfo().getSuperDeviceSerial() : null;
            DeviceInfoExt superDeviceExt = superSerial != null ? (DeviceInfoExt) DeviceManager.getDevice(superSerial).local() : null;
            if (superDeviceExt == null || !superDeviceExt.isOnline()) {
                setVisible(playBackButton, false);

            } else {
                setVisible(playBackButton, true);
            }
        }
    }

    private void handleClick(View v) {
        if (callingInfo == null) {
            return;
        }
        DeviceInfoExt deviceInfoExt = (DeviceInfoExt) DeviceManager.getDevice(callingInfo.getDeviceSerial()).local();
        // A disabled tenant device blocks every click with a dialog whose confirm button only
        // dismisses it.
        if (deviceInfoExt != null && deviceInfoExt.getDeviceInfoEx().isTenant() && !deviceInfoExt.getDeviceInfoEx().isEnable()) {

            (new AlertDialog.Builder(getContext()))
                    .setMessage(R.string.tmt_device_disable)
                    .setPositiveButton(R.string.kConfirm, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // nothing to do
                        }
                    })
                    .create()
                    .show();
            return;
        }

        int id = v.getId();
        if (id == R.id.zoom_gallery_calling_detail) {

            // A picture tap asks for the password after a decrypt failure, opens the preview once
            // a picture has loaded, and otherwise does nothing (while loading or after other
            // failures).
            if (needsPassword) {
                showPasswordDialog(callingInfo.getDeviceSerial(), callingInfo.getChecksum(), callingInfo.getPicUrl(), imageAdapter);
            } else if (!TextUtils.isEmpty(loadedImageUri)) {
                CommonImagePreviewActivity.Companion.startActivity(getContext(), loadedImageUri);
                notifyClose();
            }


        } else if (id == R.id.bt_calling_detail_play_back) {
            // The call is wrapped as an alarm log so that playback starts at the call time on the
            // call's channel.
            AlarmLogInfo alarmLog = new AlarmLogInfo();
            alarmLog.deviceSerial = callingInfo.getDeviceSerial();
            alarmLog.channelNo = callingInfo.getChannelNo();
            alarmLog.alarmStartTime = callingInfo.getCallingTime();
            ((PlaybackService) ARouter.getInstance().navigation(PlaybackService.class)).openPlaybackByAlarm(hostActivity, alarmLog);
            hostActivity.overridePendingTransition(R.anim.window_anim_slide_in_right, R.anim.window_anim_fade_out);
            notifyClose();

        } else if (id == R.id.bt_calling_detail_live_view) {
            CallingInfo info = this.callingInfo;
            // Live view opens only when handleDeviceClick returns false; notifyClose runs in
            // either case.
            if (!handleDeviceClick(info.getDeviceSerial())) {
                ((LivePlayService) ARouter.getInstance().navigation(LivePlayService.class)).openLiveBySerial(getContext(), info.getDeviceSerial(), info.getChannelNo());
                hostActivity.overridePendingTransition(R.anim.window_anim_slide_in_right, R.anim.window_anim_fade_out);
            }
            notifyClose();

        } else if (id == R.id.bt_calling_detail_cloud_link_information) {
            ((PlaybackService) ARouter.getInstance().navigation(PlaybackService.class)).openPlaybackByCall(hostActivity, callingInfo);
            notifyClose();
        }
    }

    /**
     * Load progress callback; deliberately does nothing.
     */
    private static void onLoadingProgress(String imageUri, View view, int current, int total) {
    }

    /**
     * Gallery adapter with exactly one item, and getItem returns the current callingInfo for any
     * position.
     */
    final class CallingImageAdapter extends BaseAdapter {
        private CallingImageAdapter() {
        }

        public final int getCount() {
            return 1;
        }

        public final Object getItem(int i) {
            return callingInfo;
        }

        public final long getItemId(int i) {
            return i;
        }

        public final View getView(int position, View mView, ViewGroup parent) {
            ViewHolder holder;

            int type = getItemViewType(position);
            View view;
            // New views get a holder stored as the view's tag, plus the image view under the zoom
            // tag key. Recycled views reuse that holder.
            if (mView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.message_image_item, parent, false);
                holder = new ViewHolder();
                holder.container = (ViewGroup) view;
                holder.image = view.findViewById(R.id.image);
                holder.progress = view.findViewById(R.id.progress);
                // The drawing cache is disabled on the image view.
                holder.image.setDrawingCacheEnabled(false);
                holder.image.setWillNotCacheDrawing(true);
                if (type == 1) {
                    holder.image.setVisibility(View.GONE);
                    holder.progress.setVisibility(View.VISIBLE);
                } else {
                    holder.image.setVisibility(View.VISIBLE);
                }
                view.setTag(R.id.tag_key_zoom_imageview, holder.image);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) mView.getTag();
                view = mView;
            }

            final CallingInfo item = (CallingInfo) getItem(position);
            setupAlarmInfo(item);

            view.setTag(R.id.tag_key_bitmap, null);
            // The position tag on the image view is what the load listener reads to check whether
            // the failed item is the selected one.
            holder.image.setTag(R.id.tag_key_position, position);
            holder.container.setTag(R.id.tag_key_position, position);
            Logger.d("CallingDetailOpenView", "getView pos " + position);

            String deviceSerial;
            String checksum;
            String picUrl;
            boolean needsDecrypt;
            List<AlarmLogInfoEx> relatedAlarm = item.getRelationAlarmExs();

            // Picture source order: first the call's own URL (decrypted when crypt is nonzero),
            // then the first related alarm's picture, and otherwise a static placeholder.
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                deviceSerial = item.getDeviceSerial();
                checksum = item.getChecksum();
                picUrl = item.getPicUrl();
                needsDecrypt = item.getCrypt() != 0;

            } else if (relatedAlarm != null && relatedAlarm.size() > 0) {
                AlarmLogInfoEx info = relatedAlarm.get(0);
                needsDecrypt = info.encrypted;
                deviceSerial = info.deviceSerial;
                checksum = info.checksum;
                picUrl = info.picUrl;

            } else {
                holder.progress.setVisibility(View.GONE);
                // Cancels any load still pending for this recycled image view so it cannot
                // overwrite the placeholder.
                imageLoader.cancelDisplayTask(holder.image);
                holder.image.setImageResource(R.drawable.mesage_details_callhelp);
                return view;
            }

            Logger.d("CallingDetailOpenView", "displayMessage");
            // Caches in memory and on disk, and passes the serial and checksum to the downloader
            // for decryption. It also picks separate images for empty URIs, load failures and
            // decrypt failures.
            DisplayImageOptions build = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .needDecrypt(needsDecrypt)
                    .showImageForEmptyUri(R.drawable.message_detail_load_failed)
                    .showImageOnFail(R.drawable.message_detail_load_failed)
                    .showImageOnDecryptFail(R.drawable.message_detail_encrypted)
                    .extraForDownloader(new DecryptFileInfo(deviceSerial, checksum))
                    .build();

            // The listener gets the same serial, checksum and URL so it can reopen the password
            // dialog for this exact picture. Progress updates go to the no-op callback.
            imageLoader.displayImage(picUrl, holder.image, build, new CallingImageLoadListener(CallingDetailOpenView.this, holder, deviceSerial, checksum, picUrl, needsDecrypt), (imageUri, imageView, current, total) -> onLoadingProgress(imageUri, imageView, current, total));

            return view;
        }

        final class ViewHolder {
            ViewGroup container;
            LinearLayout progress;
            ImageView image;

            private ViewHolder() {
            }
        }
    }
}
