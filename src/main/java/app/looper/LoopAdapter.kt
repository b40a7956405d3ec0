/*
 * Holds the model list for a looping view and binds models to views by index, while subclasses
 * create and fill the actual item and placeholder views. Replacing the models reports to an
 * attached RestartListener whether the loop should restart.
 */
package app.looper

import android.view.View
import android.view.ViewGroup

abstract class LoopAdapter<T : Any> {

    private var models: MutableList<T> = mutableListOf()

    var listener: RestartListener? = null

    abstract fun createItemView(container: ViewGroup): View

    abstract fun createPlaceholderView(container: ViewGroup): View

    abstract fun bindView(itemView: View?, model: T)

    fun bindItem(itemView: View?, index: Int) {
        // Indexes outside 0 until size are ignored silently, so an index left over after the list
        // shrinks binds nothing.
        if (index >= 0 && index < models.size) {
            bindView(itemView, models[index])
        }
    }

    internal fun getCount(): Int = models.size

    fun setModels(isSameType: Boolean, loopModels: MutableList<T>) {
        val oldSize: Int = this.models.size
        // The caller's list is kept as the same reference, so later changes to it show up in
        // getCount and bindItem.
        this.models = loopModels
        // Restart is enabled when the type changes or the size differs: with the same type, going
        // from 3 to 5 models gives true, while 3 to 3 gives false.
        listener?.onRestartEnableChanged(!isSameType || oldSize != loopModels.size)
    }

}
