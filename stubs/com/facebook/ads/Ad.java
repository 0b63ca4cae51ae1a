/* Stand-in for the Facebook Audience Network SDK (not served): nothing is requested, shown or paid. */
package com.facebook.ads;

public interface Ad {
    /** Releases the ad; the stand-in holds nothing to release. */
    void destroy();
}
