package dosh.cae.storage;

import androidx.room.c0_2;
import androidx.room.m_2;
import androidx.room.v_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k4.f_2;

import m4.g_2;
import m4.h_2;

/**
 * Database with one table, cae_batch, and one DAO that is created on first use and then shared.
 */
public final class CAEDatabase_Impl extends CAEDatabase {
    private volatile of.a_2 batchDao;

    @Override  // dosh.cae.storage.CAEDatabase
    public of.a_2 C() {
        of.a_2 dao;
        // Double-checked lazy creation. The volatile field lets this unlocked read see a fully
        // built DAO, and the second check under the lock stops two threads each building one.
        if(this.batchDao != null) {
            return this.batchDao;
        }
        synchronized(this) {
            if(this.batchDao == null) {
                this.batchDao = new of.b_2(this);
            }
            dao = this.batchDao;
        }
        return dao;
    }

    @Override
    protected v_2 g() {
        return new v_2(this, new HashMap(0), new HashMap(0), "cae_batch");
    }

    @Override
    protected h_2 h(m_2 config) {
        c0_2 callback = new c0_2(config, new c0_2.a_2(1) {
            @Override  // androidx.room.c0_2$a_2
            public void a(g_2 database) {
                database.t("CREATE TABLE IF NOT EXISTS `cae_batch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retryCounter` INTEGER NOT NULL, `serializedContent` TEXT NOT NULL)");
                database.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string passed to the callback below, so the two must
                // change together.
                database.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b86d28a73d80576c68fe44cf809a4915')");
            }

            @Override  // androidx.room.c0_2$a_2
            public void b(g_2 database) {
                database.t("DROP TABLE IF EXISTS `cae_batch`");
                List callbacks = CAEDatabase_Impl.this.h;
                if(callbacks != null && callbacks.size() > 0) {
                    android.support.v4.media.session.b_2.a(callbacks.get(0));
                    throw null;
                }
            }

            @Override  // androidx.room.c0_2$a_2
            protected void c(g_2 db) {
                List callbacks = CAEDatabase_Impl.this.h;
                if(callbacks != null && callbacks.size() > 0) {
                    android.support.v4.media.session.b_2.a(callbacks.get(0));
                    throw null;
                }
            }

            @Override  // androidx.room.c0_2$a_2
            public void d(g_2 database) {
                CAEDatabase_Impl.this.a = database;
                CAEDatabase_Impl.this.t(database);
                List callbacks = CAEDatabase_Impl.this.h;
                if(callbacks != null && callbacks.size() > 0) {
                    android.support.v4.media.session.b_2.a(callbacks.get(0));
                    throw null;
                }
            }

            @Override  // androidx.room.c0_2$a_2
            public void e(g_2 db) {
            }

            @Override  // androidx.room.c0_2$a_2
            public void f(g_2 db) {
                k4.c_2.a(db);
            }

            @Override  // androidx.room.c0_2$a_2
            protected c0_2.b_2 g(g_2 db) {
                // These columns must match the CREATE statement above. Only id has primary-key
                // position 1, and all three are NOT NULL.
                HashMap columns = new HashMap(3);
                columns.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                columns.put("retryCounter", new f_2.a_2("retryCounter", "INTEGER", true, 0, null, 1));
                columns.put("serializedContent", new f_2.a_2("serializedContent", "TEXT", true, 0, null, 1));
                f_2 expected = new f_2("cae_batch", columns, new HashSet(0), new HashSet(0));
                f_2 existing = f_2.a(db, "cae_batch");
                // On any mismatch the result is false, with both table descriptions in the
                // message. A match returns true and no message.
                return !expected.equals(existing) ? new c0_2.b_2(false, "cae_batch(dosh.cae.storage.CAEBatchEntity).\n Expected:\n" + expected + "\n" + " Found:\n" + existing) : new c0_2.b_2(true, null);
            }
        }, "b86d28a73d80576c68fe44cf809a4915", "09e09b515f94176d3751d53bd20fd934");
        return config.a.a(h_2.b_2.a(config.b).c(config.c).b(callback).a());
    }

    @Override
    public List j(Map autoMigrationSpecs) {
        // No automatic migrations are supplied.
        return Arrays.asList(new j4.a_2[0]);
    }

    @Override
    public Set n() {
        return new HashSet();
    }

    @Override
    protected Map o() {
        HashMap converters = new HashMap();
        converters.put(of.a_2.class, of.b_2.d());
        return converters;
    }
}
