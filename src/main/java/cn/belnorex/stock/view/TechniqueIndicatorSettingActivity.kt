/*
 * Lets the user edit the period parameters of six chart indicators, picked one at a time by radio
 * button, and writes them back to IndicatorSettings on save. loadSettings copies each type's
 * periods into an in-memory SparseArray keyed 1 to 6 and maps each radio id to its type. Each
 * radio change first folds the on-screen values of the outgoing type into that array, then
 * rebuilds the adapter rows and value range for the new type. The adapter clamps typed values on
 * focus change, the footer restores one type's defaults, and the save and cancel buttons share a
 * debounce kept in Settings2.
 */
package cn.belnorex.stock.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.stock.databinding.StockActivityTechnicalIndicatorsSettingBinding
import cn.belnorex.utils.android.ScreenUtils

import chart.draw.IndicatorSettings

import app.res.ViewIds
import app.res.ResourceIds
import app.res.ResourceIds2

import util.toIntValueOrDefault
import util.toLongValueOrDefault

import platform.WindowInsetsHelper

class TechniqueIndicatorSettingActivity : BaseViewBindingTranslucentActivity<StockActivityTechnicalIndicatorsSettingBinding>() {

    private lateinit var indicatorAdapter: IndicatorAdapter
    /**
     * Working copy of the period arrays, keyed by indicator type; IndicatorSettings is only
     * updated from it when save is clicked.
     */
    private lateinit var indicatorSettings: SparseArray<IntArray>
    /**
     * Maps a radio button id to the indicator type used as the key in indicatorSettings.
     */
    private lateinit var indicatorMapper: SparseIntArray

    override fun isImmersiveStatusBar() = false

    //缓存设置值
    private fun cacheSettings() {
        //获取ListView下item的数量
        val items = indicatorAdapter.items
        // childCount covers only the rows that are laid out, footer included, and
        // firstVisiblePosition turns a child index into an adapter position; with no header view
        // the two line up with item indices.
        val count = binding.lvSettings.childCount
        val firstPosition = binding.lvSettings.firstVisiblePosition
        // Rows that are not laid out keep their bound values; laid-out value rows are read by
        // adapter position, and the restore footer is skipped. If any laid-out row lacks the
        // input, nothing is stored for this type.
        var isValueValidated = true
        if (items.isNotEmpty()) {
            // Starts from the bound values so rows that are scrolled out keep them; e.g. with 5
            // items, first visible 2 and 3 children, items 0 and 1 keep their stored values and 2
            // to 4 are read from their inputs.
            val data = IntArray(items.size) { items[it].value }
            for (childIndex in 0 until count) {
                val index = firstPosition + childIndex
                // An index equal to items.size is the footer row, e.g. position 5 when there are 5
                // items.
                if (index < 0 || index >= items.size) {
                    continue
                }
                //注意，这里需要得到ListView的item，而不是EditText。
                val child = binding.lvSettings.getChildAt(childIndex)
                val editText = child.findViewById<EditText>(ViewIds.et_value)
                if (editText != null) {
                    val value = editText.text.toString()
                    // Text that cannot be parsed is stored as the adapter's minValue; no upper
                    // bound is applied here, only by the focus listener in getView.
                    data[index] = value.toIntValueOrDefault(indicatorAdapter.minValue)
                } else {
                    isValueValidated = false
                }
            }
            if (isValueValidated) {
                indicatorSettings.put(indicatorAdapter.type, data)
            }
        }
    }

    /**
     * One editable row: its title resource, current value and the input's start margin, turned
     * from dp into pixels once at construction.
     */
    private class IndicatorItem constructor(titleResId: Int, value: Int, marginStartDp: Int) {
        val titleResId: Int
        val value: Int
        val marginStart: Int

        init {
            this.titleResId = titleResId
            this.value = value
            this.marginStart = ScreenUtils.dpToPx(marginStartDp)
        }
    }

    /**
     * View holder kept in the row's tag so a recycled row does not repeat its findViewById
     * lookups.
     */
    private class ItemHolder constructor(titleView: TextView, editText: EditText) {
        val titleView: TextView
        val editText: EditText

        init {
            this.titleView = titleView
            this.editText = editText
        }
    }

