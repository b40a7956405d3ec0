package cn.belnorex.middleware.bridge.rn.component

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Host of the React Native screens. React Native is not part of this build, so the screen opens as
 * a plain page that names itself.
 */
open class BaseReactActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = this@BaseReactActivity.javaClass.simpleName
        })
    }
}
