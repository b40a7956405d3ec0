/*
 * Chart panel that inflates a technique graph, a group of four technique radio buttons, and a mark
 * title and hint. A checked button maps to mode 1..4, and the mode's period from IndicatorSettings
 * serves as the mark type. That pair sets the graph's precision and selects the text shown.
 * showTechnique and restoreLandscapeMode drive the same update from outside the radio group, and
 * applySkin reloads the chart style.
 */
package ui.technique

import android.content.Context
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import chart.SecurityInfo
import chartres.LayoutRes
import app.resources.ResourceIds
import chartres.StringRes
import cn.belnorex.graph.SuperTechniqueGraph
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.middleware.helper.ChartStyleHelper
import chart.draw.IndicatorSettings
import app.skin.Skinnable

class TechniqueView(context: Context) : FrameLayout(context), Skinnable {

    lateinit var superTechniqueGraph: SuperTechniqueGraph
    lateinit var techniqueGroup: RadioGroup
    lateinit var markTitle: TextView
    lateinit var markHint: TextView
    // Holds both radio button id -> mode and mode -> title string id
    private val radioIdToMode = SparseIntArray(8)
    /**
     * Keyed by mark type. updateMarkText uses the entry without a null check, so getMarkType must
     * yield one of the keys 100..107 added in initMappings.
     */
    private val markInfos = SparseArray<MarkInfo>(8)
    /**
     * Stays null until setSettingClickListener is called; clicks on the setting view do nothing
     * before then.
     */
    private var settingClickListener: ((Int) -> Unit)? = null

    /**
     * Runs in the constructor, so every lateinit view is bound before any public method can be
     * called.
     */
    init {
        initViews()
    }

    /**
     * Reads the current kline style on each call, which lets applySkin pick up a changed skin;
     * invalidate forces a redraw with it.
     */
    private fun applyTheme() {
        superTechniqueGraph.techniqueGraph.setKThemeModel(
            ChartStyleHelper.getKlineStyle(context))
        superTechniqueGraph.invalidate()
    }

    private fun initViews() {
        // Attaches the layout to this view first, so the findViewById calls below can find its
        // children.
        View.inflate(context, LayoutRes.view_technique, this)
        superTechniqueGraph = findViewById(ResourceIds.superTechniqueGraph)
        techniqueGroup = findViewById(ResourceIds.techniqueGroup)
        markTitle = findViewById(ResourceIds.markTitle)
        markHint = findViewById(ResourceIds.markHint)
        // The mappings must exist before the checked-change listener or showTechnique can look
        // anything up.
        initMappings()
        techniqueGroup.setOnCheckedChangeListener { group, checkedId ->
            val mode = radioIdToMode.get(checkedId, 1)
            val markType = getMarkType(mode)
            updateMarkText(mode, markType)
            superTechniqueGraph.techniqueGraph.setPrecision(mode, markType)
        }
        findViewById<View>(ResourceIds.markSetting).setOnClickListener {
            val checkedId = techniqueGroup.checkedRadioButtonId
            // With no mapping for the checked id, SparseIntArray returns 0, so the listener may
            // receive 0.
            val mode = radioIdToMode.get(checkedId)
            settingClickListener?.invoke(mode)
        }
        superTechniqueGraph.techniqueGraph.maximizeEnabled = false
        superTechniqueGraph.techniqueGraph.dragPercentEnabled = false
        superTechniqueGraph.techniqueGraph.portrait = false
        applyTheme()
    }

    /**
     * The returned period doubles as the key into markInfos.
     */
    fun getMarkType(mode: Int): Int = IndicatorSettings.getInstance().getPeriod(mode)

    fun initMappings() {
        radioIdToMode.append(ResourceIds.firstTechnique, 1)
        radioIdToMode.append(ResourceIds.secondTechnique, 2)
        radioIdToMode.append(ResourceIds.thirdTechnique, 3)
        radioIdToMode.append(ResourceIds.fourthTechnique, 4)
        // Mode to technique-name string id, read by updateMarkText as the title format argument.
        radioIdToMode.append(1, StringRes.firstTechniqueName)
        radioIdToMode.append(2, StringRes.secondTechniqueName)
        radioIdToMode.append(3, StringRes.thirdTechniqueName)
        radioIdToMode.append(4, StringRes.fourthTechniqueName)
        markInfos.append(100,
            MarkInfo(StringRes.markMacdTitle, StringRes.markMacdHint)
        )
        markInfos.append(101,
            MarkInfo(StringRes.markKdjTitle, StringRes.markKdjHint)
        )
        markInfos.append(102,
            MarkInfo(StringRes.markRsiTitle, StringRes.markRsiHint)
        )
        markInfos.append(103,
            MarkInfo(StringRes.markWrTitle, StringRes.markWrHint)
        )
        markInfos.append(104,
            MarkInfo(StringRes.markBollTitle, StringRes.markBollHint)
        )
        markInfos.append(105,
            MarkInfo(StringRes.markBiasTitle, StringRes.markBiasHint)
        )
        markInfos.append(106,
            MarkInfo(StringRes.markObvTitle, StringRes.markObvHint)
        )
        markInfos.append(107,
            MarkInfo(StringRes.markDmaTitle, StringRes.markDmaHint)
        )
    }

    override fun applySkin() {
        applyTheme()
    }

    fun showTechnique(mode: Int, list: List<KLineEntity>) {
        // Clears earlier graph state before the new precision and data are applied.
        superTechniqueGraph.techniqueGraph.resetState()
        val markType = getMarkType(mode)
        superTechniqueGraph.techniqueGraph.setPrecision(mode, markType)
        superTechniqueGraph.techniqueGraph.setTechniqueDataList(list)
        // Mode must be one of 1..4. check() fires the checked-change listener only when the id
        // changes, so the mark text is also refreshed here for a re-shown checked mode.
        techniqueGroup.check(radioIdToMode.keyAt(radioIdToMode.indexOfValue(mode)))
        updateMarkText(mode, markType)
    }

    fun updateMarkText(mode: Int, markType: Int) {
        // Example: mode 2 with mark type 101 formats the KDJ title string with the second
        // technique's name and shows the KDJ hint.
        val markInfo = markInfos.get(markType)
        val title = resources.getString(radioIdToMode.get(mode))
        markTitle.text = resources.getString(markInfo.getTitleRes(), title)
        markHint.setText(markInfo.getHintRes())
    }

    fun restoreLandscapeMode() {
        // Uses the graph's own landscape mode instead of the checked radio button, without
        // changing the radio selection.
        val landscapeMode: Int = superTechniqueGraph.techniqueGraph.getLandscapeMiddleMode()
        val markType = getMarkType(landscapeMode)
        superTechniqueGraph.techniqueGraph.setPrecision(landscapeMode, markType)
        updateMarkText(landscapeMode, markType)
    }

    /**
     * Holds a pair of string ids: a title format that takes the technique name, and a plain hint.
     */
    class MarkInfo(private val titleRes: Int, private val hintRes: Int) {
        fun getHintRes(): Int = hintRes

        fun getTitleRes(): Int = titleRes
    }

    fun setSecurityInfo(info: SecurityInfo) {
        superTechniqueGraph.techniqueGraph.setSecurityInfo(info)
    }

    /**
     * Replaces any earlier listener; it receives the mode of the currently checked button.
     */
    fun setSettingClickListener(listener: (Int) -> Unit) {
        settingClickListener = listener
    }
}
