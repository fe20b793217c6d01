/*
 * Carries out the batch table's four operations on a RoomDatabase through statements that Room's
 * adapters prepare and bind. Each write runs in its own transaction, which is committed only when
 * the statement returns without throwing. The read maps every row of a cursor to a CAEBatchEntity.
 * The adapters are built once in the constructor and copy an entity's fields into their
 * statement's placeholders on each call.
 */
package dosh.cae.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of {@link CAEBatchDao}, in the form Room's processor gives it.
 */
public final class CAEBatchDao_Impl implements CAEBatchDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CAEBatchEntity> __insertionAdapterOfCAEBatchEntity;

    private final EntityDeletionOrUpdateAdapter<CAEBatchEntity> __deletionAdapterOfCAEBatchEntity;

    private final EntityDeletionOrUpdateAdapter<CAEBatchEntity> __updateAdapterOfCAEBatchEntity;

    public CAEBatchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCAEBatchEntity = new EntityInsertionAdapter<CAEBatchEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0, the entity's default, into NULL, so SQLite
                // assigns a new id; any other id is inserted as given, and OR ABORT makes an id
                // that is already taken fail the insert.
                return "INSERT OR ABORT INTO `cae_batch` (`id`,`retryCounter`,`serializedContent`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CAEBatchEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getRetryCounter());
                statement.bindString(3, entity.getSerializedContent());
            }
        };
        this.__deletionAdapterOfCAEBatchEntity = new EntityDeletionOrUpdateAdapter<CAEBatchEntity>(__db) {
            @Override
            protected String createQuery() {
                // Only the id picks the row; a batch whose id matches no row deletes nothing.
                return "DELETE FROM `cae_batch` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CAEBatchEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfCAEBatchEntity = new EntityDeletionOrUpdateAdapter<CAEBatchEntity>(__db) {
            @Override
            protected String createQuery() {
                // All columns are rewritten, and the row is found by the same id, bound twice, so
                // an update never moves a batch to another id.
                return "UPDATE OR ABORT `cae_batch` SET `id` = ?,`retryCounter` = ?,`serializedContent` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CAEBatchEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getRetryCounter());
                statement.bindString(3, entity.getSerializedContent());
                statement.bindLong(4, entity.getId());
            }
        };
    }

    @Override
    public long insert(CAEBatchEntity batch) {
        // Room refuses this blocking call while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite assigned, for example 1 for the first batch in an empty
            // table.
            long id = __insertionAdapterOfCAEBatchEntity.insertAndReturnId(batch);
            // Marked successful only after the statement returns; if it throws, endTransaction in
            // finally rolls the transaction back.
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CAEBatchEntity batch) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the delete; the number of rows removed is not
            // passed on.
            __deletionAdapterOfCAEBatchEntity.handle(batch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CAEBatchEntity batch) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCAEBatchEntity.handle(batch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CAEBatchEntity> getAll() {
        // A query with no arguments; acquire takes the statement from a shared pool, hence the
        // release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cae_batch ORDER BY id", 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied, and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, so the loop reads by index, and a
            // missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRetryCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCounter");
            final int _cursorIndexOfSerializedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "serializedContent");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List<CAEBatchEntity> _result = new ArrayList<CAEBatchEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new CAEBatchEntity(
                        _cursor.getLong(_cursorIndexOfId),
                        _cursor.getInt(_cursorIndexOfRetryCounter),
                        _cursor.getString(_cursorIndexOfSerializedContent)));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement goes back to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This DAO needs no type converters: every column is a plain long, int or string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
