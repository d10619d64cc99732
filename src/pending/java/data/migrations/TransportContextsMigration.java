/*
 * Adds an extras BLOB column to transport_contexts. It then replaces the index on backend_name and
 * priority with a unique index that also covers extras.
 */
package data.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class TransportContextsMigration implements DatabaseSchema.Migration {
   public static final TransportContextsMigration INSTANCE = new TransportContextsMigration();

   @Override
   public final void migrate(SQLiteDatabase db) {
      // Reading the constant makes sure DatabaseSchema is initialized
      String tableName = DatabaseSchema.TRANSPORT_CONTEXTS_TABLE_NAME;
      db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
      // The new unique index is created before the old one is dropped. SQLite treats NULLs as
      // distinct in unique indexes, so existing rows whose new extras column is NULL do not
      // collide.
      db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
      db.execSQL("DROP INDEX contexts_backend_priority");
   }
}
