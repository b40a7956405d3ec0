/*
 * Runs the forgot-password screen: the user types an account, sees suffix suggestions while the
 * text contains '@', and confirms. A confirm dialog leads to a ForgetPwdViewModel check. Its
 * checkUserResult list goes to AccountCheckHelper for picking a user, then a second dialog, then a
 * QueryCodeViewModel code request and navigation to the verification page. The watcher, the
 * adapter and suffixes share one mutable list.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.passport.databinding.PassportFragmentPasswordForgetBinding
import cn.belnorex.passport.helper.AccountCheckHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.helper.PassportAccountHelper
import cn.belnorex.passport.login.adapter.SuffixesViewBinder
import cn.belnorex.passport.login.business.ForgetPwdViewModel
import cn.belnorex.passport.login.business.QueryCodeViewModel
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Job
import resources.DrawableResourceIds
import app.resources3.StringResourceIds
import app.resources3.StyleResourceIds
import app.resources3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.text2.TextItem

/**
 * 忘记密码
 */
class ForgetPwdFragment : BaseViewBindingFragment<PassportFragmentPasswordForgetBinding>() {

    /**
     * Cleared and refilled in place by the text watcher; the adapter built over this list shows
     * each new set after notifyDataSetChanged.
     */
    private val suffixes = mutableListOf<TextItem>()
    private lateinit var suffixAdapter: MultiTypeAdapter
    private lateinit var viewModel: ForgetPwdViewModel
    private lateinit var queryCodeViewModel: QueryCodeViewModel

    /**
     * Runs on every text change: empty text hides the clear icon and disables confirm, and any
     * other text shows and enables both.
     */
    private fun updateInputViews() {
        val accountBinding = binding
        accountBinding.ivAccountClear.isVisible = accountBinding.etPhone.text.isNotEmpty()
        accountBinding.tvConfirm.isEnabled = accountBinding.etPhone.text.isNotEmpty()
    }

    /**
     * Invalid input stops at a toast. Otherwise both branches show a confirm dialog and differ
     * only in which request runs after it.
     */
    fun onConfirmClick(view: View) {
        Logs.wtf("on click confirm to check user phone or email")
        val account = binding.etPhone.text.toString()
        val type = PassportAccountHelper.getAccountTypeName(account)
        if (!AccountUtils.isValidAccount(account)) {
            CustomToast.showResource(requireContext(), StringResourceIds.passport_pls_input_correct_account)
            return
        }
        // If AccountUtils.isEightDigits is true, the raw text goes to checkUserList; any other
        // valid input is normalized and sent to checkUser.
        if (AccountUtils.isEightDigits(account)) {
            DialogManager.showConfirmDialog(
                requireContext(),
                onConfirm = { _ ->
                    requestResetByPhone(account, type)
                }
            )
        } else {
            DialogManager.showConfirmDialog(
                requireContext(),
                onConfirm = { _ ->
                    requestResetByEmail(account, type)
                }
            )
        }
    }

    /**
     * The screen moves on only through checkUserResult and requestThrowable, which are observed in
     * onViewCreated.
     */
    private fun requestResetByPhone(account: String, type: String?) = viewModel.checkUserList(account, type!!)

    /**
     * orEmpty turns a null from normalizeConnection into an empty string before the request.
     */
    private fun requestResetByEmail(account: String, type: String?) = viewModel.checkUser(AccountUtils.normalizeConnection(account).orEmpty(), type!!)

    /**
     * The View parameter only matches the click-listener signature; the empty text fires the
     * watcher, which hides the suggestions, the clear icon and confirm.
     */
    private fun clearInput(view: View) {
        binding.etPhone.setText("")
    }

    /**
     * Callback for SuffixesViewBinder; setText fires the watcher, so a picked value still
     * containing '@' rebuilds the list and keeps it visible.
     */
    private fun fillAccountInput(value: String) {
        binding.etPhone.setText(value)
    }

    /**
     * Observer of checkUserResult; the chosen user name and entry from the helper lead to the
     * second confirm dialog.
     */
    private fun showAccountList(data: List<CheckUserResponse.Data>) {
        AccountCheckHelper.chooseAccountAndProceed(requireContext(), false, data) { userName, userData ->
            confirmAccountUser(userName, userData)
        }
    }

