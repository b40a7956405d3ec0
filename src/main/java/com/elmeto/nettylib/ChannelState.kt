/*
 * Names four connection states, whose ordinals follow declaration order from Init to Close.
 */
package com.elmeto.nettylib

enum class ChannelState{
    Init,
    Active,
    UnActive,
    Close
}
