/*
 * Exercises three helpers of the main page: WhitelistChecker's group lists, DecimalMath's exact
 * decimal arithmetic, and ConsentStore's deferred delivery of the consent value.
 */
package com.syvetor.answer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.core.AdCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The main page's helpers: the group whitelist, decimal arithmetic and the consent value. */
@RunWith(RobolectricTestRunner.class)
public class AnswerUtilTest {

    @Test
    public void whitelistHoldsTheCurrentGroupOnly() throws Exception {
        // The user token that the start-up hands the SDK; its last character 'a' puts the user in group 3.
        Field token = AdCore.getParams().getClass().getDeclaredField("userToken");
        // Setting the field by reflection gives a known token and so a known group; the primary
        // list "1,3" holds group 3 and the secondary list "2,5" does not.
        token.setAccessible(true);
        token.set(AdCore.getParams(), "4a");
        WhitelistChecker.Companion.getInstance().setPrimaryValue("1,3");
        WhitelistChecker.Companion.getInstance().setSecondaryValue("2,5");
        assertTrue(WhitelistChecker.Companion.getInstance().isPrimaryValid());
        assertFalse(WhitelistChecker.Companion.getInstance().isSecondaryValid());
    }

    @Test
    public void decimalMathIsExact() {
        // A delta of 0 demands exact results: 0.1 + 0.2 in plain double arithmetic is
        // 0.30000000000000004, 1/3 is expected at ten decimals, and 2.345 rounds up to 2.35 at
        // two.
        assertEquals(0.3, DecimalMath.add2(0.1, 0.2), 0);
        assertEquals(0.3333333333, DecimalMath.divide2(1, 3), 0);
        assertEquals(2.35, DecimalMath.roundDouble(2.345, 2), 0);
        assertTrue(DecimalMath.isGreaterThan("2", "1"));
    }

    @Test
    public void consentCallsBackOnlyOnceAValueIsThere() {
        List<Boolean> heard = new ArrayList<>();
        // With the cached value cleared, whenValueAvailable only registers the callback; setting
        // the value calls it, and once a value is cached a new callback runs at once.
        ConsentStore.INSTANCE.setCachedValue(null);
        ConsentStore.INSTANCE.whenValueAvailable(value -> {
            heard.add(value);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(heard.isEmpty());
        ConsentStore.INSTANCE.setCachedValue(true);
        assertEquals(List.of(true), heard);
        ConsentStore.INSTANCE.whenValueAvailable(value -> {
            heard.add(value);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of(true, true), heard);
    }
}
