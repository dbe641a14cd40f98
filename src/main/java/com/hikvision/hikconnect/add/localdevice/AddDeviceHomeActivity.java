/*
 * Runs one screen that adds, shows and edits a single local device held in the static
 * currentDevice, which must be set through setCurrentDevice before the screen starts. The int
 * deviceAction picks the mode: 0 adds a new device, 1 shows a stored one read-only, 2 edits it and
 * 3 saves it. onCreate wires the fields, the registration-type picker and the "more" menu, then
 * calls refreshViews, which fills and locks the form for the current mode. The title button runs
 * onAddClick, which branches on the registration type shown in regTypeText: DDNS hands off to the
 * add module, IP/domain steps through edit and save, and Pyronix verifies the serial and then adds
 * the device. Device work runs on background threads in AsyncTask and RxJava jobs; SaveDeviceTask
 * and ConnectDeviceTask reach back into this activity to reset its mode and show errors.
 */
package com.hikvision.hikconnect.add.localdevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hik.mobileutility.MobileUtility;
import com.hikvision.hikconnect.add.localdevice.activate.ActivateDeviceActivity;
import com.hikvision.hikconnect.add.localdevice.activate.ActivateDeviceDialogBuilder;
import com.hikvision.hikconnect.scancode.fragment.AddDevicePromptFragment;
import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService;
import com.hikvision.hikconnect.sdk.arouter.LivePlayService;
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.constant.Config;
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent;
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory;
import com.hikvision.hikconnect.sdk.pre.biz.device.IPyronixBiz;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.hikvision.hikconnect.sdk.widget.InputFilterOnlyLetterAndDigitChar;
import com.hikvision.hikconnect.sdk.widget.TitleBar;
import com.elvoro.iVMS.base.StringUtil;
import com.elvoro.iVMS.base.constant.DeviceConstant.REG_MODE_TYPE_ENUM;
import com.elvoro.iVMS.base.constant.HikOnlineConstant;
import com.elvoro.iVMS.base.constant.ModuleConstant;
import com.elvoro.iVMS.business.hikonline.HikOnlineBusiness;
import com.elvoro.iVMS.entity.LocalDevice;
import com.hikvision.hikconnect.sdk.widget.ClearEditText;
import com.elvoro.iVMS.ui.control.liveview.alarmOutput.AlarmOutputActivity;
import com.elvoro.iVMS.ui.control.util.WidgetHelper;
import com.ys.yslog.YsLog;

import io.reactivex.Observable;
import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountState;
import unnamed.AppAlertDialog;
import unnamed.ChannelManager;
import unnamed.ConvergenceChangedEvent;
import unnamed.DeviceLoginManager;
import unnamed.DeviceRegSettings;
import unnamed.DeviceStore;
import unnamed.DeviceUpgradeManager;
import unnamed.ErrorReporter;
import unnamed.FeatureFlags;
import unnamed.InputLengthWatcher;
import unnamed.LoadingDialog;
import unnamed.LocalInfo;
import unnamed.LogEvent;
import unnamed.Logger;
import unnamed.PreferenceKeys;
import unnamed.PyronixVerifier;
import com.hikvision.hikconnect.R;
import unnamed.RestartResultEvent;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;

public class AddDeviceHomeActivity extends BaseActivity {
	/**
	 * Log tag passed to Logger by the port watcher and by onAddClick.
	 */
	static final String TAG = AddDeviceHomeActivity.class.getName();
	/**
	 * Request code for ActivateDeviceActivity, started from onStartLiveClick; onActivityResult
	 * refreshes the form and shows an activation toast when the result is RESULT_OK.
	 */
	private static final int ADD_DEVICE_1_EDIT = 1;
	/**
	 * onActivityResult answers this request code by copying currentDevice's login password back
	 * into the password field.
	 */
	private static final int ADD_DEVICE_2_CHECK = 2;
	/**
	 * Request code AlarmOutputTask uses when it opens AlarmOutputActivity.
	 */
	private static final int HIDDNS_SET_TAG = 3;
	
	/**
	 * Action type for ConnectDeviceTask: after login it checks the ability code and opens local
	 * device settings.
	 */
	private static final int BTN_ACTION_CONFIG = 1;
	/**
	 * Action type for ConnectDeviceTask: after login it opens remote control without checking the
	 * ability code.
	 */
	private static final int BTN_ACTION_CONTROL = 2;

	// 可添加的设备类型
	private static final REG_MODE_TYPE_ENUM[] regModeTypes = new REG_MODE_TYPE_ENUM[]{REG_MODE_TYPE_ENUM.DDNS,  REG_MODE_TYPE_ENUM.IP_DOMAIN,REG_MODE_TYPE_ENUM.IPSERVER,REG_MODE_TYPE_ENUM.PRYNOX};
	// 添加设备动作
	private int deviceAction = 1;
	/**
	 * Static, so the static task classes read it directly, as ConnectDeviceTask does. A DB id of 0
	 * marks a device that is not stored yet. refreshViews finishes the activity when this is null.
	 */
	public static LocalDevice currentDevice;
	/**
	 * Also picks the title button icon (edit for 0, save for 1) and whether refreshLiveButton
	 * shows the live-view area.
	 */
	private int addMode = 0; // 0:查看，1：设置，
	/**
	 * When true, the registration type and channel count rows are hidden, address and port are
	 * locked, back asks for confirmation, and SaveDeviceTask returns a result and finishes.
	 */
	boolean fromSadp = false; // 是否来自sadplist
	/**
	 * Set after live view is opened; onResume then reloads currentDevice from ChannelManager so
	 * the form shows any changes made there.
	 */
	private boolean returnedFromLive = false; // 播放后返回刷新界面状态
	/**
	 * Serial number from the "SerialNo" extra, copied into serNoEdit when it is not empty.
	 */
	private String serialNo;

	/**
	 * Main-thread handler that posts menu dismissal and the delayed display of the mask views.
	 */
	Handler handler = new Handler();
	ViewGroup rootView;

	private TitleBar titleBar;
	private Button titleEditButton;
	private ClearEditText deviceNameEdit;
	private TableRow regTypeRow;
	LinearLayout regTypeLayout;
	TextView regTypeText;
	/**
	 * Bottom sheet that lists the registration types; a mask view is added to rootView while it is
	 * shown and removed in its dismiss listener.
	 */
	PopupWindow regTypePopup;

	LinearLayout ipDomainLayout;
	LinearLayout ddnsLayout;
	LinearLayout pyronixLayout;
	ImageView ddnsTag;
	ImageView ipDomainTag;
	ImageView pyronixTag;
	private TextView ddnsText;
	private View ddnsLine;
	View regTypeMaskView;
	private ImageView regTypeArrow;
	/**
	 * One listener shared by the registration type row, the "more" icon and the alarm switch; it
	 * tells them apart by comparing the clicked view.
	 */
	private View.OnClickListener mainClickListener;

	private TableRow ipDomainAddressRow;
	private ClearEditText ipDomainAddressEdit;

	private TableRow serNoRow;
	ClearEditText serNoEdit;

	private TableRow portRow;
	ClearEditText portEdit;

	private ClearEditText usernameEdit;
	private ClearEditText passwordEdit;
	
	/**
	 * Encryption password field. readFormInto stores its text through setPassword, and
	 * showIpDomainFields shows the row only when currentDevice already has a password.
	 */
	@BindView(R.id.deviceedit_devicecode_editview)
	EditText mDeviceEncryptionPwdEdt;
	
	@BindView(R.id.deviceedit_devicecode_row)
	View mDeviceEncryptionPwdRow;
	
	@BindView(R.id.deviceedit_devicename_row)
	View mDeviceeditDevicenameRow;
	
	@BindView(R.id.deviceedit_username_row)
	View mDeviceeditUsernameRow;
	
	@BindView(R.id.deviceedit_password_row)
	View mDeviceeditPasswordRow;
	
	/**
	 * Dot next to the version entry; refreshLiveButton shows it when DeviceUpgradeManager reports
	 * an update for currentDevice.
	 */
	@BindView(R.id.version_dot_imageview)
	ImageView mUpdateDotIv;
		
	private ImageView passwordLine;
	private TableRow channelCountRow;
	private ClearEditText channelCountEdit;

