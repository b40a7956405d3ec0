/*
 * Declares a routable, skin-annotated React screen that adds no members beyond BaseReactActivity.
 */
package cn.belnorex.mine.view

import cn.belnorex.middleware.bridge.rn.component.BaseReactActivity
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Route

@Skinable
@Route(path = "/belnorex_mine/DeviceManageRnActivity")
class DeviceManageRnActivity : BaseReactActivity() {

    companion object {
    }
}
