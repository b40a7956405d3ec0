package com.zenbedex.finance.app.wxapi

/**
 * Subclass with no body; all behavior comes from the inherited WXEntryActivity.
 */
class WXEntryActivity : cn.belnorex.share.sourceraw.sourceraw.wxapi.WXEntryActivity() {

}
