/*
 * Room access to stored event batches: reading all of them in id order, inserting one and
 * returning its new id, and updating or deleting one row by its id.
 */
package dosh.cae.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CAEBatchDao {
    @Query("SELECT * FROM cae_batch ORDER BY id")
    fun getAll(): List<CAEBatchEntity>

    /** Returns the new row's id. */
    @Insert
    fun insert(batch: CAEBatchEntity): Long

    @Update
    fun update(batch: CAEBatchEntity)

    @Delete
    fun delete(batch: CAEBatchEntity)
}
