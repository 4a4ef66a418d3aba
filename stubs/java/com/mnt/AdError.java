// Stand-in for the Batmobi SDK's AdError: why a load failed, as an error code.
package com.mnt;

public class AdError {
    private final int errorCode;

    AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