	private RelativeLayout startLiveLayout;
	private TextView startLiveButton;
	private TableRow alarmSwitchRow;
	LinearLayout alarmSwitchLayout;
	ImageView moreImageView;

	private LinearLayout infoLayout;
	private TextView infoText1;
	private TextView infoText2;

	private LinearLayout checkDeviceInfoLayout;
	private TextView checkDeviceText;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Portrait is requested before super.onCreate, so the screen is in that orientation when
		// its window is built.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.add_device_home_page);

		// Binding has to follow setContentView so the @BindView fields resolve against the
		// inflated layout.
		ButterKnife.bind(this);
		// Registers for RestartResultEvent; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		
		// 获取添加模式
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra gives 0, which is add mode. Only when there is no intent at all does
			// the field keep its initial 1, view mode.
			deviceAction = intent.getIntExtra("device_action_key", 0);
			fromSadp = intent.getBooleanExtra("from_sadp_key", false);
			serialNo = intent.getStringExtra("SerialNo");
		}

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		rootView = (ViewGroup) findViewById(R.id.rootview);

		deviceNameEdit = (ClearEditText) findViewById(R.id.deviceedit_devicename_editview);
		// Caps the device name through InputLengthWatcher with a limit of 32; address, user name
		// and password get limits of 128, 32 and 16 below.
		deviceNameEdit.addTextChangedListener(new InputLengthWatcher(32, deviceNameEdit));
		regTypeRow = (TableRow)findViewById(R.id.deviceedit_deviceregtype_tablerow);
		regTypeLayout = (LinearLayout) findViewById(R.id.deviceedit_deviceregtype_layout);
		regTypeText = (TextView)findViewById(R.id.deviceedit_deviceregtype_textview);
		regTypeArrow = (ImageView)findViewById(R.id.deviceedit_deviceregtype_arrow);

		// 地址信息
		ipDomainAddressRow = (TableRow)findViewById(R.id.deviceedit_ipdomain_address_row);
		ipDomainAddressEdit = (ClearEditText)findViewById(R.id.deviceedit_ipdomain_address_editview);
		ipDomainAddressEdit.addTextChangedListener(new InputLengthWatcher(128, ipDomainAddressEdit));
		
		serNoRow = (TableRow)findViewById(R.id.deviceedit_serno_marker_row);
		serNoEdit = (ClearEditText)findViewById(R.id.deviceedit_serno_editview);

		portRow = (TableRow)findViewById(R.id.deviceedit_ipdomain_port_row);
		portEdit = (ClearEditText)findViewById(R.id.deviceedit_ipdomain_port_editview);

		// 注册信息
		usernameEdit = (ClearEditText)findViewById(R.id.deviceedit_username_editview);
		// Credentials start empty; refreshViews fills them later from defaults or from
		// currentDevice.
		usernameEdit.setText("");
		usernameEdit.addTextChangedListener(new InputLengthWatcher(32, usernameEdit));
		passwordEdit = (ClearEditText)findViewById(R.id.deviceedit_password_editview);
		passwordEdit.setText("");
		passwordEdit.addTextChangedListener(new InputLengthWatcher(16, passwordEdit));
		
		passwordLine = (ImageView)findViewById(R.id.deviceedit_password_line);

		// 设备信息
		channelCountRow = (TableRow)findViewById(R.id.deviceedit_channel_count_tablerow);
		channelCountEdit = (ClearEditText)findViewById(R.id.deviceedit_channel_count_editview);

		// 视频与警告相关按钮
		startLiveLayout = (RelativeLayout)findViewById(R.id.deviceconfig_startlive_layout);
		startLiveButton = (TextView) findViewById(R.id.deviceedit_startlive_button);
		alarmSwitchRow = (TableRow)findViewById(R.id.device_alarm_switch_tablerow);
		alarmSwitchLayout = (LinearLayout) findViewById(R.id.device_alarm_switch_layout);
		moreImageView = (ImageView)findViewById(R.id.more_imageview);

		// 添加完成设备信息提示布局
		infoLayout = (LinearLayout)findViewById(R.id.info_layout);
		infoText1 = (TextView)findViewById(R.id.info_textview1);
		infoText2 = (TextView)findViewById(R.id.info_textview2);
		// 提示添加设备信息错误布局
		checkDeviceInfoLayout = (LinearLayout)findViewById(R.id.check_device_info_layout);
		checkDeviceText = (TextView)findViewById(R.id.check_device_textview);

		// Devices that come from the SADP list are reached by IP and port, so the type and channel
		// rows are hidden here; setInputsEnabled later sets them to GONE.
		if (fromSadp){
			regTypeRow.setVisibility(View.INVISIBLE);
			channelCountRow.setVisibility(View.INVISIBLE);
			passwordLine.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(serialNo)) {
			serNoEdit.setText(serialNo);
		}
		

		titleBar.setTitle(R.string.setting);
		titleBar.setBackClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackClick(v);
			}
		});
		// The same button shows edit or save depending on addMode, as set by refreshTitleButton;
		// every click goes to onAddClick.
		titleEditButton = titleBar.addRightButton(R.drawable.title_edit, 0, new OnClickListener() {

			@Override
			public void onClick(View v) {
				onAddClick(v);
			}
		});

		//初始化listener
		mainClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view == regTypeLayout){
					hideInputMethod();
					// The current type is read back from the label text; parseRegType throws when
					// the label matches none of the known types.
					REG_MODE_TYPE_ENUM modeType = AddDeviceHomeActivity.this.parseRegType(regTypeText.getText().toString());
					showRegTypePopupBody(modeType);
				}else if (view == moreImageView) {
					showMorePopupBody();
				}else if (view == alarmSwitchLayout) {
					// 告警输出
					new AlarmOutputTask(AddDeviceHomeActivity.this, currentDevice).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

				}
			}
		};
		
		startLiveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onStartLiveClick(v);
			}
		});
		// The type picker is wired only for devices not found through SADP; those stay on
		// IP/domain.
		if (!fromSadp){			
			FeatureFlags.isEnabled();
			regTypeLayout.setOnClickListener(mainClickListener);
		}
		moreImageView.setOnClickListener(mainClickListener);
		alarmSwitchLayout.setOnClickListener(mainClickListener);
		// Keeps the port within 1..65535 by putting back the previous text. Example: with "6553"
		// in the field, typing 6 gives 65536, which is out of range, so "6553" is restored and the
		// cursor moves to the end.
		portEdit.addTextChangedListener(new TextWatcher() {
			private String tmpStr;
			// Guards against re-entry: restoring the text with setText fires afterTextChanged
			// again, and that nested call sees false, resets the flag and returns.
			boolean firstTime = true;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Snapshot of the text before the edit, used as the restore value.
				tmpStr = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!firstTime) {
					firstTime = true;
					return;
				}
				try {
					// Empty or non-numeric text throws here and is only logged, so the field can
					// be cleared.
					int port = Integer.valueOf(s.toString());
					if (port <= 0 || port > 65535) {
						firstTime = false;
						portEdit.setText(tmpStr);
						portEdit.setSelection(portEdit.length());
					}
				} catch (Exception e) {
					Logger.error(TAG, e.getMessage());
				}
			}
		});

		//初始化region模式列表
		View regTypeBodyLayout =  LayoutInflater.from(this).inflate(R.layout.device_reg_type_layout, null);	
		ddnsLayout = (LinearLayout) regTypeBodyLayout.findViewById(R.id.reg_type_hiddns_layout);
		ddnsText = (TextView) regTypeBodyLayout.findViewById(R.id.reg_type_hiddns_txt);
		// The DDNS option's label is the hk_connect string.
		ddnsText.setText(getResources().getString(R.string.hk_connect));
		ddnsLine = (View) regTypeBodyLayout.findViewById(R.id.reg_type_hiddns_line);
		// The DDNS option and its divider are removed when the module is configured with NO_DDNS.
		if (ModuleConstant.ddnsType == HikOnlineConstant.DDNS_TYPE_ENUM.NO_DDNS){
			ddnsLayout.setVisibility(View.GONE);
			ddnsLine.setVisibility(View.GONE);
		}
		ipDomainLayout = (LinearLayout) regTypeBodyLayout.findViewById(R.id.reg_type_ipdomain_layout);
		pyronixLayout = (LinearLayout) regTypeBodyLayout.findViewById(R.id.reg_type_pryonix_layout);
		// Pyronix is offered only when Config does not hide it and the account type is not 4.
		if (!Config.pyronixHidden){
			if (AccountState.INSTANCE.getAccountType() == 4){
				pyronixLayout.setVisibility(View.GONE);
			}
		} else {
			pyronixLayout.setVisibility(View.GONE);
		}

		ddnsTag = (ImageView)regTypeBodyLayout.findViewById(R.id.reg_type_hiddns_tag);
		ipDomainTag = (ImageView)regTypeBodyLayout.findViewById(R.id.reg_type_ipdomain_tag);
		pyronixTag = (ImageView)regTypeBodyLayout.findViewById(R.id.reg_type_pryonix_tag);
		// Cancel shares regTypelistener; none of its branches match, so it only dismisses the
		// popup.
		cancelButton = (Button) regTypeBodyLayout.findViewById(R.id.reg_type_cancel);
		
		// Choosing an option that is not already selected switches the visible fields, clears the
		// serial and stores the mode in DeviceRegSettings, which later feeds fillNewDeviceDefaults
		// and setInputsEnabled. Choosing the current option, or Cancel, only dismisses.
		OnClickListener regTypelistener =  new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view == ddnsLayout && !ddnsTag.isSelected()) {
					ddnsTag.setSelected(true);
					ipDomainTag.setSelected(false);
					pyronixTag.setSelected(false);
					selectRegType(REG_MODE_TYPE_ENUM.DDNS);
					serNoEdit.setText("");
					DeviceRegSettings.getInstance().setRegModeValue(REG_MODE_TYPE_ENUM.DDNS.getModeValue());			

				} else if (view == ipDomainLayout && !ipDomainTag.isSelected()) {
					ddnsTag.setSelected(false);
					ipDomainTag.setSelected(true);
					pyronixTag.setSelected(false);
					selectRegType(REG_MODE_TYPE_ENUM.IP_DOMAIN);
					serNoEdit.setText("");
					DeviceRegSettings.getInstance().setRegModeValue(REG_MODE_TYPE_ENUM.IP_DOMAIN.getModeValue());

				} else if (view == pyronixLayout && !pyronixTag.isSelected()) {
					selectRegType(REG_MODE_TYPE_ENUM.PRYNOX);
					serNoEdit.setText("");
					DeviceRegSettings.getInstance().setRegModeValue(REG_MODE_TYPE_ENUM.PRYNOX.getModeValue());
				}

				// Dismissal is posted to rootView, so it runs after this click handler returns.
				rootView.post(new Runnable() {
					@Override
					public void run() {
						regTypePopup.dismiss();
					}
				});

			}
		};
		
		ddnsLayout.setOnClickListener(regTypelistener);
		ipDomainLayout.setOnClickListener(regTypelistener);
		pyronixLayout.setOnClickListener(regTypelistener);
		cancelButton.setOnClickListener(regTypelistener);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Full screen width, height from content; it is made focusable on the next line.
		regTypePopup = new PopupWindow(regTypeBodyLayout, dm.widthPixels, LayoutParams.WRAP_CONTENT, false);
		regTypePopup.setAnimationStyle(R.style.PopupAnimation);
		regTypePopup.setFocusable(true);
		// A background drawable is set along with setOutsideTouchable, so touches outside the
		// popup dismiss it.
		regTypePopup.setBackgroundDrawable(new BitmapDrawable());
		regTypePopup.setOutsideTouchable(true);

		//设备mask
		regTypeMaskView = LayoutInflater.from(this).inflate(R.layout.empty_mask_layout, null);
		regTypeMaskView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				regTypePopup.dismiss();
			}
		});

		regTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				rootView.removeView(regTypeMaskView);
			}
		});

		// Invoked by the delete confirmation dialog with the device's DB id. A device with
		// storageType 1 is deleted through DeviceLoginManager on a background thread under a
		// blocking dialog; any other device is only removed from ChannelManager. A DB id with no
		// matching device does nothing.
		final WidgetHelper.OnDeleteListener deleteClick = new WidgetHelper.OnDeleteListener() {

			@Override @SuppressLint("StaticFieldLeak") public void onDelete(final long dbDeviceId) {
				final LocalDevice delDevice = ChannelManager.getInstance().getDeviceByDbId(dbDeviceId);
				if ((delDevice != null) && (delDevice.storageType == 1)) {
					new AsyncTask<Object, Object, Boolean>() {

						private LoadingDialog progressDialog;
						private int errorCode = 0;

						@Override
						protected void onPreExecute() {
							progressDialog = new LoadingDialog(AddDeviceHomeActivity.this);
							progressDialog.setCancelable(false);
							progressDialog.show();
						}

						@Override
						protected Boolean doInBackground(Object... params) {
							boolean exit = false;
							exit = DeviceLoginManager.getInstance().deleteDevice(delDevice);
							if (exit) {
								DeviceUpgradeManager.getInstance().removeDevice(delDevice);
								return true;
							} else {
								// The error code is captured on the worker thread right after the
								// failed delete and turned into text in onPostExecute.
								errorCode = ErrorReporter.getInstance().getLastErrorCode();
								return false;
							}
						}

						@Override
						protected void onPostExecute(Boolean result) {
							progressDialog.dismiss();
							if (!result) {
								// 根据错误码获取错误描述
								String errorDesc = ErrorReporter.getInstance().getErrorDescription(errorCode);
								Utils.showToast(AddDeviceHomeActivity.this, errorDesc);
							}else {
								// On success the channel list and convergence listeners are told
								// about the removed cameras and serial, then the screen closes.
								EventBus.getDefault().post(new RefreshChannelListViewEvent (delDevice.getCameraListObj()));
								EventBus.getDefault().post(new ConvergenceChangedEvent(delDevice.getDeviceSerial()));

								onBackPressed();
							}
						}
					}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					// Non-networked path: the device is removed from local data at once, with the
					// same events and close as the networked path.
					if (delDevice != null) {
						// 从数据管理中删除设备
						ChannelManager.getInstance().deleteDevice(dbDeviceId);
						DeviceUpgradeManager.getInstance().removeDevice(delDevice);
						EventBus.getDefault().post(new RefreshChannelListViewEvent(delDevice.getCameraListObj()));
						EventBus.getDefault().post(new ConvergenceChangedEvent(delDevice.getDeviceSerial()));
						onBackPressed();
					}
				}
			}
		};

		// "More" sheet with remote config, remote control, delete, version update and cancel
		// entries.
		View moreBodyLayout =  LayoutInflater.from(this).inflate(R.layout.device_more_layout, null);	
		final View configLayout = moreBodyLayout.findViewById(R.id.remote_config_layout);
		final View controlLayout = moreBodyLayout.findViewById(R.id.remote_control_layout);
		final View deleteLayout = moreBodyLayout.findViewById(R.id.delete_btn);
		moreMaskView = LayoutInflater.from(this).inflate(R.layout.empty_mask_layout, null);
		versionLayout = (ViewGroup) moreBodyLayout.findViewById(R.id.version_layout);
		View moreCancelButton = moreBodyLayout.findViewById(R.id.more_cancel);
		moreBodyLayout.findViewById(R.id.remote_config_text);

		// All entries go through handleMoreMenuClick, which also dismisses the sheet.
		OnClickListener morelistener =  new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleMoreMenuClick(configLayout, controlLayout, deleteLayout, deleteClick, view);
			}
		};
		controlLayout.setOnClickListener(morelistener);
		configLayout.setOnClickListener(morelistener);
		deleteLayout.setOnClickListener(morelistener);
		moreCancelButton.setOnClickListener(morelistener);
		versionLayout.setOnClickListener(morelistener);

		dm = getResources().getDisplayMetrics();
		// Built like regTypePopup: full width, focusable, dismissed by an outside touch or by its
		// own mask view.
		moreMenuPopup = new PopupWindow(moreBodyLayout, dm.widthPixels, LayoutParams.WRAP_CONTENT, false);
		moreMenuPopup.setFocusable(true);
		moreMenuPopup.setBackgroundDrawable(new BitmapDrawable());
		moreMenuPopup.setOutsideTouchable(true);
		moreMenuPopup.setAnimationStyle(R.style.PopupAnimation);

		//设备mask
		moreMaskView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				moreMenuPopup.dismiss();
			}
		});

		moreMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				rootView.removeView(moreMaskView);
			}
		});
		// First render; it finishes the activity when currentDevice was not set.
		refreshViews();

		// The add prompt appears only for a plain add (not from SADP) while the addDevicePrompt
		// preference is on, after a 100 ms delay on rootView.
		if (this.deviceAction == 0
				&& this.fromSadp == false
				&& PreferenceKeys.addDevicePrompt.get()){
			this.rootView.postDelayed(new Runnable() {

				@Override
				public void run() {
					showPromptFragment();
				}
			}, 100);
		}
	}

	private void showPromptFragment(){
		// commitAllowingStateLoss does not throw if the delayed post runs after the activity's
		// state was saved.
		getSupportFragmentManager().beginTransaction().add(R.id.rootview, new AddDevicePromptFragment()).commitAllowingStateLoss();
	}

	@Override 
	public void onResume(){
		super.onResume();

		// Reloaded by DB id only after returning from live view; devices not yet stored (id 0) are
		// skipped.
		if (returnedFromLive && currentDevice != null && currentDevice.getDbId() > 0){
			currentDevice = ChannelManager.getInstance().getDeviceByDbId(currentDevice.getDbId());
			refreshViews();
		}			
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate so the bus does not deliver events to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}

	// 视图刷新

	private void refreshViews(){
		// Every branch below reads currentDevice, so the screen closes without one.
		if (currentDevice == null){
			finish();
			return;
		}
		// Hidden first; refreshLiveButton shows the live area again in view mode.
		startLiveLayout.setVisibility(View.GONE);
		alarmSwitchRow.setVisibility(View.GONE);

		// 0 fills defaults for a new device in edit mode; 1 fills from currentDevice read-only; 2
		// unlocks the fields and keeps their current text; 3 validates and starts saving, and
		// SaveDeviceTask then switches back to 1.
		switch (deviceAction){
		case 0:
			setAddMode(1);
			fillNewDeviceDefaults();
			setInputsEnabled(true);
			refreshLiveButton();
			regTypeLayout.setClickable(true);
			refreshTitle();
			break;
		case 1:
			setAddMode(0);
			fillFromCurrentDevice();
			setInputsEnabled(false);
			refreshLiveButton();
			regTypeLayout.setClickable(false);
			refreshTitle();
			channelCountRow.setVisibility(View.VISIBLE);
			break;
		case 2:
			setAddMode(1);
			setInputsEnabled(true);
			refreshLiveButton();
			regTypeLayout.setClickable(false);
			refreshTitle();
			channelCountRow.setVisibility(View.GONE);
			break;
		case 3:
			addDevice();
			break;
		}

		// The type can change only for an unstored device while editing during add or save.
		// Example: viewing a stored device with DB id 5 gives false, so the arrow is hidden and
		// the row does not respond to clicks.
		boolean showArrow = (currentDevice.getDbId() == 0) && (addMode == 1) && (deviceAction == 0 || deviceAction == 3);
		FeatureFlags.isEnabled();
		regTypeLayout.setClickable(showArrow);
		regTypeArrow.setVisibility(showArrow ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Reads the form into a fresh LocalDevice, validates it, copies it into currentDevice (which
	 * updates ChannelManager) and starts SaveDeviceTask. If validation fails, currentDevice is
	 * left unchanged and the last error is shown.
	 */
	private void addDevice(){
		// 隐藏输入法
		hideInputMethod();

		// True only for a device with DB id 0. It goes to validateDevice and becomes
		// SaveDeviceTask's setAsDefault, which adds the device to ChannelManager and makes it the
		// default.
		boolean isModify = true;

		LocalDevice configDevice = new LocalDevice();
		readFormInto(configDevice);

		if (0l == currentDevice.getDbId()) {
			isModify = true;
		} else {
			// A stored device keeps its DB id so validation and saving act on that record.
			configDevice.setDbId(currentDevice.getDbId());
			isModify = false;
		}
		if (!ChannelManager.getInstance().validateDevice(configDevice, isModify)){
			int errorCode = ErrorReporter.getInstance().getLastErrorCode();
			WidgetHelper.showError(AddDeviceHomeActivity.this, errorCode);
			return;
		}

		// 将设备信息拷贝到currentDevice
		copyDeviceFields(configDevice, currentDevice);

		// The task saves currentDevice itself, which already carries the copied form values.
		new SaveDeviceTask(
				AddDeviceHomeActivity.this,
				currentDevice,
				isModify
				).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}


	/**
	 * Title-button handler. The type is read from the label, so it always matches the fields shown
	 * by applyRegType.
	 */
	private void onAddClick(View v) {
		FeatureFlags.isEnabled();
		REG_MODE_TYPE_ENUM registModeType = parseRegType(regTypeText.getText().toString());
		if (registModeType == REG_MODE_TYPE_ENUM.DDNS) {
			// If not logged in, the login screen opens and the add stops; the user taps again
			// after logging in.
			if (!LocalInfo.getInstance().isLoggedIn()){
				ARouter.getInstance().build("/account/login").withBoolean("com.hikvision.hikconnect.EXTRA_COLSE_SELF", true).navigation(this);
				return;
			}
			String serialNo = serNoEdit.getText().toString();
			if (TextUtils.isEmpty(serialNo)) {
				showToast(R.string.serial_number_is_null);
				return;
			}
			// A DDNS serial must be exactly 9 characters; showDdnsFields also caps input at 9.
			if (serialNo.length() != 9) {
				showToast(R.string.serial_number_put_the_right_no);
				return;
			}
			if (!NetworkManager.getInstance().getNetworkInfo().isConnected) {
				showToast(R.string.query_camera_fail_network_exception);
				return;
			}
			Logger.debug(TAG, "very_code:" + serialNo);
			// Verification code and device type come from the launching intent and are passed
			// through unchanged.
			String verifyCode = getIntent().getStringExtra("very_code");
			String deviceType = getIntent().getStringExtra("device_type");
			AddModuleNavigateService addModuleNavigateService = ARouter.getInstance().navigation(AddModuleNavigateService.class);
			// The navigation service may be missing, so nothing happens in that case.
			if(null != addModuleNavigateService){
				addModuleNavigateService.openAddDeviceWithDetails(this, serialNo, verifyCode, deviceType,null,null,null);
			}
		} else if (registModeType == REG_MODE_TYPE_ENUM.IP_DOMAIN) {
			// For IP/domain the button toggles: in edit mode it saves (action 3), in view mode it
			// switches to editing (action 2) and logs a LogEvent.
			if (this.addMode == 1){
				deviceAction = 3;
				refreshViews();
			}else if (this.addMode == 0){
				// 上报添加IP域名设备日志
				YsLog.log(new LogEvent(170002));
				deviceAction = 2;
				refreshViews();
			}	
		} else if (registModeType == REG_MODE_TYPE_ENUM.PRYNOX) {
			// Pyronix also needs a login; the login screen opens without guest or quick-add
			// options.
			if (!LocalInfo.getInstance().isLoggedIn()){
				ARouter.getInstance().build("/account/login")
						.withBoolean("com.hikvision.hikconnect.EXTRA_COLSE_SELF", true)
						.withBoolean("com.hikvision.hikconnect.EXTRA_SHOW_GUEST", false)
						.withBoolean("com.hikvision.hikconnect.EXTRA_SHOW_QUICK_ADD", false)
						.navigation(this);
				return;
			}
			final String serialNo = serNoEdit.getText().toString();
			if(TextUtils.isEmpty(serialNo)){
				showToast(getResources().getString(R.string.serial_number_is_null));
				return;
			}
			// At most 8 characters, the same limit as the serial filter in showPyronixFields; the
			// toast reuses the name-length string with 8.
			int limitNo = 8;
			if(serialNo.length() > limitNo) {
				showToast(getResources().getString(R.string.detail_modify_device_name_limit_tip, limitNo));
				return;
			}
			// A name is required and is limited to 32 characters.
			final String pyronixDeviceName = deviceNameEdit.getText().toString();
			if(TextUtils.isEmpty(pyronixDeviceName)){
				showToast(getResources().getString(R.string.company_addr_is_empty));
				return;
			}

			if(pyronixDeviceName.length() > 32) {
				showToast(getResources().getString(R.string.detail_modify_device_name_limit_tip, 32));
				return;
			}
			// Every outcome below dismisses this dialog: add success, add error, failed
			// verification and verification error.
			showWaitingDialog();
			final PyronixVerifier pyronixVerifier = new PyronixVerifier(this);
			// Verification blocks, so it runs on the io scheduler and its Boolean result comes
			// back on the main thread.
			Observable.create((ObservableOnSubscribe<Object>) emitter -> {
				boolean status = pyronixVerifier.verify(serialNo,pyronixDeviceName);
				emitter.onNext(status);
				emitter.onComplete();
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver() {
				@Override
				public void onNext(Object o) {
					boolean status = (boolean) o;
					if (status) {
						// Only a verified serial is added. On success the channel list refreshes,
						// ActivityUtilsService navigates with a true flag and this screen
						// finishes.
						BizFactory.create(IPyronixBiz.class)
								.addPyronixDevice(pyronixDeviceName,serialNo)
								.compose(Utils.applySchedulers())
								.subscribe(new DefaultObserver() {
									@Override
									public void onNext(Object s) {
										EventBus.getDefault().post(new RefreshChannelListViewEvent());
										ARouter.getInstance().navigation(ActivityUtilsService.class).openWithFlag(AddDeviceHomeActivity.this,true);
										dismissWaitingDialog();
										finish();
									}

									@Override
									public void onError(Throwable throwable) {
										int errorCode = 0;
										if (throwable instanceof YSNetSDKException) {
											errorCode = ((YSNetSDKException) throwable).getErrorCode();
										}
										// Error code 105000 from the SDK exception gets the
										// "already added" message; any other failure, including
										// non-SDK throwables, gets the generic add-failed message.
										if (errorCode == 105000) {
											showToast(R.string.auto_wifi_device_added_already);
										} else {
											showToast(getResources().getString(R.string.auto_wifi_add_device_failed2));
										}
										dismissWaitingDialog();
									}

									@Override
									public void onComplete() {

									}
								});
					} else {
						showToast(R.string.auto_wifi_add_device_failed2);
						dismissWaitingDialog();
					}
				}

				@Override
				public void onError(Throwable throwable) {
					dismissWaitingDialog();
					showToast(R.string.auto_wifi_add_device_failed2);
				}

				@Override
				public void onComplete() {

				}
			});
		}
	}

	private void onStartLiveClick(View v) {
		// unusedIndex 0 marks a device that was never activated, so the button opens activation
		// instead of live view.
		if (currentDevice.unusedIndex == 0) {
			// 从未激活
			Intent intent = new Intent();
			intent.setClass(this, ActivateDeviceActivity.class);
			startActivityForResult(intent, ADD_DEVICE_1_EDIT);
		} else if (currentDevice.getCameraListSize() == 0) {
			showToast(R.string.channel_not_link);
		} else {
			ARouter.getInstance().navigation(LivePlayService.class).openLiveByCamera(AddDeviceHomeActivity.this, currentDevice);
			// Makes onResume reload the device when the user returns.
			returnedFromLive = true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ADD_DEVICE_1_EDIT: {
			if (resultCode == RESULT_OK) {
				refreshViews();
				if (data != null) {
					// Extra "activate_status": 0 gives the success toast, any other value the
					// already-activated toast.
					int jumpTo = data.getIntExtra("activate_status", 0);
					if (jumpTo == 0) {
						showToast(R.string.kActivateSuccessful);
					} else {
						showToast(R.string.kAlreadyActivate);
					}
				}
			}
			break;
		}
		case ADD_DEVICE_2_CHECK: // 返回请求
			// Restores the password field from currentDevice when that screen returns, whatever
			// the result code.
			passwordEdit.setText(currentDevice.getLoginPassword());
			break;
		default:
			break;
		}
	}

	/**
	 * Static task that keeps its own Context and device. It must be started from an Activity,
	 * because onPostExecute casts the context to start AlarmOutputActivity.
	 */
	static class AlarmOutputTask extends AsyncTask<Object, Object, Boolean> {

		private Context context;
		private int errorCode;
		private LocalDevice device;
		private Dialog progressDialog;

		public AlarmOutputTask(Context context, LocalDevice device) {
			super();
			this.context = context;
			this.device = device;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new LoadingDialog(context);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(Object... arg0) {
			if (device instanceof LocalDevice) {
				// The error code is read right after the failed fetch, before any other device
				// call can overwrite it.
				if (DeviceStore.getInstance().fetchAlarmOutput((LocalDevice) device)) {
					return true;
				} else {
					errorCode = ErrorReporter.getInstance().getLastErrorCode();
					return false;
				}
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();

			if (result) {
				// 告警输出正常
				if (0 < device.getAlarmOutputs().size()) {
					Intent intent = new Intent();
					intent.setClass(context, AlarmOutputActivity.class);
					intent.putExtra("device_db_id", device.getDbId());
					((Activity) context).startActivityForResult(intent, HIDDNS_SET_TAG);
					// Landscape uses the slide-left transition; other orientations use the popup
					// animation.
					if (((Activity) context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					} else {
						((Activity) context).overridePendingTransition(R.anim.popup_show, R.anim.popup_dismiss);
					}
				} else {
					Utils.showToast(context, context.getResources().getString(R.string.kZeroAlarmOutput));
				}
			} else {
				// Failure text is the device name then the error description, e.g. "Gate:
				// [description]".
				StringBuffer sb = new StringBuffer();
				sb.append(device.getName()).append(":");

				// 获取错误码描述
				String errorDesc = ErrorReporter.getInstance().getErrorDescription(errorCode);

				sb.append(" [").append(errorDesc).append("]");
				Utils.showToast(context, sb.toString());
			}
		}
	}

	/**
	 * Logs in to currentDevice, reads its ability code, logs out again, then opens settings or
	 * remote control by actionType. The context must be an AddDeviceHomeActivity, because
	 * onPostExecute casts it.
	 */
	static class ConnectDeviceTask extends AsyncTask<Object, Object, Boolean> {
		private Context context;
		private LocalDevice device;
		private boolean success;
		private boolean hikOnlineResult;
		private int errorCode;
		private Dialog progressDialog;
		private final int actionType;
		private int resultCode = 0;

		public ConnectDeviceTask(Context context, int actionType) {
			super();
			this.context = context;
			this.actionType = actionType;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new LoadingDialog(context);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			// The device is read from the static field when the task runs, not when it is built.
			device = currentDevice;
			success = DeviceLoginManager.getInstance().login(device);
			if (success) {
				// The ability query uses the login id from the session just opened, so it has to
				// come before logout.
				resultCode = DeviceLoginManager.getInstance().queryAbility(device.getLoginInfo().loginId, device.getUserName());
				DeviceLoginManager.getInstance().logout(device);
				return success;
			}
			errorCode = ErrorReporter.getInstance().getLastErrorCode();
			// For error 96 the device is also looked up through HikOnlineBusiness; onPostExecute
			// uses that result to explain the failure.
			if (96 == errorCode) {
				hikOnlineResult = HikOnlineBusiness.getInstance().queryDevice(device);
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();
			if (!success){
				if(250 == errorCode){ // 设备未激活
					ActivateDeviceDialogBuilder.create((Activity) context).show();
				}else if(96 == errorCode && hikOnlineResult){
					AddDeviceHomeActivity activity = (AddDeviceHomeActivity) context;
					activity.checkDeviceInfoLayout.setVisibility(View.VISIBLE);
					// UN_EXIST keeps the current text, NOT_IN_CURRENT_AREA sets the area-mismatch
					// text, and any other status also shows the error dialog.
					switch (device.ddnsServerStatus) {
					case UN_EXIST:
						break;
					case NOT_IN_CURRENT_AREA:
						activity.checkDeviceText.setText(R.string.kAreaNotCompare);
						break;
					default:
						WidgetHelper.showError(context, errorCode);
						break;
					}
					// Reset so this task instance carries no stale lookup result.
					hikOnlineResult = false;
				}else{
					WidgetHelper.showError(context, errorCode);
				}
				return;
			}

			// For the config action, ability code 330000 opens device settings and 330013 shows a
			// no-permission toast. The control action opens the device's remote control without
			// checking the code.
			if (actionType == BTN_ACTION_CONFIG) {
				switch(resultCode){
				case 330000:
					ARouter.getInstance().navigation(DeviceSettingService.class).openLocalDeviceConfig((AddDeviceHomeActivity) context, currentDevice.getDeviceDbID());
					break;
				case 330013:
					((AddDeviceHomeActivity) context).showToast(R.string.no_permission);
					break;
				default:
					// Any other ability code is shown as an error code.
					WidgetHelper.showError(context, resultCode);
				}
			} else {
				ARouter.getInstance().navigation(DeviceSettingService.class).openRemoteControl(context, currentDevice.getDeviceDbID());
			}

		}
	}

	/**
	 * Saves a device. When setAsDefault is true it first adds the device to ChannelManager and
	 * stops if that fails, with errorCode left at 0. It then logs in; on success it saves and
	 * refreshes the device, on failure it records the error. onPostExecute always returns the
	 * activity to view mode.
	 */
	@SuppressLint("NewApi")
	static class SaveDeviceTask extends AsyncTask<Object, Object, Boolean> {
		private Context context;
		private LocalDevice device;
		private boolean setAsDefault;
		private int errorCode;
		private boolean hikOnlineOk;
		private Dialog progressDialog;

		public SaveDeviceTask(Context context, LocalDevice device,
				boolean setAsDefault) {
			super();
			this.context = context;
			this.device = device;
			this.setAsDefault = setAsDefault;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new LoadingDialog(context);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			if (setAsDefault) {
				if (!ChannelManager.getInstance().addDevice(device)) {
					return false;
				}
			}
			// The device is logged out before logging in again with the fields copied in
			// addDevice.
			DeviceLoginManager.getInstance().logout(device);

			boolean saveSuccess = false;
			saveSuccess = DeviceLoginManager.getInstance().login(device);
			if (saveSuccess) {
				DeviceLoginManager.getInstance().saveDevice(device);
				DeviceLoginManager.getInstance().refreshDevice(device);
			} else {
				errorCode = ErrorReporter.getInstance().getLastErrorCode();
				if(96 == errorCode){
					// Same HikOnline lookup for error 96 as in ConnectDeviceTask.
					hikOnlineOk  = HikOnlineBusiness.getInstance().queryDevice(device);
				}
			}

			return saveSuccess;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();

			// The context must be this activity; the screen is reset to view mode (action 1) on
			// success and on failure alike.
			AddDeviceHomeActivity activity = (AddDeviceHomeActivity) context;
			activity.setAddMode(0);
			activity.deviceAction = 1;
			activity.refreshViews();

			if (result) {
				// The exact pair admin/12345 gets a default-password warning instead of the plain
				// success message.
				if ("admin".equals(device.getUserName()) && "12345".equals(device.getLoginPassword())){
					WidgetHelper.showMessage(activity, activity.getString(R.string.kDefaultPasswordWarning));
				}else {
					WidgetHelper.showMessage(activity, activity.getString(R.string.save_success));
				}
			} else {
				if(250 == errorCode){
					ActivateDeviceDialogBuilder.create((Activity) context).show();
				}else if(96 == errorCode && hikOnlineOk){
					activity.checkDeviceInfoLayout.setVisibility(View.VISIBLE);
					switch (device.ddnsServerStatus) {
					case UN_EXIST:
						break;
					case NOT_IN_CURRENT_AREA:
						activity.checkDeviceText.setText(R.string.kAreaNotCompare);
						break;
					default:
						WidgetHelper.showError(context, errorCode);
						break;
					}
					hikOnlineOk = false;
				}else{
					WidgetHelper.showError(context, errorCode);
				}
			}

			// Runs whether or not the login succeeded.
			if (setAsDefault) {
				LocalInfo.getInstance().defaultDeviceId = device.getDeviceID();
			}

			EventBus.getDefault().post(new RefreshChannelListViewEvent());
			// SADP callers get status 0 here; back-out through onBackClick sends 1. The flag is
			// cleared before finishing.
			if(activity.fromSadp){
				activity.fromSadp = false;
				Intent intent = new Intent();
				intent.putExtra("device_add_status", 0);
				activity.setResult(RESULT_OK, intent);
				activity.finish();
			}
		}
	}

	/**
	 * In view mode the live area and info line depend on unusedIndex: -1 shows live view, 0 shows
	 * activate with a not-activated note, and 1 shows live view with a password-strength note. Any
	 * other value leaves the texts as they were. In edit mode the live, alarm and info areas are
	 * hidden.
	 */
	private void refreshLiveButton() {
		if (addMode == 0) {
			startLiveLayout.setVisibility(View.VISIBLE);
			switch (currentDevice.unusedIndex) {
			case -1:
				startLiveButton.setText(R.string.kStartLiveView);
				startLiveButton.setTextColor(getResources().getColor(R.color.common_color_black));
				infoLayout.setVisibility(View.GONE);
				mUpdateDotIv.setVisibility(DeviceUpgradeManager.getInstance().canUpdate(currentDevice) ? View.VISIBLE : View.GONE);
				break;
			case 0:
				// 未激活
				startLiveButton.setText(R.string.kActivate);
				startLiveButton.setTextColor(getResources().getColor(R.color.bg_title_color));
				infoLayout.setVisibility(View.VISIBLE);
				infoText1.setVisibility(View.VISIBLE);
				infoText1.setText(R.string.kNotActivate);
				infoText2.setVisibility(View.GONE);
				mUpdateDotIv.setVisibility(View.GONE);
				break;
			case 1:
				startLiveButton.setText(R.string.kStartLiveView);
				startLiveButton.setTextColor(getResources().getColor(R.color.common_color_black));
				// Strength is checked against the literal user name "admin", not the device's user
				// name. Level 0 shows danger, 1 shows weak, and any other level hides the note.
				int passwordLevel = MobileUtility.getInstance().checkPasswordLevel(currentDevice.getLoginPassword(), "admin");
				mUpdateDotIv.setVisibility(DeviceUpgradeManager.getInstance().canUpdate(currentDevice) ? View.VISIBLE : View.GONE);
				if (passwordLevel == 0) {
					infoLayout.setVisibility(View.VISIBLE);
					infoText1.setVisibility(View.VISIBLE);
					infoText1.setText(getResources().getString(R.string.kPasswordLevel) + ":");
					infoText2.setVisibility(View.VISIBLE);
					infoText2.setText(R.string.kDanger);
				} else if (passwordLevel == 1) {
					infoLayout.setVisibility(View.VISIBLE);
					infoText1.setVisibility(View.VISIBLE);
					infoText1.setText(getResources().getString(R.string.kPasswordLevel) + ":");
					infoText2.setVisibility(View.VISIBLE);
					infoText2.setText(R.string.kWeak);
				} else {
					infoLayout.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		} else {
			startLiveLayout.setVisibility(View.GONE);
			alarmSwitchRow.setVisibility(View.GONE);
			infoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies the editable fields, including the encryption password through setPassword, then
	 * writes the result to ChannelManager. The DB id and channels of the destination are not
	 * touched.
	 */
	private static void copyDeviceFields(LocalDevice srcDevice, LocalDevice dstDevice) {
		if (!srcDevice.getName().equals(dstDevice.getName())) {
		}
		dstDevice.setName(srcDevice.getName());
		dstDevice.regModeType = srcDevice.regModeType;

		// 地址信息
		dstDevice.ipAddress = srcDevice.ipAddress;
		dstDevice.address = srcDevice.address;
		dstDevice.domain = srcDevice.domain;
		dstDevice.port = srcDevice.port;
		dstDevice.serverPort = srcDevice.serverPort;
		dstDevice.setUserName(srcDevice.getUserName());
		dstDevice.setLoginPassword(srcDevice.getLoginPassword());
		dstDevice.setPassword(srcDevice.password);

		ChannelManager.getInstance().updateDevice(dstDevice);
	}

	private void refreshTitle() {
		refreshTitleText();
		refreshTitleButton();
	}


	/**
	 * 查询添加的信息
	 */
	private void fillNewDeviceDefaults() {

		//得到新设备名称
		String deviceName = "";
		// Picks the first free default name. There are up to device count + 1 candidates, numbered
		// from 1 and formatted by StringUtil.formatIndex. Example: with two devices, one of them
		// using candidate 1, the loop tries 1 (taken) and then 2 (free) and stops.
		boolean exist = true;
		for (int tempCount = 0; tempCount < ChannelManager.getInstance().getDeviceCount() + 1 && exist; tempCount++) {
			deviceName = getString(R.string.new_device) + " " + StringUtil.formatIndex(tempCount + 1);
			exist = false;
			for (LocalDevice localDevice : ChannelManager.getInstance().getDeviceList()) {
				if (deviceName.equals(localDevice.getName())) {
					exist = true;
					break;
				}
			}
		}
		// If every candidate was taken, the name field starts empty.
		if (exist) {
			deviceName = "";
		}

		// The last registration type chosen in the picker, stored in DeviceRegSettings, becomes
		// the default.
		int regModeType = DeviceRegSettings.getInstance().getRegModeValue();
		deviceNameEdit.setText(deviceName);
		ipDomainAddressEdit.setText("");
		// A DDNS device keeps any serial already in the field, for example one prefilled from the
		// SerialNo extra.
		if(currentDevice.regModeType != REG_MODE_TYPE_ENUM.DDNS) {
			serNoEdit.setText("");
		}
		// 默认端口
		portEdit.setText("8000");
		usernameEdit.setText("");
		passwordEdit.setText("");
		// A new device starts with one channel.
		channelCountEdit.setText("1");

		// 直接摄像机添加设置ip和端口
		if(fromSadp){
			deviceNameEdit.setText(String.valueOf(currentDevice.ipAddress));
			ipDomainAddressEdit.setText(currentDevice.ipAddress);
			portEdit.setText(String.valueOf(currentDevice.port));
			selectRegType(REG_MODE_TYPE_ENUM.IP_DOMAIN);
		}else{
			selectRegType(REG_MODE_TYPE_ENUM.getMode(regModeType));
		}

	}

	/**
	 * Config and control log in through ConnectDeviceTask; delete asks for confirmation and passes
	 * the DB id to deleteClick; version opens the network update screen by device ID. The sheet is
	 * dismissed through a post in every case, including cancel.
	 */
	private void handleMoreMenuClick(final View configLayout, final View controlLayout, final View deleteLayout, final WidgetHelper.OnDeleteListener deleteClick, View view) {
		if (view == configLayout){
			runConnectTask(BTN_ACTION_CONFIG);
		}else if (view == controlLayout){
			runConnectTask(BTN_ACTION_CONTROL);
		}else if (view == deleteLayout){
			if(currentDevice != null){
				WidgetHelper.createDeleteDialog(deleteClick, this, currentDevice.getDbId()).show();
			}
		} else if (view == versionLayout) {
			ARouter.getInstance().navigation(DeviceSettingService.class).openNetUpdate((Context) this, currentDevice.getDeviceID());
		}
		handler.post(new Runnable() {
            @Override
            public void run() {
                dismissMoreMenu();
            }
        });
	}

	private void dismissMoreMenu() {
		moreMenuPopup.dismiss();
	}

	/**
	 * Detaches a mask left attached to its old parent, because addView throws if the view already
	 * has a parent.
	 */
	private static void removeFromParent(View view){
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
	}

	/**
	 * Reads the stored type from DeviceRegSettings, not the label, so it can differ from
	 * regTypeText when the form was filled from a device.
	 */
	private static REG_MODE_TYPE_ENUM getSelectedRegType() {
		return REG_MODE_TYPE_ENUM.getMode(DeviceRegSettings.getInstance().getRegModeValue());
	}

	private void selectRegType(REG_MODE_TYPE_ENUM regModeType) {
		FeatureFlags.isEnabled();
		applyRegType(regModeType);
	}

	/**
	 * The serial is kept in the device's address field. For DDNS devices the serial field is not
	 * overwritten, and the encryption field is filled only when the device has a password.
	 */
	private void fillFromCurrentDevice(){
		if (currentDevice == null) {
			finish();
			return;
		}

		String deviceName = currentDevice.getName();
		REG_MODE_TYPE_ENUM regModeType = currentDevice.regModeType;
		String ipAddress = currentDevice.ipAddress;
		String serNo = currentDevice.address;
		int port = currentDevice.port;			
		String userName = currentDevice.getUserName();
		String password = currentDevice.getLoginPassword();
		int channelCount = currentDevice.getChannels().size();
		
		//填充数据
		deviceNameEdit.setText(deviceName);
		ipDomainAddressEdit.setText(ipAddress);
		if(regModeType != REG_MODE_TYPE_ENUM.DDNS) {
			serNoEdit.setText(serNo);
		}
		portEdit.setText(String.valueOf(port));
		usernameEdit.setText(userName);
		passwordEdit.setText(password);
		channelCountEdit.setText(String.valueOf(channelCount));
		if(!TextUtils.isEmpty(currentDevice.getPassword())) {
			mDeviceEncryptionPwdEdt.setText(currentDevice.getPassword());
		}
		selectRegType(regModeType);
	}

	/**
	 * Shows the rows for the type, then writes the type's label. parseRegType reads that label
	 * back later, so it must be one of the modeStr values.
	 */
	private void applyRegType(REG_MODE_TYPE_ENUM regModeType) {
		switch (regModeType){
		case PRYNOX:
			showPyronixFields();
			break;
		case DDNS:
			showDdnsFields();
			break;
		case IP_DOMAIN:
			showIpDomainFields();
			break;
		default:
			break;
		}
		regTypeText.setText(regModeType.getModeStr());
	}

	/**
	 * IP/domain shows address, port, credentials and channel count. The encryption row ends up
	 * visible only when currentDevice has a password.
	 */
	private void showIpDomainFields(){
		serNoRow.setVisibility(View.GONE);
		mDeviceeditDevicenameRow.setVisibility(View.VISIBLE);
		mDeviceeditUsernameRow.setVisibility(View.VISIBLE);
		mDeviceeditPasswordRow.setVisibility(View.VISIBLE);
		channelCountRow.setVisibility(View.VISIBLE);
		ipDomainAddressRow.setVisibility(View.VISIBLE);
		portRow.setVisibility(View.VISIBLE);
		mDeviceEncryptionPwdRow.setVisibility(View.VISIBLE);
		
		if (!TextUtils.isEmpty(currentDevice.getPassword())) {
			mDeviceEncryptionPwdRow.setVisibility(View.VISIBLE);
		}else {
			mDeviceEncryptionPwdRow.setVisibility(View.GONE);
		}

		deviceNameEdit.setHint("");
		serNoEdit.setHint("");
		// Replaces any Pyronix or DDNS filters with a 9-character limit.
		serNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
	}

	/**
	 * Pyronix needs only a name and a serial; the serial accepts letters and digits, at most 8,
	 * matching the check in onAddClick.
	 */
	private void showPyronixFields(){
		serNoRow.setVisibility(View.VISIBLE);
		mDeviceeditDevicenameRow.setVisibility(View.VISIBLE);
		mDeviceeditUsernameRow.setVisibility(View.GONE);
		mDeviceeditPasswordRow.setVisibility(View.GONE);
		channelCountRow.setVisibility(View.GONE);
		ipDomainAddressRow.setVisibility(View.GONE);
		portRow.setVisibility(View.GONE);
		mDeviceEncryptionPwdRow.setVisibility(View.GONE);
		
		deviceNameEdit.setHint(R.string.pyro_adddevice_two_hint);
		serNoEdit.setHint(R.string.pyronix_hint);
		serNoEdit.setFilters(new InputFilter[]{new InputFilterOnlyLetterAndDigitChar(),new InputFilter.LengthFilter(8)});
	}

	/**
	 * DDNS shows only the serial: at most 9 characters, letters and digits only, forced to upper
	 * case.
	 */
	private void showDdnsFields(){
		serNoRow.setVisibility(View.VISIBLE);
		mDeviceeditDevicenameRow.setVisibility(View.GONE);
		mDeviceeditUsernameRow.setVisibility(View.GONE);
		mDeviceeditPasswordRow.setVisibility(View.GONE);
		channelCountRow.setVisibility(View.GONE);
		ipDomainAddressRow.setVisibility(View.GONE);
		portRow.setVisibility(View.GONE);
		mDeviceEncryptionPwdRow.setVisibility(View.GONE);
		
		serNoEdit.setHint("");
		serNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9), new InputFilterOnlyLetterAndDigitChar(), new InputFilter.AllCaps()});
	}

	/**
	 * View mode (0) shows the edit icon and edit mode (1) the save icon.
	 */
	private void refreshTitleButton() {
		switch (this.addMode){
		case 0 : // 查看模式
			titleEditButton.setBackgroundResource(R.drawable.title_edit);
			break;
		case 1: // 设置模式
			titleEditButton.setBackgroundResource(R.drawable.title_save);
			break;
		default: break;
		}
	}

	/**
	 * View (1) and save (3) share the device info title.
	 */
	private void refreshTitleText() {
		switch (this.deviceAction){
		case 0:
			titleBar.setTitle(R.string.add_device);
			break;
		case 1:
		case 3:
			titleBar.setTitle(R.string.kDeviceInfo);
			break;
		case 2:
			titleBar.setTitle(R.string.kEditDevice);
			break;
		default:
			break;
		}
	}

	/**
	 * Also sets the arrow, although refreshViews overrides it right after with its own showArrow
	 * test. SADP devices keep address and port locked even when editing, and otherwise the channel
	 * row follows the stored type.
	 */
	private void setInputsEnabled(boolean enabled) {
		deviceNameEdit.setEnabled(enabled);
		regTypeText.setEnabled(enabled);
		ipDomainAddressEdit.setEnabled(enabled);	
		serNoEdit.setEnabled(enabled);
		portEdit.setEnabled(enabled);
		usernameEdit.setEnabled(enabled);
		passwordEdit.setEnabled(enabled);
		
		mDeviceEncryptionPwdEdt.setEnabled(enabled);

		FeatureFlags.isEnabled();
		regTypeArrow.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
		if(fromSadp) {
			regTypeRow.setVisibility(View.GONE);
			channelCountRow.setVisibility(View.GONE);
			ipDomainAddressEdit.setEnabled(false);
			portEdit.setEnabled(false);
		} else {
			regTypeRow.setVisibility(View.VISIBLE);
			REG_MODE_TYPE_ENUM selectedType = getSelectedRegType();
			if(selectedType == REG_MODE_TYPE_ENUM.IP_DOMAIN){
				channelCountRow.setVisibility(View.VISIBLE);
			} else {
				channelCountRow.setVisibility(View.GONE);
			}
		}
    }

	private void readFormInto(LocalDevice device) {
		String deviceName = deviceNameEdit.getText().toString();
		// Throws if the label is not a known type.
		REG_MODE_TYPE_ENUM regModeType = AddDeviceHomeActivity.parseRegType(regTypeText.getText().toString());
		// Address and serial are trimmed; name and credentials are stored exactly as typed.
		String ipAddress = ipDomainAddressEdit.getText().toString().trim();
		String serNo = serNoEdit.getText().toString().trim();
		String portStr = portEdit.getText().toString();
		// An empty port becomes 0, since the port watcher allows clearing the field.
		int port = !TextUtils.isEmpty(portStr) ? Integer.valueOf(portStr) : 0;
		String userId = usernameEdit.getText().toString();
		//设备的密码
		String devicePw = passwordEdit.getText().toString();
		String deviceEncrpytion = mDeviceEncryptionPwdEdt.getText().toString();

		device.setName(deviceName);
		device.regModeType = regModeType;
		device.ipAddress = ipAddress;
		device.address = serNo;
		device.port = port;

		// Server port and extraInfo are fixed values, not read from the form.
		device.serverPort = 7071;
		device.setUserName(userId);
		device.setLoginPassword(devicePw);
		device.setPassword(deviceEncrpytion);
		device.extraInfo = "0";
	}

	private void setAddMode(int value) {
		addMode = value;
		// Every mode change hides the check-device area, so an old failure message does not stay
		// on screen.
		checkDeviceInfoLayout.setVisibility(View.GONE);
	}

	private static REG_MODE_TYPE_ENUM parseRegType(String regTypeStr) {
		// Matches the label against the four entries of regModeTypes; anything else throws a
		// RuntimeException.
		for (REG_MODE_TYPE_ENUM tmpTypeEnum : regModeTypes) {
			if (tmpTypeEnum.getModeStr().equals(regTypeStr)) {
				return tmpTypeEnum;
			}
		}
		// 注册类型不正确
		throw new RuntimeException("注册类型不正确");
	}

	//设置设备
	public static void setCurrentDevice(LocalDevice currentDev) {
		// Must be called before this activity starts; refreshViews finishes the screen when it is
		// null.
		currentDevice = currentDev;
	}

	//获取设备
	public static LocalDevice getCurrentDevice() {
		return currentDevice;
	}

	private void runConnectTask(int actionidx) {
		ConnectDeviceTask task = new ConnectDeviceTask(this, actionidx);
		// execute() uses AsyncTask's default serial executor, unlike the other tasks here, which
		// use THREAD_POOL_EXECUTOR.
		task.execute();
	}

	/**
	 * 事件发送处理函数
	 * 
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RestartResultEvent event) {
		// Delivered on the main thread. Only events for currentDevice's serial with state code 5,
		// 23, 31 or 99 refresh the live button.
		if (event.state != null) {
			if(currentDevice!=null && currentDevice.getDeviceSerial().equals(event.deviceSerial)) {
				if (event.state.code == 5
						|| event.state.code == 23
						|| event.state.code == 31
						|| event.state.code == 99) {
					refreshLiveButton();
				}
			}
		}

	}

	private void onBackClick(View v) {
		// SADP callers get a confirmation dialog; confirming returns status 1 and finishes, and
		// Cancel keeps the screen open.
		if (fromSadp) {
			AppAlertDialog.PasswordDialogBuilder builder = new AppAlertDialog.PasswordDialogBuilder(this);
			builder.title = getResources().getString(R.string.kCancleConfig);
			builder.setPositiveButton(R.string.kConfirm, new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					if (fromSadp) {
						Intent intent = new Intent();
						intent.putExtra("device_add_status", 1);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						finish();
					}
				}
			});

			builder.setNegativeButton(R.string.kCancel, new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
				}
			});

			builder.create().show();
		} else {
			finish();
		}
	}

	///////////////////////////////////////region模式弹窗//////////////////////////////////////////////
	private Button cancelButton;

	/**
	 * Marks the current type, then shows the sheet at the bottom and adds the mask to rootView.
	 * The mask is detached first because the previous dismiss may not have removed it.
	 */
	private void showRegTypePopupBody(REG_MODE_TYPE_ENUM modeType) {
		ddnsTag.setSelected(false);
		ipDomainTag.setSelected(false);
		pyronixTag.setSelected(false);
		switch (modeType) {
			case DDNS:
				ddnsTag.setSelected(true);
				break;
			case IP_DOMAIN:
				ipDomainTag.setSelected(true);
				break;
			case PRYNOX:
				pyronixTag.setSelected(true);
				break;
			default:
				break;
		}

		removeFromParent(regTypeMaskView);
		regTypePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		rootView.addView(regTypeMaskView);
		// The mask is made visible 200 ms after the popup is shown.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				regTypeMaskView.setVisibility(View.VISIBLE);
			}
		}, 200);
	}

	///////////////////////////////////////////：更多弹窗：/////////////////////////////////////////////
	PopupWindow moreMenuPopup = null;
	/**
	 * Mask for the "more" sheet, handled like regTypeMaskView.
	 */
	View moreMaskView;
	ViewGroup versionLayout;
	/**
	 * The version entry is listed only when DeviceUpgradeManager reports an update for
	 * currentDevice; the sheet then opens at the bottom with its mask added.
	 */
	private void showMorePopupBody(){
		removeFromParent(moreMaskView);
		if (DeviceUpgradeManager.getInstance().canUpdate(currentDevice)) {
			versionLayout.setVisibility(View.VISIBLE);
		} else {
			versionLayout.setVisibility(View.GONE);
		}

		moreMenuPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		rootView.addView(moreMaskView);
		// As with the type picker, the mask becomes visible 200 ms after the sheet is shown.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				moreMaskView.setVisibility(View.VISIBLE);
			}
		}, 200);
	}
}
