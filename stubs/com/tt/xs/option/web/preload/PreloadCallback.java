// Stand-in for the xs mini-game SDK: told when a web page preload ends.
package com.tt.xs.option.web.preload;

public interface PreloadCallback {
}
