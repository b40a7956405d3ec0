/*
 * Binds a NumericInputItem to a row with a title, a switch, a percent hint and a keyboard-driven
 * edit box for a quote-reminder threshold. A per-bind TextChangedWatcher writes typed text into
 * item.item.value and forwards it to the InputItemListener. The switch writes item.item.switchFlag
 * and notifies the OnInputChangedListener. Focus and switch are linked: focusing turns the switch
 * on, switching on requests focus, and leaving empty or invalid input turns it off again.
 */
package cn.belnorex.stock.viewbinder.remind

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R
import app.stock.listener.InputItemListener
import app.stock.listener.OnInputChangedListener
import app.stock.remind.NumericInputItem
import app.util.StringUtils
import cn.belnorex.middleware.widget.keyboard.StockOrderKeyboardEditText
import cn.belnorex.ui.core.SwitchButton
import com.drakeet.multitype.ItemViewBinder
import cn.belnorex.middleware.widget.DecimalDigitsInputFilter

/**
 *<pre>
 *  股票行情提醒:处理编辑框
 *</pre>
 */
class StockRemindEditViewBinder(
    private val onDataChangedListener: OnInputChangedListener,
    private val onTextChangedListener: InputItemListener
) :
    ItemViewBinder<NumericInputItem, StockRemindEditViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: NumericInputItem) {

        holder.titleView.text = item.name

        holder.editText.filters = arrayOf(
            DecimalDigitsInputFilter(item.integerCount, item.decimalCount),
            //内容最大长度设置
            InputFilter.LengthFilter(item.maxSize)
        )

        // The old watcher is removed before setText, so restoring the stored value doesn't fire a
        // watcher still tied to a previous item. The new watcher is added afterwards, so only
        // later edits reach the item and the listener.
        holder.editText.removeTextChangedListener(holder.textWatcher)

        holder.editText.setText(item.item.value)

        holder.textWatcher = TextChangedWatcher(item, this, holder)

        holder.editText.addTextChangedListener(holder.textWatcher)

        holder.editText.setOnFocusChangeListener { v, hasFocus ->

            if (hasFocus) {

                // Moves the cursor to the end of the current text; nullToEmpty covers a null text.
                holder.editText.setSelection(StringUtils.nullToEmpty(holder.editText.text).length)

                // If the switch was off, turning it on here fires its listener, which sets
                // switchFlag to 1 and calls onDataChanged.
                holder.switchButton.isChecked = true

                holder.editText.setOnKeyboardDismiss {

                    holder.editText.clearFocus()

                    // On keyboard dismissal, an invalid or empty value turns the reminder off.
                    // Clearing the text also runs the watcher, so item.item.value becomes empty
                    // and the input listener is called.
                    if (!item.isValueValid || holder.editText.text.isNullOrEmpty()) {

                        holder.switchButton.isChecked = false

                        holder.editText.setText("")
                    }
                }
            } else {

                // Losing focus with nothing typed turns the switch off; a non-empty value leaves
                // the switch as it is.
                if (holder.editText.text.isNullOrEmpty()){

                    holder.switchButton.isChecked = false
                }
            }
        }

        // The listener is cleared first, so restoring switchFlag below doesn't write back, move
        // focus or notify.
        holder.switchButton.setOnCheckedChangeListener(null)

        holder.switchButton.setCheckedImmediately(item.item.switchFlag == 1)

        holder.switchButton.setOnCheckedChangeListener { v, checked ->

            item.item.switchFlag = if (checked) 1 else 0

            // Checking focuses the input so a threshold can be entered. Unchecking drops focus,
            // which in turn runs the focus listener's not-focused branch.
            if (checked) {

                holder.editText.requestFocus()
            } else {

                holder.editText.clearFocus()
            }

            onDataChangedListener.onDataChanged()
        }

        holder.hintView.visibility = if (item.isShowPercent) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        val rootView = inflater.inflate(R.layout.sm_core_ld_layout_home_ipo_header_item, parent, false)

        return ViewHolder(rootView)
    }

    /**
     * Detaching the watcher here as well stops a pooled view's watcher from updating an item it no
     * longer shows.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.editText.removeTextChangedListener(holder.textWatcher)
    }

    class TextChangedWatcher(
        private val item: NumericInputItem,
        private val binder: StockRemindEditViewBinder,
        private val holder: ViewHolder
    ) :
        TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        /**
         * Every change writes the full text to the item and forwards it. This includes a
         * programmatic setText made while the watcher is attached.
         */
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

            item.item.value = s.toString()

            binder.onTextChangedListener.onItemInput(holder.editText, s.toString(), item)
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var textWatcher: TextWatcher? = null

        val titleView = itemView.findViewById<TextView>(R.id.name)
        val switchButton =
            itemView.findViewById<SwitchButton>(R.id.switch_button)
        val hintView = itemView.findViewById<TextView>(R.id.hint_view)
        val editText =
            itemView.findViewById<StockOrderKeyboardEditText>(R.id.left_edittext)
    }
}
