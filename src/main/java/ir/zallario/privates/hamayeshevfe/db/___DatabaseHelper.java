package ir.zallario.privates.hamayeshevfe.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

/**
 * Database helper class used to manage the creation and upgrading of the database. This class
 * also provides the DAOs used by the models.
 */
public class ___DatabaseHelper extends OrmLiteSqliteOpenHelper {

	// name of the database file
	private static final String DATABASE_NAME = "ir.zallario.privates.hamayeshevfe.db";
	// any time you make changes to your database objects, you may have to
	// increase the database version
	private static final int DATABASE_VERSION = 3;
	// cached DAO objects for the Feed and Control tables
	private RuntimeExceptionDao<Feed, String> feedRuntimeDao = null;
	/**
	 * Cached DAOs. close() sets them back to null so the next getter builds new ones.
	 */
	private RuntimeExceptionDao<Control, Integer> controlRuntimeDao = null;

	private final Context context;

	public ___DatabaseHelper(final Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	public Context getContext() {
		return this.context;
	}

	/**
	 * This is called when the database is first created. Creates the tables that store the data.
	 */
	@Override
	public void onCreate(final SQLiteDatabase db,
			final ConnectionSource connectionSource) {
		// Each table is created in its own try, so a failure on Feed still lets Control be
		// created. Errors are only printed and never stop onCreate.
		try {
			TableUtils.createTable(connectionSource, Feed.class);
		} catch (final Throwable e) {
			e.printStackTrace();
		}
		try {
			TableUtils.createTable(connectionSource, Control.class);
		} catch (final Throwable e) {
			e.printStackTrace();
		}
		this.addDefaults();
	}

	private void addDefaults() {
	}

	/**
	 * This is called when the database version is raised. All tables are dropped and created
	 * again, so existing data is lost.
	 */
	@Override
	public void onUpgrade(final SQLiteDatabase db,
			final ConnectionSource connectionSource, final int oldVersion,
			final int newVersion) {
		try {
			// ignoreErrors is true, so a missing table does not throw. Both tables are dropped
			// whatever the old and new versions are.
			TableUtils.dropTable(connectionSource, Feed.class, true);
		} catch (final Throwable e) {
			e.printStackTrace();
		}
		try {
			TableUtils.dropTable(connectionSource, Control.class, true);
		} catch (final Throwable e) {
			e.printStackTrace();
		}
		// Recreates the tables after dropping them, so every upgrade leaves them empty.
		this.onCreate(db, connectionSource);
	}

	/**
	 * Close the database connections and clear any cached DAOs.
	 */
	@Override
	public void close() {
		// The parent connections close first. The cached DAOs are then cleared so none built on
		// the closed helper is reused.
		super.close();
		this.feedRuntimeDao = null;
		this.controlRuntimeDao = null;

	}

	/**
	 * Returns the Database Runtime Access Object (DAO) for the Feed class. It will create it
	 * or just give the cached value.
	 */
	public RuntimeExceptionDao<Feed, String> getFeedDao() {
		// Built on first call and reused until close().
		if (this.feedRuntimeDao == null) {
			this.feedRuntimeDao = this.getRuntimeExceptionDao(Feed.class);
		}
		return this.feedRuntimeDao;
	}

	public RuntimeExceptionDao<Control, Integer> getControlDao() {
		if (this.controlRuntimeDao == null) {
			this.controlRuntimeDao = this.getRuntimeExceptionDao(Control.class);
		}
		return this.controlRuntimeDao;
	}

}
