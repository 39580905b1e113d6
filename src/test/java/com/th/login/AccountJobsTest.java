/*
 * Robolectric tests that drive the account screens: login by password or emailed code,
 * registration, forgotten and changed passwords, sign-out, account deletion, the relay's forced
 * sign-out and the refresh on a regained network. Each test seeds accounts, codes, groups and
 * devices straight into CLOUD's maps, opens screens with open, moves between them with follow and
 * drives them with click and type. click and type idle the main looper so the app's reaction lands
 * before the next step, and waitFor polls for results that arrive asynchronously from the cloud or
 * the socket. OPEN records every controller so closeAll can destroy the screens and reset token,
 * socket, user and location after each test. The loop tests call closeAll between passes so that
 * each pass starts clean.
 */
package com.th.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.th.common.JoyApp;
import com.th.common.bean.RealIPBean;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.db.UserBean;
import com.th.common.ext.ViewExtKt;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.joylight.AppTest;
import com.th.joylight.activity.AboutActivity;
import com.th.joylight.activity.MainActivity;
import com.th.joylight.activity.WebActivity;
import com.th.login.util.UserRequests;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.websocket.WifiDeviceManager;
import standin.CloudServer;
import standin.SimDevice;
import standin.SimDevices;
import standin.StandIns;

/** The account screens, from About's "login" row or a logged-in user, against the stand-in cloud. */
public class AccountJobsTest extends AppTest {
    /**
     * Shared by every test and every helper: tests write users, codes, groups and tokens into it
     * and read passwords and tokens back to check what the app sent.
     */
    public static final CloudServer CLOUD = StandIns.cloud();
    /**
     * Keyed by Activity identity, so follow finds the controller of the exact instance open
     * returned and can pause and stop it.
     */
    private static final Map<Activity, ActivityController<?>> OPEN = new IdentityHashMap<>();

    @After
    public void tearDown() {
        // Runs after every test, so screens, token, socket and location never leak into the next
        // one.
        closeAll();
    }

    /** Destroys the screens the test opened and signs the app out locally, as a fresh start finds it. */
    public static void closeAll() {
        // Each screen a test opened is taken down in the same lifecycle order Android uses, pause
        // then stop then destroy.
        for (ActivityController<?> c : OPEN.values()) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // Cleared so a destroyed controller is never driven again by a later follow or closeAll.
        OPEN.clear();
        WifiDeviceManager.getInstance().closeConnection();
        BlueDeviceManager.getInstance().setUser(null);
        // The empty token is the signed-out state that assertSignedOutLocally checks for.
        AppPrefs.setToken("");
        // Undoes china(), which the phone-number tests set, so later tests see no location.
        JoyApp.Companion.getApp().mLocation = null;
    }

    // ---- Start login

    @Test
    public void loginScreenChecksAccountAndTermsThenOpensPasswordLogin() {
        // The account exists only in CLOUD; the app has not logged it in.
        String account = newUser("secret1");
        Activity about = open(AboutActivity.class, new Intent());
        click(about, R.id.tv_login);
        Activity login = follow(about, LoginActivity.class);
        click(login, R.id.tv_pwd_login);
        // With the account field empty the click only shows this toast and starts no screen.
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        // The first ClickableSpan in the agreement text is the user-agreement link; clicking it
        // starts WebActivity with the agreement URL in the "webUrl" extra.
        TextView terms = login.findViewById(R.id.tv_login_agree);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // getNextStartedActivity consumes the intent, so the later follow sees only what starts
        // after it.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(login.getString(R.string.url_agreement), web.getStringExtra("webUrl"));
        type(login, R.id.et_account, account);
        click(login, R.id.tv_pwd_login);
        // With the terms box unchecked the click opens a confirm dialog; tv_sure ticks the box and
        // goes on to password login.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        assertTrue(((CheckBox) login.findViewById(R.id.cbAgree)).isChecked());
        Activity pwd = follow(login, PwdLoginActivity.class);
        assertEquals(account, pwd.getIntent().getStringExtra("account"));
    }

    // ---- Password login

