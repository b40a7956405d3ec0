/*
 * Keeps ad close records in a separate Room database file, new_super_yy_db.db. No open-helper
 * factory is set for it. The file is built on the first getInstance call.
 */
package cn.belnorex.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.dao.AdCloseRecordDao

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.db.entity.ad.AdCloseRecord

@Database(entities = [AdCloseRecord::class], version = 1, exportSchema = false)
abstract class NewAppDataBase : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: NewAppDataBase? = null

        fun  getInstance(): NewAppDataBase? {
            // The unlocked check skips locking once the database is built. The check inside the
            // lock stops two threads from both building it. @Volatile makes the stored instance
            // visible to all threads.
            if (instance == null) {
                synchronized(NewAppDataBase::class.java) {
                    if (instance == null) {
                        // fallbackToDestructiveMigration drops and recreates tables when the
                        // version changes, so stored records are lost.
                        instance = Room
                            .databaseBuilder(BaseApp.getContext(), NewAppDataBase::class.java, "new_super_yy_db.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return instance
        }

    }

    /**
     * 获取 [AdCloseRecordDao]。
     */
    abstract val adCloseRecordDao: AdCloseRecordDao
}
