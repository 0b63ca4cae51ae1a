/*
 * Fills ExitActivity's static ourApps list with two AppInfo entries built from JSON and starts the
 * activity. It checks that its RecyclerView shows both entries in order and that the exit view
 * finishes the activity. The list is static, so the @After method empties it for later tests.
 */
package com.evvobex.babyphotocollagemaker.moreApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @After
    public void clearApps() {
        ExitActivity.ourApps.clear();
    }

    @Test
    public void showsTheKnownAppsAndExitClosesTheTask() throws Exception {
        for (String name : new String[]{"First app", "Second app"}) {
            // Each entry is given redirect_url, name and icon; the URLs differ only by the name's
            // length.
            ExitActivity.ourApps.add(new AppInfo(new JSONObject()
                    .put("redirect_url", "https://example.com/" + name.length())
                    .put("name", name).put("icon", "")));
        }
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview_main_list);
        // The grid is measured and laid out at 320 by 400 by hand so that the RecyclerView creates
        // its item views and getChildAt returns them.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 400);

        assertEquals(2, grid.getChildCount());
        assertEquals("First app", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("Second app", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_appname)).getText().toString());

        activity.findViewById(R.id.tv_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
