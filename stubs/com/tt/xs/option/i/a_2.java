// Stand-in for the xs mini-game SDK: the monitor option (host monitoring); SDK defaults unless a host overrides them.
package com.tt.xs.option.i;

public abstract class a_2 {
}
