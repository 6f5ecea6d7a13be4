/*
 * Stand-in for the crash reporting service's report: app id, user and stack trace.
 */
package com.ada.cando.crash;

public final class CrashData {
	private final String appId;
	private final String stackTrace;
	private String user = null;

	CrashData(final String appId, final String stackTrace) {
		this.appId = appId;
		this.stackTrace = stackTrace;
	}

	public void setUser(final String user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "app: " + this.appId + "\nuser: " + this.user + "\n" + this.stackTrace;
	}
}
