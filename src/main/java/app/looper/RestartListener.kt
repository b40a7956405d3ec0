/*
 * Callback through which LoopAdapter.setModels reports whether the loop should restart after its
 * models are replaced.
 */
package app.looper

interface RestartListener {

    fun onRestartEnableChanged(restartEnable: Boolean)

}
