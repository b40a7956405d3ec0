/*
 * Pairs a function code with one AskbidContents.OneContents message.
 */
package com.elmeto.nettylib.business.netty.wrapper

import com.elmeto.nettylib.business.proto.AskbidContents

data class OneContentsDataWrapper(
    val funcCode:Int,
    val oneContents:AskbidContents.OneContents
)
