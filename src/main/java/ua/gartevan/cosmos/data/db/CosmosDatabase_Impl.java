/*
 * Implements the app's Room database at schema version 13: it creates, drops and validates nine
 * tables, builds the SQLite open helper that runs those steps, and hands out one lazily built
 * instance of each of three DAOs. createOpenHelper wraps a RoomOpenHelper delegate in the helper
 * produced by the configured factory. The library then calls createAllTables and onCreate for a
 * new file, onPreMigrate, migrations and onPostMigrate for an upgrade, onValidateSchema to check
 * the result, and onOpen last. The nine table names recur in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so a table change must be made
 * in all five places.
 */
package ua.gartevan.cosmos.data.db;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CosmosDatabase_Impl extends CosmosDatabase {
  // Cached DAO, null until the first getCategoryDAO call. It is volatile so the unlocked fast-path
  // read in the getter sees an instance fully built by another thread.
  private volatile CategoryDAO _categoryDAO;

  // Cached DAO for getTimeZoneDAO, with the same lazy, volatile publication rules as _categoryDAO.
  private volatile TimeZoneDAO _timeZoneDAO;

  // Cached DAO for getFavoriteSymbolsDAO, with the same lazy, volatile publication rules as
  // _categoryDAO.
  private volatile FavoriteSymbolsDAO _favoriteSymbolsDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares 13 with the version stored in the file to choose between create,
    // migrate or destructive recreate. The first string passed after the delegate must match the
    // identity hash written into room_master_table by createAllTables. On open, RoomOpenHelper
    // checks the stored hash against these strings, and a mismatch at the same version makes
    // opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // category_id alone is the primary key, so a second row with the same id conflicts even
        // when its account_code differs. Every column is NOT NULL, so any entity field mapped here
        // cannot be stored as null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryDBO` (`category_id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `path` TEXT NOT NULL, `empty` INTEGER NOT NULL, `localization_key` TEXT NOT NULL, `parent_category_id` TEXT NOT NULL, `account_code` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `source_type` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
        // The three non-unique single-column indexes must match the Index entries in
        // onValidateSchema in name, uniqueness, columns and order, or validation reports a
        // mismatch.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CategoryDBO_parent_category_id` ON `CategoryDBO` (`parent_category_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CategoryDBO_account_code` ON `CategoryDBO` (`account_code`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CategoryDBO_source_type` ON `CategoryDBO` (`source_type`)");
        // Keyed by account_code, so each account holds at most one sync row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategorySyncDBO` (`account_code` TEXT NOT NULL, `sync_timestamp` INTEGER NOT NULL, `source_type` TEXT NOT NULL, PRIMARY KEY(`account_code`))");
        // Composite key (category_id, symbol_name): one symbol may appear under several
        // categories, but only once in each. account_code is not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstrumentDBO` (`category_id` TEXT NOT NULL, `symbol_name` TEXT NOT NULL, `account_code` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `instrument_name` TEXT NOT NULL, `instrument_description` TEXT NOT NULL, `source_type` TEXT NOT NULL, `instrument_tag` TEXT NOT NULL, PRIMARY KEY(`category_id`, `symbol_name`))");
        // Composite key (customer_id, zone_id): each customer holds each zone at most once. The
        // offset is kept both as text and as an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TimeZoneDBO` (`customer_id` TEXT NOT NULL, `zone_id` TEXT NOT NULL, `zone_display_offset` TEXT NOT NULL, `zone_millis_offset` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`customer_id`, `zone_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TimeZoneSyncDBO` (`customer_id` TEXT NOT NULL, `sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))");
        // Composite key (account_code, symbol_name) allows one row per symbol per account. The
        // three flag columns are plain INTEGERs with no CHECK constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteSymbolDBO` (`account_code` TEXT NOT NULL, `symbol_name` TEXT NOT NULL, `synced` INTEGER NOT NULL, `marked_to_add` INTEGER NOT NULL, `marked_to_remove` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`account_code`, `symbol_name`))");
        // Keyed by account_code, so there is one state row per account.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteSyncStateDBO` (`account_code` TEXT NOT NULL, `synced` INTEGER NOT NULL, `has_favorites` INTEGER NOT NULL, PRIMARY KEY(`account_code`))");
        // Keyed by sync_name, so each named sync keeps a single timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommonSyncDBO` (`sync_name` TEXT NOT NULL, `sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`sync_name`))");
        // Unlike the other tables, this one uses an AUTOINCREMENT surrogate id as its key.
        // Uniqueness of (category_id, symbol_name) comes from the unique index created next, not
        // from the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PriceCacheDBO` (`category_id` TEXT NOT NULL, `symbol_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `trade_sell_btn_txt` TEXT NOT NULL, `trade_buy_btn_txt` TEXT NOT NULL, `diff_text` TEXT NOT NULL, `isTradingOpened` INTEGER NOT NULL, `isTradingHours` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Because this index is unique, inserting a second row with the same category and symbol
        // violates a constraint. onValidateSchema expects it with unique set to true.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PriceCacheDBO_category_id_symbol_name` ON `PriceCacheDBO` (`category_id`, `symbol_name`)");
        // room_master_table holds the schema's identity hash. Room reads it on each open to
        // confirm the file was built from this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one master row, even if this statement
        // runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '354c3b4c532ca63a8a7e61c3cd4da8b9')");
      }

      // Room uses this for destructive migration. It drops all nine tables, which also removes
      // their indexes, then notifies each registered callback. room_master_table is left in place.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CategoryDBO`");
        db.execSQL("DROP TABLE IF EXISTS `CategorySyncDBO`");
        db.execSQL("DROP TABLE IF EXISTS `InstrumentDBO`");
        db.execSQL("DROP TABLE IF EXISTS `TimeZoneDBO`");
        db.execSQL("DROP TABLE IF EXISTS `TimeZoneSyncDBO`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteSymbolDBO`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteSyncStateDBO`");
        db.execSQL("DROP TABLE IF EXISTS `CommonSyncDBO`");
        db.execSQL("DROP TABLE IF EXISTS `PriceCacheDBO`");
        // mCallbacks comes from RoomDatabase and stays null when no callback was registered on the
        // builder.
        if (mCallbacks != null) {
          // Callbacks run in registration order. The size is read once before the loop starts.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards the new database to the
      // registered callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after any create or migration. mDatabase is stored and the
      // invalidation tracker set up before the callbacks run, so changes an onOpen callback makes
      // go through an initialized tracker.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Drops Room's FTS content-sync triggers before migrations run. None of the nine tables is
      // an FTS table, so there are none to remove here.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because the schema has no FTS tables or views whose triggers would need to be
      // restored after migrating.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // For each table it builds the expected TableInfo, reads the actual one from the file, and
      // returns on the first mismatch, so later tables go unchecked. RoomOpenHelper turns an
      // invalid result into an exception carrying the message, which stops the database from
      // opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 9 matches the column count. The Column arguments are name, type affinity, NOT
        // NULL, primary-key position (0 means not in the key, 1 and up give the position within
        // it), default value, and where the column came from.
        final HashMap<String, TableInfo.Column> _columnsCategoryDBO = new HashMap<String, TableInfo.Column>(9);
        // Position 1 makes category_id the only key column, matching PRIMARY KEY(category_id) in
        // the CREATE statement.
        _columnsCategoryDBO.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("empty", new TableInfo.Column("empty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("localization_key", new TableInfo.Column("localization_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("parent_category_id", new TableInfo.Column("parent_category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("account_code", new TableInfo.Column("account_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryDBO.put("source_type", new TableInfo.Column("source_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The set is empty because the CREATE statement declares no REFERENCES clauses. Adding one
        // there without a matching entry here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryDBO = new HashSet<TableInfo.Index>(3);
        // An Index entry is compared by name, unique flag, column list and sort orders. Renaming
        // an index in the CREATE statement alone breaks validation.
        _indicesCategoryDBO.add(new TableInfo.Index("index_CategoryDBO_parent_category_id", false, Arrays.asList("parent_category_id"), Arrays.asList("ASC")));
        _indicesCategoryDBO.add(new TableInfo.Index("index_CategoryDBO_account_code", false, Arrays.asList("account_code"), Arrays.asList("ASC")));
        _indicesCategoryDBO.add(new TableInfo.Index("index_CategoryDBO_source_type", false, Arrays.asList("source_type"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryDBO = new TableInfo("CategoryDBO", _columnsCategoryDBO, _foreignKeysCategoryDBO, _indicesCategoryDBO);
        // TableInfo.read inspects the table as it actually exists in the opened file, including
        // its columns, foreign keys and indexes.
        final TableInfo _existingCategoryDBO = TableInfo.read(db, "CategoryDBO");
        // Any difference in a column's type, nullability or key position, or in a foreign key or
        // index, makes the two unequal.
        if (!_infoCategoryDBO.equals(_existingCategoryDBO)) {
          // The message names the table and its entity class, then prints the expected and found
          // definitions so the differing part can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "CategoryDBO(ua.gartevan.cosmos.data.db.dbo.CategoryDBO).\n"
                  + " Expected:\n" + _infoCategoryDBO + "\n"
                  + " Found:\n" + _existingCategoryDBO);
        }
        // Same pattern as CategoryDBO: three columns, with account_code as the only key column and
        // no indexes.
        final HashMap<String, TableInfo.Column> _columnsCategorySyncDBO = new HashMap<String, TableInfo.Column>(3);
        _columnsCategorySyncDBO.put("account_code", new TableInfo.Column("account_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySyncDBO.put("sync_timestamp", new TableInfo.Column("sync_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySyncDBO.put("source_type", new TableInfo.Column("source_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategorySyncDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategorySyncDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorySyncDBO = new TableInfo("CategorySyncDBO", _columnsCategorySyncDBO, _foreignKeysCategorySyncDBO, _indicesCategorySyncDBO);
        final TableInfo _existingCategorySyncDBO = TableInfo.read(db, "CategorySyncDBO");
        if (!_infoCategorySyncDBO.equals(_existingCategorySyncDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "CategorySyncDBO(ua.gartevan.cosmos.data.db.dbo.CategorySyncDBO).\n"
                  + " Expected:\n" + _infoCategorySyncDBO + "\n"
                  + " Found:\n" + _existingCategorySyncDBO);
        }
        // Eight columns, no foreign keys and no indexes are expected.
        final HashMap<String, TableInfo.Column> _columnsInstrumentDBO = new HashMap<String, TableInfo.Column>(8);
        _columnsInstrumentDBO.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 places symbol_name second in the composite key. Swapping the key order in the
        // CREATE statement without changing these positions fails validation.
        _columnsInstrumentDBO.put("symbol_name", new TableInfo.Column("symbol_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentDBO.put("account_code", new TableInfo.Column("account_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentDBO.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentDBO.put("instrument_name", new TableInfo.Column("instrument_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentDBO.put("instrument_description", new TableInfo.Column("instrument_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentDBO.put("source_type", new TableInfo.Column("source_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentDBO.put("instrument_tag", new TableInfo.Column("instrument_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstrumentDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstrumentDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstrumentDBO = new TableInfo("InstrumentDBO", _columnsInstrumentDBO, _foreignKeysInstrumentDBO, _indicesInstrumentDBO);
        final TableInfo _existingInstrumentDBO = TableInfo.read(db, "InstrumentDBO");
        if (!_infoInstrumentDBO.equals(_existingInstrumentDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "InstrumentDBO(ua.gartevan.cosmos.data.db.dbo.InstrumentDBO).\n"
                  + " Expected:\n" + _infoInstrumentDBO + "\n"
                  + " Found:\n" + _existingInstrumentDBO);
        }
        // Five columns, with the key positions set next.
        final HashMap<String, TableInfo.Column> _columnsTimeZoneDBO = new HashMap<String, TableInfo.Column>(5);
        _columnsTimeZoneDBO.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes zone_id the second column of the (customer_id, zone_id) key.
        _columnsTimeZoneDBO.put("zone_id", new TableInfo.Column("zone_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneDBO.put("zone_display_offset", new TableInfo.Column("zone_display_offset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneDBO.put("zone_millis_offset", new TableInfo.Column("zone_millis_offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneDBO.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeZoneDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeZoneDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeZoneDBO = new TableInfo("TimeZoneDBO", _columnsTimeZoneDBO, _foreignKeysTimeZoneDBO, _indicesTimeZoneDBO);
        final TableInfo _existingTimeZoneDBO = TableInfo.read(db, "TimeZoneDBO");
        if (!_infoTimeZoneDBO.equals(_existingTimeZoneDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeZoneDBO(ua.gartevan.cosmos.data.db.dbo.TimeZoneDBO).\n"
                  + " Expected:\n" + _infoTimeZoneDBO + "\n"
                  + " Found:\n" + _existingTimeZoneDBO);
        }
        // Two columns, with customer_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsTimeZoneSyncDBO = new HashMap<String, TableInfo.Column>(2);
        _columnsTimeZoneSyncDBO.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZoneSyncDBO.put("sync_timestamp", new TableInfo.Column("sync_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeZoneSyncDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeZoneSyncDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeZoneSyncDBO = new TableInfo("TimeZoneSyncDBO", _columnsTimeZoneSyncDBO, _foreignKeysTimeZoneSyncDBO, _indicesTimeZoneSyncDBO);
        final TableInfo _existingTimeZoneSyncDBO = TableInfo.read(db, "TimeZoneSyncDBO");
        if (!_infoTimeZoneSyncDBO.equals(_existingTimeZoneSyncDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeZoneSyncDBO(ua.gartevan.cosmos.data.db.dbo.TimeZoneSyncDBO).\n"
                  + " Expected:\n" + _infoTimeZoneSyncDBO + "\n"
                  + " Found:\n" + _existingTimeZoneSyncDBO);
        }
        // Six columns. The next two entries give the two-part key (account_code, symbol_name).
        final HashMap<String, TableInfo.Column> _columnsFavoriteSymbolDBO = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoriteSymbolDBO.put("account_code", new TableInfo.Column("account_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes symbol_name the second part of the composite key.
        _columnsFavoriteSymbolDBO.put("symbol_name", new TableInfo.Column("symbol_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSymbolDBO.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSymbolDBO.put("marked_to_add", new TableInfo.Column("marked_to_add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSymbolDBO.put("marked_to_remove", new TableInfo.Column("marked_to_remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSymbolDBO.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteSymbolDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteSymbolDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteSymbolDBO = new TableInfo("FavoriteSymbolDBO", _columnsFavoriteSymbolDBO, _foreignKeysFavoriteSymbolDBO, _indicesFavoriteSymbolDBO);
        final TableInfo _existingFavoriteSymbolDBO = TableInfo.read(db, "FavoriteSymbolDBO");
        if (!_infoFavoriteSymbolDBO.equals(_existingFavoriteSymbolDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteSymbolDBO(ua.gartevan.cosmos.data.db.dbo.FavoriteSymbolDBO).\n"
                  + " Expected:\n" + _infoFavoriteSymbolDBO + "\n"
                  + " Found:\n" + _existingFavoriteSymbolDBO);
        }
        // Three columns, with account_code as the single key column.
        final HashMap<String, TableInfo.Column> _columnsFavoriteSyncStateDBO = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteSyncStateDBO.put("account_code", new TableInfo.Column("account_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSyncStateDBO.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSyncStateDBO.put("has_favorites", new TableInfo.Column("has_favorites", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteSyncStateDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteSyncStateDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteSyncStateDBO = new TableInfo("FavoriteSyncStateDBO", _columnsFavoriteSyncStateDBO, _foreignKeysFavoriteSyncStateDBO, _indicesFavoriteSyncStateDBO);
        final TableInfo _existingFavoriteSyncStateDBO = TableInfo.read(db, "FavoriteSyncStateDBO");
        if (!_infoFavoriteSyncStateDBO.equals(_existingFavoriteSyncStateDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteSyncStateDBO(ua.gartevan.cosmos.data.db.dbo.FavoriteSyncStateDBO).\n"
                  + " Expected:\n" + _infoFavoriteSyncStateDBO + "\n"
                  + " Found:\n" + _existingFavoriteSyncStateDBO);
        }
        // Two columns, with sync_name as the single key column.
        final HashMap<String, TableInfo.Column> _columnsCommonSyncDBO = new HashMap<String, TableInfo.Column>(2);
        _columnsCommonSyncDBO.put("sync_name", new TableInfo.Column("sync_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonSyncDBO.put("sync_timestamp", new TableInfo.Column("sync_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonSyncDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonSyncDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonSyncDBO = new TableInfo("CommonSyncDBO", _columnsCommonSyncDBO, _foreignKeysCommonSyncDBO, _indicesCommonSyncDBO);
        final TableInfo _existingCommonSyncDBO = TableInfo.read(db, "CommonSyncDBO");
        if (!_infoCommonSyncDBO.equals(_existingCommonSyncDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "CommonSyncDBO(ua.gartevan.cosmos.data.db.dbo.CommonSyncDBO).\n"
                  + " Expected:\n" + _infoCommonSyncDBO + "\n"
                  + " Found:\n" + _existingCommonSyncDBO);
        }
        // Nine columns, where only id takes part in the primary key.
        final HashMap<String, TableInfo.Column> _columnsPriceCacheDBO = new HashMap<String, TableInfo.Column>(9);
        // Position 0 because category_id is not in the primary key. Its uniqueness together with
        // symbol_name is checked through the index entry instead.
        _columnsPriceCacheDBO.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceCacheDBO.put("symbol_name", new TableInfo.Column("symbol_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceCacheDBO.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceCacheDBO.put("trade_sell_btn_txt", new TableInfo.Column("trade_sell_btn_txt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceCacheDBO.put("trade_buy_btn_txt", new TableInfo.Column("trade_buy_btn_txt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceCacheDBO.put("diff_text", new TableInfo.Column("diff_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceCacheDBO.put("isTradingOpened", new TableInfo.Column("isTradingOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceCacheDBO.put("isTradingHours", new TableInfo.Column("isTradingHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is declared last in the CREATE statement yet is key position 1, the only key column.
        _columnsPriceCacheDBO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceCacheDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceCacheDBO = new HashSet<TableInfo.Index>(1);
        // The unique flag true and both ASC orders must match the CREATE UNIQUE INDEX statement.
        _indicesPriceCacheDBO.add(new TableInfo.Index("index_PriceCacheDBO_category_id_symbol_name", true, Arrays.asList("category_id", "symbol_name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPriceCacheDBO = new TableInfo("PriceCacheDBO", _columnsPriceCacheDBO, _foreignKeysPriceCacheDBO, _indicesPriceCacheDBO);
        final TableInfo _existingPriceCacheDBO = TableInfo.read(db, "PriceCacheDBO");
        if (!_infoPriceCacheDBO.equals(_existingPriceCacheDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceCacheDBO(ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO).\n"
                  + " Expected:\n" + _infoPriceCacheDBO + "\n"
                  + " Found:\n" + _existingPriceCacheDBO);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "354c3b4c532ca63a8a7e61c3cd4da8b9", "ae2f633d0968f8c30aa7851571e56ccb");
    // The configuration carries the app context, the database file name and the RoomOpenHelper
    // callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. The helper it returns opens the file
    // lazily, on the first getReadableDatabase or getWritableDatabase call, which is when the
    // callback methods above run.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from the nine tables in one transaction, keeping tables and indexes. It then
  // checkpoints the write-ahead log and vacuums to shrink the file.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Fetching the writable database may itself open the file and run creation or migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through RoomDatabase rather than _db directly lets the invalidation tracker sync its
      // triggers, so observers learn of the deletions once the transaction ends.
      super.beginTransaction();
      // The delete order does not matter because none of the tables declares foreign keys.
      _db.execSQL("DELETE FROM `CategoryDBO`");
      _db.execSQL("DELETE FROM `CategorySyncDBO`");
      _db.execSQL("DELETE FROM `InstrumentDBO`");
      _db.execSQL("DELETE FROM `TimeZoneDBO`");
      _db.execSQL("DELETE FROM `TimeZoneSyncDBO`");
      _db.execSQL("DELETE FROM `FavoriteSymbolDBO`");
      _db.execSQL("DELETE FROM `FavoriteSyncStateDBO`");
      _db.execSQL("DELETE FROM `CommonSyncDBO`");
      _db.execSQL("DELETE FROM `PriceCacheDBO`");
      // If this line is not reached, endTransaction rolls back all nine deletes.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failing DELETE still closes the transaction, as a
      // rollback because it was never marked successful.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open,
      // the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Registers the nine tables whose changes notify observers. A table left out of this list never
  // refreshes observers. Both maps are empty because there are no FTS shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryDBO","CategorySyncDBO","InstrumentDBO","TimeZoneDBO","TimeZoneSyncDBO","FavoriteSymbolDBO","FavoriteSyncStateDBO","CommonSyncDBO","PriceCacheDBO");
  }

  // Maps each DAO interface to the type converters its implementation reports. Room checks this
  // against the converters given to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimeZoneDAO.class, TimeZoneDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteSymbolsDAO.class, FavoriteSymbolsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: this schema declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are supplied, so an upgrade from an older version depends on Migration
  // objects or a destructive fallback set on the builder. Without either, Room fails when opening
  // the file.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking returns a single shared CategoryDAO_Impl bound to this database.
  @Override
  public CategoryDAO getCategoryDAO() {
    // Fast path without the lock. The volatile read shows either null or a fully built instance.
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the monitor. Without this check, two instances could be made.
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        return _categoryDAO;
      }
    }
  }

  // Same double-checked locking as getCategoryDAO, on the shared this monitor, for the favorites
  // DAO.
  @Override
  public FavoriteSymbolsDAO getFavoriteSymbolsDAO() {
    if (_favoriteSymbolsDAO != null) {
      return _favoriteSymbolsDAO;
    } else {
      synchronized(this) {
        if(_favoriteSymbolsDAO == null) {
          _favoriteSymbolsDAO = new FavoriteSymbolsDAO_Impl(this);
        }
        return _favoriteSymbolsDAO;
      }
    }
  }

  // Same double-checked locking as getCategoryDAO, for the time-zone DAO. All three getters lock
  // on this, so they briefly block one another only during first creation.
  @Override
  public TimeZoneDAO getTimeZoneDAO() {
    if (_timeZoneDAO != null) {
      return _timeZoneDAO;
    } else {
      synchronized(this) {
        if(_timeZoneDAO == null) {
          _timeZoneDAO = new TimeZoneDAO_Impl(this);
        }
        return _timeZoneDAO;
      }
    }
  }
}
