// Stand-in for the ad SDK's load error, which is not served here.
package com.google.android.gms.ads;

public final class LoadAdError {
    /**
     * Public fields here; the SDK exposes getCode() and getMessage() instead.
     */
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
