/*
 * Feeds hand-built JSON replies to MoreAppsResponseHandler and checks what ends up in the static
 * ExitActivity.ourApps list. Each reply carries a status and an ads_data field whose value is a
 * JSON array encoded as a string. Only status 1 with a parsable list adds apps, in reply order.
 */
package com.evvobex.babyphotocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvobex.babyphotocollagemaker.moreApp.AppInfo;
import com.evvobex.babyphotocollagemaker.moreApp.ExitActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsResponseHandlerTest {

    @After
    public void clearApps() {
        ExitActivity.ourApps.clear();
    }

    /**
     * Builds two apps, one then two, each with redirect_url, name and icon. The array goes in as
     * its string form, not as a nested array.
     */
    private static JSONObject reply(Object status) throws Exception {
        JSONArray apps = new JSONArray();
        for (String name : new String[]{"one", "two"}) {
            apps.put(new JSONObject().put("redirect_url", "https://example.com/" + name)
                    .put("name", "App " + name).put("icon", "https://example.com/" + name + ".png"));
        }
        return new JSONObject().put("status", status).put("ads_data", apps.toString());
    }

    private static MoreAppsResponseHandler startAppAndHandler() {
        BPCM_MainActivity main = Robolectric.buildActivity(BPCM_MainActivity.class).setup().get();
        // The app cannot read the address, so it sends no request and knows no apps.
        assertTrue(ExitActivity.ourApps.isEmpty());
        return new MoreAppsResponseHandler(main);
    }

    @Test
    public void fillsTheAppsFromAReply() throws Exception {
        // Status 1 with a valid list adds both apps in the order they appear.
        startAppAndHandler().onSuccess(200, new Header[0], reply(1));

        assertEquals(2, ExitActivity.ourApps.size());
        AppInfo second = ExitActivity.ourApps.get(1);
        assertEquals("App two", second.getApps_name());
        assertEquals("https://example.com/two.png", second.getLogo());
        assertEquals("https://example.com/two", second.getRedirectUrl());
        assertEquals("App one", ExitActivity.ourApps.get(0).getApps_name());
    }

    @Test
    public void addsNothingWhenTheStatusIsNotOneOrTheReplyFails() throws Exception {
        MoreAppsResponseHandler handler = startAppAndHandler();
        handler.onSuccess(200, new Header[0], reply(0));
        // Status 1 with text that is not a JSON array must add nothing, and nothing may be thrown
        // out of the handler.
        handler.onSuccess(200, new Header[0], new JSONObject().put("status", 1).put("ads_data", "not a list"));
        // The null body is cast so the call resolves to the JSONObject overload of onFailure.
        handler.onFailure(500, new Header[0], new IOException("server error"), (JSONObject) null);

        assertTrue(ExitActivity.ourApps.isEmpty());
    }
}
