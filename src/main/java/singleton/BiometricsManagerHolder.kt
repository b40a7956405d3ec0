package singleton

import app.common.BuildInfo

/**
 * The debug switches. They are on only in a debug build; init() reads the build once, so a
 * release build keeps every switch off and the loop json empty.
 */
open class BiometricsManagerHolder {

    @Volatile
    private var debug = false

    fun init() {
        debug = BuildInfo.isDebugBuild()
    }

    fun isEnabled(): Boolean = debug

    fun isDebugEnabled(): Boolean = debug

    fun isDebugMode(): Boolean = debug

    fun isNewApiEnabled(): Boolean = debug

    fun useNewApiTmpKeyRequest(): Boolean = debug

    fun getLoopJson(): String = ""
}
