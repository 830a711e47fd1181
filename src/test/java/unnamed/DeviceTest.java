/*
 * Runs the device, display, keyboard, notch, toast and notification helpers against Robolectric's
 * shadowed system services. Network state is switched by replacing the ConnectivityManager's
 * active network info. Layout is driven by dispatching a global layout on the page. Toasts are
 * flushed by idling the main looper. Each assertion then reads what the helpers did to the
 * shadowed services or to the activity's window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void deviceAndNetworkInfo() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(NetworkStateUtils.isNetworkAvailable(context));
        assertTrue(DeviceUtils.isNetworkConnected(context));
        assertFalse(NetworkStateUtils.hasNamedNetworkInterface());
        assertEquals("1.0.0", DeviceUtils.getVersionName(context));
        assertTrue(DeviceUtils.getScreenWidth(context) > 0);
        // The xhdpi qualifier sets density 2, so dpToPx(10f) gives 20.
        assertEquals(20, DisplayUtils.dpToPx(10f));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network info makes the name helper answer 'wifi' and makes both
        // DeviceInfo checks return true.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", NetworkNames.getNetworkName(context));
        assertTrue(DeviceInfo.isWifiConnected(context));
        assertTrue(DeviceInfo.isNetworkConnected(context));
        // The screen size string begins with the width reported by DeviceUtils.
        assertTrue(DeviceInfo.getScreenSize(context).startsWith(String.valueOf(DeviceUtils.getScreenWidth(context))));
        // With no active network info, the availability check turns false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkStateUtils.isNetworkAvailable(context));
    }

    @Test
    public void keyboardNotchAndResizeWorkaround() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        // No soft keyboard is shown, so the measured keyboard height is 0.
        assertEquals(0, KeyboardHeightUtils.getKeyboardHeight(activity.getWindow()));
        assertFalse(KeyboardHeightUtils.isKeyboardShowing(activity));
        KeyboardHeightUtils.observeSoftInput(activity, height -> { });
        View content = activity.findViewById(android.R.id.content);
        // observeSoftInput leaves an object under tag key -8 on the content view, and the test
        // then detaches the listener through the window.
        assertNotNull(content.getTag(-8));
        KeyboardHeightUtils.detachSoftInputListener(activity.getWindow());

        assertFalse(NotchUtils.hasNotch(activity));
        // setLayoutInCutout receives a ContextWrapper and still reaches the activity's window,
        // setting the short-edges cutout mode.
        NotchUtils.setLayoutInCutout(new ContextWrapper(activity), true);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        AndroidBug5497Workaround workaround = new AndroidBug5497Workaround(activity);
        // Dispatching a global layout makes the workaround set the page's layout height to the
        // content view's measured height.
        page.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(content.getMeasuredHeight(), page.getLayoutParams().height);
        workaround.release();
    }

    @Test
    public void oneToastAtATime() {
        ToastHelper.getInstance().show("first");
        ToastHelper.getInstance().show("second");
        shadowOf(Looper.getMainLooper()).idle();
        // The second show() while the first toast is pending is dropped, so only one toast is
        // shown and its text is 'first'.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationOnChannelThenCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(NotificationUtils.isNotificationEnabled(context));
        NotificationChannelInfo channel = new NotificationChannelInfo();
        channel.channelId = "news";
        channel.channelName = "News";
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Id 5 is both the notification read back below and the one cancelled. The title holds a
        // {nick} placeholder.
        NotificationHelper.getInstance(context).showNotification(context, channel, 5, open, "t", "c", "Hi {nick}!", "Body", 0, null, "none");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(5);
        assertEquals("news", posted.getChannelId());
        // {nick} is replaced by an empty string here, which leaves 'Hi !'.
        assertEquals("Hi !", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        NotificationHelper.getInstance(context).cancelById(null, 5);
        // cancelById with a null first argument still removes notification 5, leaving none posted.
        assertEquals(0, shadowOf(manager).size());
    }
}
