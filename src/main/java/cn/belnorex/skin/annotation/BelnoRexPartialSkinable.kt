package cn.belnorex.skin.annotation

import androidx.annotation.Keep

/**
 * The mode decides whether a belnorexSkinView mark opts a view in or out.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class BelnoRexPartialSkinable(val mode: PartialSkinMode)
