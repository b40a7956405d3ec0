package gestureconfig

/**
 * Steps of one drawn gesture, as the lock controller reports them.
 */
interface GestureListener {
    fun onStart()
    fun onMove()
    fun onCheck()
    fun onSuccess(checkCellIndexList: List<Int>)
    fun onFail()
    fun onFinish()
}
