/*
 * Wraps the message-info DAO of the AppDatabase singleton with logging. The single insert is
 * fire-and-forget: it returns at once, and its errors are logged and then dropped. The list insert
 * and the uin query are suspend functions that run on the IO dispatcher and rethrow DAO failures
 * to the caller after logging them.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.message.MessageInfoDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.rx.ThreadSwitcher
import io.reactivex.rxjava3.core.Single

object MessageDbRepository {

    /**
     * 如果想使用insert方法，请把entity封装到list内的形式
     */
    fun insertMessageInfo(entity: MessageInfoDbEntity) {
        // Nothing runs until subscribe below. The empty error consumer there keeps RxJava from
        // passing a failure on to its global error handler.
        Single.fromCallable {
            val database = AppDatabase.instance
            // A DAO exception is captured in the Result here and rethrown out of this block.
            runCatching {
                database.messageInfoDao.insertAll(listOf(entity))
            }.getOrThrow()
        }
            .doOnSubscribe { Logs.wtf("start insert message info entity") }
            .doOnError { Logs.d("insert message info entity failed, the error = $it") }
            .doOnSuccess { Logs.wtf("insert message info entity success") }
            .compose(ThreadSwitcher())
            .subscribe({}, {})
    }

    suspend fun insertMessageInfoList(list: List<MessageInfoDbEntity>) {
        withContext(Dispatchers.IO) {
            val database = AppDatabase.instance
            runCatching {
                database.messageInfoDao.insertAll(list)
            }.onSuccess {
                Logs.wtf("insert message info list to db success")
            }.onFailure {
                Logs.d("insert message info list to db failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * The caller must catch DAO errors, because they are rethrown after logging.
     */
    suspend fun queryMessageByUin(uin: String): List<MessageInfoDbEntity> {
        return withContext(Dispatchers.IO) {
            val database = AppDatabase.instance
            runCatching {
                database.messageInfoDao.getByUin(uin)
            }.onSuccess {
                Logs.wtf("query message info list from db success")
            }.onFailure {
                Logs.d("query message info list from db failed, error = $it")
            }.getOrThrow()
        }
    }
}
