package rx

/**
 * Posted on the RxBus when the signed-in user may have changed; [isChanged] tells whether it did.
 */
class UserChangeEvent(private val changed: Boolean) {
    fun isChanged(): Boolean = changed
}
