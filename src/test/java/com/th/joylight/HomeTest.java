package com.th.joylight;

import static com.th.joylight.DevicesTest.click;
import static com.th.joylight.DevicesTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.th.common.JoyApp;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueScanTask;
import com.th.joylight.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.CloudServer;
import standin.SimDevice;
import standin.SimDevice.Family;
import standin.SimDevices;
import standin.StandIns;

/** The way from the launcher to the home screen and what it starts. */
public class HomeTest extends AppTest {

    @Before
    public void setUp() {
        DevicesTest.dropSubscribers();
    }

    @After
    public void tearDown() {
        DevicesTest.dropSubscribers();
        StandIns.cloud().appUpdateVersion = null;
        StandIns.cloud().appUpdateBullet = 0;
        BlueScanTask.INSTANCE.cancelTask();
        SimDevices.reset();
    }

    /** The splash marks stored Wi-Fi devices offline and unsubscribed, drops vanished group members, then opens Main. */
    @Test
    public void splashResetsWifiStateAndPassesToMain() {
        SimDevices.install(RuntimeEnvironment.getApplication());
        SimDevice d = SimDevices.get(Family.P02B);
        BlueEqui e = save(d);
        e.setWifiConfig(true);
        e.setWifiOnline(true);
        e.setSubscribe(true);
        DBManager.get().getBlueEquiDao().update(e);
        EquipeGroupBean g = new EquipeGroupBean();
        g.setName("Kitchen");
        g.setGrouptype(1002);
        g.setMBlueEqui(new ArrayList<>(Arrays.asList(d.mac, "02:00:00:00:00:99")));
        DBManager.get().getEquipeGroupBeanDao().insert(g);
        AppPrefs.putBoolean("establishJump", true);

        assertEquals(MainActivity.class, AppMain.launch().getClass());
        BlueEqui after = DBManager.get().queryDevice(d.mac);
        assertFalse(after.isWifiOnline() || after.isSubscribe());
        assertTrue(after.isWifiConfig());
        assertEquals(Arrays.asList(d.mac), DBManager.get().getEquipeGroupBeanDao().loadAll().get(0).getMBlueEqui());
        assertFalse(AppPrefs.isFlagSet("establishJump"));
    }

    /** Main fetches the catalogue and the update check, and with the scan permissions granted the background scan finds the devices around. */
    @Test
    public void mainFetchesCatalogueAndStartsTheScan() {
        DevicesTest.grantBle();
        SimDevices.install(RuntimeEnvironment.getApplication());
        int catalogue = calls("devicemold/multi/app/getAppDevice"), update = calls("public/app/update/checkUpdate");
        AppMain.launch();
        waitFor(() -> {
            SimDevices.advertise();
            return BlueScanTask.INSTANCE.getScanList().size() == SimDevices.all().size();
        });
        assertEquals(catalogue + 1, calls("devicemold/multi/app/getAppDevice"));
        assertEquals(update + 1, calls("public/app/update/checkUpdate"));
        assertFalse(AppPrefs.getDeviceConfig().isEmpty());
    }

    /** A newer version lights the red dot; with versionBullet 1 the dialog opens the store page. */
    @Test
    public void newerVersionShowsDotAndDialog() {
        StandIns.cloud().appUpdateVersion = "99.0.0";
        StandIns.cloud().appUpdateBullet = 1;
        Activity main = AppMain.launch();
        waitFor(() -> main.findViewById(R.id.iv_red_tip).getVisibility() == View.VISIBLE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_update));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(CloudServer.BASE + "web/app", store.getDataString());
    }

    /** The request shows its explanation; a first refusal explains and asks again; a final refusal offers the app's settings. */
    @Test
    public void refusedScanPermissionLeadsToSettings() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String why = main.getString(R.string.request_location_permission), what = main.getString(R.string.permission_nearby_devices);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(why));
        refuse(main, true);
        DialogFragment firstDenial = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(what));
        click(firstDenial.getDialog().findViewById(R.id.tv_sure));
        refuse(main, false);
        DialogFragment denial = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(what));
        assertTrue(denial != firstDenial);
        click(denial.getDialog().findViewById(R.id.tv_sure));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    /** Losing the network clears netAvailable; regaining it sets it and looks up the real IP and country again, which then decide the region. */
    @Test
    public void networkStateAndRealIp() {
        // a Chinese system language stands in for the region until the lookup answers
        RuntimeEnvironment.setQualifiers("+zh");
        AppMain.launch();
        JoyApp app = JoyApp.Companion.getApp();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(7);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) cb.onLost(network);
        assertFalse(app.netAvailable);
        app.mLocation = null;
        assertTrue(AppUtils.INSTANCE.isInChina());
        for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) cb.onAvailable(network);
        assertTrue(app.netAvailable);
        waitFor(() -> app.mLocation);
        // the cloud places this machine outside China, and its answer decides over the language
        assertFalse(AppUtils.INSTANCE.isInChina());
    }

    /** The install statistics go to the cloud once per install, not on every start. */
    @Test
    public void installStatisticsSentOnce() {
        int before = StandIns.cloud().statistics.size();
        AppMain.launch();
        Robolectric.buildActivity(MainActivity.class).setup();
        // each start makes its requests as it is created; once they all have their answers, the cloud has each one
        waitFor(SimDevices::requestsAnswered);
        assertEquals(before + 1, StandIns.cloud().statistics.size());
        com.google.gson.JsonObject sent = StandIns.cloud().statistics.get(before);
        assertEquals(1, sent.get("statisticsAppType").getAsInt());
        assertFalse(sent.get("statisticsDeviceId").getAsString().isEmpty());
        assertEquals(AppUtils.INSTANCE.getAppVersionName(false), sent.get("statisticsAppVersion").getAsString());
    }

    private static void refuse(Activity a, boolean askAgain) {
        ShadowActivity.PermissionsRequest req = waitFor(() -> shadowOf(a).getLastRequestedPermission());
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        for (String p : req.requestedPermissions) {
            shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(p, askAgain);
        }
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    private static int calls(String path) {
        int n = 0;
        for (CloudServer.Call c : StandIns.cloud().calls.toArray(new CloudServer.Call[0])) n += c.path.equals(path) ? 1 : 0;
        return n;
    }
}
