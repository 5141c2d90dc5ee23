/*
 * Room database implementation behind HealthRoomDatabase, covering thirteen health-data tables: it
 * supplies their schema, the hooks Room runs when the file is created, migrated or opened, and the
 * DAO objects built on top of them. createOpenHelper wraps a RoomOpenHelper delegate in the SQLite
 * helper produced by the configured factory. On first creation the delegate runs the CREATE
 * statements, and after creation or migration it checks each table against the expected columns,
 * foreign keys and indices. On every open, onOpen stores the handle, switches on foreign-key
 * enforcement and starts the invalidation tracker, which watches the same thirteen table names.
 * The twelve DAO getters each build their implementation once and share it, and clearAllTables
 * empties all tables in one transaction.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norribex.dblibrary.dao.BloodPressureRecordDao;
import com.norribex.dblibrary.dao.BloodPressureRecordDaoImpl;
import com.norribex.dblibrary.dao.BreatheRecordDao;
import com.norribex.dblibrary.dao.DeviceDao;
import com.norribex.dblibrary.dao.DeviceSyncTimeDao;
import com.norribex.dblibrary.dao.DtDeviceSyncDao;
import com.norribex.dblibrary.dao.DtTempRecordDao;
import com.norribex.dblibrary.dao.DtTempRecordDaoImpl;
import com.norribex.dblibrary.dao.DtTempSettingDao;
import com.norribex.dblibrary.dao.EcgAnalyseResultDao;
import com.norribex.dblibrary.dao.EcgMeasureRecordDao;
import com.norribex.dblibrary.dao.RecordDao;
import com.norribex.dblibrary.dao.UserDao;
import com.norribex.dblibrary.dao.UserInfoDao;

import app.dao.BreatheRecordDaoImpl;
import app.dao.DeviceDaoImpl;
import app.dao.DeviceSyncDaoImpl;
import app.dao.DeviceSyncTimeDaoImpl;
import app.dao.DtTempSettingDaoImpl;
import app.dao.EcgAnalyseResultDaoImpl;
import app.dao.EcgRecordDaoImpl;
import app.dao.RecordDaoImpl;
import app.dao.UserDaoImpl;
import app.dao.UserInfoDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked-generic and deprecation warnings are silenced for the whole class, which covers the
 * raw Room helper types and deprecated Room APIs used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthRoomDatabase_Impl extends HealthRoomDatabase {
  // Each of the twelve DAO fields starts null and is assigned at most once, by its getter inside
  // synchronized(this). volatile makes that assignment visible to the unlocked null check another
  // thread runs first, so that thread never sees a half-built DAO.
  private volatile UserDao _userDao;

  private volatile DeviceDao _deviceDao;

  private volatile RecordDao _recordDao;

  private volatile BreatheRecordDao _breatheRecordDao;

  private volatile BloodPressureRecordDao _bloodPressureRecordDao;

  private volatile DtTempRecordDao _dtTempRecordDao;

  private volatile DtTempSettingDao _dtTempSettingDao;

  private volatile DeviceSyncTimeDao _deviceSyncTimeDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile EcgMeasureRecordDao _ecgMeasureRecordDao;

  private volatile EcgAnalyseResultDao _ecgAnalyseResultDao;

  private volatile DtDeviceSyncDao _dtDeviceSyncDao;

  // Builds the helper Room uses to open the file, but does not open it. Opening happens later, on
  // the first getWritableDatabase or getReadableDatabase call, and that is when the delegate
  // callbacks below run.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(20) carries the schema version this code describes. RoomOpenHelper compares it with
    // the version stored in the file and then creates the schema, runs a migration path, or only
    // opens. The two strings after the delegate are the identity hash (also written into
    // room_master_table below) and a legacy hash. On open, Room checks the master table against
    // them and refuses a file whose schema changed without a version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      // Runs only when the file holds no schema yet, before the validation pass. Each statement
      // uses IF NOT EXISTS, so an already present table or index is left untouched. Column types,
      // NOT NULL flags and DEFAULT clauses written here must agree with the expectations built in
      // onValidateSchema. If they do not, a freshly created file already fails validation.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Users are keyed by the text userId. `time` is the only column with a default: the quoted
        // text '0', which onValidateSchema expects in the same quoted form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserBean` (`userId` TEXT NOT NULL, `email` TEXT NOT NULL, `mobile` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `codename` TEXT NOT NULL, `password` TEXT NOT NULL, `firstLogin` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `expiresIn` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `time` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`userId`))");
        // A unique index on the primary-key column. onValidateSchema expects an index with exactly
        // this name, so renaming or dropping it makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserBean_userId` ON `UserBean` (`userId`)");
        // Device rows get an autoincrement id, and several text columns carry empty-string
        // defaults. Those defaults apply only when an INSERT leaves the column out; an explicit
        // NULL still breaks NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `userId` TEXT NOT NULL, `mac` TEXT NOT NULL, `pid` TEXT NOT NULL, `vid` TEXT NOT NULL, `sn` TEXT NOT NULL, `key` TEXT NOT NULL DEFAULT '', `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `bindTime` INTEGER NOT NULL, `latestTime` INTEGER NOT NULL, `enable` INTEGER NOT NULL DEFAULT true, `firmwareVersion` TEXT NOT NULL DEFAULT '')");
        // At most one device row may exist per (userId, deviceId) pair. A second insert with the
        // same pair violates this index unless the inserting statement chooses a conflict
        // strategy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_userId_deviceId` ON `device` (`userId`, `deviceId`)");
        // Sessions store begin, end and duration as integers, and nothing here checks that
        // duration equals endTime minus beginTime.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL)");
        // Uniqueness covers all three columns. The same recordId may therefore repeat for another
        // user or device, but not twice for the same user and device.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_record_recordId_userId_deviceId` ON `record` (`recordId`, `userId`, `deviceId`)");
        // Thirty-one columns, most with defaults so that older rows and partial inserts stay
        // valid. score and the average AHI and respiratory-rate columns default to -1, which keeps
        // "not set" apart from a real 0. Most other numeric columns default to 0 and text columns
        // to ''.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `breatheRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `ahiScore` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `leakageLevel` INTEGER NOT NULL, `leakageScore` TEXT NOT NULL, `respiratoryRateScore` TEXT NOT NULL, `score` INTEGER NOT NULL DEFAULT -1, `timestamp` INTEGER NOT NULL DEFAULT 0, `usagetimeScore` TEXT NOT NULL DEFAULT '', `ventilator_ahi_unit_HZ` INTEGER NOT NULL DEFAULT -1, `ventilator_aug_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_aug_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_aug_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT -1, `ventilator_aug_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_max_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_max_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_max_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_max_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_min_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_min_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_min_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_min_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_usagetime_unit_MIN` INTEGER NOT NULL DEFAULT 0, `pressureUnit` TEXT NOT NULL DEFAULT '', `ahiLevel` INTEGER NOT NULL DEFAULT 0, `useTimeLevel` INTEGER NOT NULL DEFAULT 0, `respiratoryRateLevel` INTEGER NOT NULL DEFAULT 0, `suggestion` TEXT NOT NULL DEFAULT '')");
        // One ventilator summary per user, device and timestamp. Note that timestamp has a default
        // of 0, so two inserts that both omit it for the same user and device collide here.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_breatheRecord_userId_timestamp_deviceId` ON `breatheRecord` (`userId`, `timestamp`, `deviceId`)");
        // Blood-pressure readings. deviceIotId, heartAbnormal, level and user have defaults; the
        // other columns must be supplied on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bloodPressureRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, `highPressure` INTEGER NOT NULL, `lowPressure` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `heartAbnormal` INTEGER NOT NULL DEFAULT 0, `level` INTEGER NOT NULL DEFAULT 0, `upload` INTEGER NOT NULL, `user` TEXT NOT NULL DEFAULT '')");
        // The same per-user, per-device, per-timestamp uniqueness rule used for the other
        // measurement tables.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bloodPressureRecord_userId_timestamp_deviceId` ON `bloodPressureRecord` (`userId`, `timestamp`, `deviceId`)");
        // Temperature readings have no column defaults, so every insert must supply all twelve
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dtTemperatureRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, `envTemperature` REAL NOT NULL, `humidity` REAL NOT NULL, `bodyTemperature` REAL NOT NULL, `maxTemperature` REAL NOT NULL, `bodyTemperatureState` INTEGER NOT NULL, `upload` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dtTemperatureRecord_userId_timestamp_deviceId` ON `dtTemperatureRecord` (`userId`, `timestamp`, `deviceId`)");
        // Thermometer settings hold the alarm thresholds, the sound flag and the display unit for
        // one device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dt_temp_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, `sound` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `highAlarmValue` REAL NOT NULL, `lowAlarmValue` REAL NOT NULL)");
        // Settings are unique per (userId, mac) rather than per deviceId. Two rows for the same
        // user with the same mac cannot coexist even if their deviceId values differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dt_temp_setting_userId_mac` ON `dt_temp_setting` (`userId`, `mac`)");
        // Holds the last sync time per device. The unique index on the next line allows one row
        // per user and device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deviceSyncTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_deviceSyncTime_userId_deviceId` ON `deviceSyncTime` (`userId`, `deviceId`)");
        // User profile rows share the text userId key used by UserBean, but no foreign key links
        // the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoBean` (`userId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `sex` TEXT NOT NULL, `headImgUrl` TEXT NOT NULL, `birthday` TEXT NOT NULL, `bodyWeight` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserInfoBean_userId` ON `UserInfoBean` (`userId`)");
        // The six ECG lead waveforms are stored as BLOBs with the empty-blob default X''. A row
        // written without lead data therefore still satisfies NOT NULL, and readers must handle a
        // zero-length array.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecgMeasureRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `measureResult` INTEGER NOT NULL, `avgHeart` INTEGER NOT NULL, `leads` INTEGER NOT NULL DEFAULT 0, `mac` TEXT NOT NULL, `ecgI` BLOB NOT NULL DEFAULT X'', `ecgII` BLOB NOT NULL DEFAULT X'', `ecgIII` BLOB NOT NULL DEFAULT X'', `ecgAVR` BLOB NOT NULL DEFAULT X'', `ecgAVL` BLOB NOT NULL DEFAULT X'', `ecgAVF` BLOB NOT NULL DEFAULT X'', `state` INTEGER NOT NULL DEFAULT 0, `upload` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecgMeasureRecord_userId_timestamp_deviceId` ON `ecgMeasureRecord` (`userId`, `timestamp`, `deviceId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecgMeterData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `voltage` REAL NOT NULL, `leads` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, FOREIGN KEY(`recordId`) REFERENCES `ecgMeasureRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // leads is part of the unique key, so one sample per lead may share a timestamp. For
        // example, lead values 0 and 1 at the same instant for the same user and device are both
        // allowed.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecgMeterData_userId_timestamp_deviceId_leads` ON `ecgMeterData` (`userId`, `timestamp`, `deviceId`, `leads`)");
        // This non-unique index on the foreign-key column lets cascading deletes and per-record
        // lookups find children without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_ecg_meter_data_record_id` ON `ecgMeterData` (`recordId`)");
        // Stores the analysis output as text, one row per user, device and timestamp. Nothing in
        // the schema ties these rows to ecgMeasureRecord.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecgAnalyseResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `analyseResult` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecgAnalyseResult_userId_timestamp_deviceId` ON `ecgAnalyseResult` (`userId`, `timestamp`, `deviceId`)");
        // Stores a last sync count per user and device. The index on the next line allows a single
        // row per pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dtDeviceSyncInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `lastSyncCount` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dtDeviceSyncInfo_userId_deviceId` ON `dtDeviceSyncInfo` (`userId`, `deviceId`)");
        // Room keeps its bookkeeping in this table; its contents are what the identity check reads
        // when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key leaves exactly one master row, overwritten on
        // each creation. The hash written here must be the identity hash passed to RoomOpenHelper,
        // or the next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9b7b35ace029785fe959064f3f007aa')");
      }

      // Used when Room rebuilds the file instead of migrating it, after which createAllTables runs
      // again. It drops the same thirteen tables the create step makes, but leaves
      // room_master_table in place; the create step's INSERT OR REPLACE then overwrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserBean`");
        _db.execSQL("DROP TABLE IF EXISTS `device`");
        _db.execSQL("DROP TABLE IF EXISTS `record`");
        _db.execSQL("DROP TABLE IF EXISTS `breatheRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `bloodPressureRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `dtTemperatureRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `dt_temp_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `deviceSyncTime`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfoBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ecgMeasureRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `ecgMeterData`");
        _db.execSQL("DROP TABLE IF EXISTS `ecgAnalyseResult`");
        _db.execSQL("DROP TABLE IF EXISTS `dtDeviceSyncInfo`");
        // mCallbacks is the callback list registered through the database builder and is null when
        // none were added. The indexed loop visits callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Room calls this after createAllTables and the validation pass, so callbacks that seed data
      // see the full schema.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after creation or migration, and must finish before any DAO
      // query runs on this handle.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The base class reads mDatabase for its transactions and queries, so it is set first.
        mDatabase = _db;
        // Foreign-key enforcement is off by default in SQLite and is set per connection. Without
        // this line, the ON DELETE CASCADE from ecgMeterData to ecgMeasureRecord would do nothing
        // on this handle.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker's bookkeeping on this connection, so that later writes
        // to the thirteen watched tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Builder callbacks run last, so they see foreign keys enabled and the tracker ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; it removes Room's FTS content-sync triggers so migration
      // statements do not fire them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty. The schema created here has no FTS tables, so there are no sync triggers to
      // recreate after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn. It builds the expected TableInfo from a column map, a
      // foreign-key set and an index set, reads the live definition with TableInfo.read, and
      // compares the two. The first mismatch returns a failed result naming the table and its
      // entity class together with both descriptions, and later tables are not checked. Room turns
      // a failed result into an exception, so the file is not used with a schema it does not
      // match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // The initial capacity equals this table's column count (11); it is only a sizing hint,
        // not a limit.
        final HashMap<String, TableInfo.Column> _columnsUserBean = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are: name, SQL type, NOT NULL, position in the primary key (1 means
        // first key column, 0 means not part of the key), default value as SQL text or null, and
        // the marker saying the expectation comes from the entity.
        _columnsUserBean.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("codename", new TableInfo.Column("codename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("firstLogin", new TableInfo.Column("firstLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default keeps its quotes, "'0'", matching DEFAULT '0' in the CREATE
        // statement; numeric defaults elsewhere, such as "-1", are unquoted.
        _columnsUserBean.put("time", new TableInfo.Column("time", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        // Capacity 0 because this table declares no foreign keys; the empty set still has to match
        // the empty list read from the database.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBean = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness, ordered column list and one sort order per column.
        // Here that is a unique index over the single userId column, ascending.
        _indicesUserBean.add(new TableInfo.Index("index_UserBean_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUserBean = new TableInfo("UserBean", _columnsUserBean, _foreignKeysUserBean, _indicesUserBean);
        // Reads the live column, foreign-key and index definitions of the named table from the
        // open database.
        final TableInfo _existingUserBean = TableInfo.read(_db, "UserBean");
        // TableInfo.equals compares the table name, columns, foreign keys and indices, so an extra
        // index or a changed default on the device is enough to fail.
        if (!_infoUserBean.equals(_existingUserBean)) {
          // The message has the form "table(entity class)" followed by Expected and Found blocks,
          // which shows a maintainer exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "UserBean(com.norribex.dblibrary.bean.UserBean).\n"
                  + " Expected:\n" + _infoUserBean + "\n"
                  + " Found:\n" + _existingUserBean);
        }
        // The device table expects seventeen columns, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(17);
        // id is expected with default "1" and primary-key position 1, mirroring DEFAULT 1 and
        // PRIMARY KEY in the device CREATE statement.
        _columnsDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceIotId", new TableInfo.Column("deviceIotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("vid", new TableInfo.Column("vid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("key", new TableInfo.Column("key", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("bindTime", new TableInfo.Column("bindTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("latestTime", new TableInfo.Column("latestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the literal text "true", the same text the CREATE statement
        // declares for enable.
        _columnsDevice.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(1);
        // The composite index lists userId before deviceId, and the column order must match the
        // CREATE INDEX statement.
        _indicesDevice.add(new TableInfo.Index("index_device_userId_deviceId", true, Arrays.asList("userId", "deviceId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(com.norribex.dblibrary.bean.DeviceBean).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // The record table has seven columns with no defaults; only id is part of the primary key.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(1);
        _indicesRecord.add(new TableInfo.Index("index_record_recordId_userId_deviceId", true, Arrays.asList("recordId", "userId", "deviceId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoRecord = new TableInfo("record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
        final TableInfo _existingRecord = TableInfo.read(_db, "record");
        if (!_infoRecord.equals(_existingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "record(com.norribex.dblibrary.bean.RecordBean).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        // The breatheRecord expectation has thirty-one columns. Every DEFAULT in its CREATE
        // statement appears here as SQL text: "-1" and "0" unquoted, "''" for empty text.
        final HashMap<String, TableInfo.Column> _columnsBreatheRecord = new HashMap<String, TableInfo.Column>(31);
        _columnsBreatheRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ahiScore", new TableInfo.Column("ahiScore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("leakageLevel", new TableInfo.Column("leakageLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("leakageScore", new TableInfo.Column("leakageScore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("respiratoryRateScore", new TableInfo.Column("respiratoryRateScore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // score defaults to -1, matching the CREATE statement. The average AHI and
        // respiratory-rate columns below use the same -1 default.
        _columnsBreatheRecord.put("score", new TableInfo.Column("score", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("usagetimeScore", new TableInfo.Column("usagetimeScore", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_ahi_unit_HZ", new TableInfo.Column("ventilator_ahi_unit_HZ", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_aug_leakage_unit_L_min", new TableInfo.Column("ventilator_aug_leakage_unit_L_min", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_aug_pressure_cmH2O", new TableInfo.Column("ventilator_aug_pressure_cmH2O", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_aug_respiratoryrate_unit_RPM", new TableInfo.Column("ventilator_aug_respiratoryrate_unit_RPM", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_aug_tidalvolume_unit_ml", new TableInfo.Column("ventilator_aug_tidalvolume_unit_ml", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_max_leakage_unit_L_min", new TableInfo.Column("ventilator_max_leakage_unit_L_min", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_max_pressure_cmH2O", new TableInfo.Column("ventilator_max_pressure_cmH2O", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_max_respiratoryrate_unit_RPM", new TableInfo.Column("ventilator_max_respiratoryrate_unit_RPM", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_max_tidalvolume_unit_ml", new TableInfo.Column("ventilator_max_tidalvolume_unit_ml", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_min_leakage_unit_L_min", new TableInfo.Column("ventilator_min_leakage_unit_L_min", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_min_pressure_cmH2O", new TableInfo.Column("ventilator_min_pressure_cmH2O", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_min_respiratoryrate_unit_RPM", new TableInfo.Column("ventilator_min_respiratoryrate_unit_RPM", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_min_tidalvolume_unit_ml", new TableInfo.Column("ventilator_min_tidalvolume_unit_ml", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_pressure_cmH2O", new TableInfo.Column("ventilator_pressure_cmH2O", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ventilator_usagetime_unit_MIN", new TableInfo.Column("ventilator_usagetime_unit_MIN", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("pressureUnit", new TableInfo.Column("pressureUnit", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("ahiLevel", new TableInfo.Column("ahiLevel", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("useTimeLevel", new TableInfo.Column("useTimeLevel", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("respiratoryRateLevel", new TableInfo.Column("respiratoryRateLevel", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBreatheRecord.put("suggestion", new TableInfo.Column("suggestion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreatheRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreatheRecord = new HashSet<TableInfo.Index>(1);
        // Three-column unique index, with the column order userId, timestamp, deviceId kept
        // identical to its CREATE INDEX.
        _indicesBreatheRecord.add(new TableInfo.Index("index_breatheRecord_userId_timestamp_deviceId", true, Arrays.asList("userId", "timestamp", "deviceId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoBreatheRecord = new TableInfo("breatheRecord", _columnsBreatheRecord, _foreignKeysBreatheRecord, _indicesBreatheRecord);
        final TableInfo _existingBreatheRecord = TableInfo.read(_db, "breatheRecord");
        if (!_infoBreatheRecord.equals(_existingBreatheRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "breatheRecord(com.norribex.dblibrary.bean.BreatheRecordBean).\n"
                  + " Expected:\n" + _infoBreatheRecord + "\n"
                  + " Found:\n" + _existingBreatheRecord);
        }
        // The bloodPressureRecord expectation has thirteen columns, four of which carry defaults.
        final HashMap<String, TableInfo.Column> _columnsBloodPressureRecord = new HashMap<String, TableInfo.Column>(13);
        _columnsBloodPressureRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deviceIotId has an empty-string default here. The same column in dtTemperatureRecord and
        // ecgMeasureRecord has none, so the expectations differ per table.
        _columnsBloodPressureRecord.put("deviceIotId", new TableInfo.Column("deviceIotId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("highPressure", new TableInfo.Column("highPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("lowPressure", new TableInfo.Column("lowPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("heartAbnormal", new TableInfo.Column("heartAbnormal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("level", new TableInfo.Column("level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressureRecord.put("user", new TableInfo.Column("user", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressureRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodPressureRecord = new HashSet<TableInfo.Index>(1);
        _indicesBloodPressureRecord.add(new TableInfo.Index("index_bloodPressureRecord_userId_timestamp_deviceId", true, Arrays.asList("userId", "timestamp", "deviceId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoBloodPressureRecord = new TableInfo("bloodPressureRecord", _columnsBloodPressureRecord, _foreignKeysBloodPressureRecord, _indicesBloodPressureRecord);
        final TableInfo _existingBloodPressureRecord = TableInfo.read(_db, "bloodPressureRecord");
        if (!_infoBloodPressureRecord.equals(_existingBloodPressureRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "bloodPressureRecord(com.norribex.dblibrary.bean.BloodPressureRecordBean).\n"
                  + " Expected:\n" + _infoBloodPressureRecord + "\n"
                  + " Found:\n" + _existingBloodPressureRecord);
        }
        // Twelve columns, none with a default, matching the temperature CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDtTemperatureRecord = new HashMap<String, TableInfo.Column>(12);
        _columnsDtTemperatureRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("deviceIotId", new TableInfo.Column("deviceIotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("envTemperature", new TableInfo.Column("envTemperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("bodyTemperature", new TableInfo.Column("bodyTemperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("maxTemperature", new TableInfo.Column("maxTemperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("bodyTemperatureState", new TableInfo.Column("bodyTemperatureState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTemperatureRecord.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDtTemperatureRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDtTemperatureRecord = new HashSet<TableInfo.Index>(1);
        _indicesDtTemperatureRecord.add(new TableInfo.Index("index_dtTemperatureRecord_userId_timestamp_deviceId", true, Arrays.asList("userId", "timestamp", "deviceId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDtTemperatureRecord = new TableInfo("dtTemperatureRecord", _columnsDtTemperatureRecord, _foreignKeysDtTemperatureRecord, _indicesDtTemperatureRecord);
        final TableInfo _existingDtTemperatureRecord = TableInfo.read(_db, "dtTemperatureRecord");
        if (!_infoDtTemperatureRecord.equals(_existingDtTemperatureRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "dtTemperatureRecord(com.norribex.dblibrary.bean.DtTempRecordBean).\n"
                  + " Expected:\n" + _infoDtTemperatureRecord + "\n"
                  + " Found:\n" + _existingDtTemperatureRecord);
        }
        // The settings table expects ten columns; the two alarm thresholds are REAL.
        final HashMap<String, TableInfo.Column> _columnsDtTempSetting = new HashMap<String, TableInfo.Column>(10);
        _columnsDtTempSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("deviceIotId", new TableInfo.Column("deviceIotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("sound", new TableInfo.Column("sound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("highAlarmValue", new TableInfo.Column("highAlarmValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtTempSetting.put("lowAlarmValue", new TableInfo.Column("lowAlarmValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDtTempSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDtTempSetting = new HashSet<TableInfo.Index>(1);
        // The expected unique index is on userId and mac, not deviceId, in that order.
        _indicesDtTempSetting.add(new TableInfo.Index("index_dt_temp_setting_userId_mac", true, Arrays.asList("userId", "mac"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDtTempSetting = new TableInfo("dt_temp_setting", _columnsDtTempSetting, _foreignKeysDtTempSetting, _indicesDtTempSetting);
        final TableInfo _existingDtTempSetting = TableInfo.read(_db, "dt_temp_setting");
        if (!_infoDtTempSetting.equals(_existingDtTempSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "dt_temp_setting(com.norribex.dblibrary.bean.DtTempSettingBean).\n"
                  + " Expected:\n" + _infoDtTempSetting + "\n"
                  + " Found:\n" + _existingDtTempSetting);
        }
        // Six columns, matching the deviceSyncTime CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDeviceSyncTime = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceSyncTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSyncTime.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSyncTime.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSyncTime.put("deviceIotId", new TableInfo.Column("deviceIotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSyncTime.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSyncTime.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSyncTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSyncTime = new HashSet<TableInfo.Index>(1);
        _indicesDeviceSyncTime.add(new TableInfo.Index("index_deviceSyncTime_userId_deviceId", true, Arrays.asList("userId", "deviceId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDeviceSyncTime = new TableInfo("deviceSyncTime", _columnsDeviceSyncTime, _foreignKeysDeviceSyncTime, _indicesDeviceSyncTime);
        final TableInfo _existingDeviceSyncTime = TableInfo.read(_db, "deviceSyncTime");
        if (!_infoDeviceSyncTime.equals(_existingDeviceSyncTime)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceSyncTime(com.norribex.dblibrary.bean.DeviceSyncTimeBean).\n"
                  + " Expected:\n" + _infoDeviceSyncTime + "\n"
                  + " Found:\n" + _existingDeviceSyncTime);
        }
        // The profile table expects seven columns with userId as its text primary key.
        final HashMap<String, TableInfo.Column> _columnsUserInfoBean = new HashMap<String, TableInfo.Column>(7);
        // Primary-key position 1 on a TEXT column, as in UserBean; every other table here keys on
        // an integer id.
        _columnsUserInfoBean.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoBean.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoBean.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoBean.put("headImgUrl", new TableInfo.Column("headImgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoBean.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoBean.put("bodyWeight", new TableInfo.Column("bodyWeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoBean.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoBean = new HashSet<TableInfo.Index>(1);
        _indicesUserInfoBean.add(new TableInfo.Index("index_UserInfoBean_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUserInfoBean = new TableInfo("UserInfoBean", _columnsUserInfoBean, _foreignKeysUserInfoBean, _indicesUserInfoBean);
        final TableInfo _existingUserInfoBean = TableInfo.read(_db, "UserInfoBean");
        if (!_infoUserInfoBean.equals(_existingUserInfoBean)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoBean(com.norribex.dblibrary.bean.UserInfoBean).\n"
                  + " Expected:\n" + _infoUserInfoBean + "\n"
                  + " Found:\n" + _existingUserInfoBean);
        }
        // The ecgMeasureRecord expectation has eighteen columns, six of them BLOB lead columns.
        final HashMap<String, TableInfo.Column> _columnsEcgMeasureRecord = new HashMap<String, TableInfo.Column>(18);
        _columnsEcgMeasureRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("deviceIotId", new TableInfo.Column("deviceIotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("measureResult", new TableInfo.Column("measureResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("avgHeart", new TableInfo.Column("avgHeart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("leads", new TableInfo.Column("leads", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The BLOB default is written as the hex literal "X''", matching the CREATE statement;
        // each of the six lead columns uses it.
        _columnsEcgMeasureRecord.put("ecgI", new TableInfo.Column("ecgI", "BLOB", true, 0, "X''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("ecgII", new TableInfo.Column("ecgII", "BLOB", true, 0, "X''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("ecgIII", new TableInfo.Column("ecgIII", "BLOB", true, 0, "X''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("ecgAVR", new TableInfo.Column("ecgAVR", "BLOB", true, 0, "X''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("ecgAVL", new TableInfo.Column("ecgAVL", "BLOB", true, 0, "X''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("ecgAVF", new TableInfo.Column("ecgAVF", "BLOB", true, 0, "X''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("state", new TableInfo.Column("state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeasureRecord.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgMeasureRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcgMeasureRecord = new HashSet<TableInfo.Index>(1);
        _indicesEcgMeasureRecord.add(new TableInfo.Index("index_ecgMeasureRecord_userId_timestamp_deviceId", true, Arrays.asList("userId", "timestamp", "deviceId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoEcgMeasureRecord = new TableInfo("ecgMeasureRecord", _columnsEcgMeasureRecord, _foreignKeysEcgMeasureRecord, _indicesEcgMeasureRecord);
        final TableInfo _existingEcgMeasureRecord = TableInfo.read(_db, "ecgMeasureRecord");
        if (!_infoEcgMeasureRecord.equals(_existingEcgMeasureRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "ecgMeasureRecord(com.norribex.dblibrary.bean.EcgMeasureRecordBean).\n"
                  + " Expected:\n" + _infoEcgMeasureRecord + "\n"
                  + " Found:\n" + _existingEcgMeasureRecord);
        }
        // Nine columns; this is the only table in the schema with a foreign key.
        final HashMap<String, TableInfo.Column> _columnsEcgMeterData = new HashMap<String, TableInfo.Column>(9);
        _columnsEcgMeterData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("deviceIotId", new TableInfo.Column("deviceIotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("voltage", new TableInfo.Column("voltage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("leads", new TableInfo.Column("leads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgMeterData.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 1 because this table has exactly one foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgMeterData = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. Here they are CASCADE and NO
        // ACTION from recordId to id, as in the CREATE clause.
        _foreignKeysEcgMeterData.add(new TableInfo.ForeignKey("ecgMeasureRecord", "CASCADE", "NO ACTION", Arrays.asList("recordId"), Arrays.asList("id")));
        // Two expected indices: a unique four-column one and a plain one on recordId.
        final HashSet<TableInfo.Index> _indicesEcgMeterData = new HashSet<TableInfo.Index>(2);
        _indicesEcgMeterData.add(new TableInfo.Index("index_ecgMeterData_userId_timestamp_deviceId_leads", true, Arrays.asList("userId", "timestamp", "deviceId", "leads"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        // Non-unique, so many samples may share one recordId. Its name differs from the index_
        // pattern used elsewhere, and the expectation must keep it exactly as created.
        _indicesEcgMeterData.add(new TableInfo.Index("idx_ecg_meter_data_record_id", false, Arrays.asList("recordId"), Arrays.asList("ASC")));
        final TableInfo _infoEcgMeterData = new TableInfo("ecgMeterData", _columnsEcgMeterData, _foreignKeysEcgMeterData, _indicesEcgMeterData);
        final TableInfo _existingEcgMeterData = TableInfo.read(_db, "ecgMeterData");
        if (!_infoEcgMeterData.equals(_existingEcgMeterData)) {
          return new RoomOpenHelper.ValidationResult(false, "ecgMeterData(com.norribex.dblibrary.bean.EcgMeterDataBean).\n"
                  + " Expected:\n" + _infoEcgMeterData + "\n"
                  + " Found:\n" + _existingEcgMeterData);
        }
        // Five columns; analyseResult is stored as NOT NULL text.
        final HashMap<String, TableInfo.Column> _columnsEcgAnalyseResult = new HashMap<String, TableInfo.Column>(5);
        _columnsEcgAnalyseResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgAnalyseResult.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgAnalyseResult.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgAnalyseResult.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgAnalyseResult.put("analyseResult", new TableInfo.Column("analyseResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgAnalyseResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcgAnalyseResult = new HashSet<TableInfo.Index>(1);
        _indicesEcgAnalyseResult.add(new TableInfo.Index("index_ecgAnalyseResult_userId_timestamp_deviceId", true, Arrays.asList("userId", "timestamp", "deviceId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoEcgAnalyseResult = new TableInfo("ecgAnalyseResult", _columnsEcgAnalyseResult, _foreignKeysEcgAnalyseResult, _indicesEcgAnalyseResult);
        final TableInfo _existingEcgAnalyseResult = TableInfo.read(_db, "ecgAnalyseResult");
        if (!_infoEcgAnalyseResult.equals(_existingEcgAnalyseResult)) {
          return new RoomOpenHelper.ValidationResult(false, "ecgAnalyseResult(com.norribex.dblibrary.bean.EcgAnalyseResultBean).\n"
                  + " Expected:\n" + _infoEcgAnalyseResult + "\n"
                  + " Found:\n" + _existingEcgAnalyseResult);
        }
        // Five columns; lastSyncCount is an integer with no default.
        final HashMap<String, TableInfo.Column> _columnsDtDeviceSyncInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsDtDeviceSyncInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtDeviceSyncInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtDeviceSyncInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtDeviceSyncInfo.put("lastSyncCount", new TableInfo.Column("lastSyncCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtDeviceSyncInfo.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDtDeviceSyncInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDtDeviceSyncInfo = new HashSet<TableInfo.Index>(1);
        _indicesDtDeviceSyncInfo.add(new TableInfo.Index("index_dtDeviceSyncInfo_userId_deviceId", true, Arrays.asList("userId", "deviceId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDtDeviceSyncInfo = new TableInfo("dtDeviceSyncInfo", _columnsDtDeviceSyncInfo, _foreignKeysDtDeviceSyncInfo, _indicesDtDeviceSyncInfo);
        final TableInfo _existingDtDeviceSyncInfo = TableInfo.read(_db, "dtDeviceSyncInfo");
        if (!_infoDtDeviceSyncInfo.equals(_existingDtDeviceSyncInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "dtDeviceSyncInfo(com.norribex.dblibrary.bean.DTDeviceSyncBean).\n"
                  + " Expected:\n" + _infoDtDeviceSyncInfo + "\n"
                  + " Found:\n" + _existingDtDeviceSyncInfo);
        }
        // Reached only when all thirteen tables matched; the null message means there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e9b7b35ace029785fe959064f3f007aa", "069b3289d4f02a23e53a9f867854aa1c");
    // The SQLite helper configuration takes the context and file name from Room's configuration
    // and uses the RoomOpenHelper callback built above, so every open passes through the delegate.
    // A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database builder, so a custom factory chosen there decides which
    // SQLite implementation opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room reports to observing queries. A table left out of this
  // list never triggers a refresh, even if a DAO query reads it.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Empty, because no FTS tables exist whose shadow tables would have to be mapped.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because the schema declares no views that would need their underlying tables tracked.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All thirteen tables created above are named here, using the same spelling and case as in the
    // SQL.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserBean","device","record","breatheRecord","bloodPressureRecord","dtTemperatureRecord","dt_temp_setting","deviceSyncTime","UserInfoBean","ecgMeasureRecord","ecgMeterData","ecgAnalyseResult","dtDeviceSyncInfo");
  }

  // Deletes every row from all thirteen tables but keeps their schema. Afterwards it checkpoints
  // the write-ahead log and compacts the file when no outer transaction is open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because this blocking work could freeze the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class rather than the raw handle, so Room's
      // invalidation bookkeeping is synced with it.
      super.beginTransaction();
      // Foreign-key checks are postponed until commit. The DELETE order below therefore cannot
      // trip a constraint midway; for example, ecgMeasureRecord is emptied before ecgMeterData,
      // and its cascade removes the child rows first.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `UserBean`");
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `record`");
      _db.execSQL("DELETE FROM `breatheRecord`");
      _db.execSQL("DELETE FROM `bloodPressureRecord`");
      _db.execSQL("DELETE FROM `dtTemperatureRecord`");
      _db.execSQL("DELETE FROM `dt_temp_setting`");
      _db.execSQL("DELETE FROM `deviceSyncTime`");
      _db.execSQL("DELETE FROM `UserInfoBean`");
      _db.execSQL("DELETE FROM `ecgMeasureRecord`");
      _db.execSQL("DELETE FROM `ecgMeterData`");
      _db.execSQL("DELETE FROM `ecgAnalyseResult`");
      _db.execSQL("DELETE FROM `dtDeviceSyncInfo`");
      // Marks the transaction for commit. An exception from any DELETE skips this, so
      // endTransaction rolls back and no table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed whether the deletes succeeded or threw.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file. The returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own outer transaction
      // open, endTransaction above did not finish it, and this check skips the compaction instead
      // of failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes go back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation needs. Room checks
  // this map against the converters supplied to the builder and fails at build time if one is
  // missing.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A plain HashMap with one entry per DAO interface, twelve in all.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BreatheRecordDao.class, BreatheRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BloodPressureRecordDao.class, BloodPressureRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DtTempRecordDao.class, DtTempRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DtTempSettingDao.class, DtTempSettingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeviceSyncTimeDao.class, DeviceSyncTimeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    // For EcgMeasureRecordDao, the list comes from EcgRecordDaoImpl.emptyClassList rather than a
    // getRequiredConverters method, and Room checks whatever that call returns.
    _typeConvertersMap.put(EcgMeasureRecordDao.class, EcgRecordDaoImpl.emptyClassList());
    _typeConvertersMap.put(EcgAnalyseResultDao.class, EcgAnalyseResultDaoImpl.getRequiredConverters());
    // DtDeviceSyncDao is paired with DeviceSyncDaoImpl, the same class dtDeviceSyncDao()
    // constructs, so converters are checked for the implementation actually used.
    _typeConvertersMap.put(DtDeviceSyncDao.class, DeviceSyncDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder needs no AutoMigrationSpec instances for this database.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns new Migration objects on each call. Room adds each one only when the builder did not
  // already register a migration starting at the same version, so a builder-supplied migration
  // takes precedence. Room then looks for a migration path from the file's version to the
  // delegate's version, 20.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Built fresh, so callers may not rely on getting the same Migration instances twice.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Entries are added in the listed order. Room picks a path by the versions each Migration
    // declares, not by list position.
    _autoMigrations.add(new Migration1To5());
    _autoMigrations.add(new Migration5To6());
    _autoMigrations.add(new Migration6To9());
    _autoMigrations.add(new Migration9To10());
    _autoMigrations.add(new Migration10To11());
    _autoMigrations.add(new Migration11To12());
    _autoMigrations.add(new Migration12To13());
    _autoMigrations.add(new Migration13To14());
    _autoMigrations.add(new Migration14To15());
    _autoMigrations.add(new Migration15To16());
    _autoMigrations.add(new Migration16To17());
    _autoMigrations.add(new Migration17To18());
    _autoMigrations.add(new Migration18To19());
    _autoMigrations.add(new Migration19To20());
    return _autoMigrations;
  }

  // Double-checked lazy creation. Later calls return the cached DAO without locking; only the
  // first calls contend for the lock.
  @Override
  public UserDao userDao() {
    // Fast path: the volatile read sees a fully constructed DAO once any thread has published one.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database instance. All twelve getters share this monitor, so concurrent first
      // calls to different getters also wait for each other.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have created the DAO while
        // this one was waiting; without it, two instances could be built.
        if(_userDao == null) {
          // The implementation receives this database, through which its queries reach the open
          // helper and the invalidation tracker.
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern; builds DeviceDaoImpl once and returns it to every later caller.
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDaoImpl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Same lazy pattern for record sessions, backed by RecordDaoImpl.
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }

  // Lazily builds BreatheRecordDaoImpl from the app.dao package and caches it in
  // _breatheRecordDao.
  @Override
  public BreatheRecordDao breatheRecordDao() {
    if (_breatheRecordDao != null) {
      return _breatheRecordDao;
    } else {
      synchronized(this) {
        if(_breatheRecordDao == null) {
          _breatheRecordDao = new BreatheRecordDaoImpl(this);
        }
        return _breatheRecordDao;
      }
    }
  }

  // Lazily builds BloodPressureRecordDaoImpl, which is imported from the library's own dao package
  // rather than app.dao.
  @Override
  public BloodPressureRecordDao bloodPressureRecordDao() {
    if (_bloodPressureRecordDao != null) {
      return _bloodPressureRecordDao;
    } else {
      synchronized(this) {
        if(_bloodPressureRecordDao == null) {
          _bloodPressureRecordDao = new BloodPressureRecordDaoImpl(this);
        }
        return _bloodPressureRecordDao;
      }
    }
  }

  // Lazily builds DtTempRecordDaoImpl, also from the library's dao package.
  @Override
  public DtTempRecordDao dtTempRecordDao() {
    if (_dtTempRecordDao != null) {
      return _dtTempRecordDao;
    } else {
      synchronized(this) {
        if(_dtTempRecordDao == null) {
          _dtTempRecordDao = new DtTempRecordDaoImpl(this);
        }
        return _dtTempRecordDao;
      }
    }
  }

  // Lazily builds DtTempSettingDaoImpl for the thermometer settings interface.
  @Override
  public DtTempSettingDao dtTempSettingDao() {
    if (_dtTempSettingDao != null) {
      return _dtTempSettingDao;
    } else {
      synchronized(this) {
        if(_dtTempSettingDao == null) {
          _dtTempSettingDao = new DtTempSettingDaoImpl(this);
        }
        return _dtTempSettingDao;
      }
    }
  }

  // Lazily builds DeviceSyncTimeDaoImpl; it is separate from dtDeviceSyncDao(), which uses a
  // different implementation class.
  @Override
  public DeviceSyncTimeDao deviceSyncTimeDao() {
    if (_deviceSyncTimeDao != null) {
      return _deviceSyncTimeDao;
    } else {
      synchronized(this) {
        if(_deviceSyncTimeDao == null) {
          _deviceSyncTimeDao = new DeviceSyncTimeDaoImpl(this);
        }
        return _deviceSyncTimeDao;
      }
    }
  }

  // Lazily builds UserInfoDaoImpl for the profile interface.
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // The getter is named ecgMeasureDao, but it fills _ecgMeasureRecordDao and constructs
  // EcgRecordDaoImpl; the converter map above pairs the same interface with that class.
  @Override
  public EcgMeasureRecordDao ecgMeasureDao() {
    if (_ecgMeasureRecordDao != null) {
      return _ecgMeasureRecordDao;
    } else {
      synchronized(this) {
        if(_ecgMeasureRecordDao == null) {
          _ecgMeasureRecordDao = new EcgRecordDaoImpl(this);
        }
        return _ecgMeasureRecordDao;
      }
    }
  }

  // The getter is named ecgAnalyseDao; it caches an EcgAnalyseResultDaoImpl in
  // _ecgAnalyseResultDao.
  @Override
  public EcgAnalyseResultDao ecgAnalyseDao() {
    if (_ecgAnalyseResultDao != null) {
      return _ecgAnalyseResultDao;
    } else {
      synchronized(this) {
        if(_ecgAnalyseResultDao == null) {
          _ecgAnalyseResultDao = new EcgAnalyseResultDaoImpl(this);
        }
        return _ecgAnalyseResultDao;
      }
    }
  }

  // Lazily builds DeviceSyncDaoImpl for the DtDeviceSyncDao interface. The converter map uses the
  // same class for this interface.
  @Override
  public DtDeviceSyncDao dtDeviceSyncDao() {
    if (_dtDeviceSyncDao != null) {
      return _dtDeviceSyncDao;
    } else {
      synchronized(this) {
        if(_dtDeviceSyncDao == null) {
          _dtDeviceSyncDao = new DeviceSyncDaoImpl(this);
        }
        return _dtDeviceSyncDao;
      }
    }
  }
}
