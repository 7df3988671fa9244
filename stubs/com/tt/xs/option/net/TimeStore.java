// Stand-in for the xs mini-game SDK: the file a host download is written to.
package com.tt.xs.option.net;

public class TimeStore {
}
