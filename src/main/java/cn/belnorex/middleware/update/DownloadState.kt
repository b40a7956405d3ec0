/*
 * The states a download flow emits: a percentage from 0 to 100, a failure with its cause, or the
 * finished file.
 */
package cn.belnorex.middleware.update

import java.io.File

sealed class DownloadState {
        data class InProgress(val progress: Long) : DownloadState()
        data class Error(val throwable: Throwable) : DownloadState()
        data class Success(val file: File) : DownloadState()
    }
