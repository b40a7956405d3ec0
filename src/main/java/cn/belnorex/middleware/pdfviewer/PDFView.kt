package cn.belnorex.middleware.pdfviewer

import android.content.Context
import android.util.AttributeSet

/**
 * The PDF view of the document screens: the served PDF viewer under the middleware's name.
 */
open class PDFView(context: Context, attrs: AttributeSet?) :
    com.github.barteksc.pdfviewer.PDFView(context, attrs)
