/*
 * Implements IMineProtocol for other modules. It builds the personal-centre and agreement
 * DialogViews from this module's layouts and sends login to the router. Account opening goes to
 * the URL held in AppConfig.
 */
package cn.belnorex.mine

import android.app.Activity
import app.margin.RouteNavigator
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.protocol.IMineProtocol
import com.alibaba.android.arouter.facade.annotation.Route
import dialog.DialogView

/**
 * The mine module's provider; callers find it by this path.
 */
@Route(path = "/belnorex_mine/belnorex_provider/MineProtocol")
class MineProtocolImpl : IMineProtocol {

    override fun createMineFragment(activity: Activity): DialogView {
        return DialogView(activity, R.layout.mine_fragment_personal_center)
    }

    override fun openLogin(activity: Activity) {
        RouteNavigator.routeTo("/belnorex_passport/LoginActivity", activity)
    }

    override fun handleOpenAccount(activity: Activity) {
        RouteNavigator.navigate(AppConfig.getInstance().openAccountUrl, activity)
    }

    override fun showAgreementDialog(activity: Activity): DialogView {
        // Unlike createMineFragment, this dialog is already shown when it is returned.
        return DialogView(activity, R.layout.dialog_agreement).also { it.show() }
    }
}
