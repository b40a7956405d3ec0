/*
 * Holds the mask view, the sheet container and the mask-tap option, and build turns them into a
 * BottomSheetController.
 */
package cn.belnorex.middleware.component.bottomsheet

import android.view.View
import android.view.ViewGroup

class BottomSheetConfig {
    lateinit var maskView: View
    lateinit var behaviorView: ViewGroup
    var maskClosable: Boolean = true

    fun build(): BottomSheetController {
        // Both lateinit views must be assigned before build, or it throws; maskClosable keeps its
        // default of true when unset.
        if (!this::maskView.isInitialized || !this::behaviorView.isInitialized) {
            throw IllegalArgumentException("member variable not initialized")
        }
        return BottomSheetController(this)
    }
}
