/*
 * Describes a rank tab: title, sector, sort field, stock type, reverse value and a replaceable
 * list.
 */
package market.model

class RankTab(val title: String, val sector: String, val sortField: Int, val stockType: String,
              val reverse: Int, var rankList: List<Any>)
