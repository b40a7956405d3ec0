/*
 * A ToolbarHost that also accepts a ResultListener for its typed result.
 */
package app.toolbar

interface ResultRequester <T: Any> : ToolbarHost{
    fun setListener(listener: ResultListener<T>)
}
