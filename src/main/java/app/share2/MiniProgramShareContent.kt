/*
 * Mini-program share payload exposing read-only path and user-name properties.
 */
package app.share2

class MiniProgramShareContent : ShareContent() {
    val miniPath: String
        get() = throw NullPointerException()

    val userName: String
        get() = throw NullPointerException()
}
