/*
 * Drives a registration screen that takes either a phone number or an email address, checks it and
 * asks QueryCodeViewModel to send a code before moving to the verification page. The mode
 * (isPhoneMode) and the region (phoneType 0, 1 or 2) come from the fragment arguments. When no
 * region is passed, IpRegionHandler supplies it. Both values are written back to the arguments
 * when the view is destroyed or state is saved, so a rebuilt view resumes the same choices. Text
 * watchers on both inputs reformat the phone number, fill the email suggestion list and call
 * updateRegisterState to keep the register button and clear icons in step. onResume rereads the
 * area code from preferences and remaps phoneType when it differs from the last value read.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.mainlifecycle.handler.IpRegionHandler
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.helper.PrivacyLinkTextBuilder
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportFragmentRegisterBinding
import cn.belnorex.passport.helper.AccountCheckHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.adapter.SuffixesViewBinder
import cn.belnorex.passport.login.business.QueryCodeViewModel
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import ui.items.BoldTextItem
import ui.items.TextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.util.StringUtils
import app.prefs.PreferenceFacade
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 注册页面
 */
class RegisterFragment : BaseViewBindingFragment<PassportFragmentRegisterBinding>() {
    /**
     * 是否手机号注册
     */
    private var isPhoneMode = true

    /**
     * 0国内，1香港，2澳门
     */
    private var phoneType = 2

    /**
     * 存放邮箱后缀
     */
    private val suffixes = mutableListOf<app.text2.TextItem>()

    /**
     * 邮箱后缀列表的适配器
     */
    private lateinit var adapter: MultiTypeAdapter

    /**
     * 查询验证码的 viewmodel
     */
    private lateinit var queryCodeViewModel: QueryCodeViewModel

