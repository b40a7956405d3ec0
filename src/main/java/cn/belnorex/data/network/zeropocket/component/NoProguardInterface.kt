/*
 * Declares an empty marker interface with no members for other types to implement.
 */
package cn.belnorex.data.network.zeropocket.component

interface NoProguardInterface
