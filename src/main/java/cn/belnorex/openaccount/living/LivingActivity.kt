/*
 * Hosts the living-detection screen. onCreate lays the window out fullscreen, including behind the
 * display cutout, and obtains a LivingViewModel scoped to this activity. It then passes the
 * boolean VOICE extra to applyVoice, using false when the extra is absent. The launch extras are
 * copied into the saved state.
 */
package cn.belnorex.openaccount.living

import android.media.AudioManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.passport.databinding.PassportActivityLivingBinding
import cn.belnorex.skin.annotation.PartialSkinMode
import cn.belnorex.skin.annotation.BelnoRexPartialSkinable
import cn.belnorex.utils.android.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_open_account/LivingActivity")
@BelnoRexPartialSkinable(mode = PartialSkinMode.WHITELIST_MODE)
class LivingActivity : BaseViewBindingTranslucentActivity<PassportActivityLivingBinding>() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LivingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setCutoutAlways(window)
        StatusBarUtils.setFullscreenLayout(window)
        // While this activity is in front, the hardware volume keys adjust the music stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
        // ViewModelProvider(this) returns the same instance after a configuration change, so
        // upload state survives rotation.
        viewModel = ViewModelProvider(this).get(LivingViewModel::class.java)
        applyVoice(intent.getBooleanExtra(VOICE, false))
    }

    fun applyVoice(hasVoice: Boolean) {
        // No voice prompt is played.
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies every launch extra, VOICE included, into the saved bundle.
        intent.extras?.let { outState.putAll(it) }
    }

    companion object {
        const val VOICE = "voice"
    }
}