    @Test
    public void passwordLoginStoresUserAndSyncsDevicesAndGroups() {
        String account = newUser("secret1");
        SimDevice d = SimDevices.get(SimDevice.Family.P02B);
        // Registered under the user's userGroup so the login sync fetches it as the user's device.
        CloudServer.Device cd = CLOUD.registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, CLOUD.user(account).userGroup);
        // The group names the device by its cloud id; the app must map that id to the local
        // device's mac.
        long groupId = cloudGroup(account, "Hall", cd.id);
        Activity pwd = open(PwdLoginActivity.class, new Intent().putExtra("account", account));
        type(pwd, R.id.et_pwd, "wrong1");
        click(pwd, R.id.tv_pwd_login);
        // The wrong password leaves the screen open with this toast, so the retry below runs on
        // the same screen.
        waitFor(() -> "account or password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        type(pwd, R.id.et_pwd, "secret1");
        click(pwd, R.id.tv_pwd_login);
        // The screen finishes before the group sync completes, so both conditions are awaited.
        waitFor(() -> pwd.isFinishing() && DBManager.get().queryGroupByCloudId(groupId) != null);
        // accountOf maps the stored token back to its account, proving the app kept the token the
        // cloud issued.
        assertEquals(account, CLOUD.accountOf(AppPrefs.getToken()));
        UserBean row = DBManager.get().queryUserByAccount(account);
        // 1 marks the row logged in; sign-out sets it to 0.
        assertEquals(1, row.getLoginState());
        assertEquals(CLOUD.user(account).userGroup, row.getDeviceGroupId());
        assertTrue(BlueDeviceManager.getInstance().isLoggedIn());
        waitFor(() -> WifiDeviceManager.getInstance().isSocketOpen());
        assertNotNull(DBManager.get().queryDeviceByCloudName(d.cloudName));
        // The group's first member is stored by mac, so the cloud device id was resolved through
        // the synced device row.
        assertEquals(DBManager.get().queryDeviceByCloudName(d.cloudName).getMac(),
                DBManager.get().queryGroupByCloudId(groupId).getMBlueEqui().get(0));
    }

    // ---- Email-code login

    @Test
    public void emailCodeLoginWithTheIssuedCode() {
        // nanoTime keeps the account unique, since CLOUD lives across tests.
        String account = "code" + System.nanoTime() + "@example.com";
        Activity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_account, account);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        click(login, R.id.tv_code_login);
        Activity check = follow(login, CheckCodeActivity.class);
        // 4 is the code type the code-login path sends; the change-password branch below sends 3.
        assertEquals(4, check.getIntent().getIntExtra("codeType", 0));
        // Types a code sure to differ from the issued one: 111111 if the cloud issued 000000,
        // otherwise 000000.
        type(check, R.id.et_code, "000000".equals(CLOUD.codes.get(account)) ? "111111" : "000000");
        waitFor(() -> "verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // No submit button is clicked; entering the full code is enough for the screen to verify
        // it.
        type(check, R.id.et_code, CLOUD.codes.get(account));
        waitFor(check::isFinishing);
        assertEquals(account, CLOUD.accountOf(AppPrefs.getToken()));
        assertEquals(account, BlueDeviceManager.getInstance().getUser().getAccount());
    }

    // ---- Register by email and by phone

    @Test
    public void registerByEmailAndByPhone() {
        // Two passes: an email address, then a phone number with no '@'.
        for (String account : new String[]{"reg" + System.nanoTime() + "@example.com", phoneNumber()}) {
            boolean phone = !account.contains("@");
            // The phone path is taken with the location marked as China by china().
            if (phone) JoyApp.Companion.getApp().mLocation = china();
            Activity login = open(LoginActivity.class, new Intent());
            click(login, R.id.tv_register);
            Activity register = follow(login, RegisterActivity.class);
            type(register, R.id.et_account, account);
            click(register, R.id.tv_get_code);
            Activity check = follow(register, CheckCodeActivity.class);
            // The default is the opposite of the expected value, so a missing extra fails the
            // check.
            assertEquals(phone, check.getIntent().getBooleanExtra("isPhone", !phone));
            type(check, R.id.et_code, CLOUD.codes.get(account));
            Activity set = follow(check, SetPwdActivity.class);
            type(set, R.id.et_pwd, "secret2");
            type(set, R.id.et_pwd_confirm, "secret2");
            click(set, R.id.tv_sure);
            waitFor(set::isFinishing);
            assertEquals("secret2", CLOUD.user(account).password);
            assertEquals(account, CLOUD.accountOf(AppPrefs.getToken()));
            // Resets token, screens and location before the phone pass.
            closeAll();
        }
    }

