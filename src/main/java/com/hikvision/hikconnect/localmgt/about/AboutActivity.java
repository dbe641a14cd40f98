package com.hikvision.hikconnect.localmgt.about;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.constant.Config;
import com.hikvision.hikconnect.sdk.constant.H5URL;
import com.hikvision.hikconnect.sdk.main.RootActivity;
import com.hikvision.hikconnect.sdk.widget.GroupLayout;
import com.hikvision.hikconnect.sdk.widget.TitleBar;

import java.io.File;

import com.hikvision.hikconnect.R;
import unnamed.AppTypeUtil;
import unnamed.CloudManager;
import unnamed.ServiceUrls;
import unnamed.PreferenceKeys;
import unnamed.LocalInfo;
import unnamed.LoadingDialog;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.Glide;

public class AboutActivity extends RootActivity implements View.OnClickListener {

    private TextView versionTv;

    private LinearLayout serviceTermsLayout;
    private LinearLayout privacyStatementLayout;
    private ViewGroup openSourceLicenseLayout;
    private TextView copyrightTv;
    private TextView securityCertificateTv;

    private TitleBar titleBar;

    private LoadingDialog loadingDialog = null;

    private boolean isActive;

    private Disposable disposable;

    private GroupLayout servicePrivacyLayout;
    private LinearLayout cloudPrivacyLayout;
    /**
     * Counts taps on the version text and returns to zero when it reaches five, so the flavor
     * toast appears on every fifth tap.
     */
    private int versionClickCount = 0;

    /**
     * 新版本更新
     */
    private View versionNoticeView;
    private TextView versionUpdateTv;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, which is why the method suppresses the
        // source-locked orientation lint check.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_page);
        titleBar = findViewById(R.id.title_bar);
        versionTv = findViewById(R.id.version_text);

        serviceTermsLayout = findViewById(R.id.service_terms_layout);
        privacyStatementLayout = findViewById(R.id.privacy_statement_layout);
        openSourceLicenseLayout = findViewById(R.id.open_source_license_layout);
        copyrightTv = findViewById(R.id.copy_right_tv);

        versionNoticeView = findViewById(R.id.version_notice);
        versionUpdateTv = findViewById(R.id.tv_version_update);

        cloudPrivacyLayout = findViewById(R.id.cloud_privacy_layout);

        // 版权信息中的年份取自构建日期
        String buildDate = "2021-04-09";
        String[] arr = buildDate.split("-");
        String year = arr[0];
        String copyrightTxtTemp = AboutActivity.this.getString(
                R.string.copyright_txt);
        copyrightTv.setText(copyrightTxtTemp.replace("******", year));
        securityCertificateTv = findViewById(R.id.security_certificate_tv);
        if (Config.HIDE_COPYRIGHT) {
            securityCertificateTv.setVisibility(View.GONE);
        }

        boolean showCloudPrivacy = false;
        // The cloud privacy row appears only when the user's cloud is available and the app is one
        // of the three checked app types. Both app-type branches set the same flag.
        if (CloudManager.INSTANCE.isUserCloudAvailable()) {
            if (AppTypeUtil.INSTANCE.isGuardingVisionApp() || AppTypeUtil.INSTANCE.isHiLookApp()) {
                showCloudPrivacy = true;
            } else if (AppTypeUtil.INSTANCE.isHikConnectApp()) {
                showCloudPrivacy = true;
            }
        }

        if (showCloudPrivacy) {
            cloudPrivacyLayout.setVisibility(View.VISIBLE);
        } else {
            cloudPrivacyLayout.setVisibility(View.GONE);
        }

        servicePrivacyLayout = findViewById(R.id.service_privacy_layout);

        if (Config.HIDE_COPYRIGHT) {
            copyrightTv.setVisibility(View.GONE);
        }

        // 版本信息
        LocalInfo info = LocalInfo.getInstance();
        // When no LocalInfo instance is returned, the label falls back to "New" instead of a
        // "V"-prefixed version name.
        if (info != null) {
            versionTv.setText("V" + info.versionName);
        } else {
            versionTv.setText("New");
        }

        ImageView logo = findViewById(R.id.about_logo);
        // A custom logo loads only when the preference is on and the file exists under the app
        // files path. Skipping both Glide caches makes a replaced logo file be read from disk on
        // each load.
        if (PreferenceKeys.showCompanyLogo.get()) {
            File logoFile = new File(LocalInfo.getInstance().filesPath, "/logo/logo.png");
            if (logoFile.exists()) {
                Glide.with(this)
                        .load(logoFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(logo);
            }
        }

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);

        titleBar.setTitle(R.string.about_vstone_txt);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // isActive stays true from here until onDestroy clears it.
        isActive = true;

        // 判断是否显示更新
        if (AppTypeUtil.INSTANCE.isOfficialBuild() || AppTypeUtil.INSTANCE.isHiLookApp()) {
            findViewById(R.id.version_update_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.google_play_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.version_update_layout).setVisibility(View.GONE);
            findViewById(R.id.google_play_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 是否显示版本更新提示
        if (LocalInfo.getInstance().hasNewVersion()) {
            versionNoticeView.setVisibility(View.VISIBLE);
            versionUpdateTv.setText(R.string.update_content_version);
        } else {
            versionNoticeView.setVisibility(View.GONE);
            versionUpdateTv.setText(R.string.kVersionUpdate);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each web route passes a url, cangoBack true and an empty postData. The terms and privacy
        // routes also force a title resource, while the licence route loads a bundled asset page
        // with no forced title.
        if (id == R.id.service_terms_layout) { // 协议
            ARouter.getInstance().build("/main/common/web")
                    .withString("url", ServiceUrls.INSTANCE.getServiceUrl())
                    .withBoolean("cangoBack", true)
                    .withString("postData", "")
                    .withInt("forceTitleRes", R.string.about_page_service_item)
                    .navigation();
        } else if (id == R.id.privacy_statement_layout) { // 隐私保护声明
            ARouter.getInstance().build("/main/common/web")
                    .withString("url", ServiceUrls.INSTANCE.getPrivacyUrl())
                    .withBoolean("cangoBack", true)
                    .withString("postData", "")
                    .withInt("forceTitleRes", R.string.about_page_privacy_statement)
                    .navigation();
        } else if (id == R.id.open_source_license_layout) { // 开源许可
            ARouter.getInstance().build("/main/common/web")
                    .withString("url", "file:///android_asset/open_source_licenses/index.htm")
                    .withBoolean("cangoBack", true)
                    .withString("postData", "")
                    .navigation();
        } else if (id == R.id.google_play_layout) { // 跳转到google play点
            // The market URI targets this app's own package, and FLAG_ACTIVITY_NEW_TASK starts the
            // store viewer in its own task.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.cloud_privacy_layout) { // 云视通隐私协议
            ActivityUtilsService activityUtilsService =
                    ARouter.getInstance().navigation(ActivityUtilsService.class);
            // The page URL is the server address with the cloud statement path appended, and the
            // title comes from the cloud_statement string.
            activityUtilsService.openWebPage(this, LocalInfo.getInstance().getServerAddress() + H5URL.CLOUD_STATEMENT_PATH, R.string.cloud_statement);
        } else if (id == R.id.version_text) {
            // For example, taps one to four do nothing, tap five shows the app flavor and resets
            // the counter, and tap ten shows it again.
            versionClickCount ++;
            if (versionClickCount >= 5){
                showToast(AppTypeUtil.INSTANCE.getAppFlavor());
                versionClickCount = 0;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first. A subscription that is still live is then disposed before the
        // base class tears the activity down.
        isActive = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
