/*
 * Lets a ViewModelProvider build a PdfViewModel that holds the given Context; it returns a
 * PdfViewModel whatever class is asked for.
 */
package cn.belnorex.middleware.pdfviewer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PdfViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PdfViewModel(context) as T
}
