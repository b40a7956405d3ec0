/*
 * Converts filter selections between the string codes and integer ids used for issuers and option
 * types. It also drops out-of-range ids from in/out, leverage ratio and maturity day lists, and
 * builds the option type, issuer and leverage ratio filter groups as ArgumentFilterContentModel
 * objects. The item ids in each group are the same integers the parse and format functions produce
 * and accept, so an id reported through onCheckedChangeListener can go straight to
 * formatIssuerTypes or formatOptionTypes. Every conversion walks its input in order, keeps
 * duplicates and skips values it does not know instead of failing. The object holds no state: each
 * builder call returns fresh lists, and saveFilterCondition only writes to preferences.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import app.prefs.PreferenceFacade
import resources.ResourceIds
import cn.belnorex.middleware.model.ArgumentFilterContentModel
import cn.belnorex.middleware.model.ArgumentFilterItemModel
import config.EnvConfig

/**
 * 论证筛选 Helper
 */
object ArgumentFilterHelper {

    /**
     * 将本地保存的筛选条件重置为空
     */
    fun saveFilterCondition() {
        // The key is written with EnvConfig.currentEnv() as its suffix, so the value cleared is
        // the one tied to the environment active when this is called.
        PreferenceFacade.helper.writeStringWithSuffix("ARGUMENT_FILTER_CONDITION", EnvConfig.currentEnv(), "")
    }

    /**
     * 过滤价内/价外类型，只保留有效类型（1、2）
     */
    fun filterInOutTypes(inOutType: List<Int>?): List<Int> {
        // A null list yields an empty list, and any value other than 1 or 2 is dropped while order
        // and repeats stay, so [2, 0, 1, 2] gives [2, 1, 2].
        return buildList {
            inOutType?.forEach { type ->
                when (type) {
                    1 -> add(1)
                    2 -> add(2)
                }
            }
        }
    }

