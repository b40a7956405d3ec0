/*
 * A paged query that sets the ignoretagging and dynamictagging parameters on every instance.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.entity.common.PageQueryRequest

class FundManagerRequest : PageQueryRequest() {

    init {
        setParam("ignoretagging", "0")
        setParam("dynamictagging", "1")
    }

}
