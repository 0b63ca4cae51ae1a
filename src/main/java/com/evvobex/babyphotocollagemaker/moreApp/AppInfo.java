/*
 * Holds one listed app's name, icon string and redirect URL, read from a JSON object.
 */
package com.evvobex.babyphotocollagemaker.moreApp;

import org.json.JSONObject;

public class AppInfo {
    String apps_name;
    String logo;
    String redirect_url;

    public AppInfo(JSONObject json) {
        // Keys are read in order; a missing key throws, the exception is swallowed, and later
        // fields stay null, e.g. without "name" only redirect_url is set.
        try {
            setRedirectUrl(json.getString("redirect_url"));
            setApps_name(json.getString("name"));
            setLogo(json.getString("icon"));
        } catch (Exception ignored) {
        }
    }

    public String getApps_name() {
        return this.apps_name;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getRedirectUrl() {
        return this.redirect_url;
    }

    public void setApps_name(String appsName) {
        this.apps_name = appsName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirect_url = redirectUrl;
    }
}
