package dialog

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util.DateUtils
import cn.belnorex.middleware.databinding.MiddlewareLayoutPopupSelectTimeBinding
import cn.belnorex.ui.core.wheel.TimeWheel
import java.util.Calendar
import java.util.Date

/**
 * A drop-down that picks a date range. The start and end rows each open a date picker; [type]
 * YEAR_MONTH keeps whole months.
 * Reset clears both bounds, confirm hands the range to the listener and closes. A null bound is
 * left open.
 */
class DateDialog(
    private val context: Context,
    private val type: TimeWheel.Type = TimeWheel.Type.YEAR_MONTH_DAY,
    from: Date? = null,
    to: Date? = null
) : PopupWindow(context) {

    private val binding = MiddlewareLayoutPopupSelectTimeBinding.inflate(LayoutInflater.from(context))
    private var from: Date? = from
    private var to: Date? = to
    private var rangeListener: ((Date?, Date?) -> Unit)? = null

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        binding.startTime.setOnClickListener { pick(this.from) { date -> this.from = date; showRange() } }
        binding.endTime.setOnClickListener { pick(this.to) { date -> this.to = date; showRange() } }
        binding.reset.setOnClickListener {
            this.from = null
            this.to = null
            showRange()
        }
        binding.sure.setOnClickListener {
            rangeListener?.invoke(this.from, this.to)
            dismiss()
        }
        showRange()
    }

    /** Called with the chosen bounds when the range is confirmed. */
    fun setOnDateRangeSelectedListener(listener: (Date?, Date?) -> Unit) {
        rangeListener = listener
    }

    private fun pick(current: Date?, onPicked: (Date) -> Unit) {
        val calendar = Calendar.getInstance().apply { time = current ?: Date() }
        DatePickerDialog(
            context,
            { _, year, month, day ->
                // A month pick keeps the first day of the month.
                val picked = Calendar.getInstance().apply {
                    clear()
                    set(year, month, if (type == TimeWheel.Type.YEAR_MONTH) 1 else day)
                }
                onPicked(picked.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showRange() {
        // Month pickers show the month only; day pickers the full date.
        val pattern = if (type == TimeWheel.Type.YEAR_MONTH) "yyyy-MM" else "yyyy-MM-dd"
        binding.startTimeText.text = from?.let { DateUtils.formatDate(it, pattern) }.orEmpty()
        binding.endTimeText.text = to?.let { DateUtils.formatDate(it, pattern) }.orEmpty()
    }
}
