/*
 * Stand-in for the crash reporting service's listener: called before and after a report is sent.
 */
package com.ada.cando.crash;

public interface CrashListener {
	void onSending(CrashEventArgs args);

	void onSent(CrashEventArgs args);
}
