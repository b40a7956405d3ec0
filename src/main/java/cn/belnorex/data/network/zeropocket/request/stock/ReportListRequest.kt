/*
 * Binds BaseRequest's type parameter to ReportListParams; open, so subclassable.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class ReportListRequest : BaseRequest<ReportListParams>()
