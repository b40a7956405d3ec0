/*
 * Enum with one constant, used as a singleton; it declares no state or behaviour.
 */
package cn.belnorex.base.rxjava

 enum class AppLanguageChangedNotifier {
    INSTANCE
}
