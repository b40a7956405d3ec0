/*
 * Keeps a single-choice set of filter chips in a flow layout in step with their models' checked
 * flags, and reports each change through the callback. setItems replaces the models and rebuilds
 * the chips. A click calls selectItem, which clears the current chip when it is clicked again and
 * otherwise moves the selection to the clicked chip. Child view positions must match model
 * indices, because chips are found with getChildAt(index).
 */
package app.heatmap3

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resources.ResourceIds2
import cn.belnorex.middleware.model.ArgumentFilterItemModel
import cn.belnorex.middleware.widget.flowlayout.HeatmapFlowLayout

class HeatmapSelectionController(
    private val heatmapFlowLayout: HeatmapFlowLayout, private val onSelectionChanged: (ArgumentFilterItemModel?) -> Unit
) {

    private val models = mutableListOf<ArgumentFilterItemModel>()
    /**
     * -1 means nothing is selected; any other value is both an index into models and a child view
     * position.
     */
    private var selectedIndex: Int = -1

    fun setItems(items: List<ArgumentFilterItemModel>) {
        models.clear()
        models.addAll(items)
        heatmapFlowLayout.removeAllViews()
        // Reset before populateViews so the selection is rebuilt only from the new models' checked
        // flags.
        selectedIndex = -1
        populateViews()
    }

    fun clearSelection() {
        if (selectedIndex != -1) {
            models[selectedIndex].checked = false
            val oldView = heatmapFlowLayout.getChildAt(selectedIndex) as? TextView
            oldView?.isSelected = false
            selectedIndex = -1
        }
        // The callback receives null even when nothing was selected before.
        onSelectionChanged(null)
    }

    fun populateViews() {
        models.forEachIndexed { index, model ->
            val view = LayoutInflater.from(heatmapFlowLayout.context)
                .inflate(ResourceIds2.heatmapFilterItem, heatmapFlowLayout, false) as TextView
            view.text = model.filterItemName
            view.isSelected = model.checked
            // If several models arrive checked, the index of the last one is kept.
            if (model.checked) {
                selectedIndex = index
            }
            view.setOnClickListener { selectItem(index) }
            heatmapFlowLayout.addView(view)
        }
    }

    fun selectItem(index: Int) {
        if (index == selectedIndex) {
            clearSelection()
            return
        }

        if (selectedIndex != -1) {
            models[selectedIndex].checked = false
            val oldView = heatmapFlowLayout.getChildAt(selectedIndex) as? TextView
            oldView?.isSelected = false
        }

        selectedIndex = index
        models[index].checked = true
        val newView = heatmapFlowLayout.getChildAt(selectedIndex) as? TextView
        newView?.isSelected = true
        if (models[selectedIndex].checked) {
            onSelectionChanged(models[selectedIndex])
        }
    }
}
