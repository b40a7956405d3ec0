/*
 * Maps the flow type to its step: "setting", "verification" (the only one given subType) or
 * "modification"; any other value throws IllegalArgumentException.
 */
package gesture.flow

import app.toolbar.GestureToolbarHost
import app.toolbar.ToolbarHost

object GestureStepFactory {
    fun createStep(view: GestureToolbarHost, type: String, subType: String?): ToolbarHost {
        return when(type) {
            "setting" -> SettingStep(view)
            "verification" -> VerificationStep(view, subType)
            "modification" -> ModificationStep(view)
            else -> throw IllegalArgumentException("unsupported type")
        }
    }
}
