/*
 * Implements holiday storage on a Room database, running each operation through
 * CoroutinesRoom.execute so it completes through the caller's Continuation. The two writes pass
 * true for the transaction flag and also open an explicit transaction, committing only after
 * setTransactionSuccessful. The two reads pass a CancellationSignal so a cancelled coroutine can
 * stop the query. Insert and delete reuse statements built once in the constructor, while each
 * read acquires its own RoomSQLiteQuery, binds it before execution, and releases it with its
 * cursor once the row is mapped to a DBHoliday.
 */
package app.holiday.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.holiday.model.DBHoliday;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

public final class HolidayDaoImpl implements HolidayDao {
    public final RoomDatabase database;
    /**
     * Builds its statement from createQuery and binds each entity through bind, so the placeholder
     * positions there must follow the column list in the query.
     */
    public final EntityInsertionAdapter<DBHoliday> insertionAdapter;
    /**
     * Shared delete statement; each use must acquire it, bind both placeholders and release it.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public HolidayDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            // Binds positions 1 to 6 in the order of the INSERT column list; nullable text fields
            // go through bindNull instead of bindString, and year is widened because integer
            // binding takes a long.
            public void bind(SupportSQLiteStatement statement, Object entity) {
                DBHoliday holiday = (DBHoliday) entity;
                statement.bindLong(1, holiday.id);
                String name = holiday.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String description = holiday.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }
                String country = holiday.country;
                if (country == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, country);
                }
                String date = holiday.date;
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, date);
                }
                statement.bindLong(6, (long) holiday.year);
            }

            public String createQuery() {
                // nullif turns an id of 0, the default from DBHoliday's no-argument constructor,
                // into NULL rather than a stored 0; OR REPLACE makes a row that conflicts on a
                // constraint overwrite the existing row instead of failing.
                return "INSERT OR REPLACE INTO `holiday` (`id`,`name`,`description`,`country`,`date`,`year`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // The cutoff date itself is included, and the dates are bound as strings, so rows
                // are matched by string order: with year-first dates, "2024-03-01" <= "2024-12-25"
                // holds and that row is removed.
                return "DELETE FROM holiday WHERE country = ? AND date <= ?";
            }
        };
    }

    /**
     * The whole list is written in one transaction; if an insert throws, endTransaction runs
     * without the success mark and the batch is rolled back. An empty list just commits an empty
     * transaction.
     */
    public Object insertHolidays(final List<DBHoliday> holidays, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                HolidayDaoImpl.this.database.beginTransaction();
                try {
                    HolidayDaoImpl.this.insertionAdapter.insert((Iterable) holidays);
                    HolidayDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HolidayDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public Object deleteHolidays(final String countryCode, final String beforeDate, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // Binding happens before the transaction opens, and the finally block hands the
                // statement back with release only after the transaction has ended.
                SupportSQLiteStatement statement = HolidayDaoImpl.this.deleteAdapter.acquire();
                if (countryCode == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, countryCode);
                }
                if (beforeDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, beforeDate);
                }
                HolidayDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HolidayDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HolidayDaoImpl.this.database.endTransaction();
                    HolidayDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    public Object findHoliday(String countryCode, String date, Continuation<? super DBHoliday> continuation) {
        // The second argument is the placeholder count; the query object is pooled, so the
        // callable releases it in its finally block rather than here.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM holiday WHERE country = ? AND date = ? LIMIT 1", 2);
        if (countryCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, countryCode);
        }
        query.bindString(2, date);
        // false runs the read without a transaction; the CancellationSignal lets coroutine
        // cancellation abort the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DBHoliday>() {
            public DBHoliday call() {
                String holidayDate = null;
                Cursor cursor = DBUtil.query(HolidayDaoImpl.this.database, query, false, null);
                try {
                    // Columns are located by name because SELECT * leaves their order to the
                    // table; a missing column throws instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    DBHoliday holiday = null;
                    // With no matching row, holiday stays null and that is the result. Nullable
                    // text columns are read through isNull so SQL NULL stays null; id and year are
                    // read directly.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        if (!cursor.isNull(dateIndex)) {
                            holidayDate = cursor.getString(dateIndex);
                        }
                        holiday = new DBHoliday(id, name, description, country, holidayDate, cursor.getInt(yearIndex));
                    }
                    return holiday;
                } finally {
                    // Cursor and pooled query are freed even if mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public Object findLatestHoliday(String countryCode, Continuation<? super DBHoliday> continuation) {
        // ORDER BY date DESC with LIMIT 1 picks the row whose date string sorts highest for the
        // country. A null code binds NULL, and country = NULL is never true in SQL, so that call
        // returns null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM holiday WHERE country = ? ORDER BY date DESC LIMIT 1", 1);
        if (countryCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, countryCode);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DBHoliday>() {
            public DBHoliday call() {
                String holidayDate = null;
                Cursor cursor = DBUtil.query(HolidayDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    DBHoliday holiday = null;
                    // Maps the single row as findHoliday does; an empty result returns null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        if (!cursor.isNull(dateIndex)) {
                            holidayDate = cursor.getString(dateIndex);
                        }
                        holiday = new DBHoliday(id, name, description, country, holidayDate, cursor.getInt(yearIndex));
                    }
                    return holiday;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
