/*
 * Runs a three-step account activation flow in which ActivateAccountViewModel's current ValueType
 * picks which fragment is shown. In onCreate, ARouter fills activateAccountType, the toolbar is
 * built, the view model is started on that type, and a dialog is shown. Each value the view model
 * posts passes through onModelChanged, which updates the stored tag and the toolbar and then swaps
 * the fragment. Back navigation asks for confirmation on every step except SetTradePwdSucceed.
 */
package cn.belnorex.openaccount.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.review.ValueType
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.AccountDialogHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.openaccount.business.ActivateAccountViewModel
import cn.belnorex.openaccount.view.fragment.CheckTradePwdFragment
import cn.belnorex.openaccount.view.fragment.GuideFragment
import cn.belnorex.openaccount.view.fragment.SetTradePwdFragment
import cn.belnorex.passport.databinding.PassportActivityActivateAccountBinding
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import dialog.DialogView
import ib.ArouterManager
import ui.items.BoldTextItem

@Skinable
@Route(path = "/belnorex_open_account/ActivateAccountActivity")
class ActivateAccountActivity : BaseViewBindingTranslucentActivity<PassportActivityActivateAccountBinding>() {
    /**
     * Set by ARouter injection in onCreate. Later it is overwritten with model.fragmentTag, so
     * after the first model arrives it holds the current fragment's tag.
     */
    @Autowired(name = "ACTIVATE_ACCOUNT_TYPE")
    lateinit var activateAccountType: String
    private lateinit var viewModel: ActivateAccountViewModel

    override fun isSecure(): Boolean {
        return true
    }

    private fun initToolbar() {
        val toolbar = binding.customToolBar
        // The back icon goes through onBackPressed, so the exit confirmation below also applies to
        // it.
        toolbar.addItem(ToolbarButtonBuilder(this, 0).setIconRes(ColorRes2.toolbar_back).setOnClickListener(this::onBackClicked))
        toolbar.addItem(
            BoldTextItem(this).setTextRes(StringResourceIds.passport_activate_account_title)
        )
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initViewModel, which reads the lateinit activateAccountType.
        // Reversing the order would throw UninitializedPropertyAccessException.
        ArouterManager.getInstance().inject(this)
        initToolbar()
        initViewModel()
        AccountDialogHelper.showAuthorizedSetPwdDialog(this)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ActivateAccountViewModel::class.java)
        // The observer is registered before selectByType, so the step chosen there reaches
        // onModelChanged.
        viewModel.getModelLiveData().observe(this) { model: ValueType ->
            onModelChanged(
                model
            )
        }
        viewModel.selectByType(activateAccountType)
    }

    private fun onModelChanged(model: ValueType) {
        // This is stored before showFragment, which looks up an existing fragment under this tag.
        activateAccountType = model.fragmentTag
        updateToolbarVisibility(model)
        showFragment(model)
    }

    private fun updateToolbarVisibility(model: ValueType) {
        // The toolbar, and with it the back icon, is hidden only on the success step.
        binding.customToolBar.visibility = if (model == ValueType.SetTradePwdSucceed) View.GONE else View.VISIBLE
    }

    private fun showFragment(model: ValueType) {
        val transaction = supportFragmentManager.beginTransaction()
        // An existing fragment with this tag is reused, for example one the fragment manager kept
        // across recreation. A new one is built only when none is found. A fragment that is
        // already added gets no transaction.
        var fragment = supportFragmentManager.findFragmentByTag(activateAccountType)
        if (fragment == null) {
            fragment = createFragment(model)
        }
        if (!fragment.isAdded) {
            transaction.replace(ViewIds.fragment_container, fragment, model.fragmentTag)
                .commitAllowingStateLoss()
        }
    }

    /**
     * This when has no else branch, so the compiler requires it to cover every ValueType, and a
     * new value needs a branch here.
     */
    private fun createFragment(model: ValueType): Fragment =
        when (model) {
            ValueType.CheckTradePwd -> CheckTradePwdFragment()
            ValueType.SetTradePwd -> SetTradePwdFragment()
            ValueType.SetTradePwdSucceed -> GuideFragment()
        }

    override fun onBackPressed() {
        // The buttons are crossed over. The right "confirm" button only dismisses the dialog, and
        // the left button finishes the activity.
        if (viewModel.model != ValueType.SetTradePwdSucceed) {
            DialogManager.createTwoButtonDialog(
                context = this,
                alertMsg = getString(StringResourceIds.passport_activate_account_exit_hint),
                leftButton = getString(StringResourceIds.passport_exit_dialog_left_button),
                rightButton = getString(StringResourceIds.confirm),
                confirmAction = { context, dialog -> dismissDialog(context, dialog) },
                leftBtnAction = { context, dialog -> exitOnConfirm(context, dialog) },
            ).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This finishes directly instead of calling super.onBackPressed, which would reopen this
     * dialog.
     */
    private fun exitOnConfirm(context: Context, dialog: DialogView) {
        finish()
    }

    private fun dismissDialog(context: Context, dialog: DialogView) {
        dialog.dismiss()
    }
}
