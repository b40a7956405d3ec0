/*
 * Builds a bottom-aligned dialog around a TimeWheel and reports the picked time as a Date. Callers
 * fill a Builder, whose build() calls the private constructor. That constructor creates the Dialog
 * with the builder's theme, sets the layout and applies cancelable to both back presses and
 * outside taps. applyBuilder then copies each builder value onto the views and into mirror fields,
 * and initEvents wires the two buttons. Submit reads the wheel's time string, parses it with a
 * fixed pattern and passes the result to the listener; both buttons dismiss the dialog.
 */
package cn.belnorex.ui.core.wheel

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import cn.belnorex.logger.Logs
import cn.belnorex.ui.core.LayoutIds
import cn.belnorex.ui.core.ResId
import cn.belnorex.ui.core.Style
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimePickerDialog : Dialog {

    /**
     * Called with the parsed wheel time when submit is pressed. It is not called when no listener
     * was set or when parsing fails.
     */
    interface OnTimeSelectListener {
        fun onTimeSelect(date: Date)
    }

    /**
     * 主题样式
     */
    var themeResId: Int = Style.time_picker_dialog

    /**
     * 滚轮布局对象
     */
    private var type: TimeWheel.Type = TimeWheel.Type.ALL
    /**
     * Copy of the builder's gravity, which is passed to the wheel's setGravity.
     */
    private var gravity: Int = Gravity.CENTER

    /**
     * 确定和取消按钮
     */
    private var submitText: String? = null // 确认按钮文字
    private var cancelText: String? = null // 取消按钮文字

    /**
     * 底部说明文字
     */
    private var titleText: String? = null // 标题文字

    /**
     * Style resource ids copied from the builder. Null means no appearance was applied and the
     * layout's own styling stays.
     */
    private var submitTextAppearance: Int? = null
    private var cancelTextAppearance: Int? = null
    private var titleTextAppearance: Int? = null

    @DrawableRes
    private var wheelBackgroundRes: Int? = null  // 中间时间选择器背景
    @DrawableRes
    private var titleBackgroundRes: Int? = null // 底部栏背景

    /**
     * Copies of the sizes pushed to the views. For the text views they go through
     * TextView.textSize and so are in sp.
     */
    private var buttonTextSize: Float = 17f
    private var titleTextSize: Float = 14f
    private var wheelTextSize: Float = 18f

    /**
     * 时间设置
     */
    private var selectedDate: Date? = null

    /**
     * Year bounds copied from the builder and passed to the wheel as given; both default to 0.
     */
    private var startRange: Int = 0
    private var endRange: Int = 0

    /**
     * 循环滚动
     */
    private var cyclic: Boolean = false

    @ColorRes
    private var textColorOut: Int? = null
    @ColorRes
    private var textColorCenter: Int? = null
    @ColorRes
    private var wheelDividerColor: Int? = null
    @ColorRes
    private var titleBarDividerColor: Int? = null

    private var lineSpacingMultiplier: Float = 1.6f

    /**
     * 单位
     */
    private var yearLabel: String? = null // 年的单位
    private var monthLabel: String? = null // 月的单位
    private var dayLabel: String? = null // 日的单位
    private var hourLabel: String? = null // 时的单位
    private var minuteLabel: String? = null // 分的单位
    private var secondLabel: String? = null // 秒的单位

    /**
     * 监听器
     */
    private var listener: OnTimeSelectListener? = null

    /**
     * Gives a dialog with the theme but without the layout, builder values or click handlers; only
     * the builder path sets those up.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * setContentView must run first, because applyBuilder and initEvents look up every view by id
     * and would find nothing before the layout exists.
     */
    private constructor(builder: Builder) : this(builder.context, builder.themeResId) {
        setContentView(LayoutIds.dialog_time_picker)
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelable)

        // window is nullable in Kotlin, so the safe call skips the gravity change if the dialog
        // has no window.
        window?.apply {
            setGravity(Gravity.BOTTOM)
        }

        applyBuilder(builder)
        initEvents()
    }

    private fun initEvents() {
         // One listener serves both buttons. when compares the clicked view with the views found
         // by id, and View equality means the same instance.
         val clickListener = View.OnClickListener { v ->
            when (v) {
                findViewById<TextView>(ResId.tv_cancel) -> { //取消
                    dismiss()
                }
                findViewById<TextView>(ResId.tv_submit) -> { // 确定
                    listener?.let {
                        // The wheel's time string must match this pattern. A mismatch throws
                        // ParseException, which is logged, and the listener is then skipped.
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        try {
                            val date = formatter.parse(findViewById<TimeWheel>(ResId.time_wheel).getTime())
                            it.onTimeSelect(date)
                        } catch (e: ParseException) {
                            Logs.e(e)
                        }
                    }
                    // Runs whether or not a listener exists and whether or not parsing succeeded.
                    dismiss()
                }
            }
        }
        findViewById<TextView>(ResId.tv_cancel).setOnClickListener(clickListener)
        findViewById<TextView>(ResId.tv_submit).setOnClickListener(clickListener)
    }

    /**
     * Applies each builder value to its view and copies it into the matching field. Nullable
     * styles, backgrounds and colors are applied only when set. Type, gravity, sizes, year range,
     * cyclic, spacing and labels always hold a value, so they are always pushed and replace the
     * layout's defaults.
     */
    private fun applyBuilder(builder: Builder) {
        builder.let {
            themeResId = it.themeResId

            // 时间选择器
            it.type.let { type ->
                findViewById<TimeWheel>(ResId.time_wheel).setType(type)
                this.type = type
            }

            // 设置时间的显示方式
            it.gravity.let { gravity ->
                findViewById<TimeWheel>(ResId.time_wheel).setGravity(gravity)
                this.gravity = gravity
            }

            // 确定和取消文字
            it.submitText?.let { submitText ->
                if (submitText.isNotEmpty()) {
                    findViewById<TextView>(ResId.tv_submit).text = submitText
                }
                // An empty submit text keeps the layout's label but is still stored in the field.
                this.submitText = submitText
            }

            it.cancelText.let { cancelText ->
                if (cancelText != null && cancelText.isNotEmpty()) {
                    findViewById<TextView>(ResId.tv_cancel).text = cancelText
                }
                // As with submit, null or empty cancel text leaves the layout's label in place.
                this.cancelText = cancelText
            }

            // Unlike submit and cancel, a null title is not skipped: it replaces the layout's
            // title with an empty string.
            it.titleText.let { titleText ->
                findViewById<TextView>(ResId.tv_title).text = titleText ?: ""
                this.titleText = titleText
            }

            // 按钮字体颜色
            it.submitTextAppearance?.let { submitTextAppearance ->
                findViewById<TextView>(ResId.tv_submit).setTextAppearance(context, submitTextAppearance)
            }
            // The text appearances are applied before the size block further down. The builder's
            // button and title sizes always hold a value (17 and 14 by default), so they replace
            // any size these styles set.
            this.submitTextAppearance = it.submitTextAppearance

            it.cancelTextAppearance?.let { cancelTextAppearance ->
                findViewById<TextView>(ResId.tv_cancel).setTextAppearance(context, cancelTextAppearance)
            }
            this.cancelTextAppearance = it.cancelTextAppearance

            it.titleTextAppearance?.let { titleTextAppearance ->
                findViewById<TextView>(ResId.tv_title).setTextAppearance(context, titleTextAppearance)
            }
            this.titleTextAppearance = it.titleTextAppearance

            // 滚轮背景
            it.wheelBackgroundRes?.let { wheelBackgroundRes ->
                findViewById<TimeWheel>(ResId.time_wheel).setBackgroundResource(wheelBackgroundRes)
            }
            this.wheelBackgroundRes = it.wheelBackgroundRes

            // 标题栏背景
            it.titleBackgroundRes?.let { titleBackgroundRes ->
                findViewById<RelativeLayout>(ResId.rl_title_bar).setBackgroundResource(titleBackgroundRes)
            }
            this.titleBackgroundRes = it.titleBackgroundRes

            // 按钮文字大小
            it.buttonTextSize.let { buttonTextSize ->
                findViewById<TextView>(ResId.tv_submit).textSize = buttonTextSize
                // Both buttons share one size; 17f here means 17sp.
                findViewById<TextView>(ResId.tv_cancel).textSize = buttonTextSize
                this.buttonTextSize = it.buttonTextSize
            }

            it.titleTextSize.let { titleTextSize ->
                findViewById<TextView>(ResId.tv_title).textSize = it.titleTextSize
                this.titleTextSize = it.titleTextSize
            }

            // 滚轮文字大小
            it.wheelTextSize.let { wheelTextSize ->
                findViewById<TimeWheel>(ResId.time_wheel).setWheelTextSize(wheelTextSize)
                this.wheelTextSize = it.wheelTextSize
            }

            // 设置年份范围
            this.startRange = it.startRange
            // Forwarded even when both are still the default 0.
            this.endRange = it.endRange

            // Called after the type has been set on the wheel and before setDate further down.
            findViewById<TimeWheel>(ResId.time_wheel).setYearRange(startRange, endRange)

            // 循环滚动
            it.cyclic.let { cyclic ->
                findViewById<TimeWheel>(ResId.time_wheel).setCyclic(cyclic)
                this.cyclic = it.cyclic
            }
            // 设置 label
            findViewById<TimeWheel>(ResId.time_wheel).setLabels(it.yearLabel, it.monthLabel, it.dayLabel, it.hourLabel, it.minuteLabel, it.secondLabel)
            // The labels above are handed to the wheel unchanged, nulls included, and then
            // mirrored here.
            this.yearLabel = it.yearLabel
            this.monthLabel = it.monthLabel
            this.dayLabel = it.dayLabel
            this.hourLabel = it.hourLabel
            this.minuteLabel = it.minuteLabel
            this.secondLabel = it.secondLabel

            // 滚轮文字颜色
            it.textColorCenter?.let { textColorCenter ->
                findViewById<TimeWheel>(ResId.time_wheel).setWheelTextColorCenter(textColorCenter)
                this.textColorCenter = textColorCenter
            }
            // The wheel colors are passed as resource ids, exactly as stored in the builder.
            it.textColorOut?.let { textColorOut ->
                findViewById<TimeWheel>(ResId.time_wheel).setWheelTextColorOut(textColorOut)
                this.textColorOut = textColorOut
            }
            it.wheelDividerColor?.let { wheelDividerColor ->
                findViewById<TimeWheel>(ResId.time_wheel).setWheelDividerColor(wheelDividerColor)
                this.wheelDividerColor = wheelDividerColor
            }
            // Unlike the wheel colors, the divider color is resolved to a color int with
            // ContextCompat.getColor before it is set as the background.
            it.titleBarDividerColor?.let { titleBarDividerColor ->
                findViewById<View>(ResId.v_title_bar_divider).setBackgroundColor(ContextCompat.getColor(context, titleBarDividerColor))
                this.titleBarDividerColor = titleBarDividerColor
            }

            // 间距
            it.lineSpacingMultiplier.let { lineSpacingMultiplier ->
                findViewById<TimeWheel>(ResId.time_wheel).setLineSpacingMultiplier(lineSpacingMultiplier)
                this.lineSpacingMultiplier = lineSpacingMultiplier
            }

            // 设置选择的默认时间
            it.selectedDate?.let { date ->
                val calendar = Calendar.getInstance()
                // Calendar.getInstance uses the default time zone and locale, so the fields read
                // below are the local clock time of the Date.
                calendar.time = date
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                val second = calendar[Calendar.SECOND]
                // Calendar.MONTH counts from 0, so month + 1 gives the wheel 1 for January and 12
                // for December. The hour comes from HOUR_OF_DAY, on the 24-hour clock.
                findViewById<TimeWheel>(ResId.time_wheel).setDate(year, month + 1, day, hour, minute, second)
            }

            // Both are stored even when null. The listener is the field the submit handler reads
            // later.
            this.selectedDate = it.selectedDate
            this.listener = it.listener
        }
    }

    /**
     * Mutable holder of dialog settings; each setter returns the builder for chaining. Properties
     * without a setter, such as gravity, text sizes, startRange, endRange, labels, cancelText and
     * cancelable, are assigned directly.
     */
    class Builder(val context: Context) {

        /**
         * 主题样式
         */
        var themeResId: Int = Style.time_picker_dialog

        /**
         * 滚轮布局对象
         */
        var type: TimeWheel.Type = TimeWheel.Type.ALL
        var gravity: Int = Gravity.CENTER

        /**
         * 确定和取消按钮
         */
        var submitText: String? = null // 确认按钮文字
        var cancelText: String? = null  // 取消按钮文字

        /**
         * 底部说明文字
         */
        var titleText: String? = null  // 标题文字

        @StyleRes
        var submitTextAppearance: Int? = null
        @StyleRes
        var cancelTextAppearance: Int? = null
        @StyleRes
        var titleTextAppearance: Int? = null

        @DrawableRes
        var wheelBackgroundRes: Int? = null  // 中间时间选择器背景
        @DrawableRes
        var titleBackgroundRes: Int? = null // 底部栏背景

        var buttonTextSize: Float = 17f
        var titleTextSize: Float = 14f
        var wheelTextSize: Float = 18f

        /**
         * 时间设置
         */
        var selectedDate: Date? = null

        /**
         * Year range passed unchanged to the wheel's setYearRange.
         */
        var startRange: Int = 0
        var endRange: Int = 0

        /**
         * 循环滚动
         */
        var cyclic: Boolean = false
        /**
         * Drives both setCancelable and setCanceledOnTouchOutside, so the two always agree.
         */
        var cancelable: Boolean = true

        @ColorRes
        var textColorOut: Int? = null
        @ColorRes
        var textColorCenter: Int? = null
        @ColorRes
        var wheelDividerColor: Int? = null
        @ColorRes
        var titleBarDividerColor: Int? = null

        /**
         * Passed to the wheel's setLineSpacingMultiplier; the default is 1.6.
         */
        var lineSpacingMultiplier: Float = 1.6f

        /**
         * 单位
         */
        var yearLabel: String? = null // 年的单位
        var monthLabel: String? = null // 月的单位
        var dayLabel: String? = null // 日的单位
        var hourLabel: String? = null // 时的单位
        var minuteLabel: String? = null // 分的单位
        var secondLabel: String? = null // 秒的单位

        /**
         * 监听器
         */
        var listener: OnTimeSelectListener? = null

        fun setCyclic(cyclic: Boolean): Builder {
            this.cyclic = cyclic
            return this
        }

        fun setCancelTextAppearance(@StyleRes cancelTextAppearanceRes: Int): Builder {
            this.cancelTextAppearance = cancelTextAppearanceRes
            return this
        }

        /**
         * Only the reference is kept. The Date is read into Calendar fields when build() runs, so
         * changes to the same Date before then are picked up.
         */
        fun setDate(date: Date): Builder {
            this.selectedDate = date
            return this
        }

        fun setListener(listener: OnTimeSelectListener): Builder {
            this.listener = listener
            return this
        }

        fun setSubmitText(strSubmit: String): Builder {
            this.submitText = strSubmit
            return this
        }

        fun setSubmitTextAppearance(@StyleRes submitTextAppearanceRes: Int): Builder {
            this.submitTextAppearance = submitTextAppearanceRes
            return this
        }

        fun setTextColorCenter(@ColorRes textColorCenter: Int): Builder {
            this.textColorCenter = textColorCenter
            return this
        }

        fun setTextColorOut(@ColorRes textColorOut: Int): Builder {
            this.textColorOut = textColorOut
            return this
        }

        fun setTitleBarDividerColor(@ColorRes titleBarDividerColor: Int): Builder {
            this.titleBarDividerColor = titleBarDividerColor
            return this
        }

        fun setTitleBackgroundRes(@DrawableRes titleBackgroundRes: Int): Builder {
            this.titleBackgroundRes = titleBackgroundRes
            return this
        }

        fun setTitleText(strTitle: String): Builder {
            this.titleText = strTitle
            return this
        }

        fun setTitleTextAppearance(@StyleRes titleTextAppearanceRes: Int): Builder {
            this.titleTextAppearance = titleTextAppearanceRes
            return this
        }

        fun setType(type: TimeWheel.Type): Builder {
            this.type = type
            return this
        }

        fun setWheelBackgroundRes(@DrawableRes wheelBackgroundRes: Int): Builder {
            this.wheelBackgroundRes = wheelBackgroundRes
            return this
        }

        /**
         * Each call makes a new dialog that reads the builder's values once. Changing the builder
         * afterwards does not affect dialogs already built.
         */
        fun build(): TimePickerDialog {
            return TimePickerDialog(this)
        }
    }
}
