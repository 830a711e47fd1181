/*
 * Runs a Runnable repeatedly through a Handler. After start, the first tick comes after intervalMs
 * if the task was never marked shown, or after delayMs if it was; each tick then schedules the
 * next one delayMs later. The shown flag is persisted through PreferencesStore, so a new process
 * skips the interval wait. The idle flag stops start from queueing a second chain while one is
 * running. schedule must set task before any tick runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

class RepeatingTask {
	private static final int MSG_RESET = 0;
	private static final int MSG_START = 1;
	private static final int MSG_CONTINUE = 2;
	private static final int MSG_TICK = 3;

	private PreferencesStore prefs;

	private Handler handler;
	private Runnable task;
	private long intervalMs;
	private long delayMs;

	private boolean shown;
	private boolean idle;

	public RepeatingTask() {
		// The no-argument Handler binds to the Looper of the constructing thread, so the object
		// must be built on a thread with a Looper, and the task runs on that thread.
		handler = new TickHandler();
		prefs = new PreferencesStore(AdCore.getContext(), StringDecoder.decode(new byte[]{},
				new byte[]{}));
		shown = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
				new byte[]{}), false);
		// Starts idle so that the first start call queues the initial message.
		idle = true;
	}

	// Stop the repeating ticks.
	void stop() {
		long currentTimeMillis = System.currentTimeMillis();
		handler.removeMessages(MSG_TICK);
		LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		idle = true;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773678442L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Start or resume the repeating ticks if they are not running.
	void start() {
		long currentTimeMillis = System.currentTimeMillis();
		// When the ticks are already running, nothing is queued, so repeated start calls never
		// double the tick chain; idle becomes false either way.
		if (idle) {
			if (!shown) {
				// first tick after the interval
				handler.sendEmptyMessage(MSG_START);
			} else {
				// first tick after the delay
				handler.sendEmptyMessage(MSG_CONTINUE);
			}
		}
		LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{})
				, StringDecoder.decode(new byte[]{}, new byte[]{}));
		idle = false;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773678442L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Set the task and its timing, then start.
	void schedule(Runnable task, long intervalMS, long delayMS) {
		long currentTimeMillis = System.currentTimeMillis();
		// The handler reads these fields on each tick, so while ticks are running the new values
		// apply from the next tick onward rather than restarting the chain.
		this.task = task;
		this.intervalMs = intervalMS;
		this.delayMs = delayMS;
		start();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773678442L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Stop the ticks and run the task now.
	void fire() {
		long currentTimeMillis = System.currentTimeMillis();
		// Pending ticks are cleared first and fire does not restart them, so a later start is
		// needed to resume.
		stop();
		task.run();
		if (!shown) {
			markShown();
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773678442L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void markShown() {
		long currentTimeMillis = System.currentTimeMillis();
		shown = true;
		prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773678442L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private class TickHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			long currentTimeMillis = System.currentTimeMillis();
			switch (msg.what) {
			// clear tick scheduling
			case MSG_RESET:	
				// Cancels any pending ticks and schedules one after delayMs, restarting the chain
				// from now.
				removeMessages(MSG_TICK);
				// schedule tick after delay
				sendEmptyMessageDelayed(MSG_TICK,
						delayMs);
				break;
			case MSG_START:
				// arg1 tags this tick with the interval cast to int; ticks sent with
				// sendEmptyMessageDelayed carry arg1 0.
				Message startMsg = Message.obtain();
				startMsg.what = MSG_TICK;
				startMsg.arg1 = (int) intervalMs;
				sendMessageDelayed(startMsg, intervalMs);
				break;
			case MSG_TICK:
				task.run();
				// the first tick after a start carries the interval in arg1
				if (msg.arg1 == (int) intervalMs) {
					// Example: with intervalMs 5000 and delayMs 60000, the tick at 5 s carries
					// 5000 and marks the task shown, and the next ticks follow at 65 s and 125 s.
					// With intervalMs 0, every untagged tick matches as well.
					markShown();
				}
				sendEmptyMessageDelayed(MSG_TICK,
						delayMs);
				break;
			case MSG_CONTINUE:
				sendEmptyMessageDelayed(MSG_TICK,
						delayMs);
				break;
			default:
				break;
			}
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1692773678441L) {
				System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
