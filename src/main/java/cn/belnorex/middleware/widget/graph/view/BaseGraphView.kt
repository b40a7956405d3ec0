/*
 * Defines an abstract LinearLayout base for graph views over items of type T. Subclasses supply
 * data loading, click handling, theming and clearing. The base holds the current security info and
 * a listener through which touch positions and touched data can be reported outward.
 */
package cn.belnorex.middleware.widget.graph.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import chart.SecurityInfo
import cn.belnorex.graph.view.RichFrameLayout
import cn.belnorex.graph.view.SuperRect

/**
 * Subclasses must implement every abstract member, and they receive the three-argument
 * LinearLayout constructor unchanged.
 */
abstract class BaseGraphView<T> constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the host to receive onGraphTouched callbacks, and it starts null.
     */
    var onGraphViewListener: OnGraphViewListener? = null

    var securityBasicInfo: SecurityInfo? = null

    /**
     * Subclasses that override this must call super, so that securityBasicInfo keeps the value
     * passed in, including null.
     */
    @CallSuper
    open fun setSecurityInfo(info: SecurityInfo?) {
        this.securityBasicInfo = info
    }

    /**
     * 设置绘图数据集合
     */
    abstract fun setGraphDataList(dataList: List<T>?, candleType: Int? = null)

    /**
     * 获取 RichFrameLayout 控件
     */
    abstract fun getRichFrameLayout(): RichFrameLayout?

    abstract fun setDoubleClickListener(listener: View.OnClickListener?)

    /**
     * 设置点击监听
     */
    abstract fun setGraphClickListener(listener: View.OnClickListener?)

    /**
     * 设置主题模式
     */
    abstract fun setThemeModel(themeModel: Any?)

    /**
     * 清除数据
     */
    abstract fun clearData()


    /**
     * 接收定义的监听类型
     */
    interface OnGraphViewListener {
        /**
         * 手指移动的位置来显示信息，将信息传递到外部
         *
         * @param rect          绘图区域
         * @param currentTouchX 当前手势的x坐标
         * @param data          当前对象
         */
        fun onGraphTouched(rect: SuperRect?, currentTouchX: Float, data: Any?)
    }
}
