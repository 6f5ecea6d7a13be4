/*
 * Stand-in for the crash reporting service's client (a remote service that cannot be had here):
 * init installs an uncaught-exception handler that builds the report, lets the listener fill it
 * in, writes it to the Android log instead of sending it, then hands the crash on.
 */
package com.ada.cando.crash;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
	static final String TAG = "CrashReporter";

	private static CrashReporter instance = null;

	private String appId = null;
	private CrashListener crashListener = null;

	private CrashReporter() {
	}

	public static synchronized CrashReporter getInstance() {
		if (instance == null) {
			instance = new CrashReporter();
		}
		return instance;
	}

	/**
	 * Installs the handler once; a later call only takes the new app id.
	 */
	public void init(final Context context, final String appId) {
		this.appId = appId;
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		if (!(previous instanceof Handler)) {
			Thread.setDefaultUncaughtExceptionHandler(new Handler(previous));
		}
	}

	public void setCrashListener(final CrashListener crashListener) {
		this.crashListener = crashListener;
	}

	private void report(final Throwable error) {
		final CrashEventArgs args = new CrashEventArgs(new CrashData(this.appId, Log.getStackTraceString(error)));
		if (this.crashListener != null) {
			this.crashListener.onSending(args);
		}
		Log.e(TAG, args.getCrashData().toString());
		if (this.crashListener != null) {
			this.crashListener.onSent(args);
		}
	}

	private static final class Handler implements Thread.UncaughtExceptionHandler {
		private final Thread.UncaughtExceptionHandler previous;

		Handler(final Thread.UncaughtExceptionHandler previous) {
			this.previous = previous;
		}

		@Override
		public void uncaughtException(final Thread thread, final Throwable error) {
			getInstance().report(error);
			if (this.previous != null) {
				this.previous.uncaughtException(thread, error);
			}
		}
	}
}
