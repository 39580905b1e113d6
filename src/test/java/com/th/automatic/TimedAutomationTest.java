/*
 * Four tests exercise the Automation tab against the cloud's scenes map: listing and toggling a
 * seeded scene, creating, reopening and deleting a timed automation, creating the good-morning
 * routine for a chosen Wi-Fi device, and opening a morning routine whose body is empty.
 * automationTab finds the tab by its title, climbs to the pager title that takes the click, and
 * returns the scene list, whose position 0 is the routines header. named looks a stored automation
 * up by owner and name, and scene seeds a complete record; seeding in the signedIn callback puts
 * data in place before the app's first fetch.
 */
package com.th.automatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.th.automatic.activity.AddAutomaticSceneActivity;
import com.th.automatic.activity.DeviceActionActivity;
import com.th.automatic.activity.EditAutomaticActivity;
import com.th.automatic.activity.EditMorningNightActivity;
import com.th.automatic.activity.MultiSelectWiFiDeviceActivity;
import com.th.automatic.activity.SelectDeviceActivity;
import com.th.joylight.activity.MainActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandIns;

/** The main screen's Automation tab, shown while signed in, with its list and editors. */
public class TimedAutomationTest extends AutoBase {
    /**
     * Each test gets a new instance, but this is the cloud's shared map, so seeded and app-saved
     * scenes meet here.
     */
    private final Map<Long, JsonObject> scenes = StandIns.cloud().scenes;

    /** The list shows the account's automations and its switch enables one in the cloud. */
    @Test
    public void listShowsAutomationsAndSwitchesOne() {
        // Seeded inside signedIn's callback so the list's first load already includes it.
        MainActivity main = signedIn(u -> scene(u.account, "Lights out"));
        RecyclerView rv = automationTab(main);
        // Two items: the routines header plus Lights out.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Lights out", ((TextView) item(rv, 1).findViewById(R.id.tv_scene_title)).getText().toString());
        JsonObject saved = scenes.values().stream().filter(s -> "Lights out".equals(s.get("smartScenesName").getAsString())).findFirst().get();
        click(item(rv, 1).findViewById(R.id.cb_scene));
        // The seed stores smartScenesEnable as 1, so one press of the switch must bring it to 0.
        waitFor(() -> saved.get("smartScenesEnable").getAsInt() == 0);
        com.th.common.db.DBManager.get().userSignOut(true);
        // After sign-out the tab disappears; titled returns null once no text view carries the
        // Automation title.
        waitFor(() -> titled(main.getWindow().getDecorView(), main.getString(R.string.automatic)) == null);
    }

    /** A new automation (name, a time and a device action) is created, reopened by its id and deleted. */
    @Test
    public void automationIsCreatedReopenedAndDeleted() {
        MainActivity main = signedIn(null);
        RecyclerView list = automationTab(main);
        // The add icon sits in the header at position 0.
        click(item(list, 0).findViewById(R.id.iv_add_scene));
        EditAutomaticActivity edit = started(EditAutomaticActivity.class);
        RecyclerView rv = edit.findViewById(R.id.rv_automatic_time);
        // Row 0 holds both the name entry and the add-time control used below.
        click(item(rv, 0).findViewById(R.id.rl_automatic_name));
        name("Wake up");
        click(item(rv, 0).findViewById(R.id.rl_add_time_action));
        AddAutomaticSceneActivity add = started(AddAutomaticSceneActivity.class);
        click(add.findViewById(R.id.rl_scene_time));
        Dialog time = ShadowDialog.getLatestDialog();
        // Turning the minute picker five steps makes the saved minute 5; the hour is not checked.
        turn(time.findViewById(R.id.picker_minute), 5);
        click(time.findViewById(R.id.tv_confirm));
        click(add.findViewById(R.id.rl_add_action));
        clickItem(started(SelectDeviceActivity.class).findViewById(R.id.rv_device), 0);
        // Confirming the action screen unchanged saves its preset action.
        click(started(DeviceActionActivity.class).findViewById(com.th.common.R.id.iv_right));
        click(add.findViewById(R.id.tv_sure));
        click(edit.findViewById(com.th.common.R.id.iv_right));

        waitFor(() -> named("Wake up") != null);
        JsonObject saved = named("Wake up");
        // Type 1 is also what scene seeds for a timed automation.
        assertEquals(1, saved.get("smartScenesType").getAsInt());
        JsonObject body = saved.getAsJsonArray("smartScenesBody").get(0).getAsJsonObject();
        // The time array is [hour, minute], so index 1 is the minute turned above.
        assertEquals(5, body.getAsJsonArray("time").get(1).getAsInt());
        JsonObject d = body.getAsJsonArray("devices").get(0).getAsJsonObject();
        assertEquals(device.cloudName, d.get("deviceName").getAsString());
        // The stored action string is compared verbatim, including its brackets and case.
        assertEquals("[A0110401B121]", d.get("actions").getAsString());

        waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickItem(list, 1);
        EditAutomaticActivity again = started(EditAutomaticActivity.class);
        RecyclerView rows = again.findViewById(R.id.rv_automatic_time);
        // Three rows once loaded; row 2 carries the delete control.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Wake up", ((TextView) item(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        click(item(rows, 2).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Matched by object, because deletion removes the stored record from the map.
        waitFor(() -> !scenes.containsValue(saved));
    }

