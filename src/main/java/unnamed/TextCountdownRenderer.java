/*
 * Renders the countdown as plain digits in the TextView held by the base class.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

public class TextCountdownRenderer extends AbstractCountdownRenderer {

    public TextCountdownRenderer(TextView countdownTv) {
        super(countdownTv);
    }

    @Override
    public void render(int leftSeconds) {
        long t = System.currentTimeMillis();
        TextView countdownTV = getTextView();
        // Skips the write when the view is gone.
        if (countdownTV != null) {
            countdownTV.setText(String.format("%d", leftSeconds));
        }
        // A negative count, such as -1, is still written as text and then the view is hidden, so
        // any value below zero ends the visible countdown.
        if (leftSeconds < 0) {
            ViewVisibilityUtils.hide(countdownTV);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678586L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
