/*
 * Final class that declares no members; only its name is defined.
 */
package cn.belnorex.logger;

public final class LogLevel2 {
}
