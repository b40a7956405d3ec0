package gesture.contract

/**
 * Told about each stage of drawing a gesture pattern.
 */
interface GestureListener {
    fun onStart()

    fun onMove()

    fun onCheck()

    /** checkedIndices are the cells in the order they were drawn. */
    fun onSuccess(checkedIndices: List<Int>)

    fun onFail()

    fun onFinish()
}
