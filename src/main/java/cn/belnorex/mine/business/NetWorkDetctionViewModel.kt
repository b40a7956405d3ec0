/*
 * Runs connectivity checks against two AppLogRepository endpoints and writes each outcome as text
 * to its own LiveData. A successful response yields the request URL and a success line. A failed
 * one yields a dump of the URL, headers and body. A thrown exception yields its toString.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.AppLogRepository
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import java.nio.charset.Charset

class NetWorkDetctionViewModel : ViewModel() {

    val primaryResult = MutableLiveData<String>()
    val secondaryResult = MutableLiveData<String>()

    fun detectUrl() {
        // Exceptions such as network errors are shown as their string form in place of a response.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.e(throwable)
            primaryResult.postValue(throwable.toString())
        }

        viewModelScope.launch(handler) {
            val response = AppLogRepository.detectUrl()

            // Any non-2xx status counts as failure and gets the full dump.
            if (!response.isSuccessful) {
                primaryResult.postValue(response.formatResponse())
            } else {
                primaryResult.postValue("\n\nResponse: ${response.raw().request.url}" + "\nResponse Successful")
            }
        }
    }

    fun detectUrl2() {
        // Same flow as detectUrl, but writing to secondaryResult so the two checks never overwrite
        // each other.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.e(throwable)
            secondaryResult.postValue(throwable.toString())
        }

        viewModelScope.launch(handler) {
            val response = AppLogRepository.detectUrl2()

            if (!response.isSuccessful) {
                secondaryResult.postValue(response.formatResponse())
            } else {
                secondaryResult.postValue("\n\nResponse: ${response.raw().request.url}" + "\nResponse Successful")
            }
        }
    }

    /**
     * Decodes the body with the charset from its content type, or with UTF-8 when none is given.
     * For example, text/plain without a charset decodes as UTF-8.
     */
    private fun Response<ResponseBody>.formatResponse(): String {
        val result = StringBuilder()
        result.append("\n\nResponse: ").append(this.raw().request.url)
        val resBody = this.body()
        if (this.headers() != null) {
            result.append("\nHeaders:\n").append(this.headers())
        }
        if (resBody != null) {
            val contentType = resBody.contentType()
            // bytes() consumes the body, so it can be read only once.
            val bodyText = String(resBody.bytes(), contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8"))
            result.append(java.lang.String.format("Response: %s  %nBody:\n %s", this.raw().request.url, bodyText))
        } else {
            result.append("body : null")
        }
        return result.toString()
    }

    /**
     * Both checks start concurrently. viewModelScope uses a supervisor job and each launch has its
     * own handler, so one failing does not cancel the other.
     */
    fun detectAll() {
        detectUrl()
        detectUrl2()
    }
}