    /**
     * 选择的区号
     */
    private var areaCode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoginActivity)?.setCanFinish(true)
        // channel may stay null, while utmSource and utmMedium fall back to "app_yf" and the app
        // channel, so the verification page always gets non-null utm values.
        val channel = arguments?.getString("channel")
        val utmSource = arguments?.getString("utm_source") ?: "app_yf"
        val utmMedium = arguments?.getString("utm_medium") ?: AppInfoUtils.getChannel()
        // -1 marks that no region was passed; the block below then picks it from the IP lookup,
        // checking mainland first, then Hong Kong, and otherwise using 2.
        phoneType = arguments?.getInt("KEY_PHONE_TYPE", -1) ?: -1
        isPhoneMode = arguments?.getBoolean("KEY_IS_PHONE", true) ?: true

        if (phoneType == -1) {
            phoneType = if (IpRegionHandler.isCnRegion()) {
                0
            } else if (IpRegionHandler.isHkRegion()) {
                1
            } else {
                2
            }

        }

        // Scoped to this fragment, so the view model outlives a view rebuild but not the fragment
        // itself.
        queryCodeViewModel = ViewModelProvider(this).get(QueryCodeViewModel::class.java)

        // The toolbar holds a bold title, a back text item that pops the navigation stack, and a
        // close button that finishes the whole activity.
        binding.ctRegisterPage.run {
            addItem(BoldTextItem(requireContext())).apply {
                text = getString(R.string.passport_register)
                setTextAppearance(requireContext(), R.style.ToolbarTitleText)
            }
            addItem(TextItem(requireContext(), 1)).apply {
                text = getString(R.string.passport_back)
                setTextAppearance(this@run.context, R.style.ToolbarTitleText)
                setOnClickListener {
                    onBackClick(it)
                }
            }
            addItem(
                ToolbarButtonBuilder(requireContext(), 0)
                    .setColorRes(R.color.toolbar_close_icon)
                    .setOnClickListener {
                        onCloseClick(it)
                    }
            )

        }
        binding.tvRegisterSwitch.setOnClickListener {
            onSwitchClick(it)
        }

        // The two protocol names are passed twice to PrivacyLinkTextBuilder: once inside the
        // formatted agreement sentence and once as separate arguments.
        PrivacyLinkTextBuilder.buildClickableDesc(
            requireContext(),
            binding.tvProtocol,
            getString(
                R.string.passport_register_protocol,
                getString(R.string.user_protocol),
                getString(R.string.passport_private_protocol)
            ),
            getString(R.string.user_protocol),
            getString(R.string.passport_private_protocol),
        )

        // The label follows phoneType, and any value outside 0..2 leaves it blank; onResume
        // repeats the same mapping.
        binding.tvAreaCode.text = when (phoneType) {
            0 -> {
                getString(R.string.passport_area_code_cn)
            }
            1 -> {
                getString(R.string.passport_area_code_hk)
            }
            2 -> {
                getString(R.string.passport_area_code_mo)
            }
            else -> ""
        }
        binding.tvAreaCode.setOnClickListener {
            onAreaCodeClick(it)
        }

        // Checking the box only refreshes the view state; the agreement itself is enforced in
        // onRegisterClick.
        binding.cbProtocol.setOnCheckedChangeListener { buttonView, isChecked ->
            onProtocolCheckedChanged(buttonView, isChecked)
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            // Any '@' rebuilds the suggestion list from the whole current text. Without '@' the
            // list is only hidden, and its old items stay in suffixes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.etEmail.text.contains('@')) {
                    suffixes.clear()
                    suffixes.addAll(AccountCheckHelper.buildEmailSuggestions(binding.etEmail.text.toString()))
                    adapter.notifyDataSetChanged()
                    binding.rvSuffixes.visibility = View.VISIBLE
                } else {
                    binding.rvSuffixes.visibility = View.GONE
                }
                updateRegisterState()
            }

            override fun afterTextChanged(s: Editable?) {
                //no op
            }
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setText inside the formatters would fire this watcher again and recurse, so the
                // watcher is detached while formatting and reattached afterwards.
                binding.etPhone.removeTextChangedListener(this)
                // Mainland numbers use the AccountUtils formatter, and every other phoneType uses
                // the local formatPhone.
                if (phoneType == 0) {
                    formatPhoneInputWithHelper()
                } else {
                    formatPhoneInput()
                }
                binding.etPhone.addTextChangedListener(this)
                updateRegisterState()
            }

            override fun afterTextChanged(s: Editable?) {
                //no op
            }
        })

        // channel and the utm values are captured once, from the arguments read above.
        binding.tvRegister.setOnClickListener {
            onRegisterClick(channel, utmSource, utmMedium, it)
        }

        binding.rvSuffixes.layoutManager = LinearLayoutManager(context)
        binding.rvSuffixes.addItemDecoration(
            LineDividerItemDecoration(
                ScreenUtils.dpToPx(1f),
                SkinColorHelper.getNeutralColor(requireContext()),
                ScreenUtils.dpToPx(15f),
                0,
                false,
                false
            )
        )
        // The adapter wraps suffixes directly, so the watcher's clear, addAll and
        // notifyDataSetChanged are what refresh the list; tapping an item writes that suggestion
        // into the email field.
        adapter = MultiTypeAdapter(suffixes)
        adapter.register(app.text2.TextItem::class.java, SuffixesViewBinder {
            onSuffixesClick(it)
        })

        binding.ivEmailClear.setOnClickListener {
            onEmailClearClick(it)
        }

        binding.ivPhoneClear.setOnClickListener {
            onPhoneClearClick(it)
        }

        binding.rvSuffixes.adapter = adapter

        // Applies the starting mode to the layout and sets the button state for whatever text the
        // inputs hold.
        switchRegisterMode()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Persists mode and region into the arguments, so a view rebuilt from the back stack, such
        // as after returning from the area code page, reads them again in onViewCreated.
        saveArguments()
    }

    override fun onResume() {
        super.onResume()
        val previousAreaCode = areaCode
        // Reads the stored area code, or "86" if none is stored.
        areaCode = PreferenceFacade.helper.readStringOrDefault("KEY_REGISTER_AREA_CODE", "86")
        // The first resume only records the value, because previousAreaCode starts empty. A later
        // change, such as "86" to "852", sets phoneType 1 and relabels the area code. An unknown
        // code keeps the current phoneType but still replaces areaCode.
        if (previousAreaCode.isNotEmpty() && previousAreaCode != areaCode) {
            phoneType = when (areaCode) {
                "86" -> 0
                "852" -> 1
                "853" -> 2
                else -> phoneType
            }
            binding.tvAreaCode.text = when (phoneType) {
                0 -> getString(R.string.passport_area_code_cn)
                1 -> getString(R.string.passport_area_code_hk)
                2 -> getString(R.string.passport_area_code_mo)
                else -> ""
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveArguments()
    }

    /**
     * 保存当前参数
     */
    private fun saveArguments() {
        // Arguments are null when the fragment was created without a bundle, so one is created
        // before writing.
        if (arguments == null) {
            arguments = Bundle()
        }

        arguments?.putBoolean("KEY_IS_PHONE", isPhoneMode)
        arguments?.putInt("KEY_PHONE_TYPE", phoneType)
    }

    private fun onSuffixesClick(email: String) {
        binding.etEmail.setText(email)
    }

    /**
     * 切换邮箱手机号注册
     */
    private fun switchRegisterMode() {
        // Every switch unchecks the protocol box, so the user must agree again after changing
        // mode; text in the hidden field is kept.
        if (isPhoneMode) {
            Logs.wtf("switch to phone register")
            binding.rlRegisterEmailLayout.visibility = View.GONE
            binding.tvAreaCode.visibility = View.VISIBLE
            binding.rlRegisterPhoneLayout.visibility = View.VISIBLE

            binding.tvRegisterSwitch.setText(R.string.passport_register_phone)
            // The suggestion list is hidden in phone mode; in email mode its visibility is left to
            // the email watcher.
            binding.rvSuffixes.visibility = View.GONE

            binding.cbProtocol.isChecked = false

            updateRegisterState()
        } else {

            Logs.wtf("switch to email register")
            binding.rlRegisterEmailLayout.visibility = View.VISIBLE
            binding.tvAreaCode.visibility = View.GONE
            binding.rlRegisterPhoneLayout.visibility = View.GONE

            binding.tvRegisterSwitch.setText(R.string.passport_register_email)

            binding.cbProtocol.isChecked = false

            updateRegisterState()
        }
    }

    /**
     * 清空电子邮箱内容
     */
    private fun onEmailClearClick(v: View) {
        Logs.wtf("on email input content clear")
        binding.etEmail.setText("")
    }

    /**
     * 清空手机号内容
     */
    private fun onPhoneClearClick(v: View) {
        Logs.wtf("on phone number input content clear")
        binding.etPhone.setText("")
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClick(v: View) {
        // Returns to the previous destination in the navigation graph, whereas onCloseClick
        // finishes the whole activity.
        v.findNavController().popBackStack()
    }

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick(v: View) {
        activity?.finish()
    }

    /**
     * 注册页面邮箱手机号切换按钮
     */
    private fun onSwitchClick(v: View) {
        isPhoneMode = !isPhoneMode
        switchRegisterMode()
    }

    /**
     * 选择区号的点击按钮
     */
    private fun onAreaCodeClick(v: View) {
        Logs.wtf("on area code click")
        // Hides the keyboard and drops focus from any focused input before opening the area code
        // search, which receives the current areaCode under "areaCode".
        val focus = activity?.currentFocus
        if (focus is EditText) {
            KeyboardUtils.hideKeyboard(requireContext(), focus)
            focus.clearFocus()
        }
        v.findNavController().navigate(R.id.action_register_page_to_search_area_code, Bundle().apply {
            putString("areaCode", areaCode)
        })
    }

    /**
     * 注册点击按钮
     */
    private fun onRegisterClick(channel: String?,
                                utmSource: String,
                                utmMedium: String,
                                v: View) {
        // The register button can be enabled while the box is unchecked, so the agreement is
        // checked here first and an error toast stops the request.
        if (!binding.cbProtocol.isChecked) {
            CustomToast.showErrorResource(requireContext(), R.string.passport_register_error)
            return
        }
        val loginName = binding.etPhone.text.toString()
        val isPhone = isPhoneMode
        // Phone accounts get the prefix for phoneType with spaces removed; for example, phoneType
        // 1 and "6123 4567" give "+85261234567". Email mode, and any other phoneType, use the
        // email text as typed.
        val fixAccount: String =
            if (isPhone && phoneType == 0) {
                "+86" + loginName.replace(" ", "")
            } else if (isPhone && phoneType == 1) {
                "+852" + loginName.replace(" ", "")
            } else if (isPhone && phoneType == 2) {
                "+853" + loginName.replace(" ", "")
            } else {
                binding.etEmail.text.toString()
            }
        // Validation runs on the prefixed string, so AccountUtils.isPhoneNumber sees the form that
        // starts with "+".
        if (isPhoneMode && !AccountUtils.isPhoneNumber(fixAccount)) {
            CustomToast.showResource(requireContext(), R.string.passport_phone_error)
            return
        }
        if (!isPhoneMode && !AccountUtils.isEmail(fixAccount)) {
            CustomToast.showResource(requireContext(), R.string.passport_email_error)
            return
        }
        // The loading dialog wraps the code request. On success, the account and type 1 go to the
        // verification page with channel and the utm values; on failure, showError reports the
        // Throwable.
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = {
            queryCodeViewModel.queryCode(
                fixAccount,
                "0",
                AccountCheckHelper.classifyLoginName(fixAccount),
                false,
                {
                    // ctRegisterPage serves only as a view from which to reach the NavController.
                    binding.ctRegisterPage.findNavController()
                        .navigate(R.id.action_registerFragment_to_verification_code_page,
                            VerificationCodeFragment.forLoginNameType(fixAccount,
                                1,
                                channel = channel,
                                utmSource = utmSource,
                                utmMedium = utmMedium))
                },
                { showError(it) })
        })
    }
    /**
     * requireContext throws if the fragment is no longer attached when the failure callback runs.
     */
    private fun showError(e : Throwable) {
        ErrorHelper.showError(requireContext(), e)
    }

    /**
     * 协议点击按钮
     */
    private fun onProtocolCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        Logs.wtf("on protocol check box status changed, isChecked = $isChecked")
        updateRegisterState()
    }

    /**
     * 按钮状态刷新
     */
    private fun updateRegisterState() {
        // Enabled as soon as the active field has any text; the format and the agreement are
        // checked only on click.
        binding.tvRegister.isEnabled = if (isPhoneMode) {
            binding.etPhone.text.isNotEmpty()
        } else {
            binding.etEmail.text.isNotEmpty()
        }
        // Each clear icon follows its own field, whatever the current mode.
        binding.ivEmailClear.visibility = if (binding.etEmail.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivPhoneClear.visibility = if (binding.etPhone.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 格式化输入手机号
     */
    private fun formatPhoneInput() {
        // The text before the cursor is formatted on its own, so that its formatted length can
        // place the cursor after spaces are added or removed.
        val tempNum = StringUtils.substringRange(binding.etPhone.text.toString(),
            0,
            binding.etPhone.selectionStart,
            "")
        val atCursorPosition = formatPhone(tempNum).length
        val newPhoneNumber = formatPhone(binding.etPhone.text.toString())
        binding.etPhone.setText(newPhoneNumber)
        binding.etPhone.setSelection(atCursorPosition)
    }

    /**
     * 格式化输入手机号
     */
    private fun formatPhoneInputWithHelper() {
        val tempNum = StringUtils.substringRange(binding.etPhone.text.toString(),
            0,
            binding.etPhone.selectionStart,
            "")
        // Same cursor handling as formatPhoneInput, with AccountUtils.formatPhoneNumber doing the
        // formatting.
        val atCursorPosition = AccountUtils.formatPhoneNumber(tempNum).length
        val newPhoneNumber = AccountUtils.formatPhoneNumber(binding.etPhone.text.toString())
        binding.etPhone.setText(newPhoneNumber)
        binding.etPhone.setSelection(atCursorPosition)
    }

    /**
     * Null or empty input returns "". Otherwise, spaces are stripped and the result goes to
     * StringUtils.substringRange with range 0 to 8, with the stripped text as the fallback.
     */
    private fun formatPhone(phoneNum: String?): String {
        if (TextUtils.isEmpty(phoneNum)) {
            return ""
        }
        val changeNum = phoneNum?.replace(" ", "")
        return StringUtils.substringRange(changeNum, 0, 8, changeNum ?: "")
    }

    companion object {

    }

}
