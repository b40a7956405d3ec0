package ui.option

import androidx.annotation.StyleRes
import app.resources.R

/**
 * 选项数据模型
 * @property optionText 选项标题
 * @property optionTextColorStyleRes 选项文字颜色
 * @property expandText 扩展文本
 * @property optionData 自定义数据
 */
class OptionItem<T>(
    val optionText: String,
    @StyleRes
    val optionTextColorStyleRes: Int = R.style.defaultTextColorStyleRes,
    val expandText: String = "",
    val optionData: T
)
