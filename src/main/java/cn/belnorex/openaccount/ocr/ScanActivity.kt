/*
 * Shows the OCR scan screen from the layout IntResources.scanLayout. initView runs after the
 * content view is set. Launch extras are copied into the saved state so they are kept across
 * recreation.
 */
package cn.belnorex.openaccount.ocr

import android.os.Bundle
import app.resources3.IntResources
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.skin.annotation.PartialSkinMode
import cn.belnorex.skin.annotation.BelnoRexPartialSkinable
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_open_account/ScanActivity")
@BelnoRexPartialSkinable(mode = PartialSkinMode.WHITELIST_MODE)
class ScanActivity : MiddlewareBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(IntResources.scanLayout)
        initView()
    }

    private fun initView() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies every launch extra into the saved bundle.
        intent.extras?.let { outState.putAll(it) }
    }

    companion object
}
