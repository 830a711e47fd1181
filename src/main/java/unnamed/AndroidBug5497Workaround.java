/*
 * Resizes the activity's root content view so it fits above the soft keyboard. The constructor
 * hooks a global layout listener onto the first child of the content FrameLayout. On each layout
 * pass, adjustContentHeight compares the visible window height with the content frame's measured
 * height and only acts when the visible height has changed. Calling release removes the listener
 * and ends these callbacks.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    private View contentView;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams contentParams;
    private final FrameLayout content;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public AndroidBug5497Workaround(Activity activity) {
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AndroidBug5497Workaround.this.adjustContentHeight();
            }
        };
        this.content = (FrameLayout)activity.findViewById(android.R.id.content);
        // The content frame must already hold a child, so setContentView has to run before
        // construction; otherwise this is null and the next line throws.
        this.contentView = this.content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        this.contentParams = (FrameLayout.LayoutParams)this.contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int usableHeightNow = this.computeVisibleHeight();
        if (usableHeightNow != this.usableHeightPrevious) {
            int usableHeightSansKeyboard = this.content.getMeasuredHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap over a quarter of the full height is taken as the keyboard being open: with a
            // measured 2000 and a visible 1200, the gap of 800 exceeds 500, so the view is shrunk;
            // a gap of 300 keeps the full 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The first two terms equal usableHeightNow; on KitKat and later the status
                    // bar height is added back on top of it.
                    this.contentParams.height = usableHeightSansKeyboard - heightDifference + StatusBarUtils.getStatusBarHeight(this.content.getResources());
                } else {
                    this.contentParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                this.contentParams.height = usableHeightSansKeyboard;
            }

            this.contentView.requestLayout();
            // Remembering the height makes later passes with the same visible height do nothing,
            // so requestLayout does not trigger endless resizing.
            this.usableHeightPrevious = usableHeightNow;
        }

    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(r);
        // The visible display frame leaves out the area covered by the keyboard and system bars.
        return r.bottom - r.top;
    }

    public void release() {
        if (this.globalLayoutListener != null && this.contentView != null) {
            this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
            // Clearing the reference makes a second release do nothing.
            this.globalLayoutListener = null;
        }

    }
}
