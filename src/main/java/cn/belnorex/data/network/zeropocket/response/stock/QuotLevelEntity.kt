/*
 * Groups quote levels per market; the hk, us and cn fields each start as a new level object.
 */
package cn.belnorex.data.network.zeropocket.response.stock

class QuotLevelEntity {
    val hk = HKLevel()
    val us = USLevel()
    val cn = CNLevel()
}
