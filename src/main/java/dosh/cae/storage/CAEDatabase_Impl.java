/*
 * Room database implementation holding one table, cae_batch, whose rows carry an auto-increment
 * id, a retry counter and serialized text. batchDao hands out one lazily built DAO per database.
 * The open helper creates the schema, stores an identity hash, checks the live table against the
 * expected columns and forwards create, open and destructive-migration events to registered
 * callbacks. clearAllTables empties the table inside a transaction, then checkpoints the
 * write-ahead log and vacuums.
 */
package dosh.cae.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CAEDatabase_Impl extends CAEDatabase {
    /**
     * volatile so the unlocked first read in batchDao sees a fully built DAO published by another
     * thread.
     */
    private volatile CAEBatchDao batchDao;

    @Override
    public CAEBatchDao batchDao() {
        CAEBatchDao dao;
        if(this.batchDao != null) {
            return this.batchDao;
        }
        // Double-checked locking: the recheck under the lock keeps two racing threads from each
        // building a CAEBatchDao_Impl; both return the same instance.
        synchronized(this) {
            if(this.batchDao == null) {
                this.batchDao = new CAEBatchDao_Impl(this);
            }
            dao = this.batchDao;
        }
        return dao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only cae_batch is tracked, so observers are notified when
        // that table changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "cae_batch");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the two hashes at the end let Room detect a schema change that came
        // without a version bump.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase database) {
                // AUTOINCREMENT makes SQLite never reuse an id, even after the highest row is
                // deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `cae_batch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retryCounter` INTEGER NOT NULL, `serializedContent` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this fixed-id row on open and compares the stored hash with the one
                // passed to RoomOpenHelper.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b86d28a73d80576c68fe44cf809a4915')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `cae_batch`");
                // Runs during destructive migration; callbacks are told only after the table is
                // gone.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if(callbacks != null) {
                    for(RoomDatabase.Callback cb : callbacks) {
                        cb.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if(callbacks != null) {
                    for(RoomDatabase.Callback cb : callbacks) {
                        cb.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase database) {
                // mDatabase is set first so the invalidation tracker and callbacks see the open
                // database.
                mDatabase = database;
                internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if(callbacks != null) {
                    for(RoomDatabase.Callback cb : callbacks) {
                        cb.onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                // Column arguments are name, type, notNull, primary-key position, default, origin;
                // id is key position 1, the other columns 0, meaning not part of the key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("retryCounter", new TableInfo.Column("retryCounter", "INTEGER", true, 0, null, 1));
                columns.put("serializedContent", new TableInfo.Column("serializedContent", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("cae_batch", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "cae_batch");
                // On mismatch the message shows expected and found table info, and Room refuses to
                // open the database.
                return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "cae_batch(dosh.cae.storage.CAEBatchEntity).\n Expected:\n" + expected + "\n" + " Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b86d28a73d80576c68fe44cf809a4915", "09e09b515f94176d3751d53bd20fd934");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `cae_batch`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Done in finally so the log is checkpointed even if the delete failed; VACUUM is
            // skipped inside an outer transaction because SQLite rejects it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Keyed by DAO class so Room can check that each type converter the DAO needs was
        // supplied.
        converters.put(CAEBatchDao.class, CAEBatchDao_Impl.getRequiredConverters());
        return converters;
    }
}
