/*
 * Exercises the settings screen reached from the home screen's gear. It uses the account-test
 * helpers to open screens, follow started Activities and sign in against the simulated cloud. The
 * tests cover the settings rows and the time-format switch, the web page each About row loads, and
 * binding and unbinding the Alexa and Google Home links, with results read from both the cloud's
 * user record and AppPrefs. Each URL the app opens is also fetched to check that it answers HTTP
 * 200.
 */
package com.th.joylight;

import static com.th.login.AccountJobsTest.CLOUD;
import static com.th.login.AccountJobsTest.click;
import static com.th.login.AccountJobsTest.follow;
import static com.th.login.AccountJobsTest.loggedIn;
import static com.th.login.AccountJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueDeviceManager;
import com.th.joylight.activity.AboutActivity;
import com.th.joylight.activity.MainActivity;
import com.th.joylight.activity.WebActivity;
import com.th.login.AccountJobsTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CloudServer;

/** The settings screen (gear on the home screen), its web pages and the voice-assistant links. */
public class AboutJobsTest extends AppTest {

    @After
    public void tearDown() {
        // Closes every screen and resets the time format, the cloud version, and
        // BlueDeviceManager's ready flag and update info, so a later test does not see this one's
        // state.
        AccountJobsTest.closeAll();
        AppPrefs.clearTimeFormat();
        CLOUD.appUpdateVersion = null;
        BlueDeviceManager.getInstance().setReady(false);
        BlueDeviceManager.getInstance().setUpdateInfo(null);
    }

    // ---- About/Settings

    @Test
    public void settingsShowsRowsKeepsTimeFormatAndOpensUpdateLink() {
        // With the cloud offering version 99.0.0, the screen is expected to show the update dot
        // checked below.
        CLOUD.appUpdateVersion = "99.0.0";
        Activity main = open(MainActivity.class, new Intent());
        // The home screen is used only after BlueDeviceManager reports ready.
        waitFor(() -> BlueDeviceManager.getInstance().isReady());
        click(main, R.id.iv_setting);
        Activity about = follow(main, AboutActivity.class);
        // Signed out, the login row shows and the account row is gone.
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.rl_account).getVisibility());
        assertEquals(AppUtils.INSTANCE.getAppVersionName(true), text(about, R.id.tv_app_version));
        CheckBox h24 = about.findViewById(R.id.cb_time_format);
        boolean before = h24.isChecked();
        // Two clicks flip the preference and flip it back, leaving the format as it was.
        click(h24);
        assertEquals(!before, AppPrefs.is24HourFormat());
        click(h24);
        assertEquals(before, AppPrefs.is24HourFormat());
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_red_tip).getVisibility());
        click(about, R.id.rl_app_version);
        // The version row starts an ACTION_VIEW intent for the cloud's app page, not an Activity
        // of the app.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(CloudServer.BASE + "web/app", store.getDataString());
        assertPageServed(store.getDataString());
    }

    // ---- Web pages

    @Test
    public void aboutRowsOpenTheirWebPages() {
        Activity about = open(AboutActivity.class, new Intent());
        // rows and urls are parallel arrays: each row must load the string at the same index.
        int[] rows = {R.id.rl_privacy, R.id.rl_user_agreement, R.id.rl_child_privacy};
        int[] urls = {R.string.url_private_policy, R.string.url_agreement, R.string.url_child_private_policy};
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            Activity web = follow(about, WebActivity.class);
            WebView view = web.findViewById(R.id.web_view);
            assertEquals(about.getString(urls[i]), shadowOf(view).getLastLoadedUrl());
            assertTrue(view.getSettings().getJavaScriptEnabled());
            assertPageServed(shadowOf(view).getLastLoadedUrl());
        }
    }

    // ---- Alexa

    @Test
    public void alexaBindsWithReturnedCodeAndUnbinds() {
        // Signs in with password secret1 and returns the account name used below.
        String account = loggedIn("secret1");
        AppPrefs.setAlexaState(true);
        Activity about = open(AboutActivity.class, new Intent());
        // The local Alexa flag was set to true, and opening the screen is expected to clear it to
        // match the account.
        waitFor(() -> !AppPrefs.isAlexaStateEnabled());
        click(about, R.id.rl_alexa);
        Intent[] link = new Intent[1];
        // Polls until the app starts the authorization link; the one-slot array lets the lambda
        // hand the intent out.
        waitFor(() -> (link[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, link[0].getAction());
        assertEquals(CloudServer.BASE + "alexa/authorize?type=2", link[0].getDataString());

        Activity back = open(AboutActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("joylight://alexa?code=c0de42")));
        waitFor(AppPrefs::isAlexaStateEnabled);
        assertEquals(1, CLOUD.user(account).alexa);
        assertEquals(back.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(back.getString(R.string.bind_success), text(back, R.id.tv_alexa));

        click(back, R.id.rl_alexa);
        // Confirming the dialog unbinds on both sides, which is checked against the cloud record
        // and the local flag.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        waitFor(() -> CLOUD.user(account).alexa == 0 && !AppPrefs.isAlexaStateEnabled());
        assertEquals(back.getString(R.string.unbound_sucess), text(back, R.id.tv_alexa));
    }

    // ---- Google Home

    @Test
    public void googleUnbindsThenOffersInstructions() {
        String account = loggedIn("secret1");
        // The cloud account starts bound to Google while the local flag is off; opening the screen
        // turns the flag on.
        CLOUD.user(account).google = 1;
        AppPrefs.setGoogleState(false);
        Activity about = open(AboutActivity.class, new Intent());
        waitFor(AppPrefs::isGoogleStateEnabled);
        assertEquals(about.getString(R.string.bind_success), text(about, R.id.tv_google));
        click(about, R.id.rl_google);
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        waitFor(() -> CLOUD.user(account).google == 0 && !AppPrefs.isGoogleStateEnabled());
        assertEquals(about.getString(R.string.unbound_sucess), text(about, R.id.tv_google));
        // A second tap, now unbound, opens the instructions page and leaves the flag off.
        click(about, R.id.rl_google);
        Activity web = follow(about, WebActivity.class);
        assertEquals(AppUtils.INSTANCE.getAppChannelHost() + about.getString(R.string.instructions_google_url),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertPageServed(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertFalse(AppPrefs.isGoogleStateEnabled());
    }

    /** The page the app opened is there to be read. */
    static void assertPageServed(String url) {
        // Connects to the URL directly. Any status other than 200 fails with the URL as the
        // message, and an IOException becomes an AssertionError naming the URL.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(url, 200, c.getResponseCode());
            c.disconnect();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /**
     * Text of the TextView with this id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