    /**
     * 构建签发机构类型的筛选项数据模型
     * @param context 上下文
     * @param onCheckedChangeListener 筛选项选中监听
     * @param onExpandAction 展开操作
     */
    fun buildIssuerFilterModel(
        context: Context,
        onCheckedChangeListener: ((itemId: Int, isChecked: Boolean) -> Unit),
        onExpandAction: (() -> Unit),
    ): ArgumentFilterContentModel {
        // 签发机构下的筛选项
        val itemModel = mutableListOf<ArgumentFilterItemModel>()
        // The ids skip 4, 10 and 13 to 19 and equal the codes parseIssuerTypes returns, so checked
        // ids from this group can be passed straight to formatIssuerTypes. All items share one
        // listener, which tells them apart by the itemId it receives.
        itemModel.add(ArgumentFilterItemModel(1, context.getString(ResourceIds.issuerSg), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(2, context.getString(ResourceIds.issuerBp), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(3, context.getString(ResourceIds.issuerCs), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(5, context.getString(ResourceIds.issuerEa), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(6, context.getString(ResourceIds.issuerGs), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(7, context.getString(ResourceIds.issuerHs), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(8, context.getString(ResourceIds.issuerJp), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(9, context.getString(ResourceIds.issuerMb), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(11, context.getString(ResourceIds.issuerUb), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(12, context.getString(ResourceIds.issuerBi), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(20, context.getString(ResourceIds.issuerHt), onCheckedChangeListener = onCheckedChangeListener))
        // 签发机构下的筛选项数据
        return ArgumentFilterContentModel(
            2,
            context.getString(ResourceIds.issuerFilterTitle),
            itemModel,
            onExpandAction
        )
    }

    /**
     * 签发机构过滤（字符串转换为整数）
     * 将字符串类型的签发机构代码转换为整型数字
     * @param issuers 字符串类型的签发机构代码列表
     * @return 整数类型的签发机构代码列表
     */
    fun parseIssuerTypes(issuers: List<String>?): List<Int> {
        // Matching is exact and case-sensitive, so "sg" or " SG" is dropped like any unknown code,
        // and ["SG", "XX", "HT"] becomes [1, 20]. A null list gives an empty list.
        return buildList {
            issuers?.forEach { issuerTypesStr ->
                when (issuerTypesStr) {
                    "SG" -> add(1)
                    "BP" -> add(2)
                    "CS" -> add(3)
                    "UB" -> add(11)
                    "EA" -> add(5)
                    "GS" -> add(6)
                    "HS" -> add(7)
                    "JP" -> add(8)
                    "MB" -> add(9)
                    "BI" -> add(12)
                    "HT" -> add(20)
                }
            }
        }
    }

    /**
     * 签发机构过滤（整数转换为字符串）
     * 将整型数字的签发机构代码转换为字符串类型
     * @param issuerList 整数类型的签发机构代码列表
     * @return 字符串类型的签发机构代码列表
     */
    fun formatIssuerTypes(issuerList: List<Int>): List<String> {
        // This is the inverse of parseIssuerTypes: a list holding only known ids survives a
        // format-then-parse round trip unchanged, e.g. [1, 20] gives ["SG", "HT"] and parses back
        // to [1, 20]. Ids with no code, such as 4, are dropped.
        return buildList {
            issuerList.forEach { type ->
                when (type) {
                    1 -> add("SG")
                    2 -> add("BP")
                    3 -> add("CS")
                    11 -> add("UB")
                    5 -> add("EA")
                    6 -> add("GS")
                    7 -> add("HS")
                    8 -> add("JP")
                    9 -> add("MB")
                    12 -> add("BI")
                    20 -> add("HT")
                }
            }
        }
    }

    /**
     * 过滤杠杆比例类型，只保留有效类型（1-4）
     * 确保返回的列表中只包含1、2、3、4
     */
    fun filterLeverageRatioTypes(leverageRatioType: List<Int>?): List<Int> {
        // Null gives an empty list, and values outside 1 to 4 are skipped while order and repeats
        // stay, so [4, 0, 4, 9] becomes [4, 4].
        return buildList {
            leverageRatioType?.forEach { type ->
                when (type) {
                    1 -> add(1)
                    2 -> add(2)
                    3 -> add(3)
                    4 -> add(4)
                }
            }
        }
    }

    /**
     * 构建杠杆比例类型的筛选项数据模型
     * @param context 上下文
     * @param onCheckedChangeListener 筛选项选中监听
     * @param onExpandAction 展开操作
     */
    fun buildLeverageRatioFilterModel(
        context: Context,
        onCheckedChangeListener: ((itemId: Int, isChecked: Boolean) -> Unit),
        onExpandAction: (() -> Unit)
    ): ArgumentFilterContentModel {
        // 杠杆比例类型下的筛选项
        val itemModel = mutableListOf<ArgumentFilterItemModel>()
        // Ids 1 to 4 match the values filterLeverageRatioTypes keeps. This group is built with 5,
        // while the option type group uses 1 and the issuer group uses 2.
        itemModel.add(ArgumentFilterItemModel(1, context.getString(ResourceIds.leverageRatioType1), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(2, context.getString(ResourceIds.leverageRatioType2), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(3, context.getString(ResourceIds.leverageRatioType3), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(4, context.getString(ResourceIds.leverageRatioType4), onCheckedChangeListener = onCheckedChangeListener))

        // 杠杆比例类型下的筛选项数据
        return ArgumentFilterContentModel(
            5,
            context.getString(ResourceIds.leverageRatioFilterTitle),
            itemModel,
            onExpandAction
        )
    }

    /**
     * 过滤到期时间类型，只保留有效类型（1-4）
     * 确保返回的列表中只包含1、2、3、4
     */
    fun filterMaturityDayTypes(maturityDayType: List<Int>?): List<Int> {
        // The rule is the same as in filterLeverageRatioTypes: only 1 to 4 pass, in input order,
        // and a null list gives an empty one.
        return buildList {
            maturityDayType?.forEach { type ->
                when (type) {
                    1 -> add(1)
                    2 -> add(2)
                    3 -> add(3)
                    4 -> add(4)
                }
            }
        }
    }

    /**
     * 标准化到期时间类型（确保只返回有效的1-4）
     * @param maturityDayList 原始到期时间列表
     * @return 标准化后的到期时间列表
     */
    fun normalizeMaturityDayTypes(maturityDayList: List<Int>): List<Int> {
        // For any non-null list this returns the same result as filterMaturityDayTypes; only the
        // parameter differs, since it cannot be null. For example, [3, 5, 1] gives [3, 1].
        return buildList {
            for (type in maturityDayList) {
                when (type) {
                    1 -> add(1)
                    2 -> add(2)
                    3 -> add(3)
                    4 -> add(4)
                    // 忽略其他值
                }
            }
        }
    }

    /**
     * 期权类型（字符串转整数）
     * 将字符串类型的期权代码转换为整型数字
     * @param optionTypes 字符串类型的期权代码列表
     * @return 整数类型的期权代码列表
     */
    fun parseOptionTypes(optionTypes: List<String>?): List<Int> {
        // Codes are matched exactly, so the single letters "C"/"P" and the words "call"/"put" map
        // to different ids (1 and 2 versus 3 and 4), and "CALL" is dropped. For example, ["P",
        // "put", "x"] becomes [2, 4].
        return buildList {
            optionTypes?.forEach { optionTypesStr ->
                when (optionTypesStr) {
                    "C" -> add(1)
                    "P" -> add(2)
                    "call" -> add(3)
                    "put" -> add(4)
                    "I" -> add(5)
                }
            }
        }
    }

    /**
     * 期权类型（整数转字符串）
     * 将整型数字的期权代码转换为字符串类型
     * @param optionTypeList 整数类型的期权代码列表
     * @return 字符串类型的期权代码列表
     */
    fun formatOptionTypes(optionTypeList: List<Int>): List<String> {
        // This is the inverse of parseOptionTypes for ids 1 to 5, and any other id produces
        // nothing, so [3, 0, 5] gives ["call", "I"].
        return buildList {
            optionTypeList.forEach { type ->
                when (type) {
                    1 -> add("C")
                    2 -> add("P")
                    3 -> add("call")
                    4 -> add("put")
                    5 -> add("I")
                }
            }
        }
    }

    /**
     * 构建期权类型的筛选项数据模型
     * @param context 上下文
     * @param onCheckedChangeListener 筛选项选中监听
     * @param onExpandAction 展开操作
     */
    fun buildOptionTypeFilterModel(
        context: Context,
        onCheckedChangeListener: ((itemId: Int, isChecked: Boolean) -> Unit),
        onExpandAction: (() -> Unit)
    ): ArgumentFilterContentModel {
        // 期权类型下的筛选项
        val itemModel = mutableListOf<ArgumentFilterItemModel>()
        // Item ids 1 to 5 line up with parseOptionTypes and formatOptionTypes, so the id passed to
        // onCheckedChangeListener converts back to its string code with formatOptionTypes.
        itemModel.add(ArgumentFilterItemModel(1, context.getString(ResourceIds.optionTypeC), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(2, context.getString(ResourceIds.optionTypeP), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(3, context.getString(ResourceIds.optionTypeCall), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(4, context.getString(ResourceIds.optionTypePut), onCheckedChangeListener = onCheckedChangeListener))
        itemModel.add(ArgumentFilterItemModel(5, context.getString(ResourceIds.optionTypeI), onCheckedChangeListener = onCheckedChangeListener))
        // 期权类型下的筛选项数据
        return ArgumentFilterContentModel(
            1,
            context.getString(ResourceIds.optionTypeFilterTitle),
            itemModel,
            onExpandAction
        )
    }
}