    // ---- Forgot password, by email code and (in China) by SMS code

    @Test
    public void forgotPasswordResetsItByEmailOrSmsCode() {
        // The second account is a phone number registered directly in CLOUD.
        for (String account : new String[]{newUser("old111"), user(phoneNumber(), "old111")}) {
            if (!account.contains("@")) JoyApp.Companion.getApp().mLocation = china();
            Activity pwd = open(PwdLoginActivity.class, new Intent().putExtra("account", account));
            click(pwd, R.id.tv_forget_password);
            Activity forgot = follow(pwd, ForgotPwdActivity.class);
            // The forgot screen shows the account handed on from the password-login screen.
            assertEquals(account, ((TextView) forgot.findViewById(R.id.tv_account)).getText().toString());
            click(forgot, R.id.tv_get_code);
            Activity check = follow(forgot, CheckCodeActivity.class);
            type(check, R.id.et_code, CLOUD.codes.get(account));
            Activity set = follow(check, SetPwdActivity.class);
            type(set, R.id.et_pwd, "new222");
            type(set, R.id.et_pwd_confirm, "new222");
            click(set, R.id.tv_sure);
            waitFor(set::isFinishing);
            assertEquals("new222", CLOUD.user(account).password);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());
            closeAll();
        }
    }

    // ---- Change password: old + new, then the "forgot" branch

    @Test
    public void changePasswordWithOldOneOrByEmailCode() {
        // Logs in through UserRequests without going through the screens.
        String account = loggedIn("old111");
        Activity about = open(AboutActivity.class, new Intent());
        click(about, R.id.rl_reset_pwd);
        Activity change = follow(about, ChangePwdActivity.class);
        type(change, R.id.et_old_pwd, "nope11");
        type(change, R.id.et_new_pwd, "new222");
        click(change, R.id.tv_sure);
        waitFor(() -> "old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.et_old_pwd, "old111");
        click(change, R.id.tv_sure);
        waitFor(change::isFinishing);
        assertEquals("new222", CLOUD.user(account).password);

        // A fresh ChangePwdActivity, since the first one finished after the successful change.
        change = open(ChangePwdActivity.class, new Intent());
        click(change, R.id.tv_forget_password);
        Activity forgot = follow(change, ForgotPwdActivity.class);
        assertEquals(3, forgot.getIntent().getIntExtra("codeType", 0));
        click(forgot, R.id.tv_get_code);
        Activity check = follow(forgot, CheckCodeActivity.class);
        type(check, R.id.et_code, CLOUD.codes.get(account));
        Activity set = follow(check, SetPwdActivity.class);
        type(set, R.id.et_pwd, "new333");
        type(set, R.id.et_pwd_confirm, "new333");
        click(set, R.id.tv_sure);
        waitFor(set::isFinishing);
        assertEquals("new333", CLOUD.user(account).password);
        // Saving the new password also finishes the ChangePwdActivity that started the forgot
        // branch.
        assertTrue(change.isFinishing());
    }

    // ---- Sign out, delete account

    @Test
    public void signOutClearsTokenSocketAndCloudData() {
        String account = loggedInWithDeviceAndGroup();
        Activity about = open(AboutActivity.class, new Intent());
        assertEquals(account, ((TextView) about.findViewById(R.id.tv_account)).getText().toString());
        click(about, R.id.tv_logout);
        // The sign-out asks for confirmation; tv_sure confirms it.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        waitFor(() -> !BlueDeviceManager.getInstance().isLoggedIn());
        assertSignedOutLocally();
        // Sign-out keeps the local user row and only sets its state to 0; deletion below removes
        // the row.
        assertEquals(0, DBManager.get().queryUserByAccount(account).getLoginState());
        // About shows its login row again once nobody is signed in.
        assertEquals(android.view.View.VISIBLE, about.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void deleteAccountRemovesItOnCloudAndLocally() {
        String account = loggedInWithDeviceAndGroup();
        Activity about = open(AboutActivity.class, new Intent());
        click(about, R.id.cl_delete_user);
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        // Deletion clears the user entirely, not just its logged-in flag.
        waitFor(() -> BlueDeviceManager.getInstance().getUser() == null);
        assertSignedOutLocally();
        assertNull(CLOUD.user(account));
        assertNull(DBManager.get().queryUserByAccount(account));
    }

    // ---- Forced re-login on the relay's 401

    @Test
    public void relay401SignsOutAndAsksToLogIn() {
        String account = loggedInWithDeviceAndGroup();
        Activity main = open(MainActivity.class, new Intent());
        Activity about = open(AboutActivity.class, new Intent());
        // Dropping every token mapped to this account makes the relay refuse the reconnect below
        // with 401.
        CLOUD.tokens.values().removeIf(account::equals);
        // Closing and reconnecting forces a fresh handshake with the token the cloud no longer
        // knows.
        WifiDeviceManager.getInstance().closeConnection();
        WifiDeviceManager.getInstance().connect();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertSignedOutLocally();
        // The signed-in screen About is closed once the session is lost.
        assertTrue(about.isFinishing());
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        // Confirming the dialog starts LoginActivity from MainActivity.
        follow(main, LoginActivity.class);
    }

    // ---- Network regained, user info refreshed

    @Test
    public void networkRegainedRefreshesUserAndReconnects() {
        String account = loggedIn("secret1");
        open(MainActivity.class, new Intent());
        WifiDeviceManager.getInstance().closeConnection();
        // Changes the cloud's group so the refresh is visible: the local row must reach the new
        // value.
        CLOUD.user(account).userGroup += 7;
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Simulates a regained network by calling onAvailable on every callback the app
        // registered.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(ShadowNetwork.newInstance(1));
        // the regained network sets off several requests; the test ends once each has its answer, so none lands in the next
        waitFor(() -> WifiDeviceManager.getInstance().isSocketOpen()
                && DBManager.get().queryUserByAccount(account).getDeviceGroupId() == CLOUD.user(account).userGroup
                && SimDevices.requestsAnswered());
    }

    // ---- rules

    /** Spaces typed into the account are removed on the password path and the code path alike. */
    @Test
    public void accountIsSentWithoutSpacesOnEveryPath() {
        String account = newUser("secret1");
        String typed = " " + account.replace("@", " @") + " ";
        Activity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_account, typed);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        click(login, R.id.tv_pwd_login);
        assertEquals(account, follow(login, PwdLoginActivity.class).getIntent().getStringExtra("account"));
        // The second path starts again from a new LoginActivity.
        login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_account, typed);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        click(login, R.id.tv_code_login);
        Activity check = follow(login, CheckCodeActivity.class);
        type(check, R.id.et_code, CLOUD.codes.get(account));
        waitFor(check::isFinishing);
        assertEquals(account, CLOUD.accountOf(AppPrefs.getToken()));
    }

    /** The code screen counts 60 s down before "resend" works; resending issues a new code and restarts the count. */
    @Test
    public void codeCanBeResentOnlyAfterTheCountdown() {
        String account = "again" + System.nanoTime() + "@example.com";
        Activity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_account, account);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        click(login, R.id.tv_code_login);
        Activity check = follow(login, CheckCodeActivity.class);
        String first = CLOUD.codes.get(account);
        TextView count = check.findViewById(R.id.tv_count_time);
        // 30 simulated seconds pass; the remaining count must be a two-digit number from 20 to 39.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(count.getText().toString().matches(check.getString(R.string.resend_after_60).replace("%d", "[23]\\d")));
        click(count);
        // A click during the countdown requests no new code.
        assertEquals(first, CLOUD.codes.get(account));
        // 61 seconds in all, past the 60 s count, so the label reads "resend".
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(check.getString(R.string.resend), count.getText().toString());
        click(count);
        waitFor(() -> !first.equals(CLOUD.codes.get(account)));
        // the count restarts once the app has the cloud's answer
        waitFor(() -> !count.getText().toString().equals(check.getString(R.string.resend)));
        // One second after the restart the count must lie between 50 and 59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(count.getText().toString().matches(check.getString(R.string.resend_after_60).replace("%d", "5\\d")));
    }

    // ---- helpers

    private static void assertSignedOutLocally() {
        // Signed out locally means an empty token, a closed socket, no group of type 1001 and no
        // synced P02B device row.
        assertEquals("", AppPrefs.getToken());
        assertFalse(WifiDeviceManager.getInstance().isSocketOpen());
        for (EquipeGroupBean g : DBManager.get().getEquipeGroupBeanDao().loadAll()) assertTrue(g.getGrouptype() != 1001);
        assertNull(DBManager.get().queryDeviceByCloudName(SimDevices.get(SimDevice.Family.P02B).cloudName));
    }

    /** A user logged in through the app with a Wi-Fi device and a cloud group synced into the database. */
    public static String loggedInWithDeviceAndGroup() {
        String account = newUser("secret1");
        SimDevice d = SimDevices.get(SimDevice.Family.P02B);
        // Same setup as passwordLoginStoresUserAndSyncsDevicesAndGroups, but logged in without the
        // screens.
        long group = cloudGroup(account, "Hall", CLOUD.registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, CLOUD.user(account).userGroup).id);
        login(account, "secret1");
        // Group sync and socket arrive after login, so callers can rely on both being present.
        waitFor(() -> DBManager.get().queryGroupByCloudId(group) != null && WifiDeviceManager.getInstance().isSocketOpen());
        return account;
    }

    public static String loggedIn(String password) {
        String account = newUser(password);
        login(account, password);
        return account;
    }

    public static void login(String account, String password) {
        // The application lifecycle owns the request, so it does not depend on any open screen.
        UserRequests.getInstance().pwdLogin(ApplicationLifecycle.getInstance(), account, password);
        waitFor(() -> BlueDeviceManager.getInstance().isLoggedIn());
    }

    public static String newUser(String password) {
        return user("u" + System.nanoTime() + "@example.com", password);
    }

    private static String phoneNumber() {
        // "13" followed by nine digits: nanoTime % 100000000 plus 100000000 lies from 100000000 to
        // 199999999, so 42 gives "13100000042".
        return "13" + (System.nanoTime() % 100_000_000 + 100_000_000L);
    }

    private static String user(String account, String password) {
        // Installs SimDevices into the application each time an account is made.
        SimDevices.install(RuntimeEnvironment.getApplication());
        CloudServer.User u = new CloudServer.User();
        u.account = account;
        u.password = password;
        // Groups from 500000 to 599999; the group ids below start at 700000, so the two ranges
        // stay apart.
        u.userGroup = 500_000 + System.nanoTime() % 100_000;
        CLOUD.users.put(account, u);
        return account;
    }

    private static long cloudGroup(String account, String name, long deviceId) {
        JsonObject g = new JsonObject();
        long id = 700_000 + System.nanoTime() % 100_000;
        g.addProperty("groupId", id);
        g.addProperty("owner", account);
        g.addProperty("groupName", name);
        JsonArray ids = new JsonArray();
        // The cloud group lists device ids as strings.
        ids.add(String.valueOf(deviceId));
        g.add("deviceIdList", ids);
        CLOUD.groups.put(id, g);
        return id;
    }

    private static RealIPBean china() {
        RealIPBean ip = new RealIPBean();
        // The country flag set to true is what the phone and SMS paths need.
        ip.setCountry(true);
        return ip;
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass retargets even an intent captured from the app at cls; setup runs create, start
        // and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        OPEN.put(c.get(), c);
        return c.get();
    }

    /** Waits for the Activity the app starts next, pauses the one it leaves and starts the new one as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        // Polls until a started intent with a component appears; intents without one are consumed
        // and skipped.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        ActivityController<?> c = OPEN.get(from);
        // The screen being left is paused and stopped unless it finished itself; closeAll destroys
        // it later.
        if (c != null && !from.isFinishing()) c.pause().stop();
        return open(expected, next[0]);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(android.view.View v) {
        // Resets the click throttle so quick successive clicks in a test are not dropped.
        ViewExtKt.setLastTime(0);
        // performClick is true only when a listener handled the click, so clicks on views without
        // a listener fail here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        // Runs work the text change posted, such as watchers, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
