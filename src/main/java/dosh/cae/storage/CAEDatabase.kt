/*
 * A Room database at schema version 1 over CAEBatchEntity rows, reached through batchDao.
 */
package dosh.cae.storage

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [CAEBatchEntity::class], version = 1, exportSchema = false)
abstract class CAEDatabase : RoomDatabase() {
    abstract fun batchDao(): CAEBatchDao
}
