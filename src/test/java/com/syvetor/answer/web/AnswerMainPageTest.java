/*
 * Tests the quiz-video web page inside MainActivity's main fragment by calling the page's JS
 * bridge methods directly. loadQuiz feeds a one-question exam group through videoInit, finishes
 * the page load and runs the main looper, after which the container's last child is the quiz view.
 * The tests then click options, ask for the container size or disable touch areas, and check what
 * the page and the views do.
 */
package com.syvetor.answer.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.answer.R;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.view.SelectionStrokeTextView;
import com.syvetor.main.MainActivity;
import com.syvetor.web.WebClient;
import com.syvetor.web.view.QuanWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

/** The quiz-video main page as MainActivity hosts it, driven through its page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class AnswerMainPageTest {
    /**
     * One exam: question q, with answer A correct and B wrong, at a height of 100.
     */
    private static final String EXAM_GROUP = "{\"height\":100,\"examGroupInfo\":{\"exams\":[{\"examId\":1,\"playUrl\":\"u\","
            + "\"question\":\"q\",\"answerVos\":[{\"answerName\":\"A\",\"correct\":true},{\"answerName\":\"B\",\"correct\":false}]}]}}";

    private MainActivity activity;
    private VideoQuanWebView page;

    @Before
    public void setUp() {
        // The host's part: Robolectric's media player plays any address as a one-second video.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoWebViewFragment fragment = (VideoWebViewFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.syvetor.main.R.id.main_container);
        page = (VideoQuanWebView) fragment.getQuanWebView();
    }

    /**
     * Wraps the payload as {"data":...} and returns the bridge method's string reply; for example,
     * callPage("getContainerSize", "{}") sends {"data":{}}.
     */
    private String callPage(String method, String data) {
        return page.getWebView().call(method, "{\"data\":" + data + "}");
    }

    private AnswerVideoView loadQuiz() {
        callPage("videoInit", EXAM_GROUP);
        // The page-finished callback and the looper idle come before the lookup so that the quiz
        // view is already in the container when it is taken as its last child.
        new WebClient(page).onPageFinished(page.getWebView(), "");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = page.findViewById(R.id.container_fl);
        return (AnswerVideoView) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void mainPageShowsTheWebFragment() {
        assertNotNull(page);
        assertTrue(page.isShown());
        assertTrue(page.getWebView().isShown());
    }

    @Test
    public void videoInitShowsTheQuestionAndTwoOptions() {
        AnswerVideoView quiz = loadQuiz();
        assertEquals("q", ((TextView) quiz.findViewById(R.id.question_content_stv)).getText().toString());
        String first = ((TextView) quiz.findViewById(R.id.selection_1_stv)).getText().toString();
        String second = ((TextView) quiz.findViewById(R.id.selection_2_stv)).getText().toString();
        // The two options may appear in either order, so they are sorted before the comparison
        // with "AB".
        assertEquals("AB", first.compareTo(second) < 0 ? first + second : second + first);
    }

    @Test
    public void choosingAnOptionStylesItAndTellsThePage() {
        AnswerVideoView quiz = loadQuiz();
        SelectionStrokeTextView right = quiz.findViewById(R.id.selection_1_stv);
        // Picks whichever slot shows the correct answer A.
        if (!"A".contentEquals(right.getText())) {
            right = quiz.findViewById(R.id.selection_2_stv);
        }
        // No URL has been loaded yet, so the one found after the click comes from choosing; it
        // must end with a closing parenthesis.
        assertNull(shadowOf(page.getWebView()).getLastLoadedUrl());
        right.performClick();
        assertNotSame(right.getBackground().getConstantState(),
                activity.getDrawable(R.drawable.gz_answer_selection_bg).getConstantState());
        String told = shadowOf(page.getWebView()).getLastLoadedUrl();
        assertTrue(told, told.endsWith(")"));

        AnswerVideoView next = loadQuiz();
        SelectionStrokeTextView wrong = next.findViewById(R.id.selection_1_stv);
        if (!"B".contentEquals(wrong.getText())) {
            wrong = next.findViewById(R.id.selection_2_stv);
        }
        // Loading about:blank replaces the last loaded URL, so the check after the wrong click
        // sees only the URL that this click produced.
        page.getWebView().loadUrl("about:blank");
        wrong.performClick();
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().endsWith(")"));
        // The right and wrong choices end up with different backgrounds.
        assertNotSame(right.getBackground().getConstantState(), wrong.getBackground().getConstantState());
    }

    @Test
    public void containerSizeIsAnsweredInDp() throws Exception {
        float density = activity.getResources().getDisplayMetrics().density;
        // The reply's data field holds a JSON string, hence the second parse; sizes are pixels
        // divided by density and rounded, so 1080 px at density 3 is answered as 360.
        JSONObject answer = new JSONObject(new JSONObject(callPage("getContainerSize", "{}")).getString("data"));
        assertEquals(Math.round(page.getHeight() / density), answer.getInt("height"));
        assertEquals(Math.round(page.getWidth() / density), answer.getInt("width"));
    }

    /** Touches on the quiz (100 dp high at the top): the page lies above it and hands on those outside the areas. */
    @Test
    public void touchesInADisabledAreaDoNotReachTheVideo() {
        AnswerVideoView quiz = loadQuiz();
        AtomicInteger reached = new AtomicInteger();
        quiz.setOnTouchListener((v, event) -> {
            reached.incrementAndGet();
            return false;
        });
        // The host's part: a real WebView takes the bounds its holder lays out and the touches it gets.
        View web = page.getWebView();
        web.setRight(page.getWidth());
        web.setBottom(page.getHeight());
        web.setOnTouchListener((v, event) -> true);
        // One disabled area from the top-left corner, 2000 wide and 50 high, sent as a JSON string
        // under an empty key; a touch at y 25 lies in it and is kept by the page, one at y 75 lies
        // below it and reaches the quiz.
        callPage("videoDisableTouchArea", "{\"\":\"[{\\\"x\\\":0,\\\"y\\\":0,\\\"w\\\":2000,\\\"h\\\":50}]\"}");
        page.dispatchTouchEvent(down(10, 25));
        assertEquals(0, reached.get());
        page.dispatchTouchEvent(down(10, 75));
        assertEquals(1, reached.get());
    }

    /**
     * A single ACTION_DOWN with equal down and event times and no meta state.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
