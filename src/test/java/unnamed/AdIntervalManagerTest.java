/*
 * Tests AdIntervalManager's choices for the video ad and the ad box. Each check reinitialises the
 * shared singleton with a VideoInitBean whose starts are 2 and intervals 3, and only the total of
 * correct answers changes.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.web.cocos.feed_display_support.FeedDisplayTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIntervalManagerTest {
    private AdIntervalManager start(int correct) {
        VideoInitBean bean = new VideoInitBean();
        bean.adVideoStart = 2;
        bean.adVideoInterval = 3;
        bean.adBoxStart = 2;
        bean.adBoxInterval = 3;
        bean.adVideoIntervalTime = 60;
        bean.correctTotal = correct;
        AdIntervalManager manager = AdIntervalManager.getInstance();
        manager.init(bean);
        return manager;
    }

    @Test
    public void videoAdComesEveryIntervalAfterTheStart() {
        // With start 2 and interval 3, a total of 4 gets a video ad and 5 does not.
        assertTrue(start(4).shouldShowVideoAd());
        assertFalse(start(5).shouldShowVideoAd());
    }

    @Test
    public void adBoxWaitsForTheFeedAdIntervalAndIsNotRepeated() {
        // Showing a Baidu feed ad records a feed show, so with 7 correct answers the ad box still
        // waits for the interval.
        new AdLoaderTestBench().load("feed", "{adId:'feed',adType:2,adPlatform:'baidu'}").show();
        assertFalse(start(7).shouldShowAdBox());
        FeedDisplayTimer.setLastShowTime(0); // no feed ad shown, as at the program's start
        AdIntervalManager manager = start(7);
        assertTrue(manager.shouldShowAdBox());
        // A second call on the same manager is refused, so one init lets the box show once.
        assertFalse(manager.shouldShowAdBox());
    }
}
