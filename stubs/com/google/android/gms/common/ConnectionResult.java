package com.google.android.gms.common;

/** Stand-in (stubs/) for Play services' connection result codes. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
