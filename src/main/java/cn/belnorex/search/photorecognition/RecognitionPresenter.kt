/*
 * Turns an image stream into a list of stocks. recognizeStocks first saves the stream to the given
 * file. getOCRResult then encodes that file as Base64 and sends it for text recognition. Duplicate
 * codes are removed with toSet before the repository verifies them, and each verified entry is
 * mapped into a StockBasicModel.
 */
package cn.belnorex.search.photorecognition

import cn.belnorex.base.utils.AppSettings
import cn.belnorex.base.utils.ImageEncoder
import cn.belnorex.data.network.entity.search.StockOCRRequest
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.middleware.model.StockBasicModel
import fileutils.StreamFiles
import id.z
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Each name field of the model takes stockName only when its AppSettings flag is on and is empty
 * otherwise. All three fields are filled from the same stockName.
 */
internal class RecognitionPresenter {

    /**
     * The encoder gets a 1000 by 1000 target size, a size limit of 3 * 1024 = 3072 and a scale of
     * 100.
     */
    fun getOCRResult(imgFilePath: String): z<List<String>> = ImageEncoder.encodeBase64(
        imageWidth = 1000,
        imageHeight = 1000,
        sizeLimit = (3 * 1024).toFloat(),
        scale = 100,
    ) {
        // The file is opened inside the lambda handed to the encoder, not before the call.
        FileInputStream(File(imgFilePath))
    }.run {
        // run makes the encoded result the receiver, so this is the Base64 text that becomes the
        // request body.
        SearchRepository.recognizeStockOcr(StockOCRRequest(this))
    }

    /**
     * 识别错误情况下直接抛原始异常
     */
    fun recognizeStocks(file: File, imgInputStream: InputStream): z<List<StockBasicModel>> =
        z.e<File> { emitter ->
            when (StreamFiles.saveStream(file, imgInputStream)) {
                // Only a successful save passes the file on to recognition.
                true -> emitter.onSuccess(file)
                // A failed save reports a plain Throwable instead of the file, so recognition
                // never starts.
                false -> emitter.onError(Throwable("save file failed"))
            }
        }
            //识别
            .m { imgFile ->
                getOCRResult(imgFilePath = imgFile.absolutePath).m { stockCodes ->
                    SearchRepository.verifyStocks(symbols = stockCodes.toSet().toList())
                        .p { responses ->
                            responses.map { data ->
                                StockBasicModel(
                                    marketCode = data.marketCode.orEmpty(),
                                    stockCode = data.stockCode.orEmpty(),
                                    stockType = data.stockType.orEmpty(),
                                    stockCName = data.stockName.takeIf { AppSettings.isShowName }.orEmpty(),
                                    stockEName = data.stockName.takeIf { AppSettings.isShowNameAlt }.orEmpty(),
                                    stockPinYin = data.stockName.takeIf { AppSettings.isShowPinyin }.orEmpty(),
                                )
                            }
                        }
                }
            }

}
