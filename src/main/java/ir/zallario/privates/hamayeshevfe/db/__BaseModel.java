/*
 * Adds three non-null columns, a version, a last version and a disabled flag, to the table of
 * every model that extends this class. No accessors are declared here, so objects built in code
 * carry 0, 0 and false.
 */
package ir.zallario.privates.hamayeshevfe.db;

import com.j256.ormlite.field.DatabaseField;

abstract class __BaseModel<T, ID> extends ___Model<T, ID> {

	protected static final String COL_VERSION = "version";
	protected static final String COL_LAST_VERSION = "last_version";
	protected static final String COL_IS_DISABLED = "is_disabled";

	@DatabaseField(columnName = COL_VERSION, canBeNull = false)
	private final long version;
	@DatabaseField(columnName = COL_LAST_VERSION, canBeNull = false)
	private final long lastVersion;
	@DatabaseField(columnName = COL_IS_DISABLED, canBeNull = false)
	private final boolean disabled;

	{
		this.version = 0;
		this.lastVersion = 0;
		this.disabled = false;
	}

}
