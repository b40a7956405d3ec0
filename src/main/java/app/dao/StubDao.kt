/*
 * Room DAO interface with no queries or operations declared.
 */
package app.dao

import androidx.room.Dao

@Dao
interface StubDao {
}
