package cn.belnorex.middleware.model

/**
 * 左侧筛选子项数据类
 *
 * @property id 筛选项和筛选子项共用唯一标识；筛选项编码；筛选子项编码
 * @property filterItemName 子项筛选项名字
 * @property onCheckedChangeListener 不同编码对应回调
 */
class ArgumentFilterItemModel(
    val id: Int,
    val filterItemName: String,
    var checked: Boolean = false,
    val onCheckedChangeListener: Function2<Int, @ParameterName(name = "isChecked") Boolean, Unit>
)
