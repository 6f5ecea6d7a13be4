/*
 * Gives every model instance create, update, refresh and delete operations that hand the object
 * itself, via getModel, to the DAO returned by the subclass's getDao. Subclasses supply that DAO
 * and the id accessors.
 */
package ir.zallario.privates.hamayeshevfe.db;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import ir.zallario.privates.hamayeshevfe.app.Static;

abstract class ___Model<T, ID> {

	protected static final String COL_ID = "_id";

	/**
	 * Both lookups delegate to Static; subclasses call them to reach their DAO.
	 */
	protected static ___DatabaseHelper getDatabaseHelper(final Context context) {
		return Static.getHelper(context);
	}

	protected static ___DatabaseHelper getDatabaseHelper() {
		return Static.getHelper();
	}

	public abstract RuntimeExceptionDao<T, ID> getDao(final Context context);

	public abstract RuntimeExceptionDao<T, ID> getDao();

	public abstract ID getId();

	public abstract void setId(final ID id);

	/**
	 * The cast is unchecked; it holds when T is the subclass itself, and Control overrides this to
	 * return this.
	 */
	@SuppressWarnings("unchecked")
	protected T getModel() {
		return (T) this;
	}

	public void createOrUpdate() {
		this.getDao().createOrUpdate(this.getModel());
	}

	public void refresh() {
		this.getDao().refresh(this.getModel());
	}

	public void update() {
		this.getDao().update(this.getModel());
	}

	public void delete() {
		this.getDao().delete(this.getModel());
	}

	public void createIfNotExists() {
		this.getDao().createIfNotExists(this.getModel());
	}

	public void create() {
		this.getDao().create(this.getModel());
	}

	/**
	 * save and the PK accessors are aliases with no extra logic.
	 */
	public void save() {
		this.createOrUpdate();
	}

	public ID getPK() {
		return this.getId();
	}

	public void setPK(final ID pk) {
		this.setId(pk);
	}

}
