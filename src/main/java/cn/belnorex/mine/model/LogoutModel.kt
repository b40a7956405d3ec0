/*
 * Wraps the logout callback, which receives a Context when invoked.
 */
package cn.belnorex.mine.model

import android.content.Context

class LogoutModel(val logoutAction: (Context) -> Unit)
