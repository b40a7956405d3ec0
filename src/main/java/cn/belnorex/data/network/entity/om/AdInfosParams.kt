/*
 * Parameters for an ad query: a list of position codes and an optional screen size.
 */
package cn.belnorex.data.network.entity.om

import cn.belnorex.data.network.zeropocket.request.BizParams

class AdInfosParams(
    val posCodes: ArrayList<Int>,
    val screenSize: String?
) : BizParams()
