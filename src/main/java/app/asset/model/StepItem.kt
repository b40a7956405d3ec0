package app.asset.model

/**
 * isLastItem is mutable, so it can be set after the list is built.
 */
class StepItem(

    //不同的状态下的标题
    val statusTitle: String,

    //操作的日期
    val stepDate: String?,

    //描述的内容
    val stepDescription: List<String>,

    //当前节点是否完成
    val currentStepDone: Boolean,

    //下一个节点是否完成
    val nextStepDone: Boolean,

    //用来定义是否是最后的i  item
    var isLastItem: Boolean = false
)
