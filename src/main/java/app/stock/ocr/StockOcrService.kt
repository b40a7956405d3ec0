/*
 * Finds stocks in a picture. searchFromImage writes the input stream to a file, sends a Base64
 * encoding of that file to the recognition call, and then verifies the returned codes and maps
 * them to stock models. All steps run in one Single chain, so a failure at any stage ends the
 * chain with that error.
 */
package app.stock.ocr

import app.files.FileUtils
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.data.network.entity.search.StockOCRRequest
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.middleware.model.StockBasicModel
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class StockOcrService {

    companion object {
        fun saveImageFile(file: File, imgInputStream: InputStream, emitter: SingleEmitter<File>) {
            // The emitter receives exactly one signal: the saved file on success, or an error when
            // the write reports failure.
            if (FileUtils.writeStreamToFile(file, imgInputStream)) {
                emitter.onSuccess(file)
            } else {
                emitter.onError(Throwable("save file failed"))
            }
        }

        fun openImageStream(imgFilePath: String): InputStream {
            return FileInputStream(File(imgFilePath))
        }

        fun searchImagePath(
            stockOcrService: StockOcrService,
            imgFilePath: String
        ): Single<List<String>> {
            return stockOcrService.recognizeStocks(imgFilePath)
        }
    }

    fun recognizeStocks(imgFilePath: String): Single<List<String>> {
        // Encoding runs as soon as this method is called, not when the Single is subscribed; from
        // searchFromImage that happens inside flatMap, after the file has been saved, and the
        // lambda opens the stream from the saved path.
        val encodedImage = OptimalBitmapUtils.encodeOptimalBase64(
            1000,
            1000,
            3 * 1024f,
            100
        ) {
            openImageStream(imgFilePath)
        }
        return SearchRepository.recognizeStockCodes(StockOCRRequest(encodedImage))
    }

    fun searchFromImage(
        file: File,
        imgInputStream: InputStream
    ): Single<List<StockBasicModel>> {
        // Single.create delays the file write until subscription, and the recognition step then
        // reads the saved file through its absolute path.
        return Single.create<File> { emitter ->
            saveImageFile(file, imgInputStream, emitter)
        }.flatMap { saved ->
            searchImagePath(this, saved.absolutePath).flatMap(StockDetailLookup)
        }
    }
}
