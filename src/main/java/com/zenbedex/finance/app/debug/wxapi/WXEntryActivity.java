/*
 * Activity that, right after the platform's onCreate, passes itself to WeChatHelper.handleIntent
 * and does nothing else.
 */
package com.zenbedex.finance.app.debug.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.zenbedex.wechat.WeChatHelper;

/**
 * 微信响应类
 */
public class WXEntryActivity
    extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        WeChatHelper.handleIntent(this);
    }
}
