/*
 * Prepares a FileAccess that downloads an order report PDF into the documents folder.
 * buildDownloadAccess gathers the login uin and client id and passes the report fields to
 * buildReportUrl, which fills the H5 report path template.
 */
package app.trade.order

import android.content.Context
import android.text.TextUtils

import app.asset.model.OrderDetail
import app.files.FileUtils
import app.util.HexCodec
import app.util.UrlUtils

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.download.FileAccess
import cn.belnorex.middleware.manager.AccessPointManager
import cn.belnorex.middleware.manager.MiddlewareManager

import com.google.common.collect.ImmutableMap

object ReportDownloader {

    /**
     * Returns an empty string when the user is not logged in or ossId is empty; otherwise each
     * {placeholder} in the path is filled from the map.
     */
    private fun buildReportUrl(ossId: String, type: String, uin: String, clientId: String): String {
        val safeUrl: String
        if (MiddlewareManager.getUserProtocol().isLoggedIn().not() || TextUtils.isEmpty(ossId)) {
            Logs.wtf("generate download url, uin or id is empty, return empty string")
            safeUrl = ""
        } else {
            safeUrl = UrlUtils.buildUrl(
                AccessPointManager.getH5Url(),
                "/v3/aggregate/reports/file/{ossid}?type={type}&uin={uin}&clientid={clientid}",
                null,
                ImmutableMap.builder<String, String>()
                    .put("ossid", ossId)
                    .put("type", type)
                    .put("uin", uin)
                    .put("clientid", clientId)
                    .build()
            )
        }

        return safeUrl
    }

    fun buildDownloadAccess(context: Context, itemModel: OrderDetail): FileAccess {
        // The report id is read from the date field and its type from the price field; a null id
        // becomes empty through orEmpty and so yields an empty URL.
        val ossId = itemModel.date
        val type = itemModel.price
        val uin = MiddlewareManager.getUserProtocol().getLoginUin()
        val clientId = MiddlewareManager.getUserProtocol().getCurrentClientId().toString()
        val targetFile = FileUtils.getDocumentsFile(context, "", "${itemModel.name}.pdf", true)
        val digest = HexCodec.fromHex("REPLACE_WITH_FILE_KEY_HEX")
        return FileAccess(buildReportUrl(ossId.orEmpty(), type.orEmpty(), uin, clientId), targetFile.absolutePath,  true)
            .setChecksum("")
            .setExtra(digest)
            .setData(byteArrayOf())
    }
}
