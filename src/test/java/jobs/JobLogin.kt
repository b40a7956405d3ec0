package jobs

import cn.belnorex.passport.service.LoginService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Logs in through the app's LoginService (the stand-in's password login), as the login screen does. */
@OptIn(DelicateCoroutinesApi::class)
fun loginAs(name: String, password: String) {
    var result: Result<Any>? = null
    GlobalScope.launch { result = runCatching { LoginService.login(name, password, "", "", 0L) } }
    JobRig.await { result }.getOrThrow()
}
