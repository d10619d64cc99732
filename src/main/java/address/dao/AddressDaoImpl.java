/*
 * Implements the address data access on Room, with a fixed SQL statement for each operation. The
 * constructor builds three statement adapters bound to one RoomDatabase. Each write method runs
 * its adapter inside an explicit transaction on Room's coroutine executor and commits only when
 * the adapter returns. getAll reads every row with a pooled query, maps each cursor row to a
 * DbAddress by column name, and frees the cursor and query when done. All operations share the
 * database field.
 */
package address.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import address.model.DbAddress;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters bind the same six DbAddress fields in the same column order (id, name, latitude,
 * longitude, is_selected, country_code), so a change to the entity or the table must be made in
 * all of them and in getAll.
 */
public final class AddressDaoImpl implements AddressDao {
    public final RoomDatabase database;

    /**
     * Prepared INSERT used by insert.
     */
    public final EntityInsertionAdapter<DbAddress> insertionAdapter;

    /**
     * Prepared DELETE keyed only on id, used by delete.
     */
    public final EntityDeletionOrUpdateAdapter<DbAddress> deletionAdapter;

    /**
     * Prepared UPDATE used by updateAll, one execution per list element.
     */
    public final EntityDeletionOrUpdateAdapter<DbAddress> updateAdapter;

    public AddressDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<DbAddress>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new DbAddress with the default id
                // 0 is inserted without an explicit id. OR REPLACE makes a row that clashes on a
                // unique key replace the existing row instead of failing.
                return "INSERT OR REPLACE INTO `address` (`id`,`name`,`latitude`,`longitude`,`is_selected`,`country_code`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, DbAddress addressEntity) {
                // Placeholder 1 feeds the nullif: an id of 0 here becomes NULL in the statement.
                supportSQLiteStatement.bindLong(1, addressEntity.id);
                if (addressEntity.name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, addressEntity.name);
                }
                supportSQLiteStatement.bindDouble(3, (double) addressEntity.latitude);
                supportSQLiteStatement.bindDouble(4, (double) addressEntity.longitude);
                // Booleans are stored as integers, 1 for true and 0 for false; getAll reads any
                // non-zero value back as true.
                supportSQLiteStatement.bindLong(5, addressEntity.isSelected ? 1L : 0L);
                if (addressEntity.countryCode == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, addressEntity.countryCode);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DbAddress>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `address` WHERE `id` = ?";
            }
            
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DbAddress addressEntity) {
                // Only the id is bound, so the other fields of the entity passed in do not affect
                // which row is deleted.
                supportSQLiteStatement.bindLong(1, addressEntity.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DbAddress>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint violation, and the exception makes
                // the surrounding transaction roll back.
                return "UPDATE OR ABORT `address` SET `id` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`is_selected` = ?,`country_code` = ? WHERE `id` = ?";
            }
            
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DbAddress addressEntity) {
                supportSQLiteStatement.bindLong(1, addressEntity.id);
                if (addressEntity.name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, addressEntity.name);
                }
                supportSQLiteStatement.bindDouble(3, (double) addressEntity.latitude);
                supportSQLiteStatement.bindDouble(4, (double) addressEntity.longitude);
                supportSQLiteStatement.bindLong(5, addressEntity.isSelected ? 1L : 0L);
                if (addressEntity.countryCode == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, addressEntity.countryCode);
                }
                // Placeholder 7 is the WHERE key. It gets the same id as placeholder 1, so an
                // update never moves a row to a new id, and an entity with no matching row changes
                // nothing.
                supportSQLiteStatement.bindLong(7, addressEntity.id);
            }
        };
    }

    
    /**
     * Deletes the row whose id matches addressEntity.id, inside a write transaction.
     */
    public Object delete(final DbAddress addressEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // Room's check that this blocking body is not run inside a suspending transaction
                // on the current thread.
                AddressDaoImpl.this.database.assertNotSuspendingTransaction();
                AddressDaoImpl.this.database.beginTransaction();
                try {
                    AddressDaoImpl.this.deletionAdapter.handle(addressEntity);
                    // Marks the transaction for commit. If the adapter throws, this line is
                    // skipped and endTransaction rolls the change back.
                    AddressDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction even on failure, so the database is never left with an
                    // open transaction.
                    AddressDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    
    /**
     * Inserts or replaces one row and resumes the continuation with the row id SQLite reports for
     * it. When the id was 0, that is the newly assigned id.
     */
    public Object insert(final DbAddress addressEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            public Long call() {
                AddressDaoImpl.this.database.assertNotSuspendingTransaction();
                AddressDaoImpl.this.database.beginTransaction();
                try {
                    long insertAndReturnId = AddressDaoImpl.this.insertionAdapter.insertAndReturnId(addressEntity);
                    AddressDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    AddressDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    
    /**
     * Updates every entity in the list within one transaction, so either every update commits or
     * none does. An empty list commits nothing.
     */
    public Object updateAll(final List<DbAddress>  list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                AddressDaoImpl.this.database.assertNotSuspendingTransaction();
                AddressDaoImpl.this.database.beginTransaction();
                try {
                    AddressDaoImpl.this.updateAdapter.handleMultiple(list);
                    AddressDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AddressDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    
    @Override
    public Object getAll(Continuation<? super List<DbAddress>> continuation) {
        // The query takes no arguments (0 bind slots). The pooled object must be released, which
        // the finally block below does.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM address", 0);
        // false means the query runs outside a transaction. The CancellationSignal lets Room
        // cancel the read if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false,  new CancellationSignal(), new Callable<List<DbAddress>>() {
            public List<DbAddress> call() {
                // No copying of the cursor and no cancellation signal are passed to this query.
                Cursor query = DBUtil.query(AddressDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name rather than by position, so the mapping does
                    // not depend on the column order of SELECT *.
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "name");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "latitude");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "longitude");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "is_selected");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "country_code");
                    // Presized to the row count. An empty table yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndex);
                        String name = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        // Coordinates are read back as float, so stored values keep only float
                        // precision.
                        float latitude = query.getFloat(columnIndex3);
                        float longitude = query.getFloat(columnIndex4);
                        // Any non-zero is_selected value maps to true; only 0 gives false.
                        boolean isSelected = true;
                        if (query.getInt(columnIndex5) == 0) {
                            isSelected = false;
                        }
                        String countryCode = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                        arrayList.add(new DbAddress(id, name, latitude, longitude, isSelected, countryCode));
                    }
                    return arrayList;
                } finally {
                    // Closes the cursor and then returns the query to Room's pool, on success and
                    // on exception alike.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
