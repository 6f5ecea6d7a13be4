package ir.zallario.privates.hamayeshevfe.db;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.chrono.PersianChronology;

/**
 * Maps rows of tbl_feed, one per RSS entry. Every column name comes from the constants here.
 */
@DatabaseTable(tableName = Feed.TABLE_NAME)
@SuppressWarnings("serial")
public class Feed extends __BaseModel<Feed, String> {

	protected static final String TABLE_NAME = "tbl_feed";
	protected static final String COL_TITLE = "title";
	protected static final String COL_DES = "des";
	protected static final String COL_TEXT = "text";
	protected static final String COL_LINK = "link";
	protected static final String COL_PUB_DATE = "pub_date";
	protected static final String COL_CAT = "cat";

	private static final String[] MONTHS = { "فروردین", "اردیبهشت", "خرداد", "تیر",
			"مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند" };
	/**
	 * Indexed by Joda-Time's day of week less one, Monday first.
	 */
	private static final String[] WEEKDAYS = { "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه",
			"جمعه", "شنبه", "یکشنبه" };

	/**
	 * The entry's URI is the key, so syncing the same entry again updates its row.
	 */
	@DatabaseField(columnName = COL_ID, id = true)
	private String id;
	@DatabaseField(columnName = COL_TITLE, canBeNull = true)
	private String title = null;
	@DatabaseField(columnName = COL_DES, canBeNull = true)
	private String des = null;
	@DatabaseField(columnName = COL_TEXT, canBeNull = true)
	private String text = null;
	@DatabaseField(columnName = COL_LINK, canBeNull = true)
	private String link = null;
	/**
	 * Stored as milliseconds since the epoch, so rows sort by it.
	 */
	@DatabaseField(columnName = COL_PUB_DATE, canBeNull = false)
	private long pubDate = 0;
	@DatabaseField(columnName = COL_CAT, canBeNull = true)
	private String cat = null;

	public Feed() {
	}

	public Feed(final String id) {
		this();
		this.setId(id);
	}

	public static RuntimeExceptionDao<Feed, String> getDAO(final Context context) {
		return getDatabaseHelper(context).getFeedDao();
	}

	public static RuntimeExceptionDao<Feed, String> getDAO() {
		return getDatabaseHelper().getFeedDao();
	}

	public static List<Feed> getAll() {
		return getDAO().queryForAll();
	}

	/**
	 * Returns null when no row has the id, also for a null id.
	 */
	public static Feed getById(final String id) {
		return id == null ? null : getDAO().queryForId(id);
	}

	/**
	 * Rows whose category contains the text, oldest first by publication date. On SQLException an
	 * empty list is returned.
	 */
	public static List<Feed> getByCatLike(final String cat) {
		List<Feed> list;
		try {
			final QueryBuilder<Feed, String> queryBuilder = getDAO().queryBuilder();
			queryBuilder.where().like(Feed.COL_CAT, new SelectArg("%" + cat + "%"));
			queryBuilder.orderBy(Feed.COL_PUB_DATE, true);
			list = queryBuilder.query();
		} catch (final SQLException ed) {
			list = new ArrayList<Feed>();
		}
		return list;
	}

	public String getId() {
		return this.id;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getDes() {
		return this.des;
	}

	public void setDes(final String des) {
		this.des = des;
	}

	public String getText() {
		return this.text;
	}

	public void setText(final String text) {
		this.text = text;
	}

	public String getLink() {
		return this.link;
	}

	public void setLink(final String link) {
		this.link = link;
	}

	/**
	 * A null Date throws NullPointerException.
	 */
	public void setPubDate(final Date pubDate) {
		this.pubDate = pubDate.getTime();
	}

	public void setCat(final String cat) {
		this.cat = cat;
	}

	private DateTime getPersianPubDate() {
		return new DateTime(this.pubDate, PersianChronology.getInstance());
	}

	/**
	 * The Persian date with its weekday and month name, for example "شنبه 24 تیر 1374".
	 */
	public String getTimeNew() {
		final DateTime date = this.getPersianPubDate();
		return WEEKDAYS[date.getDayOfWeek() - 1] + " " + date.getDayOfMonth() + " "
				+ MONTHS[date.getMonthOfYear() - 1] + " " + date.getYear();
	}

	/**
	 * The Persian date with the time of day, for example "1374/04/24 14:30".
	 */
	public String getTime() {
		return this.getPersianPubDate().toString("yyyy/MM/dd HH:mm");
	}

	@Override
	protected Feed getModel() {
		return this;
	}

	@Override
	public RuntimeExceptionDao<Feed, String> getDao(final Context context) {
		return getDAO(context);
	}

	@Override
	public RuntimeExceptionDao<Feed, String> getDao() {
		return getDAO();
	}

}
