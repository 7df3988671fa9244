// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): told when the camera unit client is authorised.
package com.coloros.ocs.base.common.api;

public interface OnConnectionSucceedListener {
    void onConnectionSucceed();
}
