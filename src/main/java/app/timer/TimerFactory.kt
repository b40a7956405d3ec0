/*
 * Creates a java.util.Timer, naming its thread only when a name is given.
 */
package app.timer

import java.util.Timer

object TimerFactory {
    /** 新建计时器.  */
    fun newTimer(name: String?, daemon: Boolean): Timer {
        return if (name == null) Timer(daemon) else Timer(name, daemon)
    }
}
