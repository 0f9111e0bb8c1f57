// Stand-in for Google Mobile Ads' LoadAdError: the error a failed load reports. The stand-in loads
// never fail, so only tests build one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
