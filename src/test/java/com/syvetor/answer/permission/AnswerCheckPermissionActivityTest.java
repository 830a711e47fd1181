/*
 * Drives AnswerCheckPermissionActivity under Robolectric: a caller starts it, the test builds the
 * started screen from its intent, answers the permission request the screen made and checks which
 * callbacks ran. One path starts from MainActivity's business service. The other starts from the
 * activity's static requestPermission, where a refusal also changes what needRequestPermission
 * reports and how the next request ends.
 */
package com.syvetor.answer.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The permission screen the main page's plug-in opens from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AnswerCheckPermissionActivityTest {

    /**
     * Pops the next started intent, requires it to name the permission screen, and creates that
     * activity with it through setup, so its permission request is already recorded when this
     * returns.
     */
    private static AnswerCheckPermissionActivity openScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AnswerCheckPermissionActivity.class, intent).setup().get();
    }

    /**
     * Gives every requested permission the same result, using the request code and permission list
     * the screen actually sent; the list must include WRITE_EXTERNAL_STORAGE.
     */
    private static void answer(AnswerCheckPermissionActivity screen, int result) {
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, results);
    }

    @Test
    public void mainActivityAsksForStorageAndHearsTheAnswer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        main.getMainBusinessService().checkPermission(new PermissionCallback() {
            @Override
            public void onRequest() {
                heard.add("request");
            }

            @Override
            public void onGranted() {
                heard.add("granted");
            }
        });
        // Drops one started activity queued ahead of the permission screen, so that openScreen
        // reads the screen's intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AnswerCheckPermissionActivity screen = openScreen();
        answer(screen, PackageManager.PERMISSION_GRANTED);
        // onRequest comes before onGranted, and granting closes the screen.
        assertEquals(Arrays.asList("request", "granted"), heard);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusalIsRememberedForADay() {
        List<String> heard = new ArrayList<>();
        AnswerCheckPermissionActivity.PermissionCallback callback = new AnswerCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onAllowed() {
                heard.add("allowed");
            }

            @Override
            public void onRejected() {
                heard.add("rejected");
            }
        };
        // Robolectric will report that the rationale for READ_EXTERNAL_STORAGE should be shown;
        // the refusal below happens in that state.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        AnswerCheckPermissionActivity.requestPermission(callback);
        answer(openScreen(), PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("rejected"), heard);
        // After the refusal, needRequestPermission returns false.
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));

        // A second request opens the screen again, but it reports onRejected at once and finishes
        // with no answer from the test.
        AnswerCheckPermissionActivity.requestPermission(callback);
        AnswerCheckPermissionActivity again = openScreen();
        assertEquals(Arrays.asList("rejected", "rejected"), heard);
        assertTrue(again.isFinishing());
    }
}
