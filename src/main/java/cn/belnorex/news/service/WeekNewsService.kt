/*
 * Turns the around-news pages from NewsTabService into ReportList values for the UI. Each news
 * entry yields one reformatted issue date and one mapped item, added at the same index of two
 * parallel lists, and the page's endFlag is passed through. When the upstream call returns null,
 * one empty page with endFlag false is emitted instead.
 */
package cn.belnorex.news.service

import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.news.helper.NewsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.news.ReportItem
import app.news.ReportList
import app.util.DateUtils

object WeekNewsService {

    suspend fun fetchAroundNews(subType: Int, count: Int, sortNo: Long?): Flow<ReportList> =
        withContext(Dispatchers.Default) {
            // withContext only covers building the flow; the map lambda runs later, in whatever
            // context collects it.
            NewsTabService.fetchAroundNews(subType, count, sortNo)?.map { list ->
                val items = mutableListOf<ReportItem>()
                val timeList = mutableListOf<String>()

                list.newsList.forEach {
                    timeList.add(
                        DateUtils.reformatDate(
                            it.issueTime,
                            "yyyy-MM-dd",
                            LocaleNameResolver.pickLocalizedName(
                                "MM月dd日", "MM月dd日", "MM/dd"
                            ),
                            ""
                        ) ?: ""
                    )
                    items += NewsMapper.toAroundNews(it)
                }

                ReportList(
                    dateList = timeList,
                    itemList = items,
                    endFlag = list.endFlag
                )
            } ?: flow { emit(ReportList(listOf(), listOf(), false)) }
        }
}
