/*
 * Holds a maintenance notice as an id and its tips text.
 */
package cn.belnorex.data.network.entity.cms

class SysMaintenanceResponse(
        val id: String?,
        val tipsContent: String?
) {

}
