/*
 * Robolectric tests open the area picker with a phone code under "select_phone_key" and wait for
 * its list to fill. They then type into the search field. A search matching one area has its row
 * bound and tapped, and the picker must finish with RESULT_OK and that area's code under the same
 * key. A search with no match must replace the list with the no-result text.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.phone.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking the country code of a notification phone number from the areas.xml asset.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaSelectActivityTest {

    /**
     * phoneCode may be null, in which case the intent carries the key with a null value.
     */
    private AreaSelectActivity open(String phoneCode) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaSelectActivity.class)
                .putExtra("select_phone_key", phoneCode);
        AreaSelectActivity activity = Robolectric.buildActivity(AreaSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.area_list);
        // The list is filled asynchronously, so tests start only after the adapter reports rows.
        HubTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void searchedAreaReturnsItsPhoneCode() throws Exception {
        AreaSelectActivity activity = open("44");
        RecyclerView list = activity.findViewById(R.id.area_list);
        // More than ten rows shows that the full list loaded before any filtering.
        assertTrue(list.getAdapter().getItemCount() > 10);

        activity.findViewById(R.id.search_et).performClick();
        ((EditText) activity.findViewById(R.id.search_et)).setText("chi");
        RecyclerView.Adapter adapter = list.getAdapter();
        // Robolectric runs the text watcher synchronously inside setText, so the filtered count
        // can be read right away; "chi" must leave exactly one row.
        assertEquals(1, adapter.getItemCount());
        // The list is never laid out here, so row 0 is created with view type 0 and bound by hand
        // to read its name and click it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("China", ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString());

        row.itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The code comes back under the same key it was passed in with, and here it replaces the
        // "44" the picker opened with.
        assertEquals("86", shadow.getResultIntent().getStringExtra("select_phone_key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchWithoutMatchShowsNoResult() throws Exception {
        // Opened with no code, so no area is preselected before the search.
        AreaSelectActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.search_et)).setText("zzz");

        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.no_result_tv).getVisibility());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.area_list).getVisibility());
    }
}
