/*
 * Declares a Glide AppGlideModule subclass that overrides none of its hooks.
 */
package cn.belnorex.middleware.svg

import com.bumptech.glide.module.AppGlideModule

class SvgModule constructor() : AppGlideModule()
