// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): told when the camera unit client is refused.
package com.coloros.ocs.base.common.api;

import com.coloros.ocs.base.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
