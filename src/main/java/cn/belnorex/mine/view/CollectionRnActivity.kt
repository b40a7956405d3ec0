/*
 * Opens a React Native screen through its router path and is marked @Skinable. All of its
 * behaviour comes from BaseReactActivity, and onCreate only forwards to the base class.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import cn.belnorex.middleware.bridge.rn.component.BaseReactActivity
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Route

@Skinable
@Route(path = "/belnorex_mine/CollectionRnActivity")
class CollectionRnActivity : BaseReactActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
