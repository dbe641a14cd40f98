/*
 * Serves the converged cloud's data as DataRequests built on two helpers: remote steps run a call
 * against HikConvergenceApi, taken from a new ConvergenceDataSource each time, and local steps run
 * on the DeviceSiteInfo table of the user's database inside a transaction. getDeviceSiteInfos
 * joins both, replacing the stored links of the asked devices with the cloud's answer. Most remote
 * steps execute their call synchronously and pass the response on unchanged; getInstance,
 * getDeviceSiteInfos and getLinkageRecords reshape theirs. getSiteList runs through
 * SiteListRequest instead.
 */
package unnamed

import com.hikvision.hikconnect.sdk.data.PageList
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.PermissionAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SiteAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ArcInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ResetDevicePwdRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSAccountInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCameraAbilityRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCountryAbilityRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCountryAbilityResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSPermissionAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasArcInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasDeviceInfoParam
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasDeviceInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasOperationRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasSiteAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasSiteRejectAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.TenantSiteConsumeRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ThermometryMessageListReq
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CamerasAbilityResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CompanyInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfoResult
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PeoplecountingGroupListResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasOperationResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.BaseRepository
import com.ys.ezdatasource.DataRequest
import com.ys.ezdatasource.Null
import com.ys.ezdatasource.db.Dao
import com.ys.ezdatasource.db.Query

/**
 * The converged cloud (the installers' sites on the SaaS side): which site each of the user's
 * devices is trusted to, kept in the user's database, and the cloud's trust, message, thermometry,
 * linkage and ability requests, run through [HikConvergenceApi].
 */
object ConvergenceRepository : BaseRepository() {

    /**
     * Records asked per linkage page; getLinkageRecords also divides the caller's offset by it to
     * get the page number.
     */
    private const val LINKAGE_PAGE_SIZE = 20

    /**
     * A new ConvergenceDataSource is made on every call; nothing here keeps it between requests.
     */
    private fun api(): HikConvergenceApi = ConvergenceDataSource(this).api

    /**
     * The error type E is left to the caller, which is how one helper serves requests typed with
     * YSNetSDKException and with Exception.
     */
    private fun <T, E : Throwable> remote(step: (HikConvergenceApi) -> T?): DataRequest<T, E> =
        object : BaseDataRequest<T, E>() {
            // The step runs inside rawRemote, so the call's execute is synchronous on whatever
            // thread the request frame uses for remote work, and anything it throws leaves through
            // rawRemote.
            override fun rawRemote(data: T?): T? = step(api())
        }

    /** Runs the work on the device sites in a session of its own, in a transaction. */
    private fun <T> inSession(work: (Dao<DeviceSiteInfo, *>) -> T?): T? {
        val source = UserDbDataSource(this)
        // initDbSession has to run before dbSession is read, or there is no session to take.
        source.initDbSession()
        val session = source.dbSession
        // Everything the work does on the dao belongs to this one transaction.
        session.beginTransaction()
        try {
            val result = work(session.dao(DeviceSiteInfo::class.java))
            // Commit only after the work returns, so a step that throws part way leaves nothing
            // half written.
            session.commit()
            return result
        } catch (e: RuntimeException) {
            // A RuntimeException undoes the work's writes and is rethrown to the request.
            session.rollback()
            throw e
        } finally {
            // release runs on every path, after a commit as well as after a rollback, so each call
            // gives its session back.
            session.release()
        }
    }

    /**
     * Every local request opens its own session and transaction through inSession, so a write and
     * a later read are separate transactions.
     */
    private fun <T> local(work: (Dao<DeviceSiteInfo, *>) -> T?): DataRequest<T, YSNetSDKException> =
        object : BaseDataRequest<T, YSNetSDKException>() {
            override fun rawLocal(data: T?): T? = inSession(work)
        }

    /**
     * Matches rows by the deviceSerial column.
     */
    private fun bySerial(deviceSerial: String?) = Query().equalTo("deviceSerial", deviceSerial)

    /** The installer companies the user trusts. */
    @JvmStatic
    fun getInstance(): DataRequest<List<CompanyInfo>, YSNetSDKException> =
        remote { it.getTrustCompanyInfo().execute().companyInfos }

    // ---- the device sites, kept locally

    @JvmStatic
    fun getDeviceSiteInfo(deviceSerial: String?): DataRequest<DeviceSiteInfo, YSNetSDKException> =
        local { it.selectOne(bySerial(deviceSerial)) }

    /** The id of the site the device is trusted to; null when it is none. */
    @JvmStatic
    fun getSiteIdByDevice(deviceSerial: String?): DataRequest<String, YSNetSDKException> =
        local { it.selectOne(bySerial(deviceSerial))?.siteId }

    /**
     * Another name for getSiteIdByDevice, with the same query and result.
     */
    @JvmStatic
    fun getDeviceSiteId(deviceSerial: String?): DataRequest<String, YSNetSDKException> = getSiteIdByDevice(deviceSerial)

