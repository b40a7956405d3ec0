/*
 * Room entity for the user table: one row per login name, which is its key, with an optional
 * password that defaults to null.
 */
package cn.belnorex.data.db.entity.login

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "user",
    primaryKeys = ["login_name"],
    indices = [Index(value = ["login_name"], name = "name")]
)
class LoginInfoDbEntity(
    @ColumnInfo(name = "login_name")
    val loginName: String,
    @ColumnInfo(name = "login_pwd")
    val loginPwd: String? = null
)
