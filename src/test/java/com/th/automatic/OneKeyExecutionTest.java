/*
 * Drives one one-key scene through its whole life against the cloud's tap-run map: a scene named
 * Morning is seeded before login, Evening is built through the list, device-picker and action
 * screens, its stored body is checked, it is renamed to Night from the header's "⋯", and it is
 * then deleted. The app saves asynchronously, so each check polls with waitFor until the shared
 * map shows the change. The reopen helper is the single route back into the editor for the second
 * and third stages.
 */
package com.th.automatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.th.automatic.activity.DeviceActionActivity;
import com.th.automatic.activity.OneKeyExecutionListActivity;
import com.th.automatic.activity.SelectDeviceActivity;
import com.th.joylight.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandIns;

/**
 * A one-key scene is created from the Devices tab's "+", edited from its "⋯" and deleted, in the cloud;
 * on its way the device pick (the Wi-Fi QC device) and its action (brightness, a colour, then the warmest colour temperature, kept as command strings).
 */
public class OneKeyExecutionTest extends AutoBase {

    @Test
    public void createEditAndDeleteAScene() {
        // The live map the app's requests write to, so later reads see what the app saved.
        Map<Long, JsonObject> runs = StandIns.cloud().tapRuns;
        MainActivity main = signedIn(u -> {
            JsonObject t = new JsonObject();
            // The id is 990000 plus the map's size at seeding, e.g. 990000 when the map is empty.
            t.addProperty("tapToRunId", 990_000 + runs.size());
            t.addProperty("owner", u.account);
            t.addProperty("tapToRunName", "Morning");
            t.add("tapToRunBody", new JsonArray());
            runs.put(t.get("tapToRunId").getAsLong(), t);
        });
        RecyclerView header = main.findViewById(com.th.joylight.R.id.rv_one_key);
        // The seeded Morning alone gives one header row; waiting for it ensures the first fetch
        // has finished before "+" is pressed.
        waitFor(() -> header.getAdapter().getItemCount() == 1);

        click(main.findViewById(com.th.joylight.R.id.iv_one_key_add));
        OneKeyExecutionListActivity list = started(OneKeyExecutionListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_one_key);
        // Row 0 opens the name dialog and row 1 starts adding a device action.
        clickItem(rows, 0);
        name("Evening");
        clickItem(rows, 1);
        SelectDeviceActivity select = started(SelectDeviceActivity.class);
        clickItem(select.findViewById(R.id.rv_device), 0);
        DeviceActionActivity action = started(DeviceActionActivity.class);
        click(action.findViewById(R.id.layout_bright));
        // Dragging to 1f sets the slider to its full value, which the editor later shows as 100%.
        drag(action.findViewById(R.id.seek_bright), 1f);
        click(action.findViewById(R.id.layout_color));
        // The colour dialog is confirmed without picking, so its preset colour is kept.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(action.findViewById(R.id.layout_temp));
        drag(action.findViewById(R.id.seek_temp), 1f);
        click(action.findViewById(com.th.common.R.id.iv_right));
        // Saving the action closes the device picker as well, returning to the list.
        assertTrue(select.isFinishing());
        click(list.findViewById(com.th.common.R.id.iv_right));
        // Requiring tapToRunBody means a record the cloud holds without its body yet is not
        // matched.
        java.util.function.Predicate<JsonObject> evening = t -> t.has("tapToRunBody") && "Evening".equals(t.get("tapToRunName").getAsString());
        waitFor(() -> runs.values().stream().anyMatch(evening));
        JsonObject saved = runs.values().stream().filter(evening).findFirst().get();
        JsonObject part = saved.getAsJsonArray("tapToRunBody").get(0).getAsJsonObject();
        assertEquals(device.cloudName, part.get("tapToRunDeviceCode").getAsString());
        // The three comma-separated command strings are compared verbatim, one for each action set
        // above.
        assertEquals("a0130464d0ca,a02007ffff00ff49ce,a0110401b121", part.get("actions").getAsString());
        // Two header rows now: Morning and Evening.
        waitFor(() -> header.getAdapter().getItemCount() == 2);

        OneKeyExecutionListActivity edit = reopen(header);
        RecyclerView editRows = edit.findViewById(R.id.rv_one_key);
        // Rows are the name row, the add row and, at position 2, the saved device action.
        waitFor(() -> editRows.getAdapter().getItemCount() == 3);
        assertEquals(device.name, ((TextView) item(editRows, 2).findViewById(R.id.tv_action_name)).getText().toString());
        assertEquals(edit.getString(R.string.title_open) + "/" + edit.getString(R.string.brightness) + ":100%",
                ((TextView) item(editRows, 2).findViewById(R.id.tv_action_content)).getText().toString());
        assertEquals(edit.getString(R.string.title_color_temperature) + ":100%",
                ((TextView) item(editRows, 2).findViewById(R.id.tv_action_single)).getText().toString());
        clickItem(editRows, 0);
        name("Night");
        click(edit.findViewById(com.th.common.R.id.iv_right));
        // The wait reads the same object taken from the map, so the rename must be applied to that
        // stored record in place.
        waitFor(() -> "Night".equals(saved.get("tapToRunName").getAsString()));

        OneKeyExecutionListActivity again = reopen(header);
        android.view.ViewGroup root = (android.view.ViewGroup) again.findViewById(R.id.rv_one_key).getParent();
        // The delete control is the last child of the list's parent.
        click(root.getChildAt(root.getChildCount() - 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Matched by object rather than id, since the test never keeps the id.
        waitFor(() -> !runs.containsValue(saved));
    }

    /**
     * Opens the editor from the "⋯" of the header's second row.
     */
    private OneKeyExecutionListActivity reopen(RecyclerView header) {
        click(item(header, 1).findViewById(com.th.joylight.R.id.iv_more));
        return started(OneKeyExecutionListActivity.class);
    }
}
