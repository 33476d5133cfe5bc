// Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves (see README.md).
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdError, offers no getCode or getMessage.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
