/*
 * Fetches the start-up home data from the server, copies its parts into shared InitConfig fields,
 * and lets other code wait for that answer. requestInit clears the answered flag and sends through
 * sendHomeRequest. On success it stores search keys, the service URL, home tabs, banners, the
 * activity tab, float banners and the service flag, and hands popup ads to setPopupAds. A success,
 * a rejected result and a failure all end in answerHomeData, which runs every action queued by
 * whenHomeDataAnswered. The flag and the waiter list are state shared across these calls, so
 * waiters queued after a second requestInit wait for that newer answer.
 */
package app.init

import android.text.TextUtils
import app.common.InitConfig
import app.config.ServerUrls
import app.core.ThreadPool
import app.mainpage.TimeFormatter
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import app.storage.SPCenter
import core.data.model.HomeTab
import proto.HomeDataProto
import proto.HomeDataReq
import proto.PopupAd
import proto.SearchKeyInfo
import proto.client.NetClient
import util.log.AppLog

open class InitManager : BaseManager() {

    companion object {
        @JvmField
        val INSTANCE = InitManager()
    }

    /** The home page's top tabs from the last home data, or null before any arrived. */
    fun getHomeTopTab(): ArrayList<HomeTab>? {
        // Returns the shared list itself, and requestInit refills that same object in place, so a
        // caller holding it sees later tab changes.
        return InitConfig.homeTabs
    }

    // Whether the last requestInit has answered (or failed); what waits for it runs then.
    private var homeDataAnswered = false
    /**
     * Actions queued by whenHomeDataAnswered while no answer has come; answerHomeData empties and
     * runs them.
     */
    private val homeDataWaiters = ArrayList<Runnable>()

    /**
     * Runs action on the main thread once the start's home data (home tabs, search keys) has
     * answered or failed: now when it already has, else when it does.
     */
    fun whenHomeDataAnswered(action: Runnable) {
        if (homeDataAnswered) action.run() else homeDataWaiters.add(action)
    }

    /**
     * The flag is set before the waiters run, so an action that calls whenHomeDataAnswered again
     * runs at once. The list is copied and cleared first, so the loop walks a snapshot that later
     * changes to homeDataWaiters cannot disturb.
     */
    private fun answerHomeData() {
        homeDataAnswered = true
        val waiting = ArrayList(homeDataWaiters)
        homeDataWaiters.clear()
        waiting.forEach { it.run() }
    }

    /**
     * Walks the ads in list order on a ThreadPool executor and stops at the first one its type's
     * rule accepts, which becomes InitConfig.popupAd. Any other type is skipped, and if none is
     * accepted popupAd keeps its earlier value. Example: a type 2 ad already shown today, then
     * type 3 with id 7 while MAIN_AD_IDS is "5,7", then type 1: the third is chosen. Because this
     * runs on another thread, popupAd may be set after the home-data waiters have already run.
     */
    private fun setPopupAds(popupAds: List<PopupAd>) {
        ThreadPool.getExecutor().execute {
            for (popupAd in popupAds) {
                val distributeType = popupAd.distributeType
                if (distributeType == 1) {
                    // 类型1：直接选用
                    InitConfig.popupAd = popupAd
                    break
                } else if (distributeType == 2) {
                    // 类型2：与 MAIN_AD_TIME 同一天则跳过
                    val currentTimeMs = System.currentTimeMillis()
                    val lastMainAdTime = SPCenter.getLong("MAIN_AD_TIME")
                    if (TimeFormatter.isSameDay(lastMainAdTime, currentTimeMs)) {
                        continue
                    }
                    InitConfig.popupAd = popupAd
                    break
                } else if (distributeType == 3) {
                    // 类型3：id 已记录在 MAIN_AD_IDS 中则跳过
                    if (isMainAdId(popupAd.id)) {
                        continue
                    }
                    InitConfig.popupAd = popupAd
                    break
                }
            }
        }
    }

