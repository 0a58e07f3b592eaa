/*
 * Stores and reads ClockCountry rows in the country_data table through Room. insert and
 * updateAdded write synchronously, and each wraps its statement in the same database calls inside
 * try/finally. The two getters return LiveData that re-runs a row-mapping Callable whenever
 * country_data changes. Both Callables reach the database through the dao's __db field. isAdded is
 * stored as 1 or 0 and read back as true for any nonzero value.
 */
package com.lorvirio.clock.alarmclock.worldclock;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirio.clock.alarmclock.alarms.AppDatabase;
import com.lorvirio.clock.alarmclock.alarms.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ClockDao_Impl implements ClockDao {
   /**
    * Used directly by the write methods and, through each Callable's dao field, by both queries.
    */
   public final AppDatabase __db;

   /**
    * Holds one compiled INSERT statement that insert() reuses across calls.
    */
   public final EntityInsertionAdapter<ClockCountry> __insertionAdapterOfClockCountry;

   public final SharedSQLiteStatement __preparedStmtOfUpdateAdded;

   public ClockDao_Impl(AppDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfClockCountry = new InsertionAdapter(__db);
      // The update adapter is created but never kept or used.
      new UpdateAdapter(__db);
      this.__preparedStmtOfUpdateAdded = new UpdateAddedStatement(__db);
   }

   @Override
   public void insert(final ClockCountry country) {
      __db.b();
      __db.c();
      // n() is reached only if the insert returns normally, while f() in the finally runs in every
      // case, so a throwing insert skips n() but still reaches f().
      try {
         // Binds the country through InsertionAdapter.bind and runs INSERT OR REPLACE, so a row
         // that clashes on a unique key replaces the old row instead of failing.
         __insertionAdapterOfClockCountry.insert(country);
         __db.n();
      } finally {
        __db.f();
      }
   }

   @Override
   public void updateAdded(final int clockId, final boolean isAdded) {
      __db.b();
      // The statement from acquire() is shared. Once execution starts, the outer finally always
      // hands it back through release(), even if execution throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdded.acquire();
      // Indexes follow the placeholder order in the SQL: 1 is isAdded, 2 is clockId. For
      // updateAdded(7, true) the statement runs as SET isAdded = 1 WHERE clockId = 7. If there is
      // no row 7, nothing changes and nothing is thrown.
      int _argIndex = 1;
      final int _tmp;
      _tmp = isAdded ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, clockId);
      try {
        // Same bracket as in insert, nested inside the release so that the statement is returned
        // even when the transaction calls throw.
        __db.c();
        try {
          _stmt.executeUpdateDelete();
          __db.n();
        } finally {
          __db.f();
        }
      } finally {
        __preparedStmtOfUpdateAdded.release(_stmt);
      }
   }

   @Override
   public LiveData<List<ClockCountry>> getAllClocks() {
      final String _sql = "SELECT * FROM country_data";
      // Takes no arguments. The query is borrowed from Room's pool and handed back only by the
      // Callable's finalize.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Room re-runs the Callable whenever country_data is invalidated while the LiveData is
      // observed. The false means the query is not run inside a transaction.
      return __db.getInvalidationTracker().createLiveData(new String[] {"country_data"}, false, new LoadAllClocksCallable(this, _statement));
   }

   @Override
   public LiveData<List<ClockCountry>> getAddedClocks() {
      final String _sql = "SELECT * FROM country_data WHERE isAdded = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      final int _tmp;
      // Always 1, so only rows marked as added come back. No query here returns the rows that are
      // not added.
      _tmp = 1;
      _statement.bindLong(_argIndex, _tmp);
      return __db.getInvalidationTracker().createLiveData(new String[] {"country_data"}, false, new LoadAddedClocksCallable(this, _statement));
   }

   static class InsertionAdapter extends EntityInsertionAdapter<ClockCountry> {
      @Override
      public final String createQuery() {
         // Column order matches the bind indexes 1 to 6 below.
         String str = "INSERT OR REPLACE INTO `country_data` (`clockId`,`clockTime`,`countryName`,`continentsName`,`zoneName`,`isAdded`) VALUES (?,?,?,?,?,?)";
         return str;
      }

      @Override
      public final void bind(SupportSQLiteStatement supportSQLiteStatement, ClockCountry obj) {
         ClockCountry obj2 = (ClockCountry) obj;
         supportSQLiteStatement.bindLong(1, obj2.clockId);
         String str = obj2.clockTime;
         supportSQLiteStatement.bindString(2, str);
         str = obj2.countryName;
         supportSQLiteStatement.bindString(3, str);
         str = obj2.continentsName;
         supportSQLiteStatement.bindString(4, str);
         str = obj2.zoneName;
         supportSQLiteStatement.bindString(5, str);
         // true is stored as 1 and false as 0, matching the value 1 that getAddedClocks filters
         // on.
         supportSQLiteStatement.bindLong(6, (long) (obj2.isAdded ? 1 : 0));
      }

      public InsertionAdapter(RoomDatabase roomDatabase) {
         super(roomDatabase);
      }
   }

   static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<ClockCountry> {
      @Override
      public final String createQuery() {
         String str = "UPDATE OR ABORT `country_data` SET `clockId` = ?,`clockTime` = ?,`countryName` = ?,`continentsName` = ?,`zoneName` = ?,`isAdded` = ? WHERE `clockId` = ?";
         return str;
      }

      @Override
      public final void bind(SupportSQLiteStatement supportSQLiteStatement, ClockCountry obj) {
         throw null;
      }

      public UpdateAdapter(RoomDatabase roomDatabase) {
         super(roomDatabase);
      }
   }

   static class UpdateAddedStatement extends SharedSQLiteStatement {
      @Override
      public final String createQuery() {
         // updateAdded binds the two placeholders, isAdded first and then clockId.
         return "UPDATE country_data SET isAdded = ? WHERE clockId = ?";
      }

      public UpdateAddedStatement(RoomDatabase roomDatabase) {
         super(roomDatabase);
      }
   }

   static class LoadAllClocksCallable implements Callable<List<ClockCountry>> {
      public final ClockDao_Impl dao;
      public final RoomSQLiteQuery statement;

      @Override
      public List<ClockCountry> call() {
         // Runs on every LiveData refresh. The cursor is closed in the finally even if mapping a
         // row throws.
         Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);
         try {
            int i;
            // Column indexes are looked up once by name, so the mapping does not depend on the
            // order in which SELECT * returns the columns.
            int columnIndexOrThrow = CursorUtil.b(cursor, "clockId");
            int columnIndexOrThrow2 = CursorUtil.b(cursor, "clockTime");
            int columnIndexOrThrow3 = CursorUtil.b(cursor, "countryName");
            int columnIndexOrThrow4 = CursorUtil.b(cursor, "continentsName");
            int columnIndexOrThrow5 = CursorUtil.b(cursor, "zoneName");
            int columnIndexOrThrow6 = CursorUtil.b(cursor, "isAdded");
            // Presized to the row count. An empty table yields an empty list, not null.
            List<ClockCountry> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
               i = cursor.getInt(columnIndexOrThrow);
               String string = cursor.getString(columnIndexOrThrow2);
               String string2 = cursor.getString(columnIndexOrThrow3);
               String string3 = cursor.getString(columnIndexOrThrow4);
               String string4 = cursor.getString(columnIndexOrThrow5);
               // Any nonzero stored value reads as true, not just 1.
               boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
               arrayList.add(new ClockCountry(i, string, string2, string3, string4, z));
            }
            return arrayList;
         } finally {
            cursor.close();
         }
      }

      public LoadAllClocksCallable(ClockDao_Impl clockDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
         this.dao = clockDao_Impl;
         this.statement = roomSQLiteQuery;
      }

      @Override
      public final void finalize() {
         // The pooled query is released only when the Callable is garbage-collected, because the
         // LiveData may call call() many times until then.
         this.statement.release();
      }
   }

   /**
    * Same row mapping as LoadAllClocksCallable, applied to the query that selects only rows with isAdded =
    * 1.
    */
   static class LoadAddedClocksCallable implements Callable<List<ClockCountry>> {
      public final ClockDao_Impl dao;
      public final RoomSQLiteQuery statement;

      public LoadAddedClocksCallable(ClockDao_Impl clockDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
         this.dao = clockDao_Impl;
         this.statement = roomSQLiteQuery;
      }

      @Override
      public List<ClockCountry> call() {
         // Each refresh re-executes the query with the 1 that was bound once in getAddedClocks.
         Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);
         try {
            int i;
            int columnIndexOrThrow = CursorUtil.b(cursor, "clockId");
            int columnIndexOrThrow2 = CursorUtil.b(cursor, "clockTime");
            int columnIndexOrThrow3 = CursorUtil.b(cursor, "countryName");
            int columnIndexOrThrow4 = CursorUtil.b(cursor, "continentsName");
            int columnIndexOrThrow5 = CursorUtil.b(cursor, "zoneName");
            int columnIndexOrThrow6 = CursorUtil.b(cursor, "isAdded");
            // Empty when no clock has isAdded set.
            List<ClockCountry> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
               i = cursor.getInt(columnIndexOrThrow);
               String string = cursor.getString(columnIndexOrThrow2);
               String string2 = cursor.getString(columnIndexOrThrow3);
               String string3 = cursor.getString(columnIndexOrThrow4);
               String string4 = cursor.getString(columnIndexOrThrow5);
               boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
               arrayList.add(new ClockCountry(i, string, string2, string3, string4, z));
            }
            return arrayList;
         } finally {
            cursor.close();
         }
      }

      @Override
      public final void finalize() {
         // The same late release as in LoadAllClocksCallable keeps the bound query usable for
         // every refresh.
         this.statement.release();
      }
   }
}
