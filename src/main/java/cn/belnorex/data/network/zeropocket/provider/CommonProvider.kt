/*
 * Declares Retrofit endpoints for shared services: device upload, broker data, IP check,
 * maintenance notices, click reports, quote level, spread table, default stocks and the
 * notification board. Retrofit generates the implementation, and each method maps to one path
 * constant in the companion object. Most calls are suspend functions returning BaseResponse. The
 * device upload instead returns an RxJava Single, and the board lookup returns its own response
 * type unwrapped.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.db.entity.stock.BrokerDbEntity
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.cms.NotificationBarResp
import cn.belnorex.data.network.entity.cms.SysMaintenanceResponse
import cn.belnorex.data.network.entity.stock.WatchStockModel
import cn.belnorex.data.network.zeropocket.request.CustEventClickRequest
import cn.belnorex.data.network.zeropocket.request.DeviceInfo
import cn.belnorex.data.network.zeropocket.request.NotificationRequest
import cn.belnorex.data.network.zeropocket.request.SysMaintenanceListParams
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.response.UploadDeviceInfoResponse
import cn.belnorex.data.network.zeropocket.response.trade.SpreadTableResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

interface CommonProvider {

    /**
     * A suspend GET with no arguments; the list of stocks is read from the BaseResponse wrapper.
     */
    @GET(DEFAULT_STOCKS)
    suspend fun getDefaultStocks(): BaseResponse<List<WatchStockModel>>

    /**
     * 上报设备信息
     *
     */
    @POST(UPLOAD_DEVICE_INFO)
    fun uploadDeviceInfo(@Body req: DeviceInfo): Single<BaseResponse<UploadDeviceInfoResponse>>

    /**
     * Sends a NoParamsRequest as the body rather than making a bodiless POST, and decodes the
     * result straight into BrokerDbEntity rows.
     */
    @POST(GET_BROKER_INFO)
    suspend fun getBrokerInfo(@Body body: NoParamsRequest): BaseResponse<List<BrokerDbEntity>>

    @GET(CHECK_IP)
    suspend fun checkIp(): BaseResponse<Boolean>

    @POST(SYS_MAINTENANCE_LIST)
    suspend fun getSysMaintenanceList(@Body req: SysMaintenanceListParams): BaseResponse<SysMaintenanceResponse?>


    @POST(REPORT_CUST_CLICK)
    suspend fun reportCustClick(@Body req: CustEventClickRequest): BaseResponse<Any>

    @GET(SWITCH_QUOT_LEVEL)
    suspend fun switchQuotLevel(): BaseResponse<Any?>

    @GET(SPREAD_TABLE)
    suspend fun getSpreadTable(): BaseResponse<SpreadTableResp?>

    /**
     * Unlike the other calls, the result is not wrapped in BaseResponse, so any success check
     * depends on NotificationBarResp itself.
     */
    @POST(FIND_BOARD_INFO)
    suspend fun findBoardInfo(@Body req: NotificationRequest): NotificationBarResp

    /**
     * Each path begins with a slash, so Retrofit resolves it against the host root of the base URL
     * and ignores any path on that base URL.
     */
    companion object {
        const val UPLOAD_DEVICE_INFO = "/api/zero-biz-cust/open/upload_device"

        const val GET_BROKER_INFO = "/api/zero-biz-cms/open/wt/hkBrokerInfo/get_all_brokerInfo"

        const val CHECK_IP = "/api/zero-biz-cust/open/validNotCNIp"

        const val SYS_MAINTENANCE_LIST = "/api/zero-biz-cms/open/wt/common_api/sys_maintenance_list"
        const val REPORT_CUST_CLICK = "/api/zero-biz-cms/open/wt/common_api/cust_click"
        const val SWITCH_QUOT_LEVEL = "/api/zero-biz-cms/open/mkt_user_api/switchQuotLevel"
        const val SPREAD_TABLE = "/api/zero-biz-cms/open/wt/common_api/dynamic-url/SpreadTable"
        const val DEFAULT_STOCKS =
            "/api/zero-biz-cms/open/wt/common_api/dynamic-url/default_stocks"
        const val FIND_BOARD_INFO = "/api/zero-biz-cms/open/wt/common_api/find_board_info"
    }
}
