/*
 * Fetches company records asynchronously from ConvergenceRepository and decides from the extension
 * JSON of a single record whether a company logo should be shown. If it should, the logo is
 * downloaded to a file under the local root path on an IO coroutine. fetchCompanyInfo clears
 * ConvergenceCache.showCompanyLogo on every error or result and sets it true only on that one
 * path. downloadLogo blocks until Glide finishes, so it runs off the callback thread. Elapsed time
 * is logged across the steps through one mutable start value that the callback and the coroutine
 * both capture.
 */
@file:JvmName("CompanyLogoLoader")

package unnamed

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CompanyExt
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CompanyInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.BitmapUtils
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

fun fetchCompanyInfo(activity: Activity) {
    // Reassigned at each stage, so total2 measures from the parse step to the coroutine starting,
    // not from this call.
    var start: Long = System.currentTimeMillis()
    ConvergenceRepository.getInstance().asyncGet(object : AsyncListener<List<CompanyInfo>, YSNetSDKException>() {
        override fun onError(netSDKException: YSNetSDKException?) {
            super.onError(netSDKException)
            ConvergenceCache.showCompanyLogo.set(false)
            Logger.info("Download Company Logo", "CompanyInfo onError")
        }

        override fun onResult(companyInfos: List<CompanyInfo>?, from: From) {
            // Cleared before any check, so an empty list, two or more records, missing or bad
            // JSON, or any showLogo other than "1" all leave it false.
            ConvergenceCache.showCompanyLogo.set(false)
            if (companyInfos == null || companyInfos.isEmpty()) {
                return
            }
            Logger.info("Download Company Logo", "CompanyInfo size:" + companyInfos.size)
            for (info in companyInfos) {
                Logger.info(
                    "Download Company Logo",
                    "CompanyInfo info [logo:" + info.companyLogoUrl + ",ext:" + info.companyExt + "]"
                )
            }
            Logger.error(
                "Download Company Logo",
                "Download Company Logo reLoadCompanyLogo total1:" + (System.currentTimeMillis() - start)
            )
            start = System.currentTimeMillis()
            val ext: CompanyExt
            // Only a list of exactly one record can enable the logo; with two records nothing is
            // parsed.
            if (companyInfos.size == 1) {
                val companyExt: String? = companyInfos[0].companyExt
                if (!companyExt.isNullOrEmpty()) {
                    try {
                        ext =
                            JsonUtils.fromJson(
                                companyExt,
                                CompanyExt::class.java
                            ) as CompanyExt
                        // The literal goes first so a null showLogo compares false instead of
                        // throwing.
                        if ("1" == ext.showLogo) {
                            // Set before the download finishes, and downloadLogo's result is
                            // ignored, so the flag stays true even if the file is never written.
                            ConvergenceCache.showCompanyLogo.set(true)
                            GlobalScope.launch(Dispatchers.IO) {
                                Logger.error(
                                    "Download Company Logo",
                                    "Download Company Logo reLoadCompanyLogo total2:" + (System.currentTimeMillis() - start)
                                )
                                start = System.currentTimeMillis()
                                val path: String =
                                    "${LocalInfo.getInstance().getRootPath()}/logo/logo.png"
                                val url: String = companyInfos[0].companyLogoUrl
                                downloadLogo(activity, path, url)
                            }
                        }
                    } catch (e: Exception) {
                        // Parse and cast failures land here with the raw JSON logged, and the flag
                        // set at the top stays false.
                        Logger.error(
                            "Download Company Logo",
                            "Exception CompanyExt cast error, source json: [$companyExt].",
                            e
                        )
                    }
                }
            }
        }
    })
}

/**
 * Returns true only when path and url are non-empty and BitmapUtils.copyFile reports success. Exceptions
 * are caught and yield false.
 */
fun downloadLogo(activity: Activity, path: String?, url: String?): Boolean {
    val st: Long = System.currentTimeMillis()
    var result = false
    // An empty path or URL returns before the timing log in the finally block.
    if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
        Logger.info("Download Company Logo", "logoDownload .. failed.path or url 为空")
        return false
    }
    Logger.info("Download Company Logo", "logoDownload.path：$path")
    Logger.info("Download Company Logo", "logoDownload.logoUrl：$url")
    // The inner catch swallows every download or copy failure, so result stays false, and the
    // finally block logs total3 on every path past the empty check.
    try {
        try {
            // submit().get() blocks the calling thread until Glide has the file in its cache.
            val logo: File? = Glide.with(activity).asFile().load(url).submit().get()
            result = BitmapUtils.copyFile(
                logo,
                File(path)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(
                "Download Company Logo",
                "Download Company Logo reLoadCompanyLogo " + e
            )
        }
    } finally {
        Logger.error(
            "Download Company Logo",
            "Download Company Logo reLoadCompanyLogo total3:" + (System.currentTimeMillis() - st)
        )
    }
    return result
}
