/*
 * Defines the Room migrations that bring an older AppDatabase file up to version 3, each touching
 * only broker_table. Whichever one runs, the table ends with the same eight text columns keyed by
 * a non-null broker_id_str.
 */
@file:JvmName("AppDatabaseKt")

package cn.belnorex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库升级到 2
 */
val migration1To2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Plain CREATE TABLE with no drop first, so this step expects a version 1 file to have no
        // broker_table.
        database.execSQL("CREATE TABLE broker_table (\n" +
                "    broker_code TEXT,\n" +
                "    broker_id_str TEXT PRIMARY KEY NOT NULL,\n" +
                "    en_full_name TEXT,\n" +
                "    en_name TEXT,\n" +
                "    sc_full_name TEXT,\n" +
                "    sc_name TEXT,\n" +
                "    tc_full_name TEXT,\n" +
                "    tc_name TEXT\n" +
                ")")
    }
}

/**
 * 由版本1直接迁移到3
 */
val migration1To3= object : Migration(1, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first lets this run whether or not the table exists, though any broker rows
        // already stored are lost.
        database.execSQL("drop table if exists broker_table")
        database.execSQL("CREATE TABLE broker_table (\n" +
                "    broker_code TEXT,\n" +
                "    broker_id_str TEXT PRIMARY KEY NOT NULL,\n" +
                "    en_full_name TEXT,\n" +
                "    en_name TEXT,\n" +
                "    sc_full_name TEXT,\n" +
                "    sc_name TEXT,\n" +
                "    tc_full_name TEXT,\n" +
                "    tc_name TEXT\n" +
                ")")
    }
}


/**
 * 由版本2迁移到3
 */
val migration2To3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("drop table if exists broker_table")
        // Room validates tables after migrating, so these column definitions must match what it
        // expects for version 3.
        database.execSQL("CREATE TABLE broker_table (\n" +
                "    broker_code TEXT,\n" +
                "    broker_id_str TEXT PRIMARY KEY NOT NULL,\n" +
                "    en_full_name TEXT,\n" +
                "    en_name TEXT,\n" +
                "    sc_full_name TEXT,\n" +
                "    sc_name TEXT,\n" +
                "    tc_full_name TEXT,\n" +
                "    tc_name TEXT\n" +
                ")")
    }
}
