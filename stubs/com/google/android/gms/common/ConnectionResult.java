// Plain stand-in for Google Play services (not rebuilt): the status code it reports.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
