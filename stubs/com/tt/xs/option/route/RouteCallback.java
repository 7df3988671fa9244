// Stand-in for the xs mini-game SDK: told how the host opened a URL.
package com.tt.xs.option.route;

public interface RouteCallback {
}