    /** The good-morning routine with a chosen Wi-Fi device is created in the cloud, switched on. */
    @Test
    public void morningRoutineIsCreatedForTheChosenDevice() {
        MainActivity main = signedIn(null);
        click(item(automationTab(main), 0).findViewById(R.id.rl_good_morning));
        EditMorningNightActivity edit = started(EditMorningNightActivity.class);
        // Switching the routine on is why smartScenesEnable is expected to be 1.
        click(edit.findViewById(R.id.cb_on_off));
        click(edit.findViewById(R.id.iv_add_device));
        MultiSelectWiFiDeviceActivity pick = started(MultiSelectWiFiDeviceActivity.class);
        clickItem(pick.findViewById(R.id.rv_device), 0);
        click(pick.findViewById(R.id.tv_sure));
        click(edit.findViewById(com.th.common.R.id.iv_right));

        waitFor(() -> named("Good Morning") != null);
        JsonObject saved = named("Good Morning");
        assertEquals(1, saved.get("smartScenesEnable").getAsInt());
        JsonObject body = saved.getAsJsonArray("smartScenesBody").get(0).getAsJsonObject();
        // No time was picked, so the routine keeps its preset time of 8:00.
        assertEquals(JsonParser.parseString("[8,0]"), body.get("time"));
        JsonObject d = body.getAsJsonArray("devices").get(0).getAsJsonObject();
        // Unlike the timed automation, the routine names its device by cloud id, not by
        // deviceName.
        assertEquals(StandIns.cloud().device(MAC).id, d.get("deviceId").getAsLong());
        assertEquals("[A0110401B121]", d.get("actions").getAsString());
    }

    /** A good-morning routine stored with no time entry shows 00:00 in the list and opens in its editor. */
    @Test
    public void morningRoutineWithoutBodyShowsAndOpens() {
        MainActivity main = signedIn(u -> {
            scene(u.account, "Good Morning");
            // named works inside the callback because signedIn sets user before running it, and
            // scene has just stored a body to match.
            named("Good Morning").addProperty("smartScenesType", 0);
            named("Good Morning").add("smartScenesBody", new com.google.gson.JsonArray());
        });
        View header = item(automationTab(main), 0);
        // The pattern accepts 00:00 or 12:00 followed by anything, so 24-hour and 12-hour clocks
        // both pass.
        waitFor(() -> ((TextView) header.findViewById(R.id.tv_time_morning)).getText().toString().matches("(00|12):00[\\s\\S]*"));
        click(header.findViewById(R.id.rl_good_morning));
        // started checks that the editor really opened.
        started(EditMorningNightActivity.class);
    }

    /** Taps the Automation tab of the signed-in main screen and gives its list (the routines' header first). */
    private static RecyclerView automationTab(MainActivity main) {
        View tab = titled(main.getWindow().getDecorView(), main.getString(R.string.automatic));
        assertNotNull("no Automation tab", tab);
        while (!(tab instanceof CommonPagerTitleView)) tab = (View) tab.getParent();
        click(tab);
        return main.findViewById(R.id.rvScene);
    }

    private static View titled(View v, String text) {
        // contentEquals compares the text's characters even when getText returns a styled
        // CharSequence.
        return find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    /** The account's automation of this name, once the cloud has stored all of it. */
    private JsonObject named(String name) {
        // A record counts only once it has a body and belongs to the signed-in user, whose account
        // signedIn has set.
        return scenes.values().stream().filter(s -> s.has("smartScenesBody") && user.account.equals(s.get("owner").getAsString())
                && name.equals(s.get("smartScenesName").getAsString())).findFirst().orElse(null);
    }

    private void scene(String owner, String name) {
        // Base record: every weekday and one entry at 22:30 with no devices.
        JsonObject s = JsonParser.parseString("{smartScenesDay:[1,2,3,4,5,6,7],smartScenesBody:[{time:[22,30],devices:[]}]}").getAsJsonObject();
        // The id is 980000 plus the map's current size.
        s.addProperty("smartScenesId", 980_000 + scenes.size());
        s.addProperty("owner", owner);
        s.addProperty("smartScenesName", name);
        s.addProperty("smartScenesType", 1);
        s.addProperty("smartScenesEnable", 1);
        scenes.put(s.get("smartScenesId").getAsLong(), s);
    }
}
