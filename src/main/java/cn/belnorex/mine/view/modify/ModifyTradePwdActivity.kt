/*
 * Runs a two-step trade password change in one fragment container. onCreate reads the change type,
 * titles the toolbar for modify or reset, and shows the old-password fragment. When that fragment
 * reports a pass, the new-password fragment replaces it and carries the old password. The
 * fragments report their step so that back at the second step asks for confirmation, and
 * onChangeSucceed ends the flow according to the type.
 */
package cn.belnorex.mine.view.modify

import android.annotation.SuppressLint
import android.os.Bundle
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.autologin.AutoLoginVerifyType
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.mine.databinding.MineActivityModifyTradePwdBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.prefs.PreferenceFacade
import app.res3.StringIds
import app.res3.ViewIds
import ui.items.BoldTextItem
import ui.items.TextItem

@Route(path = "/belnorex_mine/ModifyTradePwdActivity")
class ModifyTradePwdActivity : BaseViewBindingTranslucentActivity<MineActivityModifyTradePwdBinding>(),
		ChangeTradePwdOldInputFragment.OnOldPwdPassListener,
		ChangeTradePwdNewInputFragment.OnNewChangeSucceedListener {

	/**
	 * 0 means modify and is also the default when the extra is absent; any other value is treated
	 * as reset in the title and on success.
	 */
	private var changeType = 0

	private var step: Int = 1

	override fun isSecure(): Boolean {
		return true
	}

	private fun readChangeType() {
		changeType = intent.getIntExtra("CHANGE_TRADE_PWD_TYPE", 0)
	}

	private fun initToolbar() {
		binding.customToolBar.apply {
			addItem(BoldTextItem(this@ModifyTradePwdActivity).setTextRes(
					if (changeType == 0)
						StringIds.modifyTradePwdTitle
					else
						StringIds.resetTradePwdTitle
			))
			addItem(TextItem(this@ModifyTradePwdActivity, 0).setTextRes(StringIds.cancel)).setOnClickListener { onBackPressed() }
		}
	}

	private fun showInputFragment() {
		val fragmentManager = supportFragmentManager
		val containerId = ViewIds.fragmentContainer
		// Reuses a fragment already in the container, as after recreation, and commits only when
		// it is not yet added.
		val fragment = fragmentManager.findFragmentById(containerId) ?: ChangeTradePwdOldInputFragment.newInstance(changeType)
		if (!fragment.isAdded)
			fragmentManager.beginTransaction().replace(containerId, fragment).commit()
	}

	private fun showExitDialog() {
		DialogManager.createTwoButtonDialog(this@ModifyTradePwdActivity,
				alertMsg = getString(StringIds.exitDialogMessage),
				leftButton = getString(StringIds.exitDialogNegative),
				rightButton = getString(StringIds.exitDialogPositive),
				confirmAction = { _, _ -> finish() }).show()
	}

	override fun onStepChanged(step: Int) {
		this.step = step
	}

	override fun onOldPwdPassed(oldPwd: String) {
		val fragment = ChangeTradePwdNewInputFragment.newInstance(oldPwd)
		// commitAllowingStateLoss lets the swap go through even after the activity's state has
		// been saved.
		supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, fragment).commitAllowingStateLoss()
	}

	override fun onBackPressed() {
		// Only at the second step does back show the exit dialog, whose confirm button finishes
		// the activity; otherwise normal back handling runs.
		if (step == ChangeTradePwdNewInputFragment.SECOND_STEP) {
			showExitDialog()
		}else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		readChangeType()
		initToolbar()
		showInputFragment()
	}

	@SuppressLint("WrongConstant")
	override fun onChangeSucceed() {
		// For reset, the stored "key_login_password" preference is overwritten with an empty
		// string and auto-login is set to need no verification.
		if (changeType == 0){
			Navigator.openSuccessState(this, 1)
			finish()
		}else {
			CustomToast.showErrorResource(this, StringIds.tradePwdChanged)
			AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
			PreferenceFacade.setUserString("key_login_password", "")
			finish()
		}
	}
}
