/*
 * Room data class that stores one broker per row in broker_table, keyed by its id string, with a
 * broker code and full and short names in English, simplified Chinese and traditional Chinese.
 */
package cn.belnorex.data.db.entity.stock

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * brokerIdStr is the only key and defaults to an empty string, so rows built without it share the
 * same key.
 */
@Entity(tableName = "broker_table", primaryKeys = ["broker_id_str"])
data class BrokerDbEntity(
    /**
     * 经纪编码
     */
    @ColumnInfo(name = "broker_code")
    val brokerCode: String? = "",

    /**
     * 经纪Id
     */
    @ColumnInfo(name = "broker_id_str")
    val brokerIdStr: String = "",

    /**
     * 经纪 英文全称
     */
    @ColumnInfo(name = "en_full_name")
    val enFullName: String? = "",

    /**
     * 经纪 英文简称
     */
    @ColumnInfo(name = "en_name")
    val enName: String? = "",

    /**
     * 经纪 简体中文全称
     */
    @ColumnInfo(name = "sc_full_name")
    val scFullName: String? = "",

    /**
     * 经纪 简体中文简称
     */
    @ColumnInfo(name = "sc_name")
    val scName: String? = "",

    /**
     * 经纪 繁体中文全称
     */
    @ColumnInfo(name = "tc_full_name")
    val tcFullName: String? = "",

    /**
     * 经纪 繁体中文简称
     */
    @ColumnInfo(name = "tc_name")
    val tcName: String? = ""
)
