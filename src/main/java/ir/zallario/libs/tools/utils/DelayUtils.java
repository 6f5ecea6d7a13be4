package ir.zallario.libs.tools.utils;

public final class DelayUtils {

	private DelayUtils() {
	}

	public static synchronized void delay_ms(final long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static synchronized void delay(final long s) {
		DelayUtils.delay_ms(1000 * s);
	}

	public static synchronized void delay() {
		DelayUtils.delay(1);
	}

}
