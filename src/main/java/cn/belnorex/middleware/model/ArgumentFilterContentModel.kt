package cn.belnorex.middleware.model

/**
 * 左侧筛选项数据类
 *
 * @property filterId 筛选项编码
 * @property filterName 筛选项名字
 * @property dataList 当前筛选项下的所有子筛选项
 * @property onExpandAction 筛选项展开收起的点击动作
 */
class ArgumentFilterContentModel(
    val filterId: Int,
    val filterName: String,
    val dataList: List<ArgumentFilterItemModel>,
    val onExpandAction: Function0<Unit>
)
