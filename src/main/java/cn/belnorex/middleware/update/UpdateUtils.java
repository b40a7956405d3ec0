/*
 * Declares a final utility class that has no members and no behavior.
 */
package cn.belnorex.middleware.update;

public final class UpdateUtils {
}
