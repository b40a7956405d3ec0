/*
 * Declares no members, so it serves only as a type that other types can name.
 */
package cn.belnorex.data.network.provider

interface ProviderMarker
