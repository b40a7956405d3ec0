package password

/** The grid password field's listener under the name its callers use. */
typealias OnPasswordChangedListener = passwordview.OnPasswordChangedListener
