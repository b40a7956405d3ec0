/*
 * Builds a content URI for a file through FileProvider, using the app's package name as the
 * provider authority.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Uri工具类
 */
object FileUriHelper {

    /**
     * 通过 FileProvider 获取文件URI
     */
    fun getFileUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName, file)
    }

}
