/*
 * Blocking sleep helpers that pause the calling thread for milliseconds, seconds or one second,
 * and restore the interrupt flag if interrupted.
 */
package ir.zallario.libs.tools.utils;

public final class DelayUtils {

	private DelayUtils() {
	}

	public static void delay_ms(final long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}

	public static void delay(final long s) {
		DelayUtils.delay_ms(1000 * s);
	}

	public static void delay() {
		DelayUtils.delay(1);
	}

}
