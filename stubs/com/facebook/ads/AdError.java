/* Stand-in for the Facebook Audience Network SDK (not served): nothing is requested, shown or paid. */
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        return null;
    }
}
