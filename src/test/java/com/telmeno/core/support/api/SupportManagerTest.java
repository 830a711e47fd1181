/*
 * Runs the login dialogs end to end against BackendServer: account login gated on the agreement
 * box, registration with ID-card validation, guest registration when permitted, and the tourist
 * time limit. A shared LoginAction appends each callback to events, and await polls while draining
 * the main looper so that answers posted there are delivered. Each test builds an Activity, sets
 * SupportManager's permitted flag and clears LocalStateManager before opening a dialog, and the
 * LocalStateManager singleton is dropped after each test through reflection. Dialogs are reached
 * with ShadowDialog.getLatestDialog, so the one shown last is the one acted on.
 */
package com.telmeno.core.support.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.support.net.decode.GameAccountLoginResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.IdCardValidator;
import unnamed.LocalStateManager;
import unnamed.LoginManager;

/** Game account login, registration with the ID-card check, guest login and the tourist's time limit. */
@RunWith(RobolectricTestRunner.class)
public class SupportManagerTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Events are kept in arrival order, and the guest test asserts the exact sequence.
     */
    private final LoginAction action = new LoginAction() {
        public void onLoginSuccess(GameAccountLoginResponse response) { events.add("login"); }
        public void onLoginFailed(String message) { events.add("failed"); }
        public void onRealNameVerified() { events.add("verified"); }
        public void onDialogClosed() { events.add("closed"); }
        public void onDialogCancelled() { events.add("cancelled"); }
        public void onLogout() { events.add("tourist"); }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    /** LocalStateManager keeps the preferences of the application it was made in; the next test has another one. */
    @After
    public void forgetLocalState() throws Exception {
        // Nulls the static instance field so the next getInstance() builds a fresh manager; if the
        // field were renamed, every test would fail here with NoSuchFieldException.
        java.lang.reflect.Field instance = LocalStateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; on timeout it returns quietly and the caller's
        // asserts then fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }


    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.support_message)).getText().toString();
    }

    @Test
    public void loginDialogLogsInAndRegistrationChecksTheIdCard() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // With permitted false, requireLogin opens the account login dialog.
        SupportManager.getInstance().setPermitted(false);
        LocalStateManager.getInstance().clearAll();
        SupportManager.getInstance().requireLogin(action);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());

        type(login, R.id.support_username, "player");
        type(login, R.id.support_password, "secret");
        // The agreement box is still unchecked, so this click only shows the unchecked message.
        login.findViewById(R.id.support_login).performClick();
        assertEquals(login.getContext().getString(R.string.support_agreement_unchecked), message(login));
        ((CheckBox) login.findViewById(R.id.support_agreement)).setChecked(true);
        login.findViewById(R.id.support_login).performClick();
        await(() -> events.contains("login"));
        // 2 is the state after an account login; the tourist test sees 1.
        assertEquals(2, SupportManager.getInstance().getLoginState());
        assertEquals("player", SupportManager.getInstance().getUserName());

        SupportManager.getInstance().getLoginManager().setLoginAction(action);
        ShadowDialog.getLatestDialog().findViewById(R.id.support_register).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        type(register, R.id.support_realname, "Zhang San");
        type(register, R.id.support_username, "player2");
        type(register, R.id.support_password, "secret");
        type(register, R.id.support_password_again, "secret");
        ((CheckBox) register.findViewById(R.id.support_agreement)).setChecked(true);
        // Three ID numbers are tried in turn: an 18-character one rejected by the checksum, a
        // 14-character one rejected by the length check, and an 18-character one ending in X that
        // passes.
        type(register, R.id.support_idcard, "110105194912310021");
        register.findViewById(R.id.support_register).performClick();
        assertEquals(IdCardValidator.checksumError, message(register));
        type(register, R.id.support_idcard, "11010519491231");
        register.findViewById(R.id.support_register).performClick();
        assertEquals(IdCardValidator.lengthError, message(register));
        type(register, R.id.support_idcard, "11010519491231002X");
        register.findViewById(R.id.support_register).performClick();
        // Verification answers asynchronously, so it is awaited.
        await(() -> events.contains("verified"));
        assertTrue(events.contains("verified"));
    }

    @Test
    public void guestRegistersThenLogsInAsThisDevice() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // The guest account is tied to this device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        // With permitted true, a new LoginManager given the action opens the guest dialog with
        // real name and ID card fields.
        SupportManager.getInstance().setPermitted(true);
        LocalStateManager.getInstance().clearAll();
        LoginManager manager = new LoginManager();
        manager.setLoginAction(action);
        Dialog guest = ShadowDialog.getLatestDialog();
        type(guest, R.id.support_realname, "Li Si");
        type(guest, R.id.support_idcard, "11010519491231002X");
        guest.findViewById(R.id.support_register).performClick();

        await(() -> events.contains("login"));
        // Exact order: verification, then the dialog closing, then the login.
        assertEquals(List.of("verified", "closed", "login"), events);
        assertEquals(2, SupportManager.getInstance().getLoginState());
        // Only LocalStateManager is reset after each test, so the SupportManager flag is put back
        // here for the tests that follow.
        SupportManager.getInstance().setPermitted(false);
    }

    @Test
    public void touristGetsTheTimeLimitDialogWhenTheHourIsUsedUp() {
        Robolectric.buildActivity(Activity.class).setup();
        SupportManager.getInstance().setPermitted(false);
        LocalStateManager.getInstance().clearAll();
        List<String> exits = new ArrayList<>();
        // The callback counts exit requests, which must fire once.
        SupportManager.getInstance().setCallback(() -> exits.add("exit"));
        // 3595 s is 5 s short of the hour, so the tourist starts almost out of time.
        LocalStateManager.getInstance().addToTotal(3595);
        LoginManager manager = new LoginManager();
        manager.setLoginAction(action);
        // Choosing tourist sets login state 1 at once, before the looper runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.support_tourist).performClick();
        assertEquals(1, SupportManager.getInstance().getLoginState());

        // Draining the looper brings up the time-limit dialog with the array's second message and
        // one exit request.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals(limit.getContext().getResources().getStringArray(R.array.support_time_limit_messages)[1], message(limit));
        assertEquals(List.of("exit"), exits);
        // Another 70 s of looper time must not request exit again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(70));
        assertEquals(List.of("exit"), exits);
    }
}
