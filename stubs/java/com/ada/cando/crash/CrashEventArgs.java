/*
 * Stand-in for the crash reporting service's event: carries the report being sent.
 */
package com.ada.cando.crash;

public final class CrashEventArgs {
	private final CrashData crashData;

	CrashEventArgs(final CrashData crashData) {
		this.crashData = crashData;
	}

	public CrashData getCrashData() {
		return this.crashData;
	}
}
