/*
 * Records a suppressed exception on another. It uses Throwable.addSuppressed when the Android API
 * level is 19 or higher, or cannot be read, and otherwise hands off to the PlatformSupport
 * implementation.
 */
package exceptions

import platform.PlatformSupport

internal open class ThrowableCompat : PlatformSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isSdkAtLeast(apiLevel: Int): Boolean {
        val sdkInt = BuildVersion.sdkInt
        // An unreadable level counts as new enough, so runtimes without android.os.Build take the
        // direct call.
        return sdkInt == null || sdkInt >= apiLevel
    }

    // Android API level read by reflection; null when it cannot be read
    private object BuildVersion {
        @JvmField
        val sdkInt: Int?

        init {
            var integer: Int? = null
            // Any failure, such as the class being absent, leaves the level null.
            try {
                val c = Class.forName("android.os.Build\$VERSION")
                val tField = c.getField("SDK_INT")
                val value = tField.get(null)
                if (value is Int) {
                    integer = Integer.valueOf(value)
                }
            } catch (throwable: Throwable) {
            }

            // Zero or negative readings are treated as unreadable.
            sdkInt = if (integer != null && integer > 0) integer else null
        }
    }
}
