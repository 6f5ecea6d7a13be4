/*
 * Maps one row of the control table through ORMLite: nullable text columns, a minimum version, two
 * flags and an edit time, plus the version and disabled columns inherited from the base model.
 * Static helpers fetch the DAO from Static's database helper and run lookups, filtered queries,
 * counts and deletes on it. The instance methods inherited from the base model save, refresh or
 * delete a single row through the same DAO via getDao. The id is a plain primary key, not
 * generated, so callers must set it before create or createOrUpdate.
 */
package ir.zallario.privates.hamayeshevfe.db;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = Control.TABLE_NAME)
@SuppressWarnings("serial")
public class Control extends __BaseModel<Control, Integer> {

	protected static final String TABLE_NAME = "tbl_control";
	protected static final String COL_RSS = "rss";
	protected static final String COL_PROGRAMS = "program";
	protected static final String COL_MAP = "map";
	protected static final String COL_REGISTER = "register";
	protected static final String COL_ADDRESS = "address";
	protected static final String COL_LOCATION = "location";
	protected static final String COL_MINVERSION = "min_version";
	protected static final String COL_IS_DOWNLOADED = "is_downloaded";
	protected static final String COL_IS_ROW3_VISIBLE = "is_row3_visible";
	protected static final String COL_LAST_EDIT_TIME = "last_edit_time";

	@DatabaseField(columnName = COL_ID, id = true)
	private int id;
	@DatabaseField(columnName = COL_RSS, canBeNull = true)
	private String rss = null;
	@DatabaseField(columnName = COL_PROGRAMS, canBeNull = true)
	private String programs = null;
	@DatabaseField(columnName = COL_MAP, canBeNull = true)
	private String map = null;
	@DatabaseField(columnName = COL_REGISTER, canBeNull = true)
	private String register = null;
	@DatabaseField(columnName = COL_ADDRESS, canBeNull = true)
	private String address = null;
	@DatabaseField(columnName = COL_LOCATION, canBeNull = true)
	private String location = null;
	/**
	 * These defaults (minVersion 1, isRow3Visible true) apply to objects built in code; rows read
	 * from the database carry their stored values instead.
	 */
	@DatabaseField(columnName = COL_MINVERSION, canBeNull = false)
	private int minVersion = 1;
	@DatabaseField(columnName = COL_IS_DOWNLOADED, canBeNull = false)
	private boolean isDownloaded = false;
	@DatabaseField(columnName = COL_IS_ROW3_VISIBLE, canBeNull = false)
	private boolean isRow3Visible = true;
	@DatabaseField(columnName = COL_LAST_EDIT_TIME, canBeNull = false)
	private long lastEditTime = 0;

	public Control() {
	}

	public Control(final int id) {
		this();
		this.setId(id);
	}

	public static RuntimeExceptionDao<Control, Integer> getDAO(
			final Context context) {
		return getDatabaseHelper(context).getControlDao();
	}

	/**
	 * Uses the context-free helper lookup; every static query and delete below goes through this
	 * overload, not the context one.
	 */
	public static RuntimeExceptionDao<Control, Integer> getDAO() {
		return getDatabaseHelper().getControlDao();
	}

	public static List<Control> getAll() {
		return getDAO().queryForAll();
	}

	public static Control getById(final Integer id) {
		return getDAO().queryForId(id);
	}

	/**
	 * Returns rows with the given downloaded flag, newest lastEditTime first, because orderBy's
	 * ascending argument is false. A SQLException from the query builder yields an empty list, so
	 * an empty result can also mean the query failed.
	 */
	public static List<Control> getByIsDownloaded(final boolean isDownloaded) {
		List<Control> list;
		try {
			final QueryBuilder<Control, Integer> queryBuilder = getDAO()
					.queryBuilder();
			queryBuilder.where().eq(Control.COL_IS_DOWNLOADED, isDownloaded);
			queryBuilder.orderBy(Control.COL_LAST_EDIT_TIME, false);
			list = queryBuilder.query();
		} catch (final SQLException ed) {
			list = new ArrayList<Control>();
		}
		return list;
	}

	/**
	 * Counts rows with the given flag; on SQLException it returns 0, the same value as when no
	 * rows match.
	 */
	public static long countIsDownloaded(final boolean isDownloaded) {
		long count = 0;
		try {
			final QueryBuilder<Control, Integer> queryBuilder = getDAO()
					.queryBuilder();
			queryBuilder.where().eq(Control.COL_IS_DOWNLOADED, isDownloaded);
			count = queryBuilder.countOf();
		} catch (final SQLException ed) {
		}
		return count;
	}

	/**
	 * Unlike the two query helpers above, these DAO calls are not caught here; RuntimeExceptionDao
	 * rethrows database errors as unchecked exceptions.
	 */
	public static void delete(final Control item) {
		getDAO().delete(item);
	}

	public static void delete(final Collection<Control> items) {
		getDAO().delete(items);
	}

	public static void deleteById(final Integer id) {
		getDAO().deleteById(id);
	}

	public static void deleteIds(final Collection<Integer> ids) {
		getDAO().deleteIds(ids);
	}

	public static long count() {
		return getDAO().countOf();
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public String getRss() {
		return this.rss;
	}

	public void setRss(final String rss) {
		this.rss = rss;
	}

	public String getPrograms() {
		return this.programs;
	}

	public void setPrograms(final String programs) {
		this.programs = programs;
	}

	public String getMap() {
		return this.map;
	}

	public void setMap(final String map) {
		this.map = map;
	}

	public String getRegister() {
		return this.register;
	}

	public void setRegister(final String register) {
		this.register = register;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(final String address) {
		this.address = address;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(final String location) {
		this.location = location;
	}

	public int getMinVersion() {
		return this.minVersion;
	}

	public void setMinVersion(final int minVersion) {
		this.minVersion = minVersion;
	}

	/**
	 * Parses decimal text, e.g. "3" gives 3; null or non-numeric text throws
	 * NumberFormatException.
	 */
	public void setMinVersion(final String minVersion) {
		this.setMinVersion(Integer.valueOf(minVersion));
	}

	public boolean isDownloaded() {
		return this.isDownloaded;
	}

	public void setDownloaded(final boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}

	public boolean isRow3Visible() {
		return this.isRow3Visible;
	}

	public void setRow3Visible(final boolean isRow3Visible) {
		this.isRow3Visible = isRow3Visible;
	}

	/**
	 * Boolean.valueOf gives true only for "true" in any letter case; "1", "yes" or null all give
	 * false.
	 */
	public void setRow3Visible(final String isRow3Visible) {
		this.setRow3Visible(Boolean.valueOf(isRow3Visible));
	}

	public long getLastEditTime() {
		return this.lastEditTime;
	}

	public void setLastEditTime(final long lastEditTime) {
		this.lastEditTime = lastEditTime;
	}

	/**
	 * Stores milliseconds since the epoch; a null date throws NullPointerException.
	 */
	public void setLastEditTime(final Date lastEditTime) {
		this.setLastEditTime(lastEditTime.getTime());
	}

	/**
	 * Returns this directly, so the base class's unchecked cast is never used for this model.
	 */
	@Override
	protected Control getModel() {
		return this;
	}

	/**
	 * Instance operations such as save and delete reach the same DAO as the static helpers through
	 * these two overrides.
	 */
	@Override
	public RuntimeExceptionDao<Control, Integer> getDao(final Context context) {
		return getDAO(context);
	}

	@Override
	public RuntimeExceptionDao<Control, Integer> getDao() {
		return getDAO();
	}

}
