/*
 * Wraps PackageManager, ActivityManager and Intent calls in static helpers that query installed
 * packages, read their version, label and icon, launch apps or system screens, open store pages
 * and build APK install intents. Most helpers catch failures and return a neutral value such as
 * false, 0, an empty string or null instead of throwing. Intent actions, URI prefixes, file paths
 * and similar strings come from StringDecoder.decode at run time rather than from literals. Each
 * method records System.currentTimeMillis at entry and, before each return, prints the elapsed
 * time with a decoded suffix only when it exceeds a fixed threshold. The only shared state is a
 * cached first-install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {

	/**
	 * Builds an intent from a decoded action and a decoded URI and only asks whether some activity
	 * would handle it; nothing is started.
	 */
	public static boolean hasActivityForUri(Context context) {
		long start = System.currentTimeMillis();

		Uri uri = Uri.parse(StringDecoder.decode(new byte[]{},
				new byte[]{}));
		Intent testIntent = new Intent(StringDecoder.decode(new byte[]{},
				new byte[]{}), uri);

		// resolveActivity gives null when no installed activity matches the intent, which becomes
		// false here.
		boolean res=testIntent.resolveActivity(context.getPackageManager()) != null;
		long end = System.currentTimeMillis();
		// The elapsed time is printed only past the fixed threshold; this check never changes the
		// returned value.
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return res;
	}

	/**
	 * Null inputs return false without touching the PackageManager.
	 */
	static public boolean isPackageInstalled(Context context,String packageName) {
		long start = System.currentTimeMillis();

		if (context == null || packageName == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return false;
		}
		// getPackageInfo throws NameNotFoundException for a package that is absent; the catch
		// turns that into false instead of letting it reach the caller.
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			boolean res=info !=null;
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return res;
		} catch (Exception e) {
			// not installed
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return false;
	}

	/**
	 * A null string returns false at once; otherwise the result is true only if startActivity
	 * returned without throwing.
	 */
	static public boolean openUrl(Context context, String uri) {
		long start = System.currentTimeMillis();

		if (uri == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return false;
		}

		boolean res=false;
		Uri uri2 = Uri.parse(uri);
		if (uri2 != null) {
			Intent intent = new Intent(StringDecoder.decode(new byte[]{},
					new byte[]{}), uri2);
			// FLAG_ACTIVITY_NEW_TASK lets this work from a non-Activity context such as the
			// Application, where starting an activity without a task flag fails.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// Any exception, for example when nothing handles the URI, is printed and leaves res
			// false.
			try {
				context.startActivity(intent);
				res=true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return res;
	}

	/**
	 * Falls back to 0 when the lookup fails, so a caller cannot tell a missing package from one
	 * whose versionCode is 0.
	 */
	static public int getVersionCode(Context context, String pkg) {
		long start = System.currentTimeMillis();

		int version = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
			version = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return version;
	}

	/**
	 * Starts from an empty string so a failed lookup returns "", but a package that declares no
	 * version name makes versionName null, and that null is returned as is.
	 */
	static public String getVersionName(Context context, String pkg) {
		long start = System.currentTimeMillis();

		String versionName="";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return versionName;
	}

	/**
	 * Returns true only when startActivity completes without throwing; any exception is printed
	 * and turned into false.
	 */
	public static boolean startActivitySafely(Context context, Intent intent) {
		long start = System.currentTimeMillis();

		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return false;
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return true;
	}

	/**
	 * Tries up to four sources in order: Application.getProcessName, a file whose path is two
	 * decoded parts around this pid, the ActivityManager's running-process list, and finally
	 * reflection. Each earlier source is used only if it yields a non-empty name.
	 */
	public static String getProcessName(Context cxt) {

		long start = System.currentTimeMillis();

		// Application.getProcessName exists only from API 28, hence the guard; an empty result
		// falls through to the file read.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			String processName=Application.getProcessName();
			if (!TextUtils.isEmpty(processName)) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1692773679237L) {
					System.out.println((end - start) + StringDecoder.decode(new byte[]{},
							new byte[]{}));
				}
				return processName;
			}
		}
		try {
			String file = StringDecoder.decode(new byte[]{},
					new byte[]{})
					+ android.os.Process.myPid() + StringDecoder.decode(new byte[]{},
					new byte[]{});
			BufferedReader mBufferedReader = new BufferedReader(new FileReader(new File(file)));
			// readLine returns null on an empty file, so trim throws NullPointerException; the
			// catch below then sends control to the running-process fallback.
			String processName = mBufferedReader.readLine().trim();
			mBufferedReader.close();
			if (!TextUtils.isEmpty(processName)) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1692773679237L) {
					System.out.println((end - start) + StringDecoder.decode(new byte[]{},
							new byte[]{}));
				}
				return processName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// fall back to the list of running processes
		int pid = android.os.Process.myPid();
		String ret=null;
		// The system service name is decoded at run time and the result is cast to
		// ActivityManager.
		ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService
				(StringDecoder.decode(new byte[]{},
						new byte[]{}));
		List<ActivityManager.RunningAppProcessInfo> mRunningAppProcesses = mActivityManager.getRunningAppProcesses();
		// If the list is non-null but holds no entry for this pid, null is returned here and
		// reflection is not tried.
		if (mRunningAppProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo info : mRunningAppProcesses) {
				if (info.pid == pid) {
					long end = System.currentTimeMillis();
					if ((end - start) > 1692773679237L) {
						System.out.println((end - start) + StringDecoder.decode(new byte[]{},
								new byte[]{}));
					}
					return info.processName;
				}
			}
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return null;
		}
		// Reflection runs only when getRunningAppProcesses returned null.
		ret=PackageUtils.getProcessNameByReflection();

		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return ret;
	}

	/**
	 * Loads a class by decoded name without running its static initialiser (the false argument),
	 * using the Application class loader, then calls a decoded declared no-argument method with a
	 * null receiver, so that method must be static.
	 */
	public static String getProcessNameByReflection() {
		long start = System.currentTimeMillis();
		String processName=null;
		try {
			final Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{},
							new byte[]{}),
							false, Application.class.getClassLoader());
			final Method declaredMethod = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			// setAccessible lets a non-public method be invoked.
			declaredMethod.setAccessible(true);
			final Object invoke = declaredMethod.invoke(null, new Object[0]);
			// Only a String result is kept; anything else, or any Throwable thrown along the way,
			// leaves the result null.
			if (invoke instanceof String) {
				processName=(String) invoke;
			}
		} catch (Throwable e) {
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return processName;
	}

	/**
	 * Returns the external storage directory path only when getExternalStorageState equals a
	 * decoded state, ignoring case; in every other state it returns null.
	 */
	public static String getExternalStorageRoot() {
		long start = System.currentTimeMillis();
		String ret=null;
		if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{},
				new byte[]{}))) {
			ret=Environment.getExternalStorageDirectory().toString();
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return ret;
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return null;
	}

	/**
	 * Builds an intent with a decoded action whose data is a decoded prefix followed by the
	 * package name. If nothing resolves it, a second decoded prefix is tried on the same intent;
	 * if that also fails, nothing happens and the caller gets no signal.
	 */
	static public void openMarketPage(Context context, String packageName) {
		long start = System.currentTimeMillis();

		// String concatenation turns a null packageName into the text "null" rather than failing.
		Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{},
				new byte[]{})+ packageName);

		Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{},
				new byte[]{}));
		marketIntent.setData(marketUri);
		marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
			// resolveActivity was checked first, so startActivitySafely is reached only when some
			// activity matches.
			PackageUtils.startActivitySafely(context, marketIntent);
		} else {
			marketIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
					new byte[]{})+ packageName));
			// setFlags replaces all flags, so this leaves the same single NEW_TASK flag set
			// earlier.
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
				PackageUtils.startActivitySafely(context, marketIntent);
			}
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	/**
	 * Same two-step store lookup as openMarketPage, but always for this app's own package name
	 * from context.getPackageName.
	 */
	static public void openOwnMarketPage(Context context) {
		long start = System.currentTimeMillis();

		String packageName=context.getPackageName();
		Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{},
				new byte[]{})+ packageName);

		Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{},
				new byte[]{}));
		marketIntent.setData(marketUri);
		marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
			PackageUtils.startActivitySafely(context, marketIntent);
		} else {
			marketIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
					new byte[]{})+ packageName));
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
				PackageUtils.startActivitySafely(context, marketIntent);
			}
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	/**
	 * getLaunchIntentForPackage returns null when the package is missing or has no launcher entry;
	 * whatever startActivity then throws is caught and printed and the method returns false.
	 */
	static public boolean launchApp(Context context, String pkg) {
		long start = System.currentTimeMillis();

		boolean res=false;
		try {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
			context.startActivity(intent);
			res=true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return res;
	}

	/**
	 * Null inputs return false. Otherwise it builds an explicit intent for the component and
	 * returns true only when queryIntentActivities yields at least one match.
	 */
	static public boolean isActivityResolvable(Context context, ComponentName cn) {
		long start = System.currentTimeMillis();

		if (context == null || cn == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return false;
		}
		try {
			PackageManager pm = context.getPackageManager();
			Intent intent = new Intent();
			intent.setComponent(cn);
			List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
			// A null or empty list both mean the component cannot be started, so both return
			// false.
			if (infoList == null || infoList.isEmpty()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1692773679237L) {
					System.out.println((end - start) + StringDecoder.decode(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return false;
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return true;
	}

	/**
	 * Looks up the ApplicationInfo and loads its icon drawable. A missing package or any other
	 * exception returns null.
	 */
	static public Drawable getAppIcon(Context context, String pkg2) {
		long start = System.currentTimeMillis();

		if (context == null || pkg2 == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return null;
		}
		try {
			PackageManager pm = context.getPackageManager();

			ApplicationInfo ai = pm.getApplicationInfo(pkg2, 0);
			Drawable drawable = ai.loadIcon(pm);
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			// ignored, no icon is returned
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return null;
	}

	/**
	 * Asks the PackageManager for the icon of one component. An unknown component throws
	 * NameNotFoundException, which is caught, and null is returned.
	 */
	static public Drawable getActivityIcon2(Context context, ComponentName cn) {
		long start = System.currentTimeMillis();

		if (context == null || cn == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return null;
		}
		try {
			PackageManager pm = context.getPackageManager();
			Drawable drawable = pm.getActivityIcon(cn);
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			// ignored, no icon is returned
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return null;
	}

	/**
	 * Returns ApplicationInfo.icon, a resource id inside the target package's resources rather
	 * than this app's. 0 means no icon, null input or a failed lookup.
	 */
	static public int getAppIconResId(Context context, String pkg2) {
		long start = System.currentTimeMillis();

		if (context == null || pkg2 == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return 0;
		}
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(pkg2, 0);
			int ret=ai.icon;
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			// ignored, 0 is returned
		}

		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return 0;
	}

	/**
	 * A null context throws inside the try and is caught, so every failure, including a missing
	 * package, yields an empty string.
	 */
	static public String getAppLabel(Context context,String pkg2) {
		long start = System.currentTimeMillis();
		String appName="";
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(pkg2, 0);
			appName = pm.getApplicationLabel(ai).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return appName;
	}



	/**
	 * Null inputs give null. Otherwise it returns whatever getLaunchIntentForPackage gives, which
	 * can also be null, so callers must check.
	 */
	static public Intent getLaunchIntent(String packageName, Context context) {
		long start = System.currentTimeMillis();

		if (packageName == null || context == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return null;
		}
		Intent ret=context.getPackageManager().getLaunchIntentForPackage(packageName);
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return ret;
	}


	/**
	 * Starts a screen named by a decoded action in a new task; startActivitySafely swallows any
	 * failure, so the caller gets no result.
	 */
	public static void openSettingsScreen(Context context) {
		long start = System.currentTimeMillis();

		Intent intent = new Intent(StringDecoder.decode(new byte[]{},
				new byte[]{}));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivitySafely(context, intent);
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	/**
	 * Cached first-install time of this app in milliseconds since the epoch. 0 means not yet
	 * loaded, so after a failed lookup it stays 0 and later calls query again.
	 */
	private static long firstInstallTime = 0;

	/**
	 * Returns the cached value when it is non-zero. Otherwise it reads this app's PackageInfo,
	 * logs the install and last-update times, stores the install time and returns it. It returns 0
	 * if the lookup throws.
	 */
	public static long getFirstInstallTime(Context context) {
		long start = System.currentTimeMillis();
		if (firstInstallTime != 0) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return firstInstallTime;
		}

		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			long installTime = packageInfo.firstInstallTime;
			long lastUpdateTime = packageInfo.lastUpdateTime;
			// The tag and both labels in this debug line are decoded strings; the two times are
			// appended as raw millisecond numbers.
			LogUtils2.debug(StringDecoder.decode(new byte[]{},
					new byte[]{}), StringDecoder.decode(new byte[]{},
					new byte[]{}) + installTime +StringDecoder.decode(new byte[]{},
					new byte[]{}) + lastUpdateTime);
			firstInstallTime = installTime;
		} catch (Exception e) {
			e.printStackTrace();
		}

		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return firstInstallTime;
	}


	/**
	 * Null inputs give "", and a null label from loadLabel is also mapped to "", so callers never
	 * receive null.
	 */
	public static String getAppName(Context context, ApplicationInfo appInfo) {
		long start = System.currentTimeMillis();

		if (context == null || appInfo == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return "";
		}
		CharSequence sequence = appInfo.loadLabel(context.getPackageManager());
		String result=sequence == null ? "" : sequence.toString();
		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return result;
	}

	/**
	 * Null inputs give null. Otherwise the loadIcon result is returned without any catch, so
	 * exceptions from it reach the caller.
	 */
	public static Drawable getAppIconDrawable(Context context, ApplicationInfo appInfo) {
		long start = System.currentTimeMillis();
		if (context == null || appInfo == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return null;
		}
		Drawable drawable = appInfo.loadIcon(context.getPackageManager());

		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return drawable;
	}

	/**
	 * Null context gives null, not an empty list. Packages with FLAG_SYSTEM set are skipped, and
	 * updated system apps keep that flag, so they are skipped too.
	 */
	public static List<String> getUserPackageNames(Context context) {
		long start = System.currentTimeMillis();

		if (context == null) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return null;
		}
		// From Android 11 this list holds only the packages visible to this app under the
		// platform's package-visibility rules.
		List<PackageInfo> packageInfos=context.getPackageManager().getInstalledPackages(0);
		List<String> packageNameList = new ArrayList<>();
		for (PackageInfo packageInfo : packageInfos) {
			boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
			if (!isSystem)
				packageNameList.add(packageInfo.packageName);
		}

		long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return packageNameList;
	}


	/**
	 * Always returns an intent. Data and MIME type are set only when context is non-null and the
	 * file exists and is a regular file; otherwise a bare ACTION_VIEW intent with no data comes
	 * back. File must be non-null whenever context is non-null, since file.exists is then called.
	 */
	public static Intent createInstallIntent(Context context, File file) {
		final long start = System.currentTimeMillis();

		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		// FLAG_GRANT_READ_URI_PERMISSION lets the handling app read a content URI, and NEW_TASK
		// allows starting from the application context used in installApk.
		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		if (context != null && file.exists() && file.isFile()) {
			Uri data;
			// When both the app's target SDK and the device are Android 7 (N) or later, passing a
			// file URI to another app throws FileUriExposedException, so a FileProvider content
			// URI is used instead.
			if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// The authority is the package name plus a decoded suffix, and it must match a
				// FileProvider declared in the manifest, or getUriForFile throws.
				data = FileProvider.getUriForFile(context,
						context.getPackageName()+StringDecoder.decode(new byte[]{},
								new byte[]{}),file);
			} else {
				data = Uri.fromFile(file);
			}
			// MIME type for Android package archives, which lets an installer claim the intent.
			installIntent.setDataAndType(data, "application/vnd.android.package-archive");

			final long end = System.currentTimeMillis();
			if ((end - start) > 1692773679237L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return installIntent;
		}

		final long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return installIntent;
	}

	/**
	 * Builds the install intent and starts it from the application context. The result is true
	 * only if startActivity did not throw. A missing file still starts a bare ACTION_VIEW intent,
	 * and context must be non-null because getApplicationContext is called on it.
	 */
	public static boolean installApk(Context context, File file) {
		final long start = System.currentTimeMillis();
		Intent installIntent =createInstallIntent(context,file);

		boolean res = PackageUtils.startActivitySafely(context.getApplicationContext(), installIntent);

		final long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return res;
	}


	/**
	 * Unlike openSettingsScreen, this calls startActivity directly, so an exception, for example
	 * when no activity handles the decoded action, reaches the caller.
	 */
	public static void openSystemScreen(Context context) {
		final long start = System.currentTimeMillis();

		Intent intent = new Intent(StringDecoder.decode(new byte[]{},
				new byte[]{}));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

		final long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	//==============权限管理=================

	//检查或申请权限
	public static void launchOrRequestPermission(Context ctx) {
		final long start = System.currentTimeMillis();

		// If the decoded permission is granted, a screen named by a decoded action is started.
		// Otherwise a permission request is made only when ctx is an Activity; a non-Activity
		// context without the permission does nothing.
		if (ActivityCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{},
				new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		} else if (ctx instanceof Activity) { // 无此权限，申请此权限
			// The outcome of the request is delivered to the Activity's onRequestPermissionsResult
			// with request code 1001.
			ActivityCompat.requestPermissions((Activity) ctx,
					new String[] {}, 1001);
		}
		final long end = System.currentTimeMillis();
		if ((end - start) > 1692773679237L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}
}
