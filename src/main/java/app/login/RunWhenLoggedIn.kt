package app.login

/**
 * Runs [action] at once when the user is logged in; otherwise opens the login screen and runs it
 * once the login finishes.
 */
fun runWhenLoggedIn(action: () -> Unit) = LoginHelper.checkLogin(action)
