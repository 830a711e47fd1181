/*
 * Contract for a policy that returns an integer code for each ad request and is told of ad events
 * and recorded results.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface RewardPolicy {
    String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    int shouldBlock(String title, String type, String position, boolean fromSplash, boolean fromLockScreen);

    void onAdEvent(String title, String type, String event);

    void onRecord(String title, String type, String position, int code, String reason);
}