    /** Whether the device is kept in the trust of its site. */
    @JvmStatic
    fun isDeviceTrusted(deviceSerial: String?): DataRequest<Boolean, YSNetSDKException> =
        local { it.selectOne(bySerial(deviceSerial))?.trustStatus == 1 }

    /**
     * Every stored link of the user, read in one go.
     */
    @JvmStatic
    fun getAllDeviceSites(): DataRequest<List<DeviceSiteInfo>, YSNetSDKException> = local { it.select() }

    @JvmStatic
    fun saveDeviceSites(deviceSites: List<DeviceSiteInfo>): DataRequest<Null, YSNetSDKException> = local {
        // The whole list is written in one transaction, so a RuntimeException part way rolls back
        // all of it.
        it.insertOrUpdate(deviceSites)
        // The request has no data to give; Null.INSTANCE is its non-null result.
        Null.INSTANCE
    }

    /** Forgets the links of the site's devices. */
    @JvmStatic
    fun deleteSiteDevices(siteId: String?): DataRequest<Null, YSNetSDKException> = local {
        // Removes every row linked to the site in one delete; the devices themselves are not
        // touched.
        it.delete(Query().equalTo("siteId", siteId))
        Null.INSTANCE
    }

    /**
     * Asks the cloud for the sites of the devices and keeps the answer as the devices' links:
     * a device the answer leaves out has none afterwards.
     */
    @JvmStatic
    fun getDeviceSiteInfos(deviceSerials: List<String>): DataRequest<List<DeviceSiteInfo>, Exception> =
        remote { api ->
            val sites = api.getDeviceSiteInfo(deviceSerials.joinToString(",")).execute().deviceSiteInfos.orEmpty()
            // The delete and the insert share one transaction, so a RuntimeException in either
            // rolls back both and the old links stay. Example: asked A, B, C and answered A, C,
            // the row of B is gone afterwards and those of A and C are rewritten.
            inSession { dao ->
                dao.delete(Query().`in`("deviceSerial", deviceSerials))
                dao.insertOrUpdate(sites)
            }
            // Returns the cloud's list, not a fresh read; when the answer holds no list, it is
            // empty and every asked device loses its link.
            sites
        }

    /** The first page of the sites (one site): enough to tell whether the user has any. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getSiteList(): DataRequest<PageList<SiteInfo>, YSNetSDKException> =
        SiteListRequest() as DataRequest<PageList<SiteInfo>, YSNetSDKException>

    // ---- trust of devices and sites

    @JvmStatic
    fun authorizePermissionTrust(
        authorizeId: String?, appKey: String?, info: PermissionAuthorizeInfo, saasInfo: SaasSiteAuthorizeInfo
    ): DataRequest<BaseRespV3, YSNetSDKException> = remote {
        // Permission trust sends both infos as JSON in the third and fourth arguments and leaves
        // the fifth empty; a null id or key goes as an empty string.
        it.authorizeTrust(authorizeId.orEmpty(), appKey.orEmpty(), JsonUtils.toJson(info), JsonUtils.toJson(saasInfo), "").execute()
    }

    @JvmStatic
    fun rejectPermissionTrust(
        authorizeId: String?, appKey: String?, info: PermissionAuthorizeInfo, saasInfo: SaasSiteRejectAuthorizeInfo
    ): DataRequest<BaseRespV3, YSNetSDKException> = remote {
        // Same argument layout as authorizePermissionTrust, through rejectTrust with the reject
        // info.
        it.rejectTrust(authorizeId.orEmpty(), appKey.orEmpty(), JsonUtils.toJson(info), JsonUtils.toJson(saasInfo), "").execute()
    }

    /**
     * Site trust sends only the site info as JSON; the fourth and fifth arguments go empty.
     */
    @JvmStatic
    fun authorizeSiteTrust(authorizeId: String?, appKey: String?, info: SiteAuthorizeInfo): DataRequest<BaseRespV3, YSNetSDKException> =
        remote { it.authorizeTrust(authorizeId.orEmpty(), appKey.orEmpty(), JsonUtils.toJson(info), "", "").execute() }

    /**
     * Same arguments as authorizeSiteTrust, through rejectTrust.
     */
    @JvmStatic
    fun rejectSiteTrust(authorizeId: String?, appKey: String?, info: SiteAuthorizeInfo): DataRequest<BaseRespV3, YSNetSDKException> =
        remote { it.rejectTrust(authorizeId.orEmpty(), appKey.orEmpty(), JsonUtils.toJson(info), "", "").execute() }

    /** Adds the user's own devices (serials joined by commas) to the site. */
    @JvmStatic
    fun addSelfDeviceToGroup(siteId: String, deviceSerials: String): DataRequest<BaseRespV3, YSNetSDKException> =
        remote { it.addSelfDeviceToGroup(siteId, deviceSerials).execute() }

