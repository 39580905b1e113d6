package com.th.automatic;

import com.th.joylight.activity.MainActivity;
import com.th.qc.QcBase;

import org.junit.After;

import standin.CloudServer;
import standin.SimDevices;

/** Shared steps of the scene tests: a signed-in account whose QC device is on Wi-Fi, the Devices tab shown. */
public abstract class AutoBase extends QcBase {
    protected CloudServer.User user;

    @After
    public void signOut() {
        logout();
    }

    /** The QC device saved Wi-Fi-configured, its account created (prepare may add cloud data) and logged in. */
    protected MainActivity signedIn(java.util.function.Consumer<CloudServer.User> prepare) {
        MainActivity main = showDevices(e -> {
            e.setWifiConfig(true);
            e.setWifiOnline(true);
            e.setCloudName(SimDevices.get(MAC).cloudName);
        });
        user = account();
        standin.StandIns.cloud().device(MAC).nick = device.name;
        if (prepare != null) prepare.accept(user);
        login(main, user);
        return main;
    }

    /** Types this name into the shown name dialog and confirms it. */
    protected static void name(String name) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(R.id.et_name)).setText(name);
        click(d.findViewById(R.id.tv_sure));
    }
}
