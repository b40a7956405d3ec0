/*
 * Wires a phone-number login form, made of an area-code row, a number field and a clear button, to
 * the view model's area-code LiveData. The code is seeded from a stored preference or "86", and a
 * picker result read from the back-stack saved state on first resume can replace it. Each newly
 * observed code clears the number field and sets the prefix text, hint and maximum length. Tapping
 * the area row opens the picker with the current code, while text and focus changes re-run
 * checkButton. Both click handlers share ClickThrottle's last view hash and time.
 */
package cn.belnorex.passport.login.delegate

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.prefs.PreferenceFacade
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.logger.Logs
import cn.belnorex.passport.login.business.LoginViewModel

class PhoneNumProcessDelegate : PhoneRegistrationStep {

    override fun BaseNormalFragment.registPhoneNumProcess(
        ll_area_code: LinearLayout,
        tv_area_code: TextView,
        et_phone_num: EditText,
        iv_num_clear: View,
        viewModel: LoginViewModel,
        checkButton: () -> Unit,
        showLastAccount: Boolean
    ) {
        // Used only when LAST_AREA_CODE is empty.
        val defaultAreaCode = "86"
        // 接受回调的区号
        var keepRestoredName = showLastAccount
        // Starts as null, so the first observed code, even "86", is always applied.
        var shownAreaCode: String? = null
        viewModel.getAreaCodeLiveData().observe(viewLifecycleOwner) { areaCode ->
            // The same code again, as the view model's own seed arriving later, keeps the phone.
            if (areaCode == shownAreaCode) return@observe
            shownAreaCode = areaCode
            // Read before applyAreaCode clears the field, so a name filled in from LAST_NAME can
            // be put back.
            val restoredName = et_phone_num.text.toString()
            applyAreaCode(et_phone_num, tv_area_code, this@registPhoneNumProcess, areaCode)
            // Only the first applied code is followed by a restore; a later code chosen in the
            // picker leaves the field empty.
            if (keepRestoredName) {
                keepRestoredName = false
                et_phone_num.setText(restoredName)
                et_phone_num.setSelection(et_phone_num.text.length)
            }
        }
        // 点击区号，跳转选择区号
        ll_area_code.setOnClickListener {
            // 防止重复点击
            if (ll_area_code.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = ll_area_code.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.interval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            Logs.wtf("on area code click")
            val controller = ll_area_code.findNavController()
            val bundle = Bundle().apply {
                // Passes the code currently held, which the picker can use for its initial
                // selection.
                putString("areaCode", viewModel.getAreaCodeLiveData().value)
            }
            controller.navigate(ViewIds.areaCodeDestination, bundle)
        }
        // Runs once, on first resume. A picker result, if present, replaces the stored code
        // applied below. Any failure, such as no NavController, is swallowed.
        lifecycleScope.launchWhenResumed {
            try {
                val handle =
                    ll_area_code.findNavController().currentBackStackEntry?.savedStateHandle
                // Reads the saved-state value once rather than observing it, so a result that
                // arrives after this point is not seen here.
                val code = handle?.getLiveData<String?>("area_code")?.value
                // Goes through the observer, which ignores it when it equals the code already
                // shown.
                code?.let { viewModel.getAreaCodeLiveData().value = it }
            } catch (e: Exception) {

            }
        }
        // 输入变化时检查按钮状态
        et_phone_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs checkButton on a later main-thread pass instead of inside the text-change
                // callback.
                et_phone_num.post {
                    checkButton()
                }
            }
        })
        // 焦点变化时的处理
        et_phone_num.setOnFocusChangeListener { view, hasFocus ->
            onAccountFocusChanged(checkButton, view, hasFocus)
        }
        iv_num_clear.setOnClickListener {
            // 防止重复点击
            if (iv_num_clear.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = iv_num_clear.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.interval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // Clearing fires the text watcher, which re-runs checkButton.
            et_phone_num.setText("")
        }
        val lastAreaCode = PreferenceFacade.getString("LAST_AREA_CODE")
        if (showLastAccount) {
            try {
                // If reading or setting the stored name throws, the field is left as it was and
                // setup continues.
                val lastName = PreferenceFacade.getString("LAST_NAME")
                et_phone_num.setText(lastName)
                // Puts the caret after the restored text.
                et_phone_num.setSelection(lastName.length)
            } catch (e: Exception) {

            }
        }
        // Seeding the LiveData after the observer is registered means the observer, not this
        // method, applies the code. That happens once the view lifecycle is started, and by then
        // the restored name has already been placed in the field.
        viewModel.getAreaCodeLiveData().value =
            if (TextUtils.isEmpty(lastAreaCode)) defaultAreaCode else lastAreaCode
        // Sets the initial button state from the fields as they are now.
        checkButton()
    }

    companion object{

        /**
         * Logs the focus change and re-evaluates the button on both gaining and losing focus.
         */
        private fun onAccountFocusChanged(
            checkButton: () -> Unit,
            view: View,
            hasFocus: Boolean,
        ) {
            Logs.wtf("on account name edit focus changed, hasFocus = $hasFocus")
            checkButton()
        }

        /**
         * Picks the hint and maximum length from the code. "852" and "853" allow 8 characters,
         * "86" allows 11 and "886" allows 10. Any other value, null included, gets the default
         * hint and 20 characters.
         */
        private fun applyAreaCode(
            et_phone_num: EditText,
            tv_area_code: TextView,
            fragment: BaseNormalFragment,
            areaCode: String?
        ) {
            // Clearing also fires the text watcher, which re-runs checkButton.
            et_phone_num.text.clear()
            tv_area_code.text = "+${areaCode}"
            when (areaCode) {
                "852", "853" -> {
                    et_phone_num.hint = fragment.getString(StringResourceIds.phoneNumHint852And853)
                    // Assigning a new array replaces every filter the field had before, not just
                    // an earlier length limit.
                    et_phone_num.filters = arrayOf(InputFilter.LengthFilter(8))
                }
                "86" -> {
                    et_phone_num.hint = fragment.getString(StringResourceIds.phoneNumHint86)
                    et_phone_num.filters = arrayOf(InputFilter.LengthFilter(11))
                }

                "886" -> {
                    et_phone_num.hint = fragment.getString(StringResourceIds.phoneNumHint886)
                    et_phone_num.filters = arrayOf(InputFilter.LengthFilter(10))
                }

                else -> {
                    et_phone_num.hint = fragment.getString(StringResourceIds.phoneNumHintDefault)
                    et_phone_num.filters = arrayOf(InputFilter.LengthFilter(20))
                }
            }
        }
    }

    /** The same as the extension, for callers that pass the fragment first. */
    @JvmName("registPhoneNumProcessOf")
    fun registPhoneNumProcess(
        fragment: BaseNormalFragment,
        llAreaCode: LinearLayout,
        tvAreaCode: TextView,
        etPhoneNum: EditText,
        ivNumClear: View,
        viewModel: LoginViewModel,
        checkButton: () -> Unit,
        showLastAccount: Boolean = true,
    ) = fragment.registPhoneNumProcess(llAreaCode, tvAreaCode, etPhoneNum, ivNumClear, viewModel, checkButton, showLastAccount)
}
