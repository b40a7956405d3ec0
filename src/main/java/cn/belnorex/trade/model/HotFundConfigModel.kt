/*
 * Holds three hot-fund slots as flat nullable fields and reshapes them. getHotFundConfigList
 * always returns three items in first, second, third order, each paired with that slot's icon,
 * even when the slot's fields are null. getISINS joins the non-empty ISINs into one string.
 */
package cn.belnorex.trade.model

import app.resources2.DrawableIds
import cn.belnorex.data.network.zeropocket.component.NoProguardInterface

class HotFundConfigModel(
    val firstISIN: String?,
    val firstSimple: String?,
    val firstComplex: String?,
    val firstEnglish: String?,
    val SecondISIN: String?,
    val SecondSimple: String?,
    val SecondComplex: String?,
    val SecondEnglish: String?,
    val ThirdISIN: String?,
    val ThirdSimple: String?,
    val ThirdComplex: String?,
    val ThirdEnglish: String?,
) : NoProguardInterface {
    class  HotFundConfigItem (
        val imageIcon: Int,
        val isin: String?,
        val simple: String?,
        val complex: String?,
        val english: String?,
    ) : NoProguardInterface

    fun getHotFundConfigList(): List<HotFundConfigItem> {
        val list = mutableListOf<HotFundConfigItem>()
        list.add(HotFundConfigItem(DrawableIds.hotFundFirstIcon,firstISIN,firstSimple,firstComplex,firstEnglish))
        list.add(HotFundConfigItem(DrawableIds.hotFundSecondIcon,SecondISIN,SecondSimple,SecondComplex,SecondEnglish))
        list.add(HotFundConfigItem(DrawableIds.hotFundThirdIcon,ThirdISIN,ThirdSimple,ThirdComplex,ThirdEnglish))
        return list
    }

    /**
     * A comma follows only the first and second ISIN. So "A" alone gives "A,", first and third
     * give "A,C", and the third alone gives "C". An empty result is an empty string.
     */
    fun getISINS(): String {
        val sb = StringBuilder()
        if (! firstISIN.isNullOrEmpty()) {
            sb.append("$firstISIN,")
        }
        if (! SecondISIN.isNullOrEmpty()) {
            sb.append("$SecondISIN,")
        }
        if(! ThirdISIN.isNullOrEmpty()) {
            sb.append("$ThirdISIN")
        }
        return sb.toString()
    }
}