    /**
     * MAIN_AD_IDS holds ids joined by commas, so "5,7" with id 7 gives true. The first entry that
     * is not a number throws, which ends the scan and gives false, so "5,x,7" with id 7 also gives
     * false.
     */
    private fun isMainAdId(id: Long): Boolean {
        try {
            val adIdsStr = SPCenter.getString("MAIN_AD_IDS", "")
            if (TextUtils.isEmpty(adIdsStr)) {
                return false
            }
            val split = adIdsStr.split(",").toTypedArray()
            for (adId in split) {
                if (adId.toLong() == id) {
                    return true
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Clearing the flag first makes whenHomeDataAnswered queue actions until this request's
     * answer, even if an earlier request already answered.
     */
    fun requestInit() {
        homeDataAnswered = false
        sendHomeRequest(object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                val response = result.data
                // Missing data is handled as a failure: it is logged, then the waiters run.
                if(null == response){
                    onFailure(result)
                    return
                }
                val res = response as HomeDataProto
                // A non-zero result leaves every InitConfig field as it was but still reaches
                // answerHomeData below, without the failure log.
                if (res.result == 0) {
                    val homeData = res.homeData
                    if(null == homeData){
                        onFailure(result)
                        return
                    }
                    homeData.run {
                        // The count check guarantees that keys[0] exists; the first key becomes
                        // the default search key.
                        if (searchKeyList != null && searchKeyCount > 0) {
                            InitConfig.searchKeys = searchKeyList
                            val keys: List<SearchKeyInfo> = InitConfig.searchKeys!!
                            InitConfig.defaultSearchKey = keys[0]
                            val searchKey: SearchKeyInfo = InitConfig.defaultSearchKey!!
                            AppLog.e("InitManager", "default search key:" + searchKey.keyword)
                            for (key in InitConfig.searchKeys!!) {
                                AppLog.e("InitManager", "key=" + key.keyword)
                            }
                        }
                        if (!TextUtils.isEmpty(serviceUrl)) {
                            InitConfig.serviceUrl = serviceUrl
                            AppLog.e(
                                "InitManager",
                                "sServiceUrl:" + InitConfig.serviceUrl
                            )
                        }
                        // Each list is replaced only when its count is positive, so a response
                        // with zero tabs, banners or float banners keeps the previous lists.
                        // Clearing in place keeps the same list object for anyone already holding
                        // it.
                        if (homeTabCount > 0) {
                            if (InitConfig.homeTabs == null) {
                                InitConfig.homeTabs = ArrayList()
                            } else {
                                InitConfig.homeTabs!!
                                    .clear()
                            }
                            InitConfig.homeTabs!!
                                .addAll(homeTabList)
                        }
                        if (bannerCount > 0) {
                            if (InitConfig.banners == null) {
                                InitConfig.banners = ArrayList()
                            } else {
                                InitConfig.banners!!.clear()
                            }
                            InitConfig.banners!!
                                .addAll(bannerList)
                        }
                        if (activityTab != null) {
                            InitConfig.activityTab = activityTab
                            AppLog.e(
                                "getActivityTab",
                                InitConfig.activityTab!!
                                    .title
                            )
                        }
                        if (floatBannerCount > 0) {
                            if (InitConfig.floatBanners == null
                            ) {
                                InitConfig.floatBanners = ArrayList()
                            } else {
                                InitConfig.floatBanners!!
                                    .clear()
                            }
                            InitConfig.floatBanners!!
                                .addAll(floatBannerList)
                        }
                        if (popupAdBannerList != null && popupAdBannerCount > 0) {
                            setPopupAds(popupAdBannerList)
                        }
                        // The service flag is written only when the message carries one; otherwise
                        // the earlier value stays.
                        if (hasServiceFlag()) {
                            InitConfig.serviceFlag =
                                serviceFlag
                        }
                    }
                }
                answerHomeData()
            }

            override fun onFailure(result: RequestResult) {
                AppLog.e("InitManager", "init request fail! Error code:" + result.code)
                answerHomeData()
            }

            override fun onProgress(current: Int, total: Int) {

            }
        })
    }

    /**
     * Wraps an empty HomeDataReq in a HomeDataProto with result 0 and type 1, and passes it with
     * 12001 to buildPacket. Returns whether NetClient accepted the send.
     */
    fun sendHomeRequest(callback: RequestCallback): Boolean {
        val homeDataRequest = HomeDataReq.newBuilder()
        homeDataRequest.run {
            build()
        }
        val request = HomeDataProto.newBuilder()
        request.run {
            setResult(0)
            setHomeDataReq(homeDataRequest)
            setType(1)
        }
        val proto = request.build()
        val requestData =
            buildPacket(12001, proto.toByteArray())
        val success = NetClient.getInstance().post(ServerUrls.instance.getGamePageUrl(), requestData.toByteArray(), callback)
        return success
    }
}
