// Stand-in for the xs mini-game SDK: the log option (host logging); SDK defaults unless a host overrides them.
package com.tt.xs.option.l;

public abstract class a_2 {
}
