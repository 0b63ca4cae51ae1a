/*
 * HTTP JSON callback that fills ExitActivity's static ourApps list from a server response. When
 * the response's status field is 1, the ads_data field is parsed as a JSON array and each element
 * becomes an AppInfo appended to the list. The other callbacks only defer to the library.
 */
package com.evvobex.babyphotocollagemaker;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.evvobex.babyphotocollagemaker.moreApp.AppInfo;
import com.evvobex.babyphotocollagemaker.moreApp.ExitActivity;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreAppsResponseHandler extends JsonHttpResponseHandler {
    final BPCM_MainActivity activity;

    MoreAppsResponseHandler(BPCM_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        JSONObject json = response;
        super.onSuccess(statusCode, headers, json);
        try {
            // A missing field or parse error ends processing silently, and entries added before
            // the error stay in the list.
            if (json.getInt("status") == 1) {
                JSONArray adsArray = new JSONArray(json.getString("ads_data"));
                for (int i = 0; i < adsArray.length(); i++) {
                    JSONObject appJson = adsArray.getJSONObject(i);
                    AppInfo appInfo = new AppInfo(appJson);
                    // Entries are appended rather than replacing the list, so each successful
                    // response adds to what earlier responses added.
                    ExitActivity.ourApps.add(appInfo);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
