/*
 * Nested data classes: a response wraps the integers numFound and start plus a docs list. Each
 * item in that list carries eight string fields, and no field overrides its key name.
 */
package com.zenbedex.http.model

/**
 * 记录从后台返回获取品牌信息的数据模型
 */
data class SearchBrandResp(val response: Response) {
    data class Response(val numFound: Int, val start: Int, val docs: List<SearchBrandItem>) {
        data class SearchBrandItem(val code: String, val productID: String, val mkt: String, val secuName: String,
                                   val productName: String, val thirdClass: String, val name: String,
                                   val thirdClassName: String)
    }
}
