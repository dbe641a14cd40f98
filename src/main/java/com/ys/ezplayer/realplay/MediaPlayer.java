/*
 * Drives live preview of one device channel on top of the shared Player base. setDeviceCamera
 * fills both the player state and a master report event. start() builds the core EZMediaPlayer,
 * optionally with a NetSDK login handle and an FEC wrapper, and launches it. stop() tears the core
 * player down, logs out and hands its statistics to a background reporter. On certain errors a
 * substream play moves to channel 2 and restarts, and the noise-cancelling level is kept across
 * core players and reapplied after each successful play.
 */
package com.ys.ezplayer.realplay;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ez.player.EZFECMediaPlayer;
import com.ez.player.EZMediaPlayer;
import com.ez.stream.InitParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.common.InitParamConverter;
import com.ys.ezplayer.common.NetworkHelper;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.log.app.AppLocalPlayEvent;
import com.ys.ezplayer.log.sdk.AppLivePlayMasterEvent;
import com.ys.ezplayer.log.sdk.AppLivePlaySubEvent;
import com.ys.ezplayer.player.Player;
import com.ys.ezplayer.utils.JsonUtils;
import com.ys.ezplayer.utils.LogHelper;
import com.ys.ezplayer.utils.Utils;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 实时预览播放类
 */
public class MediaPlayer extends Player implements IMediaPlayer{
	private static final String TAG = "MediaPlayer-JAVA";
	/** 实时预览上报信息 master */
	private AppLivePlayMasterEvent mRealPlayReportInfo;
	/**
	 * Last noise-cancelling level accepted by setANRParam, where 0 means disabled; it is stored
	 * even with no core player so handlePlaySuccess can apply it later.
	 */
	private int mNoiseCancellingLevel = 0;
	public MediaPlayer(Context context) {
		super(context, 1);
		// One report event per instance, reused across start and stop; getPlayStatistics reports a
		// clone of it, not this field.
		this.mRealPlayReportInfo = new AppLivePlayMasterEvent();
	}

	@Override
	public void setFECMediaPlayer(IFECMediaPlayer fecMediaPlayer) {
		// When this is non-null, createEZMediaPlayer builds an EZFECMediaPlayer and hands it to
		// this wrapper instead of using a plain EZMediaPlayer.
		this.fecMediaPlayer = fecMediaPlayer;
	}

	/**
	 * 初始化设置设备信息和通道信息
	 * @param device 设备信息
	 * @param camera 通道信息
	 */
	@Override
	public void setDeviceCamera(DeviceParam device, CameraParam camera) {
		// The base call runs first so the device and camera fields exist; the report event then
		// copies the net type, the access token as sn, the stream type and the video level.
		super.setDeviceCamera(device, camera);
		mRealPlayReportInfo.setDnt(device.getNetType());
        mRealPlayReportInfo.setSn(camera.getAccessToken());
		mRealPlayReportInfo.setCn(camera.getStreamType());
		mRealPlayReportInfo.setVideoLevel(camera.getVideoLevel2());
	}

	@Override
	public boolean onDetailError(int errorCode) {
		// The listed codes get special handling only when the current init param asks for stream
		// type 2. Then the channel moves to 2, message 114 is sent, restart is queued, and true
		// marks the error as handled. In every other case the base class decides.
		switch (errorCode){
			case 245451:
			case 330023:
			case 330028:
			case 330029:
			case 330091:
			case 330404:
			case 330410:
            case 330416:
            case 380053:
				if (sdkInitParam != null && sdkInitParam.iStreamType == 2) {// 子码流出错时切换码流后重新播放
                    cameraInfo.setChannelNo(2);
					sendMessage(114, 2, 1);
					// Handed to playExecutor instead of being run inline from this error callback.
					playExecutor.execute(this::restart);
					return true;
				}
				break;
			default:break;
		}
		return super.onDetailError(errorCode);
	}

