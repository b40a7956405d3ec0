/*
 * Registers a router path for a React Native screen whose behaviour comes entirely from
 * BaseReactActivity, with the Skinable annotation applied.
 */
package cn.belnorex.mine.view

import cn.belnorex.middleware.bridge.rn.component.BaseReactActivity
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_mine/SecuritySettingRnActivity")
@Skinable
class SecuritySettingRnActivity : BaseReactActivity() {
    companion object {
    }
}