    /**
     * The permission info goes as JSON; a null appKey goes as an empty string.
     */
    @JvmStatic
    fun applyC2bTrust(info: SaaSPermissionAuthorizeInfo, appKey: String?): DataRequest<BaseRespV3, YSNetSDKException> =
        remote { it.applyC2bTrust(JsonUtils.toJson(info), appKey.orEmpty()).execute() }

    /** Answers a SaaS message: acceptance 1 agrees, 0 refuses. */
    @JvmStatic
    fun setMessageConsume(msgId: String?, acceptance: Int, request: TenantSiteConsumeRequest): DataRequest<BaseRespSaaS, YSNetSDKException> =
        remote { it.setSaasMessageConsume(msgId.orEmpty(), acceptance, request).execute() }

    // ---- SaaS services

    @JvmStatic
    fun getSaasDeviceInfo(deviceSerials: List<String>): DataRequest<SaasDeviceInfoResp, Exception> =
        remote { it.getDevicePolicyFromSaas(SaasDeviceInfoParam(deviceSerials)).execute() }

    /** The operation contents (banners, ...) offered for the user's number of devices. */
    @JvmStatic
    fun getBannerInfo(deviceCount: Int): DataRequest<SaasOperationResp, YSNetSDKException> =
        remote { it.getSaasOperationInfo(SaasOperationRequest(deviceCount)).execute() }

    /**
     * Like the requests below, the response is handed on as the cloud sent it; no error code is
     * checked here, so callers read it themselves.
     */
    @JvmStatic
    fun getArcInfo(siteId: String): DataRequest<SaasArcInfoResp, YSNetSDKException> =
        remote { it.getArcInfoFromSite(ArcInfoRequest(siteId)).execute() }

    @JvmStatic
    fun resetDevicePassword(request: ResetDevicePwdRequest): DataRequest<BaseRespSaaS, YSNetSDKException> =
        remote { it.resetDevicePassword(request).execute() }

    @JvmStatic
    fun getCountrySupport(request: SaaSCountryAbilityRequest): DataRequest<SaaSCountryAbilityResp, YSNetSDKException> =
        remote { it.getCountrySupportService(request).execute() }

    @JvmStatic
    fun getCameraAbility(request: SaaSCameraAbilityRequest): DataRequest<CamerasAbilityResp, YSNetSDKException> =
        remote { it.getAbilityForSaasCameras(request).execute() }

    @JvmStatic
    fun getAttendanceEmployeeAuth(request: SaaSAccountInfoRequest): DataRequest<AttendanceEmployeeAuthResp, YSNetSDKException> =
        remote { it.getAttendanceEmployeeAuth(request).execute() }

    @JvmStatic
    fun getPeopleCountingGroups(request: SaaSAccountInfoRequest): DataRequest<PeoplecountingGroupListResp, YSNetSDKException> =
        remote { it.getSaasPeopleCountingGroups(request).execute() }

    // ---- thermometry

    /** The thermometry alarms that the request's attributes select. */
    @JvmStatic
    fun getAlarmMessages(request: ThermometryMessageListReq): DataRequest<ThermometryMessageListResp, YSNetSDKException> =
        getThermometryRecords(request)

    /**
     * getAlarmMessages leads here as well; both give the cloud's list unchanged.
     */
    @JvmStatic
    fun getThermometryRecords(request: ThermometryMessageListReq): DataRequest<ThermometryMessageListResp, YSNetSDKException> =
        remote { it.getThermometryRecordList(request).execute() }

    /**
     * A single thermometry record, looked up by its message id.
     */
    @JvmStatic
    fun getThermometryRecord(messageId: String): DataRequest<ThermometryMessageResp, YSNetSDKException> =
        remote { it.getThermometryRecord(messageId).execute() }

    // ---- linkage records

    /**
     * The page of linkage records after the first [offset] ones; [repeatCount] and [lastRecordTime]
     * are the cursor of the page before (0 for the first page).
     */
    @JvmStatic
    fun getLinkageRecords(offset: Int, repeatCount: Int, lastRecordTime: Long): DataRequest<LinkageRecordInfoResult, YSNetSDKException> =
        remote {
            // Integer division gives the page: offset 40 asks page 2, and offset 45 asks page 2 as
            // well, so an offset between multiples of 20 gets its page from the start. repeatCount
            // is widened to Long for the call.
            val resp = it.getLinkageRecordList(offset / LINKAGE_PAGE_SIZE, LINKAGE_PAGE_SIZE, repeatCount.toLong(), lastRecordTime).execute()
            LinkageRecordInfoResult().apply {
                // The cloud's repeat count goes back to the caller, who passes it with
                // lastRecordTime to ask for the next page.
                this.repeatCount = resp.repeatCount
                linkageRecords = PageList<LinkageRecordInfo>().apply {
                    // The page keeps the caller's offset, not page times size: for offset 45 it
                    // reports 45 though its records start at 40.
                    this.offset = offset
                    // total is the cloud's count as sent, which the caller compares with the
                    // offset to tell whether more pages remain.
                    total = resp.total
                    result = resp.records
                }
            }
        }
}
