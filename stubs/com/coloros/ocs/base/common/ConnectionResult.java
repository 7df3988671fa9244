// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): why a connection to the camera unit failed.
package com.coloros.ocs.base.common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) { this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }
}
