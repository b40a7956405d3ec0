/*
 * Marker annotation readable at runtime on classes and annotation classes.
 */
package cn.belnorex.skin.annotation

import androidx.annotation.Keep

@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class Skinable
