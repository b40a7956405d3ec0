package cn.belnorex.data.network.zeropocket.response.option

import java.util.ArrayList

/**
 * 分组中的具体某一分组
 */
data class Group(
    val display: String,
    val id: String,//ID
    val name: String,
    val stockList: ArrayList<GroupStock>?//股票列表，可能没有
)