    /**
     * Holds the selected type and its allowed range along with the rows; cacheSettings and the
     * restore footer read type and minValue back from here.
     */
    private inner class IndicatorAdapter : BaseAdapter() {
        var type: Int = 0
            private set
        var minValue: Int = 0
            private set
        var maxValue: Int = 0
            private set
        var items: List<IndicatorItem> = emptyList()
            private set

        /**
         * Replaces all state at once and redraws; callers take min and max from getValueRange for
         * the same type.
         */
        fun update(type: Int, minValue: Int, maxValue: Int, items: List<IndicatorItem>) {
            this.type = type
            this.minValue = minValue
            this.maxValue = maxValue
            this.items = items
            notifyDataSetChanged()
        }

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            // The focus listener is installed only on newly inflated rows, and it reads minValue
            // and maxValue when the event fires, so recycled rows use the range of the type
            // currently shown.
            if (convertView == null) {
                view = layoutInflater.inflate(ResourceIds.stock_item_technique_indicator_setting, parent, false).apply {
                    val titleView = findViewById<TextView>(ViewIds.tv_title)
                    val editText = findViewById<EditText>(ViewIds.et_value)
                    // 设置焦点的处理逻辑，当焦点发生变化时，判断是否越界
                    //为EditText添加setOnFocusChangeListener回调
                    editText.setOnFocusChangeListener { _, _ ->
                        //将篡改过的指标的数字的进行一个合法的判断
                        //获得其内容
                        val value = editText.text.toString()
                        // Parsing as Long keeps digit strings beyond Int range comparable;
                        // unparsable text gives 0, which is below every min and so becomes the
                        // min. With range 2 to 200, "999" becomes "200" and "1" becomes "2". The
                        // listener runs when focus is gained as well as lost.
                        val longValue = value.toLongValueOrDefault(0L)
                        if (longValue < minValue) {
                            editText.setText(minValue.toString())
                        } else if (longValue > maxValue) {
                            editText.setText(maxValue.toString())
                        }
                    }
                    tag = ItemHolder(titleView, editText)
                }
            } else {
                view = convertView
            }
            val indicatorItem = items[position]
            val tag = view.tag as ItemHolder
            val editText = tag.editText
            tag.titleView.setText(indicatorItem.titleResId)
            // Drops focus before rebinding so a recycled row that held focus does not keep it
            // while showing another position; any clamp the listener applies to the old text is
            // then overwritten by setText.
            editText.clearFocus()
            editText.setText(indicatorItem.value.toString())//设置文本
            editText.setSelection(editText.text.length)//设置光标在文本结尾

            val layoutParams = editText.layoutParams
            // The start margin is only applied when the row lays the input out in a
            // RelativeLayout.
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.marginStart = indicatorItem.marginStart
                editText.layoutParams = layoutParams
            }
            Logs.debug("position = %s, edit = %s", position, editText)
            return view
        }
    }

    /**
     * Builds one row per stored period. Types 1 and 2 repeat a single title, and rows are made
     * only when the title count equals the stored array length, otherwise the list is empty. For
     * type 4, two stored values give two rows with a 260 dp margin in English and 180 dp
     * otherwise.
     */
    private fun buildItems(type: Int): List<IndicatorItem> {
        val list = ArrayList<IndicatorItem>()
        val data = indicatorSettings[type]
        if (data != null) {
            var titles: IntArray = IntArray(0)
            val isEnglish = LocaleUtils.isEnglish()
            // Types 1 to 3 keep this margin in every locale.
            var marginStartDp = 100 //默认值

            //英文环境下部分指标的输入框起始边距更大
            when (type) {
                1 -> {
                    titles = IntArray(5)
                    for (index in titles.indices) {
                        titles[index] = ResourceIds2.stock_title_boll_periods
                    }
                }
                2 -> {
                    titles = IntArray(3)
                    for (index in titles.indices) {
                        titles[index] = ResourceIds2.stock_title_boll_periods
                    }
                }
                3 -> {
                    titles = intArrayOf(
                        ResourceIds2.stock_title_k_periods,
                        ResourceIds2.stock_title_d_periods,
                        ResourceIds2.stock_title_j_periods
                    )
                }
                4 -> {
                    titles = intArrayOf(
                        ResourceIds2.stock_title_long_periods,
                        ResourceIds2.stock_title_short_periods
                    )
                    if (isEnglish) {
                        marginStartDp = 260
                    } else {
                        marginStartDp = 180
                    }
                }
                5 -> {
                    titles = intArrayOf(
                        ResourceIds2.stock_title_obv_periods,
                        ResourceIds2.stock_title_obv_ma1_periods,
                        ResourceIds2.stock_title_obv_ma2_periods
                    )
                    if (isEnglish) {
                        marginStartDp = 240
                    } else {
                        marginStartDp = 180
                    }
                }
                6 -> {
                    titles = intArrayOf(
                        ResourceIds2.stock_title_w_r_periods,
                        ResourceIds2.stock_title_w_r_ma1_periods,
                        ResourceIds2.stock_title_w_r_ma2_periods
                    )
                    if (isEnglish) {
                        marginStartDp = 210
                    } else {
                        marginStartDp = 180
                    }
                }
            }

            //标题数与参数数一致时才生成条目
            if (titles.size == data.size) {
                for (index in titles.indices) {
                    list.add(IndicatorItem(titles[index], data[index], marginStartDp))
                }
            }
        }
        return list
    }

    /**
     * Returns the allowed range as [min, max]: 2 to 365 for types 1 and 2, and 2 to 200 for every
     * other type.
     */
    private fun getValueRange(type: Int): IntArray {
        when (type) {
            1, 2 ->
                return intArrayOf(2, 365)
        }
        return intArrayOf(2, 200)
    }

    //创建重置所在的View
    private fun createFooterView(parent: ViewGroup): View {
        val view = layoutInflater.inflate(ResourceIds.stock_footer_technique_indicator_setting, parent, false)
        view.findViewById<View>(ViewIds.tv_restore).setOnClickListener {
            Logs.warn("on technique indicator setting restore click")
            val type = indicatorAdapter.type
            val data = indicatorSettings[type]
            //注意此处的null值需要判断，如果为null的话就不许要执行后续代码了
            if (data == null) {
                return@setOnClickListener
            }
            // Defaults replace only the in-memory array, and unsaved edits of this type are
            // dropped; nothing is persisted until save.
            val defaultValues = IndicatorSettings.getInstance().getDefaultValues(type)
            indicatorSettings.put(type, defaultValues)
            val valueRange = getValueRange(type)
            indicatorAdapter.update(type, valueRange[0], valueRange[1], buildItems(type))
        }
        return view
    }

    private fun loadSettings() {
        indicatorSettings = SparseArray(6)
        val settings = IndicatorSettings.getInstance()
        indicatorSettings.put(1, settings.getPeriods(1))
        indicatorSettings.put(2, settings.getPeriods(2))
        indicatorSettings.put(3, settings.getPeriods(3))
        indicatorSettings.put(4, settings.getPeriods(4))
        indicatorSettings.put(5, settings.getPeriods(5))
        indicatorSettings.put(6, settings.getPeriods(6))
        indicatorMapper = SparseIntArray(6)
        indicatorMapper.put(ViewIds.rb_boll, 1)
        indicatorMapper.put(ViewIds.rb_bias, 2)
        indicatorMapper.put(ViewIds.rb_kdj, 3)
        indicatorMapper.put(ViewIds.rb_macd, 4)
        indicatorMapper.put(ViewIds.rb_obv, 5)
        indicatorMapper.put(ViewIds.rb_w_r, 6)
    }

    private fun initViews() {
        loadSettings()

        // The footer is added before the adapter is set, and it is not selectable. cacheSettings
        // skips it by position.
        binding.lvSettings.addFooterView(createFooterView(binding.lvSettings), null, false)
        // The adapter must exist before the check call below, because that call fires the listener
        // that uses it.
        indicatorAdapter = IndicatorAdapter()
        binding.lvSettings.adapter = indicatorAdapter

        // The order matters: clearFocus lets the focus listener clamp the focused input, and
        // cacheSettings then reads the rows while the adapter still holds the outgoing type.
        // Updating first would file the old values under the new type.
        binding.rgSelectTechnique.setOnCheckedChangeListener { _, checkedId ->
            //清除光标焦点
            binding.lvSettings.clearFocus()
            cacheSettings()
            // An id with no mapping yields 0, which has no settings entry, so the list shows no
            // rows and uses the 2 to 200 range.
            val type = indicatorMapper[checkedId]
            Logs.warn("on technique radio group checked changed, currentType = %s", type)
            val valueRange = getValueRange(type)
            indicatorAdapter.update(type, valueRange[0], valueRange[1], buildItems(type))
        }
        //手动设置默认选中项
        val defaultIndex = indicatorMapper.indexOfValue(intent.getIntExtra("indicator", 1))
        // Checking fires the listener, which does the first build; cacheSettings does nothing then
        // because the adapter has no items yet.
        binding.rgSelectTechnique.check(if (defaultIndex >= 0) indicatorMapper.keyAt(defaultIndex) else ViewIds.rb_boll)

        //取消按钮被点击
        val tvCancel: View = binding.tvCancel
        tvCancel.setOnClickListener {
            // Both buttons share one hash and timestamp. A click on a different view than last
            // time always passes, while a repeat on the same view within clickInterval of the
            // previous accepted click is ignored.
            if (tvCancel.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = tvCancel.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                //两次点击间隔过短，忽略本次点击
                return@setOnClickListener
            }
            Settings2.lastClickTime = System.currentTimeMillis()
            Logs.warn("on technique indicator setting cancel click, finish self")
            finish()
        }
        val tvSave: View = binding.tvSave
        tvSave.setOnClickListener {
            if (tvSave.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = tvSave.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                //两次点击间隔过短，忽略本次点击
                return@setOnClickListener
            }
            Settings2.lastClickTime = System.currentTimeMillis()
            Logs.warn("on technique indicator setting save click, cache data and finish self")
            //清除光标的焦点
            binding.lvSettings.clearFocus()
            // Folds the values of the type on screen into the array; types viewed earlier were
            // cached when the radio selection changed.
            cacheSettings()
            //逐个保存指标参数
            for (index in 0 until indicatorSettings.size()) {
                val key = indicatorSettings.keyAt(index)
                val value = indicatorSettings[key]
                IndicatorSettings.getInstance().setPeriods(key, value)
            }

            finish()
        }
    }

    companion object {
        /**
         * Puts the initial type under the "indicator" extra that initViews reads to pick the
         * starting radio button.
         */
        fun createIntent(context: Context, defaultIndicator: Int): Intent {
            return with(Intent(context, TechniqueIndicatorSettingActivity::class.java)) {
                putExtra("indicator", defaultIndicator)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is set up before initViews builds the list and its listeners.
        WindowInsetsHelper.setupActivityWindow(this)
        initViews()
    }
}
