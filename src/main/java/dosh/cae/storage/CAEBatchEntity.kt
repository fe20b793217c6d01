package dosh.cae.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored batch: its events serialized as JSON, with the number of failed sends so far.
 */
@Entity(tableName = "cae_batch")
data class CAEBatchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val retryCounter: Int,
    val serializedContent: String
)
