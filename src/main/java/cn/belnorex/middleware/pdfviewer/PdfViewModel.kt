/*
 * Fetches a PDF over HTTP on the IO dispatcher, writes it to the app's cache folder, and publishes
 * the file Uri and a load status as LiveData for the screen to observe. loadPdf sets Loading at
 * once, then ends with either Success after the Uri is set or Failed with the exception.
 */
package cn.belnorex.middleware.pdfviewer

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a PDF into the cache folder and hands its file Uri to the screen.
 */
class PdfViewModel(private val context: Context) : ViewModel() {

    private val uri = MutableLiveData<Uri>()
    /**
     * Starts at Init so an observer sees a state before any load has begun.
     */
    private val status = MutableLiveData<Status>(Status.Init)

    fun uriLiveData(): LiveData<Uri> = uri

    fun statusLiveData(): LiveData<Status> = status

    fun loadPdf(url: String) {
        status.value = Status.Loading
        viewModelScope.launch {
            try {
                // The blocking download runs on the IO dispatcher; the LiveData values are then
                // set directly, back on the scope's main dispatcher.
                val file = withContext(Dispatchers.IO) { download(url) }
                // The Uri is set before Success, so an observer reacting to Success can already
                // read it.
                uri.value = Uri.fromFile(file)
                status.value = Status.Success
            } catch (e: Exception) {
                status.value = Status.Failed(e)
            }
        }
    }

    private fun download(url: String): File {
        val request = Request.Builder().url(url).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("pdf download failed, code = ${response.code}")
            // The name comes from the URL's hash code, so loading the same URL again overwrites
            // the same file.
            val file = File(context.cacheDir, "pdf_${url.hashCode()}.pdf")
            file.outputStream().use { body.byteStream().copyTo(it) }
            return file
        }
    }
}
