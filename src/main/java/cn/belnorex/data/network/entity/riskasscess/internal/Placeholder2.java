/*
 * Declares an empty final class with no fields or methods.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

public final class Placeholder2 {
}
