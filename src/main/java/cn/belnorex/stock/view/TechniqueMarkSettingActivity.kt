/*
 * Lets the user pick one indicator option for each of four chart modes and save the choices. A
 * RadioGroup picks the mode; onModeChecked rebuilds the option list through buildSettingItems and
 * hands it to SettingAdapter with that mode. Choices live in modeMarkSaver, a mode-to-type
 * SparseIntArray taken from IndicatorSettings' defaultPeriods. Tapping a row overwrites the entry
 * for the current mode, and the adapter redraws its check marks from it. Save writes every entry
 * through setPeriod; cancel finishes without calling it.
 */
package cn.belnorex.stock.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.stock.databinding.StockActivityTechnicalMarkSettingBinding
import chart.draw.IndicatorSettings
import platform.WindowInsetsHelper
import res.R
import java.util.Collections

class TechniqueMarkSettingActivity : BaseViewBindingTranslucentActivity<StockActivityTechnicalMarkSettingBinding>() {

    private lateinit var modeMarkSaver: SparseIntArray
    private lateinit var techniqueRadioGroup: RadioGroup
    private lateinit var listView: ListView
    private lateinit var settingAdapter: SettingAdapter

    override fun isImmersiveStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.setupActivityWindow(this)
        initView()
    }

    private fun initView() {
        modeMarkSaver = IndicatorSettings.getInstance().defaultPeriods
        techniqueRadioGroup = findViewById(R.id.technical_radio_group)
        listView = findViewById(R.id.technical_mark_list)
        settingAdapter = SettingAdapter()
        listView.setAdapter(settingAdapter)
        // Maps radio button ids to modes and modes back to radio button ids
        val radioMode = SparseIntArray()
        radioMode.put(R.id.technical_kline_btn, 1)
        radioMode.put(R.id.technical_macd_btn, 2)
        radioMode.put(R.id.technical_volume_btn, 3)
        radioMode.put(R.id.technical_boll_btn, 4)
        // One array serves both directions, which holds only while no radio button id equals 1 to
        // 4. onModeChecked reads button id to mode, and initView reads mode to button id.
        radioMode.put(1, R.id.technical_kline_btn)
        radioMode.put(2, R.id.technical_macd_btn)
        radioMode.put(3, R.id.technical_volume_btn)
        radioMode.put(4, R.id.technical_boll_btn)
        techniqueRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onModeChecked(radioMode, group, checkedId)
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { onCancelClick() }
        findViewById<View>(R.id.tv_save).setOnClickListener { onSaveClick() }
        listView.setOnItemClickListener { parent, view, position, id -> onItemClick(parent, view, position, id) }
        // key_mode defaults to 0, which has no entry, so get returns 0 and no known button is
        // checked. Otherwise check fires the listener set above, which fills the list for the
        // starting mode.
        val checkedId = radioMode[intent.getIntExtra("key_mode", 0)]
        techniqueRadioGroup.check(checkedId)
    }

    /**
     * For example, the MACD button maps to mode 2, which yields the two items of types 105 and
     * 104.
     */
    private fun onModeChecked(radioMode: SparseIntArray, group: RadioGroup?, checkedId: Int) {
        val currentMode = radioMode[checkedId]
        val data = buildSettingItems(currentMode)
        settingAdapter.updateItems(currentMode, data)
    }

    /**
     * An unknown mode returns an empty list. Types 100 and 101 recur in modes 1, 3 and 4, but
     * choices are keyed by mode, so picking one in one mode does not mark it in another.
     */
    fun buildSettingItems(mode: Int): List<SettingItem> {
        val result = mutableListOf<SettingItem>()
        when (mode) {
            1 -> {
                result.add(SettingItem(100, R.string.stock_technique_title_100, R.string.stock_ma5))
                result.add(SettingItem(101, R.string.stock_technique_title_101, R.string.stock_ma10))
                result.add(SettingItem(102, R.string.stock_technique_title_102, R.string.stock_ma20))
                result.add(SettingItem(103, R.string.stock_technique_title_103, R.string.stock_ma30))
            }
            2 -> {
                result.add(SettingItem(105, R.string.stock_technique_title_105, R.string.stock_vol5))
                result.add(SettingItem(104, R.string.stock_technique_title_104, R.string.stock_vol10))
            }
            3 -> {
                result.add(SettingItem(100, R.string.stock_technique_title_100, R.string.stock_volume_hint_100))
                result.add(SettingItem(101, R.string.stock_technique_title_101, R.string.stock_volume_hint_101))
                result.add(SettingItem(106, R.string.stock_technique_title_106, R.string.stock_volume_hint_106))
                result.add(SettingItem(107, R.string.stock_technique_title_107, R.string.stock_volume_hint_107))
            }
            4 -> {
                result.add(SettingItem(100, R.string.stock_technique_title_100, R.string.stock_boll_hint_100))
                result.add(SettingItem(101, R.string.stock_technique_title_101, R.string.stock_boll_hint_101))
                result.add(SettingItem(106, R.string.stock_technique_title_106, R.string.stock_boll_hint_106))
                result.add(SettingItem(107, R.string.stock_technique_title_107, R.string.stock_boll_hint_107))
            }
        }
        return result
    }

    private fun onCancelClick() {
        finish()
    }

    /**
     * Writes every entry through setPeriod(mode, type) before closing, including modes the user
     * never touched.
     */
    private fun onSaveClick() {
        for (index in 0 until modeMarkSaver.size()) {
            val mode = modeMarkSaver.keyAt(index)
            val value = modeMarkSaver.get(mode)
            IndicatorSettings.getInstance().setPeriod(mode, value)
        }
        finish()
    }

    /**
     * Each mode holds one choice: put replaces any earlier type. For example, tapping row 1 in
     * mode 1 stores 101 under key 1, and notifyDataSetChanged moves the check mark.
     */
    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val currentMode = settingAdapter.mode
        modeMarkSaver.put(currentMode, settingAdapter.getItem(position).type)
        settingAdapter.notifyDataSetChanged()
    }

    /**
     * Only updateItems can change mode, and it swaps list and mode together, so getView always
     * compares against the entry for the shown items.
     */
    inner class SettingAdapter : BaseAdapter() {

        /**
         * Created from the parent's context the first time a row has to be inflated.
         */
        private var inflater: LayoutInflater? = null
        private var items: List<SettingItem> = Collections.emptyList()
        var mode = 0
            private set

        fun updateItems(mode: Int, list: List<SettingItem>) {
            this.mode = mode
            items = list
            notifyDataSetChanged()
        }

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): SettingItem = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            var convertView = view
            if (convertView == null) {
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.context)
                }
                convertView = inflater!!.inflate(R.layout.stock_item_technical_mark_setting, parent, false)
            }
            val cSwitch = convertView!!.findViewById<View>(R.id.check) as ImageView
            val cTitle = convertView!!.findViewById<View>(R.id.title) as TextView
            val cHint = convertView!!.findViewById<View>(R.id.hint) as TextView

            val item = items[position]
            cTitle.setText(item.textResId)
            cHint.setText(item.hint)
            // SparseIntArray returns 0 for a mode with no entry, and every item type is 100 or
            // more, so then no row is checked. INVISIBLE keeps the mark's space in the row.
            val markedType = modeMarkSaver[mode]
            if (markedType == item.type) {
                cSwitch.setVisibility(View.VISIBLE)
                cTitle.setTextColor(ContextCompat.getColor(parent.context, R.color.stock_sharedColorPrimary))
            } else {
                cSwitch.setVisibility(View.INVISIBLE)
                cTitle.setTextColor(SkinColorHelper.getTextColor(parent.context))
            }
            return convertView
        }
    }

    /**
     * type is the value stored per mode; textResId and hint are string resource ids for the title
     * and subtitle.
     */
    class SettingItem(val type: Int, val textResId: Int, val hint: Int)

    companion object Companion {

        /**
         * Uses request code 200, to which TechniqueMarkActivity's onActivityResult responds. mode
         * picks the radio button checked at start.
         */
        fun start(activity: Activity, mode: Int) {
            val starter = Intent(activity, TechniqueMarkSettingActivity::class.java)
            starter.putExtra("key_mode", mode)
            activity.startActivityForResult(starter, 200)
        }
    }
}
