/*
 * Keeps one shared game state, made of the VideoInitBean config plus running counts of answered
 * and correct questions. From the correct count it decides when a video ad or an ad box popup is
 * due. init must run before any method that reads videoInit without a null check; of the getters,
 * only the two icon URL getters guard against null. Callers push new counts through the setters
 * and then ask the should-show methods. lastAdBoxCount links shouldShowAdBox and matchesLastAdBox
 * so that one correct count yields at most one ad box decision.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.cocos.feed_display_support.FeedDisplayTimer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AdIntervalManager {

    /**
     * Source of every threshold and interval; stays null until init is called.
     */
    private VideoInitBean videoInit;
    private int examTotal = 0; // 答过多少题
    private int correctCount = 0;    // 答对多少题
    private int lastAdBoxCount = 0; // 最后一次弹窗时的答对题目数，用于防重复

    private static AdIntervalManager instance;

    private AdIntervalManager() {}

    /**
     * Creates the single instance lazily on the first call; the second check inside the class lock
     * stops a thread that waited on the lock from building another.
     */
    public static AdIntervalManager getInstance() {
        if (instance == null) {
            synchronized (AdIntervalManager.class) {
                if (instance == null) {
                    instance = new AdIntervalManager();
                }
            }
        }
        return instance;
    }

    /**
     * Seeds both counters from the bean and clears the ad box marker, so a count handled in an
     * earlier session can't block the new one.
     */
    public void init(VideoInitBean videoInit) {
        this.videoInit = videoInit;
        this.examTotal = videoInit.answerExamTotal;
        this.correctCount = videoInit.correctTotal;
        this.lastAdBoxCount = 0;
    }

    /**
     * An interval of 0 turns video ads off; it also keeps the modulo below from dividing by zero.
     */
    public boolean shouldShowVideoAd() {
        if (videoInit.adVideoInterval == 0) {
            LogUtils2.logI(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Example with start 3 and interval 4: correctCount 4 gives (4-3+1)%4 = 2, so no ad; 6
        // gives 4%4 = 0, so an ad shows; then again at 10, 14 and so on.
        boolean show = correctCount > videoInit.adVideoStart && (correctCount - videoInit.adVideoStart + 1) % videoInit.adVideoInterval == 0;
        LogUtils2.logI(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + show);
        return show;
    }

    public boolean shouldShowAdBox() {
        if (videoInit.adBoxInterval == 0) {
            LogUtils2.logI(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Uses the same start and interval rule as video ads, with the ad box fields.
        boolean show = correctCount > videoInit.adBoxStart && (correctCount - videoInit.adBoxStart + 1) % videoInit.adBoxInterval == 0;
        if (show) {
            // This count was already decided once, so a repeat call for it returns false.
            if (lastAdBoxCount == correctCount) {
                LogUtils2.logI(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long videoShowTime = FeedDisplayTimer.getLastShowTime();
            long currentTime = System.currentTimeMillis();
            // adVideoIntervalTime is in seconds; 1000L keeps the product in long arithmetic.
            // Example: interval 30 and a video shown 12 s ago gives 12000 < 30000, so the box is
            // held back. A value of 0 means no video has been shown yet.
            if (videoShowTime > 0 && currentTime - videoShowTime < videoInit.adVideoIntervalTime * 1000L) {
                LogUtils2.logI(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((currentTime - videoShowTime) / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Marks the count even when the box is held back, so later calls at this same
                // count stop at the check above.
                lastAdBoxCount = correctCount;
                return false;
            }
            lastAdBoxCount = correctCount;
        }
        LogUtils2.logI(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + show);
        return show;
    }

    /**
     * The zero checks stop the initial marker of 0 from matching a count of 0.
     */
    public boolean matchesLastAdBox(int correctTotal) {
        return videoInit.adBoxInterval != 0 && correctTotal != 0 && lastAdBoxCount != 0 && correctTotal == lastAdBoxCount;
    }

    public Integer getGameType() {
        return videoInit.gameType;
    }

    public boolean isGameTypeZero() {
        return videoInit.gameType == 0;
    }

    public boolean isGameTypeOne() {
        return videoInit.gameType == 1;
    }

    public boolean isGameTypeTwo() {
        return videoInit.gameType == 2;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setExamTotal(int examTotal) {
        this.examTotal = examTotal;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    /**
     * examTotal counts questions already answered, so 5 answered gives question 6.
     */
    public int getCurrentQuestion() {
        return examTotal + 1;
    }

    public String getAdIconUrl() {
        return videoInit != null ? videoInit.adIconUrl : "";
    }

    public String getAdBoxIconUrl() {
        return videoInit != null ? videoInit.adBoxIconUrl : "";
    }

    public boolean canSkipReward() {
        return videoInit.canSkipReward;
    }

    /**
     * Tapping the span inside the text runs action and then reports the click to analytics. The
     * click text must occur in content; otherwise indexOf gives -1 and setSpan rejects the range.
     */
    public void bindClickableText(TextView checkTv, Runnable action) {
        if (checkTv == null) return;
        String content = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(content);
        String clickText = StringDecoder.decode(new byte[]{}, new byte[]{});
        int start = content.indexOf(clickText);
        int end = start + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        ClickableSpan nickspan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null action is allowed; the click is still tracked.
                if (action != null) action.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(nickspan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkTv.setText(spannableString);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        checkTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
