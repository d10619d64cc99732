/*
 * Adds a payload_encoding text column to the events table. Existing rows get NULL in it. Running
 * the migration twice fails, because SQLite rejects adding a column that already exists.
 */
package data.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class EventsPayloadEncodingMigration implements DatabaseSchema.Migration {
   public static final EventsPayloadEncodingMigration INSTANCE = new EventsPayloadEncodingMigration();

   @Override
   public final void migrate(SQLiteDatabase db) {
      // Reading the constant makes sure DatabaseSchema is initialized
      String tableName = DatabaseSchema.TRANSPORT_CONTEXTS_TABLE_NAME;
      db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
   }
}
