// Plain stand-in for the Facebook Audience Network SDK (not rebuilt): the stand-in never fails,
// so no instance is made; the type is here for the listeners' onError.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
