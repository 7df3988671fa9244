// Stand-in for the xs mini-game SDK: makes the host's map views.
package com.tt.xs.option.map;

public interface MapViewFactory {
}
