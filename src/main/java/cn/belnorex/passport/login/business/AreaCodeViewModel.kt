/*
 * Loads the area-code list from a bundled JSON asset, sorts it by the sort key for the current
 * script, and publishes the items with a parallel list of section labels through resultLiveData.
 * loadAreaCodes must run first. It builds the list on the IO dispatcher and caches it, and
 * filterAreaCodes works only on that cache, returning silently while the cache is null. Items with
 * codes 86, 852, 853 and 886 are copied to the top, so they appear twice in the full list. Search
 * keeps items whose name or "+code" contains the keyword's characters in order, then ranks them
 * with AreaCodeSearchComparator.
 */
package cn.belnorex.passport.login.business

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources3.StringResourceIds
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.passport.login.business.model.AreaCodeItemModel
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import kotlin.Comparator
import kotlin.collections.ArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AreaCodeViewModel (
    private val selectedCode: String? = null,
) : ViewModel() {

    /**
     * Each published pair holds two lists of equal length, and entry i of the second list is the
     * section label for item i.
     */
    private val resultLiveData = ExternalLiveData<Pair<List<AreaCodeItemModel>, List<String>>>()
    fun getResultLiveData(): ExternalLiveData<Pair<List<AreaCodeItemModel>, List<String>>> = resultLiveData

    /**
     * Set only after a load succeeds; filterAreaCodes treats it as the unfiltered source.
     */
    private var cachedItems: Pair<List<AreaCodeItemModel>, List<String>>? = null

    private class AreaCodeListType : TypeToken<ArrayList<AreaCodeItemModel>>()

    /**
     * A missing or unreadable asset yields an empty list. Other failures during parsing reach the
     * coroutine's error handler instead.
     */
    private fun buildAreaCodeList(context: Context): Pair<List<AreaCodeItemModel>, List<String>> {
        val areaCodeItemModelList: ArrayList<AreaCodeItemModel> = try {
            val ysaAreaCodePath = "YSAAreaCode.json"
            val stream = context.assets.open(ysaAreaCodePath)
            InputStreamReader(stream).use { reader ->
                JsonUtils.fromJsonReader(reader, AreaCodeListType().type) as ArrayList<AreaCodeItemModel>
            }
        } catch (e: IOException) {
            Logs.error("open YSAAreaCode json error = $e")
            arrayListOf()
        }

        val isHans = LocaleUtils.isSimplified()
        val isHant = LocaleUtils.isTraditional()
        /**
         * Compares HansSort, HantSort or ENSort, ignoring case; when both locale flags are true,
         * simplified wins.
         */
        areaCodeItemModelList.sortWith(
            AreaCodeSortComparator(
                String.CASE_INSENSITIVE_ORDER, isHans, isHant
            )
        )

        val filterChinaItem = ArrayList<AreaCodeItemModel>()
        val strings = ArrayList<String>(areaCodeItemModelList.size + 4)
        val itemsSortStrings = ArrayList<String>(areaCodeItemModelList.size)

        areaCodeItemModelList.forEach {
            val alphabetLetter = if (isHans) it.HansSort else if (isHant) it.HantSort else it.ENSort
            // The pinned copies are the same objects, so they carry the same select flag.
            it.isSelect = it.Code == selectedCode
            // These areas are also pinned to the top of the list
            if (it.Code == "86" || it.Code == "852" || it.Code == "853" || it.Code == "886") {
                filterChinaItem.add(it)
            }
            val item = alphabetLetter.uppercase(Locale.ROOT)
            itemsSortStrings.add(item)
        }
        /**
         * Every pinned item gets the common area label. With 4 pinned and 200 sorted items,
         * strings holds 4 labels followed by 200 letters, matching the 204 items produced below.
         */
        val format = context.getString(StringResourceIds.commonAreaLabel)
        for (i in filterChinaItem.indices) {
            strings.add(format)
        }
        strings.addAll(itemsSortStrings)

        /**
         * Inserted after the loop, so the loop sees only sorted items and the labels stay aligned
         * with the items by index.
         */
        areaCodeItemModelList.addAll(0, filterChinaItem)

        return Pair(areaCodeItemModelList, strings)
    }

    fun loadAreaCodes(context: Context) {
        // If building throws, the handler logs the error and cachedItems stays null.
        viewModelScope.launch(CoroutineErrorHandler()) {
            val result = withContext(Dispatchers.IO) {
                buildAreaCodeList(context)
            }
            cachedItems = result
            resultLiveData.value = result
        }
    }

    fun filterAreaCodes(keyword: String) {
        val (allItems, allSortStrings) = cachedItems ?: return

        // A blank keyword trims to empty below, and its pattern ".*.*" then matches every item.
        if (keyword.isEmpty()) {
            resultLiveData.value = Pair(allItems, allSortStrings)
            return
        }

        val isHans = LocaleUtils.isSimplified()
        val isHant = LocaleUtils.isTraditional()
        val filteredItems = ArrayList<AreaCodeItemModel>()
        val filteredSortStrings = ArrayList<String>()
        val codeSet = HashSet<String>()
        val sortVal = keyword.trim()
        val matched = ArrayList<Pair<AreaCodeItemModel, String>>()

        allItems.forEachIndexed { index, item ->
            val regexStr = ".*${sortVal.map { Regex.escape(it.toString()) }.joinToString(".*")}.*"
            val regex = Regex(regexStr, RegexOption.IGNORE_CASE)
            val nameMatches = if (isHans || isHant) {
                regex.matches(item.HansName) || regex.matches(item.HantName)
            } else {
                regex.matches(item.ENName)
            }
            // Codes are tested with a leading plus, so both "85" and "+85" match "+852".
            val codeMatches = regex.matches("+${item.Code}")
            // Pinned areas appear twice in the list; keep only the first match
            val isNotDuplicateCode = if (item.Code == "86" || item.Code == "852" || item.Code == "853" || item.Code == "886") {
                codeSet.add(item.Code)
            } else {
                true
            }
            if ((nameMatches || codeMatches) && isNotDuplicateCode) {
                // Carries over the label the item had in the full list.
                val sortString = if (index >= 0 && index < allSortStrings.size) allSortStrings[index] else ""
                matched.add(Pair(item, sortString))
            }
        }

        // sortWith is stable, so items with equal scores keep their list order.
        if (matched.size > 1) {
            matched.sortWith(AreaCodeSearchComparator(isHans, isHant, sortVal))
        }

        matched.forEach { (item, sortString) ->
            filteredItems.add(item)
            filteredSortStrings.add(sortString)
        }

        resultLiveData.value = Pair(filteredItems, filteredSortStrings)
    }

    private class AreaCodeSortComparator(
        private val comparator: Comparator<String>,
        private val isHans: Boolean,
        private val isHant: Boolean
    ) : Comparator<AreaCodeItemModel> {

        override fun compare(o1: AreaCodeItemModel, o2: AreaCodeItemModel): Int {
            val o1Letter = if (isHans) o1.HansSort else if (isHant) o1.HantSort else o1.ENSort
            val o2Letter = if (isHans) o2.HansSort else if (isHant) o2.HantSort else o2.ENSort
            return comparator.compare(o1Letter, o2Letter)
        }
    }

    /**
     * 区号搜索结果排序
     * 匹配度：完全匹配 > 开头匹配 > 包含匹配
     */
    private class AreaCodeSearchComparator(
        private val isHans: Boolean,
        private val isHant: Boolean,
        private val keyword: String
    ) : Comparator<Pair<AreaCodeItemModel, String>> {

        /**
         * Ranks one item against the keyword. "Hong Kong" searched with "kong" scores 800 - 5 =
         * 795. Items that passed only the character-order regex score 0.
         */
        private fun matchScore(item: AreaCodeItemModel): Int {
            val name = when {
                isHans -> item.HansName
                isHant -> item.HantName
                else -> item.ENName
            }

            return when {
                // 完全匹配
                name.equals(keyword, ignoreCase = true) || item.Code == keyword -> 1000
                // 开头匹配
                name.startsWith(keyword, ignoreCase = true) || "+${item.Code}".startsWith(keyword) -> 900
                // 包含匹配
                name.contains(keyword, ignoreCase = true) ->
                    800 - name.indexOf(keyword, ignoreCase = true)
                "+${item.Code}".contains(keyword) -> 700
                else -> 0
            }
        }

        override fun compare(
            o1: Pair<AreaCodeItemModel, String>,
            o2: Pair<AreaCodeItemModel, String>
        ): Int {
            val score1 = matchScore(o1.first)
            val score2 = matchScore(o2.first)
            // Arguments are swapped so that higher scores sort first.
            return compareValues(score2, score1)
        }
    }

    /**
     * Installed on the launch in loadAreaCodes; it only logs the exception.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("getAreaCodeItemListAndLettersList error = $exception")
        }
    }

}
