/*
 * Reads a loop-state JSON string from DebugSwitch and parses it into LoopState, keeping both the
 * raw text and the parsed object. hasLoopState reloads before it checks, so each call reflects the
 * current debug value.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.screenshot.LoopState
import cn.belnorex.logger.Logs

import com.google.gson.JsonSyntaxException

import singleton.DebugSwitch

class LoopStateHolder {
    /**
     * Written only by loadLoopState; null until a load succeeds, and reset to null when parsing
     * fails.
     */
    var loopState:LoopState? = null
        private set
    var loopJson:String = ""
    val isUserFromEsop: Boolean
        get() = loopState?.userMark == "user_from_esop"

    fun hasLoopState():Boolean{
        loadLoopState()
        // Both a parsed object and a non-empty raw string are needed.
        return loopState != null && loopJson != ""
    }

    fun loadLoopState() {
        loopJson = DebugSwitch.getLoopJson()
        // These two parse errors are logged and clear the state, so a stale object from an earlier
        // load is not kept after a bad reload.
        try {
            loopState = JsonUtils.fromJson(loopJson, LoopState::class.java)
        } catch (e: IllegalStateException) {
            Logs.debug("parse loop state is failed, error = $e")
            loopState = null
        } catch (e: JsonSyntaxException) {
            Logs.debug("parse loop state is failed, error = $e")
            loopState = null
        }
    }
}
