/*
 * Implements the Room database behind three tables: alarm_data, country_data and timer_data.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper from the configuration, so
 * the platform's create, open and migrate events reach the delegate. The delegate creates the
 * tables, stamps the identity row and checks the live schema against hard-coded column lists.
 * onOpen keeps the database handle and starts the invalidation tracker, which watches the same
 * three table names. The alarmDao, clockDao and timerDao accessors each create one DAO lazily and
 * share it. clearAllTables removes every row from the three tables in one transaction.
 */
package com.lorvirio.clock.alarmclock.alarms;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorvirio.clock.alarmclock.timers.TimerDao;
import com.lorvirio.clock.alarmclock.timers.TimerDao_Impl;
import com.lorvirio.clock.alarmclock.worldclock.ClockDao;
import com.lorvirio.clock.alarmclock.worldclock.ClockDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every table name, column list and hash below must stay in step across createAllTables,
 * onValidateSchema and createInvalidationTracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Stays null until the first alarmDao() call. It is volatile so the unlocked read in the
     * accessor sees a fully built instance.
     */
    public volatile AlarmDao_Impl alarmDao;

    public volatile ClockDao_Impl clockDao;

    public volatile TimerDao_Impl timerDao;

    /**
     * Room uses the returned tracker to tell observers that one of the listed tables changed.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no FTS shadow tables and no views are declared.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these three names can be tracked. A table added to createAllTables but not listed
        // here would never notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm_data",
                "country_data", "timer_data");
    }

    /**
     * Builds the result in two stages: a RoomOpenHelper carrying the schema delegate, then a
     * platform helper from config.sqliteOpenHelperFactory with that RoomOpenHelper as its
     * callback.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The version given to the delegate and the hash strings that close this call belong
        // together with the hash inserted in createAllTables. Editing a CREATE statement without changing them
        // makes the stored identity disagree with the expected one when an existing file is
        // opened.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates all tables and stores the identity hash.
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                // The flags and the time parts are stored as INTEGER. The column names, types and
                // NOT NULL must match the alarm_data map in onValidateSchema, or opening an
                // existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_data` (`alarmId` INTEGER NOT NULL, `alarmLabel` TEXT NOT NULL, `alarmHour` INTEGER NOT NULL, `alarmMinute` INTEGER NOT NULL, `isAm` INTEGER NOT NULL, `alarmVolume` INTEGER NOT NULL, `isAlarmStarted` INTEGER NOT NULL, `vibrationType` INTEGER NOT NULL, `isSnoozeEnable` INTEGER NOT NULL, `snoozeMinute` INTEGER NOT NULL, `snoozeLimit` INTEGER NOT NULL, `snoozeCount` INTEGER NOT NULL, `ringtoneTitle` TEXT NOT NULL, `ringtonePath` TEXT NOT NULL, `isAlarmRecursive` INTEGER NOT NULL, `isOnSunday` INTEGER NOT NULL, `isOnMonday` INTEGER NOT NULL, `isOnTuesday` INTEGER NOT NULL, `isOnWednesday` INTEGER NOT NULL, `isOnThursday` INTEGER NOT NULL, `isOnFriday` INTEGER NOT NULL, `isOnSaturday` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
                // Like alarm_data, the key is a plain INTEGER primary key without AUTOINCREMENT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `country_data` (`clockId` INTEGER NOT NULL, `clockTime` TEXT NOT NULL, `countryName` TEXT NOT NULL, `continentsName` TEXT NOT NULL, `zoneName` TEXT NOT NULL, `isAdded` INTEGER NOT NULL, PRIMARY KEY(`clockId`))");
                // AUTOINCREMENT makes SQLite never reuse a timerId. If ids 1 to 3 exist and 3 is
                // deleted, the next insert gets 4. The row counts as fields stored as TEXT, not
                // INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `timer_data` (`timerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timerHour` TEXT NOT NULL, `timerMinute` TEXT NOT NULL, `timerSecond` TEXT NOT NULL, `timerName` TEXT NOT NULL, `timerState` INTEGER NOT NULL, `timerStartTime` INTEGER NOT NULL, `timerVisibleTime` INTEGER NOT NULL, `timerSetUpTime` INTEGER NOT NULL, `timerDefaultTime` INTEGER NOT NULL, `isAddedMinutes` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 makes INSERT OR REPLACE overwrite the same single row, so
                // running this again never adds a second identity row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3057a73ad4042fc1b3df6374be18534c')");
            }

            // Drops all tables.
            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drop succeed even when some of the tables were never created.
                _db.execSQL("DROP TABLE IF EXISTS `alarm_data`");
                _db.execSQL("DROP TABLE IF EXISTS `country_data`");
                _db.execSQL("DROP TABLE IF EXISTS `timer_data`");
                // mCallbacks is null when no callbacks were registered, hence the guard.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            // Called after the database was created.
            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                // As in dropAllTables, entries are only dereferenced, and a null element throws.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            // Called when the database is opened.
            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                // The opened handle is kept on the outer RoomDatabase before anything else, so the
                // tracker setup and callbacks run against a stored database.
                AppDatabase_Impl.this.mDatabase = _db;
                // Sets up change tracking for the three tables on this handle. Callbacks run only
                // after this, so they already see an initialized tracker.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // Unlike dropAllTables and onCreate, each callback's onOpen is invoked here, and only after the two steps
                // above.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before migration.
            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase _db) {
            }

            // After migration.
            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers after a migration. No FTS tables are declared here, as
                // the empty shadow-table map shows.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Validates the schema; columns are (name, type, not null, primary key position, default, created from).
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Each expected column mirrors the CREATE statement in createAllTables. A fourth argument of 1
                // marks the single primary-key column. Every column is NOT NULL with no default.
                // The map capacities 22, 6 and 11 equal the column counts.
                final HashMap<String, TableInfo.Column> _columnsAlarmData = new HashMap<String, TableInfo.Column>(22);
                // alarmId is the only column with primary-key position 1. A compound key would
                // number its columns 1, 2 and so on.
                _columnsAlarmData.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, 1));
                _columnsAlarmData.put("alarmLabel", new TableInfo.Column("alarmLabel", "TEXT", true, 0, null, 1));
                _columnsAlarmData.put("alarmHour", new TableInfo.Column("alarmHour", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("alarmMinute", new TableInfo.Column("alarmMinute", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isAm", new TableInfo.Column("isAm", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("alarmVolume", new TableInfo.Column("alarmVolume", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isAlarmStarted", new TableInfo.Column("isAlarmStarted", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("vibrationType", new TableInfo.Column("vibrationType", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isSnoozeEnable", new TableInfo.Column("isSnoozeEnable", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("snoozeMinute", new TableInfo.Column("snoozeMinute", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("snoozeLimit", new TableInfo.Column("snoozeLimit", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("snoozeCount", new TableInfo.Column("snoozeCount", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("ringtoneTitle", new TableInfo.Column("ringtoneTitle", "TEXT", true, 0, null, 1));
                _columnsAlarmData.put("ringtonePath", new TableInfo.Column("ringtonePath", "TEXT", true, 0, null, 1));
                _columnsAlarmData.put("isAlarmRecursive", new TableInfo.Column("isAlarmRecursive", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isOnSunday", new TableInfo.Column("isOnSunday", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isOnMonday", new TableInfo.Column("isOnMonday", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isOnTuesday", new TableInfo.Column("isOnTuesday", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isOnWednesday", new TableInfo.Column("isOnWednesday", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isOnThursday", new TableInfo.Column("isOnThursday", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isOnFriday", new TableInfo.Column("isOnFriday", "INTEGER", true, 0, null, 1));
                _columnsAlarmData.put("isOnSaturday", new TableInfo.Column("isOnSaturday", "INTEGER", true, 0, null, 1));
                // Both sets are empty, so the live table is expected to have no foreign keys or
                // indices. Adding one to the file without adding it here makes the comparison
                // fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlarmData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlarmData = new TableInfo("alarm_data", _columnsAlarmData, _foreignKeysAlarmData, _indicesAlarmData);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database for comparison.
                final TableInfo _existingAlarmData = TableInfo.read(_db, "alarm_data");
                // The first mismatching table ends validation. If both alarm_data and timer_data
                // differ, only alarm_data is reported. RoomOpenHelper treats a false result as a
                // failed migration and raises it with this expected/found text.
                if (!_infoAlarmData.equals(_existingAlarmData)) {
                    return new RoomOpenHelper.ValidationResult(false, "alarm_data(com.lorvirio.clock.alarmclock.alarms.AlarmEntity).\n"
                            + " Expected:\n" + _infoAlarmData + "\n"
                            + " Found:\n" + _existingAlarmData);
                }
                final HashMap<String, TableInfo.Column> _columnsCountryData = new HashMap<String, TableInfo.Column>(6);
                _columnsCountryData.put("clockId", new TableInfo.Column("clockId", "INTEGER", true, 1, null, 1));
                _columnsCountryData.put("clockTime", new TableInfo.Column("clockTime", "TEXT", true, 0, null, 1));
                _columnsCountryData.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
                _columnsCountryData.put("continentsName", new TableInfo.Column("continentsName", "TEXT", true, 0, null, 1));
                _columnsCountryData.put("zoneName", new TableInfo.Column("zoneName", "TEXT", true, 0, null, 1));
                _columnsCountryData.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountryData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountryData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountryData = new TableInfo("country_data", _columnsCountryData, _foreignKeysCountryData, _indicesCountryData);
                final TableInfo _existingCountryData = TableInfo.read(_db, "country_data");
                if (!_infoCountryData.equals(_existingCountryData)) {
                    return new RoomOpenHelper.ValidationResult(false, "country_data(com.lorvirio.clock.alarmclock.worldclock.ClockCountry).\n"
                            + " Expected:\n" + _infoCountryData + "\n"
                            + " Found:\n" + _existingCountryData);
                }
                final HashMap<String, TableInfo.Column> _columnsTimerData = new HashMap<String, TableInfo.Column>(11);
                // AUTOINCREMENT from the CREATE statement does not appear here because the column
                // description records only name, type, nullability, key position and default.
                _columnsTimerData.put("timerId", new TableInfo.Column("timerId", "INTEGER", true, 1, null, 1));
                _columnsTimerData.put("timerHour", new TableInfo.Column("timerHour", "TEXT", true, 0, null, 1));
                _columnsTimerData.put("timerMinute", new TableInfo.Column("timerMinute", "TEXT", true, 0, null, 1));
                _columnsTimerData.put("timerSecond", new TableInfo.Column("timerSecond", "TEXT", true, 0, null, 1));
                _columnsTimerData.put("timerName", new TableInfo.Column("timerName", "TEXT", true, 0, null, 1));
                _columnsTimerData.put("timerState", new TableInfo.Column("timerState", "INTEGER", true, 0, null, 1));
                _columnsTimerData.put("timerStartTime", new TableInfo.Column("timerStartTime", "INTEGER", true, 0, null, 1));
                _columnsTimerData.put("timerVisibleTime", new TableInfo.Column("timerVisibleTime", "INTEGER", true, 0, null, 1));
                _columnsTimerData.put("timerSetUpTime", new TableInfo.Column("timerSetUpTime", "INTEGER", true, 0, null, 1));
                _columnsTimerData.put("timerDefaultTime", new TableInfo.Column("timerDefaultTime", "INTEGER", true, 0, null, 1));
                _columnsTimerData.put("isAddedMinutes", new TableInfo.Column("isAddedMinutes", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimerData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimerData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimerData = new TableInfo("timer_data", _columnsTimerData, _foreignKeysTimerData, _indicesTimerData);
                final TableInfo _existingTimerData = TableInfo.read(_db, "timer_data");
                if (!_infoTimerData.equals(_existingTimerData)) {
                    return new RoomOpenHelper.ValidationResult(false, "timer_data(com.lorvirio.clock.alarmclock.timers.TimerModel).\n"
                            + " Expected:\n" + _infoTimerData + "\n"
                            + " Found:\n" + _existingTimerData);
                }
                // Reached only when all three tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3057a73ad4042fc1b3df6374be18534c", "55e12f43e7889c1879f2f432d0349218");
        // The context and name come straight from the Room configuration. A null name makes
        // SupportSQLiteOpenHelper open an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _builder.name(config.name);
        // Registering _openHelper as the callback routes the platform's create, upgrade and open
        // events into the delegate above.
        _builder.callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        // The factory from the configuration decides which SQLite helper implementation is
        // returned.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
        // No automatic migrations exist, so a new empty list is returned on every call.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each of the three DAO interfaces maps to an empty list, meaning none needs a type
        // converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AlarmDao.class, Collections.emptyList());
        _typeConvertersMap.put(ClockDao.class, Collections.emptyList());
        _typeConvertersMap.put(TimerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empties the three tables in one transaction; the tables themselves stay.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction starts inside try so that endTransaction in finally always runs. If
            // any DELETE throws, setTransactionSuccessful is skipped and all three deletes roll
            // back together.
            super.beginTransaction();
            // DELETE removes rows but keeps the tables. The AUTOINCREMENT counter for timer_data
            // is not reset, so new timer ids continue after the old highest one.
            _db.execSQL("DELETE FROM `alarm_data`");
            _db.execSQL("DELETE FROM `country_data`");
            _db.execSQL("DELETE FROM `timer_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public AlarmDao alarmDao() {
        // Double-checked locking. The fast path skips the lock once the field is set, and the
        // second null check inside the lock stops two racing threads from each creating an
        // AlarmDao_Impl.
        if (alarmDao != null) {
            return alarmDao;
        } else {
            synchronized(this) {
                if(alarmDao == null) {
                    alarmDao = new AlarmDao_Impl(this);
                }
                return alarmDao;
            }
        }
    }

    @Override
    public ClockDao clockDao() {
        // Same lazy, locked creation as alarmDao. Through this accessor, at most one ClockDao_Impl
        // exists per database instance.
        if (clockDao != null) {
            return clockDao;
        } else {
            synchronized(this) {
                if(clockDao == null) {
                    clockDao = new ClockDao_Impl(this);
                }
                return clockDao;
            }
        }
    }

    @Override
    public TimerDao timerDao() {
        // Same pattern again. The lock is the database object itself, shared with the other two
        // accessors.
        if (timerDao != null) {
            return timerDao;
        } else {
            synchronized(this) {
                if(timerDao == null) {
                    timerDao = new TimerDao_Impl(this);
                }
                return timerDao;
            }
        }
    }
}
