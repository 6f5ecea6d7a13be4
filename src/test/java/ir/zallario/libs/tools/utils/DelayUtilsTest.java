/*
 * Timing tests for DelayUtils.delay_ms.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DelayUtilsTest {

	@Test
	public void delayWaitsAtLeastThatLong() {
		final long start = System.nanoTime();
		DelayUtils.delay_ms(50);
		assertTrue(System.nanoTime() - start >= 50000000L);
	}

	@Test
	public void twoThreadsDelayAtTheSameTime() throws InterruptedException {
		final Thread other = new Thread(() -> DelayUtils.delay_ms(300));
		final long start = System.nanoTime();
		other.start();
		DelayUtils.delay_ms(300);
		other.join();
		// Two 300 ms delays taken one after the other would need at least 600 ms, so staying under
		// 550 ms shows that they overlap.
		assertTrue(System.nanoTime() - start < 550000000L);
	}
}
