package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;

public final class KeyboardHeightUtils {

    /**
     * The system window height when full screen.
     */
    private static int fullWindowHeight;
    /**
     * Bottom inset measured while the keyboard was hidden.
     */
    private static int keyboardHeight;
    /**
     * The key of listener tag.
     */
    private static final int listenerTagKey = -8;

    private KeyboardHeightUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Check whether soft keyboard is showing.
     *
     * @return true: showing<br>false: none showing
     */
    public static boolean isKeyboardShowing(Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * Get height of soft keyboard.
     *
     * @param window The window.
     * @return the height of soft keyboard
     */
    public static int getKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        if (fullWindowHeight == 0) {
            fullWindowHeight = Math.max(decorView.getBottom(), rect.bottom);
        }
        int keyboardHeight = fullWindowHeight - rect.bottom;
        if (keyboardHeight <= getStatusBarHeight() + getNavigationBarHeight()) {
            KeyboardHeightUtils.keyboardHeight = keyboardHeight;
            return 0;
        }
        return keyboardHeight - KeyboardHeightUtils.keyboardHeight;
    }

    /**
     * Get the height of the navigation bar.
     *
     * @return the height of the navigation bar
     */
    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        return res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android"));
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height;
        if (resourceId != 0) {
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }
        return height;
    }

    public interface SoftInputListener {
        /**
         * When the height of the keyboard changes, the callback function that will return the height of the keyboard when the keyboard is pulled out is greater than 0, and the keyboard is hidden when it is 0
         *
         * @param height Keyboard height
         */
        void onSoftInputChanged(int height);
    }

    public static void observeSoftInput(Activity activity, SoftInputListener softInputListener) {
        attachSoftInputListener(activity.getWindow(), softInputListener);
    }

    /**
     * Attach the soft input listener to a window.
     *
     * @param window The window.
     * @param listener The listener.
     */
    public static void attachSoftInputListener(final Window window,
                                               final SoftInputListener listener) {
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        final int[] keyboardHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                if (keyboardHeight[0] != height) {
                    listener.onSoftInputChanged(height);
                    keyboardHeight[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(l);
        contentView.setTag(listenerTagKey, l);
    }

    /**
     * Detach the soft input listener from a window.
     *
     * @param window The window.
     */
    public static void detachSoftInputListener(final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(listenerTagKey);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        }
    }
}
