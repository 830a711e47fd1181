/*
 * Collects memory figures for the current process and clears a field of InputMethodManager by
 * reflection. getProcessMemoryInfo is reached through reflection set up once in the constructor.
 * Any failure there is swallowed and leaves the method null, and dumpMemoryInfo then returns null
 * instead of a report. fixInputMethodLeak is static and does not use that state.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryUtil {
	private Method memoryInfoMethod = null;
	private ActivityManager activityManager = null;
	private int[] processIds = null;

	public MemoryUtil(Context context) {
		try {
			activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Only this process's pid is queried, matching the int[] parameter of the reflected
			// method.
			processIds = new int[] { android.os.Process.myPid() };
			memoryInfoMethod = Class.forName("android.app.ActivityManager").getDeclaredMethod("getProcessMemoryInfo", new Class[] { int[].class });
		} catch (Exception e) {
		}
	}

	private Debug.MemoryInfo getProcessMemoryInfo() {
		if (memoryInfoMethod != null) {
			try {
				Debug.MemoryInfo[] memoryInfos = (Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[] { processIds });
				// One pid was passed, so the single result belongs to this process; any reflection
				// failure falls through to return null.
				return memoryInfos[0];
			} catch (Exception e) {
			}
		}
		return null;
	}

	public String dumpMemoryInfo() {
		String memoryInfo = null;
		Debug.MemoryInfo minfo = getProcessMemoryInfo();
		if (minfo != null) {
			memoryInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + minfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + minfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + minfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ minfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + minfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + minfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + minfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ minfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + minfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
			// totalMemory and freeMemory are in bytes, so dividing twice by 1024 gives MB: 8388608
			// bytes becomes 8.0. Free memory is divided only once, so 2097152 bytes appears as
			// 2048.0 (KB).
			long vmSize = Runtime.getRuntime().totalMemory();
			long vmFree = Runtime.getRuntime().freeMemory();
			memoryInfo += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((float) vmSize) / 1024 / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
			memoryInfo += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((float) (vmSize - vmFree)) / 1024 / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
			memoryInfo += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((float) (vmFree)) / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
			// Shifting right by 10 divides bytes by 1024, so 4194304 bytes becomes 4096 KB.
			long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
			long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
			long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
			memoryInfo += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		return memoryInfo;
	}

	// 通过反射调用 InputMethodManager 的方法并清空其字段，最多尝试 4 次
	public static void fixInputMethodLeak(Activity context) {
		if (context == null) {
			return;
		}
		int retryCount = 0;
		// The pre-increment makes retryCount run from 1 to 4, so there are at most four attempts.
		// The loop repeats only when the service is null or an exception was swallowed.
		while (++retryCount != 5) {
			try {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (imm != null) {
					Method tokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[] { IBinder.class });
					if (tokenMethod != null)
						tokenMethod.invoke(imm, new Object[] { context.getWindow().getDecorView().getWindowToken() });
					Field viewField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (viewField != null) {
						viewField.setAccessible(true);
						// Setting the field to null drops the manager's reference, and returning
						// here ends the retries after the first success.
						viewField.set(imm, null);
						return;
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
