package com.lorvirio.clock.alarmclock.worldclock;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirio.clock.alarmclock.alarms.AppDatabase;

import java.util.List;

/**
 * Room data access object for country_data. All reads and writes go through the RoomDatabase held
 * in __db.
 */
@SuppressWarnings("unchecked")
public final class ClockDao_Impl implements ClockDao {
   public final AppDatabase __db;

   public final EntityInsertionAdapter<ClockCountry> __insertionAdapterOfClockCountry;

   public final SharedSQLiteStatement __preparedStmtOfUpdateAdded;

   public ClockDao_Impl(AppDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfClockCountry = new ClockDao_Impl$1(__db);
      // The update adapter is created but never kept or used.
      new ClockDao_Impl$2(__db);
      this.__preparedStmtOfUpdateAdded = new ClockDao_Impl$3(__db);
   }

   @Override
   public void insert(final ClockCountry country) {
      // The finally block makes f() run on every path. n() is reached only if the insert itself
      // did not throw.
      __db.b();
      __db.c();
      try {
         __insertionAdapterOfClockCountry.insert(country);
         __db.n();
      } finally {
        __db.f();
      }
   }

   @Override
   public void updateAdded(final int clockId, final boolean isAdded) {
      __db.b();
      // The statement from a() is shared. Once execution starts, the outer finally always hands it
      // back through c(), even if execution throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdded.acquire();
      int _argIndex = 1;
      final int _tmp;
      // SQLite has no boolean type, so true is bound as 1 and false as 0, the same encoding the
      // insert adapter writes.
      _tmp = isAdded ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // Index 1 is the SET value and index 2 is the WHERE clockId, in the order of the ? marks.
      _argIndex = 2;
      _stmt.bindLong(_argIndex, clockId);
      try {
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
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The live data is tied to the country_data table name passed here, and the callable keeps
      // _statement.
      return __db.getInvalidationTracker().createLiveData(new String[] {"country_data"}, false, new ClockDao_Impl$4(this, _statement));
   }

   @Override
   public LiveData<List<ClockCountry>> getAddedClocks() {
      final String _sql = "SELECT * FROM country_data WHERE isAdded = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      final int _tmp;
      // Only rows whose isAdded is 1, that is true, are selected.
      _tmp = 1;
      _statement.bindLong(_argIndex, _tmp);
      return __db.getInvalidationTracker().createLiveData(new String[] {"country_data"}, false, new ClockDao_Impl$5(this, _statement));
   }
}
