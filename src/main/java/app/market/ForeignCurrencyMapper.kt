/*
 * Converts the foreign currency response into a SectionList, then flattens that into one
 * mixed-type list for an adapter. mapForeignItems drops null sections and rows and fills in
 * defaults. flattenForDisplay reports whether there was any content before the footer is appended.
 */
package app.market

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import market.model.ForeignCurrencyFooterItem
import market.model.Section
import market.model.SectionList
import market.model.TitleList
import market.model.ValueRow

/**
 * 外汇数据映射器
 */
object ForeignCurrencyMapper {

    /**
     * 将 API 响应转换为展示模型
     */
    fun mapForeignItems(data: List<ForeignCurrencyResponse.ForeignItem?>): SectionList {
        val sections = data.mapNotNull { item ->
            item?.let {
                // A missing ct defaults to 2, and missing text fields become empty strings.
                Section(
                    titles = it.titles?.filterNotNull() ?: emptyList(),
                    datas = it.data?.mapNotNull { d ->
                        d?.let { row ->
                            ValueRow(
                                flag = row.flag ?: "",
                                v1 = row.v1 ?: "",
                                v2 = row.v2 ?: "",
                                v3 = row.v3 ?: "",
                                ct = row.ct ?: 2,
                                desc = row.desc ?: ""
                            )
                        }
                    } ?: emptyList()
                )
            }
        }
        return SectionList(sections)
    }
    
    /**
     * 获取扁平化的 Adapter 数据列表和空状态标记
     */
    fun flattenForDisplay(originalModel: SectionList): Pair<Boolean, List<Any>> {
        // Example: sections with 3 rows and 0 rows give title, 3 rows, title and footer, six items
        // in all, with isEmpty false. Every section adds a title, so isEmpty is true only when
        // there are no sections.
        val flattenedList = ArrayList<Any>()
        
        for (section in originalModel.list) {
            // 添加标题列（始终添加，即使为空）
            flattenedList.add(TitleList(section.titles))
            
            // 添加数据行（如果为空则不添加任何元素）
            flattenedList.addAll(section.datas)
        }
        
        // 在添加 footer 之前检查数据是否为空
        val isEmpty = flattenedList.isEmpty()
        
        // 添加 footer
        flattenedList.add(ForeignCurrencyFooterItem())
        
        return Pair(isEmpty, flattenedList)
    }
}