    /**
     * Only userName is used once confirmed.
     */
    private fun confirmAccountUser(userName: String, data: CheckUserResponse.Data) {
        DialogManager.showConfirmDialog(
            requireContext(),
            onConfirm = { _ ->
                sendVerificationCode(userName)
            }
        )
    }

    /**
     * The request carries the name's class from classifyLoginName. On success the returned string
     * becomes encryptLoginName; on failure the error is shown. The Job is not kept.
     */
    private fun sendVerificationCode(userName: String): Job {
        return queryCodeViewModel.queryCode(userName, "1", AccountCheckHelper.classifyLoginName(userName), false,
            onSuccess = {
                navigateToVerification(userName, it)
            },
            onFail = {
                toastThrowable(it)
            }
        )
    }

    /**
     * The value from VerificationCodeFragment.newInstance becomes the action's arguments,
     * navigated through the title container's NavController.
     */
    private fun navigateToVerification(userName: String, encryptLoginName: String) {
        VerificationCodeFragment.newInstance(
            userName,
            MiddlewareManager.userProtocol.getVerificationCodeArgument(),
            encryptLoginName
        ).also { fragment ->
            binding.ctForgetPwdPage.findNavController()
                .navigate(ViewIds.action_forgetPwdFragment_to_verificationCodeFragment, fragment)
        }
    }

    private fun toastThrowable(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable)
    }

    /**
     * Setting canFinish to false makes LoginActivity give back presses default handling;
     * LoginHostFragment sets the flag again when its view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoginActivity)?.setCanFinish(false)
        // The title container gets a bold title and a back button that pops the navigation back
        // stack.
        binding.ctForgetPwdPage.run {
            addItem(BoldTextItem(requireContext()))
                .run {
                    setText(getString(StringResourceIds.passport_dialog_title_forget_pwd))
                    setTextAppearance(requireContext(), StyleResourceIds.TextAppearance_App_title2)
                }
            addItem(ToolbarButtonBuilder(requireContext(), 0).setIconRes(DrawableResourceIds.ic_btn_back))
                .setOnClickListener {
                    it.findNavController().popBackStack()
                }
        }
        viewModel = ViewModelProvider(this)[ForgetPwdViewModel::class.java]
        queryCodeViewModel = ViewModelProvider(this)[QueryCodeViewModel::class.java]
        // Observers follow the view lifecycle, so they are added again each time the view is
        // created.
        viewModel.checkUserResult.observe(viewLifecycleOwner) {
            showAccountList(it)
        }
        viewModel.requestThrowable.observe(viewLifecycleOwner) {
            showRequestError(it)
        }
        val accountBinding = binding
        accountBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Example: "abc" hides the list, while "abc@g" rebuilds suggestions from the whole
                // text and shows them. Relies on suffixAdapter, which is assigned further down in
                // this method.
                if (binding.etPhone.text.contains('@')) {
                    suffixes.clear()
                    suffixes.addAll(AccountCheckHelper.buildEmailSuggestions(binding.etPhone.text.toString()))
                    suffixAdapter.notifyDataSetChanged()
                    binding.rvSuffixes.isVisible = true
                } else {
                    binding.rvSuffixes.isVisible = false
                }
                updateInputViews()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        binding.tvConfirm.setOnClickListener(View.OnClickListener(::onConfirmClick))
        binding.ivAccountClear.setOnClickListener(View.OnClickListener(::clearInput))
        val mLayoutManager = LinearLayoutManager(context)
        accountBinding.rvSuffixes.layoutManager = mLayoutManager
        // Dividers between suggestion rows in the skin's neutral colour, with sizes converted from
        // dp to pixels.
        accountBinding.rvSuffixes.addItemDecoration(LineDividerItemDecoration(
            ScreenUtils.dpToPx(1.0f),
            SkinColorHelper.getNeutralColor(requireContext()),
            ScreenUtils.dpToPx(15.0f),
            0,
            leftMargin = false,
            rightMargin = false,
        ))
        // Each TextItem row is bound by SuffixesViewBinder, which is given fillAccountInput as its
        // callback.
        suffixAdapter = MultiTypeAdapter(suffixes)
        suffixAdapter.run {
            register(TextItem::class.java, SuffixesViewBinder(::fillAccountInput))
        }
        accountBinding.rvSuffixes.adapter = suffixAdapter
    }

    /**
     * Handles ForgetPwdViewModel errors the same way toastThrowable handles code-request failures.
     */
    private fun showRequestError(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable)
    }

}
