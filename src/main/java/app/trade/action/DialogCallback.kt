package app.trade.action

/**
 * What a trade unlock dialog hands back: the entered password, or whether it was closed.
 */
typealias DialogCallback<T> = callback.DialogCallback<T>
