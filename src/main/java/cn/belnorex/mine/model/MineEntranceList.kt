/*
 * Wraps the entrance cards so they form a single list row.
 */
package cn.belnorex.mine.model

class MineEntranceList(val mineEntranceList: List<EntranceModel>)