	/** 发送播放失败 */
	@Override
	public void sendPlayFailMsg(int error){
		LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo());
		// A NetSDK-backed play keeps its local event and marks it failed with this error code; any
		// other play drops the event.
		if(isPlayByNetSDK()){
			if(appLocalPlayEvent != null) {
                appLocalPlayEvent.resultCode = 1;
				appLocalPlayEvent.error = error;
			}
		} else {
			appLocalPlayEvent = null;
		}
		// The abort flag and the report's stop time, with userExit 0, are set before message 105
		// carries the error to listeners.
		setAbort();
		mRealPlayReportInfo.setStopTime();
		mRealPlayReportInfo.setUserExit(0);
		sendMessage(105, error);
		LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " sendPlayFailMsg:" + error);
	}

	/**
	 * Builds sdkInitParam and the core player. A PlayerException from loginDevice() propagates when
	 * deviceInfo.isLoggedIn() holds. Under isLoginDevice it is only printed, and play goes on without a
	 * NetSDK handle.
	 */
	private void createEZMediaPlayer() throws Exception {
		LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " createEZMediaPlayer, LastLoginStatus:" + deviceInfo.getLastLoginStatus());
		// Reset first, so that if loginDevice throws below, no param from an earlier run is left
		// behind.
		sdkInitParam = null;
		int loginUserId = -1;
		// Without a logged-in device or isLoginDevice, only the stream param is built. With
		// isLoginDevice, a device whose last login succeeded retries loginDevice and tolerates
		// failure, and any other device goes through checkLoginDevice instead.
		if (deviceInfo.isLoggedIn() || isLoginDevice) {
			if (deviceInfo.isLoggedIn()) {
				try {
					loginUserId = deviceInfo.loginDevice();
					isLoginedDevice = true;
				} catch (PlayerException e) {
					LogHelper.w(TAG, e);
					throw e;
				}

			} else if (isLoginDevice) {
				if (deviceInfo.getLastLoginStatus()){// 上次已登录
					try {
						loginUserId = deviceInfo.loginDevice();
                        isLoginedDevice = true;
					} catch (PlayerException e) {
						e.printStackTrace();
					}
				} else {// 尝试登录设备
                    checkLoginDevice();
                }
			}
			sdkInitParam = InitParamConverter.convertStreamInitParam(deviceInfo, cameraInfo, 0);
			// loginUserId stays -1 unless loginDevice() succeeded. Only then are the NetSDK channel fields
			// filled in.
			if (loginUserId >= 0) {// 使用 NetSDK 登录句柄
				sdkInitParam.iNetSDKUserId = loginUserId;
				sdkInitParam.iChannelNumber = getChannelNo();
				// A logged-in device uses the channel number as it is; otherwise findChannel maps
				// it, using isIPChan.
				sdkInitParam.iNetSDKChannelNumber = deviceInfo.isLoggedIn() ? getChannelNo() :
						deviceInfo.findChannel(getChannelNo(), isIPChan);
			}
		} else {
			sdkInitParam = InitParamConverter.convertStreamInitParam(deviceInfo, cameraInfo, 0);
		}
		// A stop requested during a slow login returns here, before any core player is created.
		if(stopStatus) {
			return;
		}
		LogHelper.d(TAG, () ->  "sdkInitParam " + sdkInitParam + " " + deviceInfo.getDeviceSerial() + "-" + cameraInfo.getStreamType());

		// The same EZFECMediaPlayer instance becomes the core player and is also passed to the FEC
		// wrapper, together with the value 1.
		if (fecMediaPlayer != null) {
			EZFECMediaPlayer ezfecMediaPlayer = new EZFECMediaPlayer(streamClientManager.getEzStreamClientManager(), sdkInitParam);
			setEzMediaPlayer(ezfecMediaPlayer);
			fecMediaPlayer.setEZFECMediaPlayer(ezfecMediaPlayer, 1);
		} else {
			setEzMediaPlayer(new EZMediaPlayer(streamClientManager.getEzStreamClientManager(), sdkInitParam));
		}

		// an encrypted device's stream opens with the code that checkRealPlay checked and kept
		if (!TextUtils.isEmpty(deviceInfo.getEncryptPwd())) {
			getEzMediaPlayer().setSecretKey(deviceInfo.getDevicePassword());
		}
	}

	@Override
	public void handlePlaySuccess(EZMediaPlayer ezMediaPlayer) {
		super.handlePlaySuccess(ezMediaPlayer);
		// Reapplies the stored level to the new core player; a level of 0 or less is sent as
		// disabled with level 0.
		if (this.mNoiseCancellingLevel > 0) {
			setANRParam(true, this.mNoiseCancellingLevel);
		} else {
			setANRParam(false, 0);
		}
	}

	/**
	 * 开始播放
	 */
	@Override
	public synchronized void start() throws PlayerException {
		// stopStatus is checked here and again after each slow step (player creation, P2P wait),
		// so start returns quietly instead of throwing once a stop is pending.
		if (stopStatus) { return; }
		if (!NetworkHelper.getInstance().isAvailable()) {//network is not available
			// Without a network, start fails with 400012 before the start time is stamped or
			// message 102 is sent.
			throw new PlayerException(400012);
		}
		mRealPlayReportInfo.setStartTime();
		LogHelper.d(TAG, () -> getDeviceID() + "/" + getChannelNo() + " startPlay time:" + System.currentTimeMillis());
		// 请求开始播放
		sendMessage(102, 0);
		try {
			createEZMediaPlayer();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building the player, including a login PlayerException passed up
			// from createEZMediaPlayer, is replaced by PlayerException 9000000; the cause is only
			// printed.
			throw new PlayerException(9000000);
		}
        if (stopStatus) { return; }
		// A local event is created only when a NetSDK login handle was obtained; its first
		// argument is 1 for a logged-in device and 3 otherwise.
		if (sdkInitParam.iNetSDKUserId >= 0) {
			appLocalPlayEvent = new AppLocalPlayEvent(
					deviceInfo.isLoggedIn() ? 1 : 3,
					getDeviceID(), getChannelNo(), getScreenCount());
		}
        checkP2PPreviewing();
		// Gets true only when configParam.isGrayConfigEnabled() holds and either deviceInfo.isLoggedIn() holds or the talk
		// states are non-empty.
		getEzMediaPlayer().setHard((deviceInfo.isLoggedIn() || !GlobalHolder.getTalkStates().isEmpty())
				&& GlobalHolder.configParam.isGrayConfigEnabled());
		if (stopStatus) { return; }
		startPlayTime = SystemClock.elapsedRealtime();
		LogHelper.d(TAG, () -> getDeviceID() + "/" + getChannelNo() + " startPlay core start");
		// Status 1 is set before the core start, so a stop() during play marks the local event
		// with error -2.
		setPlayStatus(1);
        setPosInfoConfig();
		getEzMediaPlayer().start();
		setMakeKeyFrame();
		LogHelper.d(TAG, () -> getDeviceID() + "/" + getChannelNo() + " startPlay done");
	}

	/**
	 * Cloud plays wait while a P2P preview with the same access token and stream type is running.
	 * The check is polled every 500 ms up to 5 times, so the wait is at most about 2.5 s.
	 * Logged-in devices skip it, and stopStatus ends it early.
	 */
	private void checkP2PPreviewing(){
		if (deviceInfo.isLoggedIn()) {
			return;
		}
		// check isP2PPreviewing
		int count = 0;
		while (!stopStatus && count < 5
				&& streamClientManager.isP2PPreviewing(cameraInfo.getAccessToken(), cameraInfo.getStreamType())) {
			LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " isP2PPreviewing waiting");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			count ++;
		}
	}

	@Override
	public synchronized void stop() {
		if (getPlayStatus() == 1 && appLocalPlayEvent != null) {
            appLocalPlayEvent.resultCode = 1;
			appLocalPlayEvent.error = -2;
		}
		setPlayStatus(0);
		// With no core player, stop ends here after resetting the status.
		if (getEzMediaPlayer() == null) {
			return;
		}
		LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " stopPlay");

		Calendar osd = getOSDTime();
		LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo()
				+ " stopPlay:" + ((osd != null) ? osd.toString() : "end"));
		getEzMediaPlayer().stop();
		// isLoginedDevice is set only when createEZMediaPlayer obtained a login handle, so only
		// those plays log out here.
		if (isLoginedDevice) {//已登陆 设备
			deviceInfo.logout();
		}
		// Statistics must be read before setEzMediaPlayer(null) drops the core player.
		getPlayStatistics(getEzMediaPlayer().getRootStatistics(), getEzMediaPlayer().getSubStatistics(), this.sdkInitParam);
		setEzMediaPlayer(null);
		submitAppLocalPlayEvent();// submit log
		super.stop();
		LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " stopPlay release");
	}

    // 获取播放统计并上报
	private void getPlayStatistics(final String commonStatistic, final String[] subStatistic, InitParam sdkInitParam){
		// Slot 0 is kept for the master event merged with the root statistics, and the sub
		// statistics shift to slots 1..n; for example, two sub entries give an array of length 3.
		final String[] statistic = new String[subStatistic == null ? 1 : subStatistic.length + 1];
		if (subStatistic != null) System.arraycopy(subStatistic, 0, statistic, 1, subStatistic.length);
		// The clone lets the background task work on a copy instead of the field, which a later
		// start changes.
		final AppLivePlayMasterEvent realPlayReportInfo = mRealPlayReportInfo.clone();
		GlobalHolder.getLocalExecutor().execute(() -> {
			// Checked inside the task: nothing is reported for logged-in devices or when no root
			// statistics exist.
			if (deviceInfo.isLoggedIn() || commonStatistic == null) {
				return;
			}
			realPlayReportInfo.setNetStatus(NetworkHelper.getInstance().isAvailable() ? 1 : 0);
			realPlayReportInfo.setStopTime();
			statistic[0] = JsonUtils.combineJson(realPlayReportInfo, commonStatistic);
			for (int i = 1; i < statistic.length; i++) {
				// Each sub entry is merged with a fresh sub event before all entries go to onDcLog
				// together.
				statistic[i] = JsonUtils.combineJson(new AppLivePlaySubEvent(), statistic[i]);
			}

			// 上报事件
			GlobalHolder.globalParam.onDcLog(statistic);
			// Sub entries are parsed again and routed by systemName. For direct entries, via 0
			// maps to inner and via 1 to outer, and other via values are ignored. p2p and vtdu
			// entries have their own types, and a parse failure skips only that entry.
			if (statistic.length > 1) {
				for (int i = 1; i < statistic.length; i++) {
					try {
						String json = statistic[i];
						JSONObject eventObj = new JSONObject(json);
						String systemName = eventObj.optString("systemName");
						if ("app_video_preview_direct".equals(systemName)) {// 视频直连直接类型上报
							int viaType = eventObj.optInt("via");
							if (viaType == 0 || viaType == 1) {
								String type = viaType == 0 ? "function_directInner_stream" : "function_directOuter_stream";
                                Utils.reportStreamError("business_real_play", type, eventObj, deviceInfo, sdkInitParam);
							}
						} else if ("app_video_preview_p2p".equals(systemName)) {// 视频直连P2P类型上报
                            Utils.reportStreamError("business_real_play", "function_p2p_stream" , eventObj, deviceInfo, sdkInitParam);
						} else if ("app_video_preview_vtdu".equals(systemName)) {// 视频直连VTDU类型上报
                            Utils.reportStreamError("business_real_play", "function_vtdu_stream" , eventObj, deviceInfo, sdkInitParam);
						}
					} catch (Exception e) {
						LogHelper.w(TAG, e);
					}
				}
			}
		});
	}

	@Override
	public AppLivePlayMasterEvent getRealPlayReportInfo() {
		return mRealPlayReportInfo;
	}

	@Override
	public String getPlayTypeString() {
		LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " getPlayType:" + getPlayType());
		// The label is built from a network prefix, then main or sub when a param exists, then the
		// helper's text; a cloud substream, for example, gives "云-子-" followed by that text.
		String playType = deviceInfo.isLoggedIn() ? "局域网-" : "云-";
		StringBuilder playTypeBuilder = new StringBuilder(playType);
		if (this.sdkInitParam != null) {
			playTypeBuilder.append(this.sdkInitParam.iStreamType == 2 ? "子-" : "主-");
		}
		playType = playTypeBuilder.append(Utils.getPlayTypeString(getPlayType(), this.sdkInitParam)).toString();
		return playType;
	}

	@Override
	public void setPlayModeAndWindow(int playMode, int playWindow) {
		mRealPlayReportInfo.setPm(playMode);// 策略
		mRealPlayReportInfo.setPw(playWindow);// 窗口
	}

	/**
	 * 设置降噪参数
	 */
	@Override
	public boolean setANRParam(boolean enableANR, int ANRLevel) {
		// Without a core player, or once stopping, the level is only stored and true is returned.
		// With a player, the level is kept only when the core returns 0.
		if (getEzMediaPlayer() == null || stopStatus) {
			LogHelper.d(TAG, "setANRParam success on stop: enable="+enableANR+", level="+ANRLevel);
			this.mNoiseCancellingLevel = ANRLevel;
			return true;
		}
		int errCode = getEzMediaPlayer().setANRLevel(enableANR, ANRLevel);
		if (errCode == 0) {
			this.mNoiseCancellingLevel = ANRLevel;
			LogHelper.d(TAG, "setANRParam success: enable="+enableANR+", level="+ANRLevel);
			return true;
		}
		LogHelper.d(TAG, "setANRParam fail: enable="+enableANR+", level="+ANRLevel);
		return false;
	}
}
