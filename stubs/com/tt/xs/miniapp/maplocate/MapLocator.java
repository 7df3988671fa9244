// Stand-in for the xs mini-game SDK: the host's location provider.
package com.tt.xs.miniapp.maplocate;

public interface MapLocator {
}
