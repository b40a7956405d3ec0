/*
 * Marks a context that runHandlers can pass to handlers as execute's environment.
 */
package cn.belnorex.middleware.component.mainlifecycle

interface LifecycleEnv {
    val envCode: Int
}
