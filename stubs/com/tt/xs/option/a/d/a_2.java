// Stand-in for the xs mini-game SDK: the host's game options, SDK defaults unless a host overrides them.
package com.tt.xs.option.a.d;

public abstract class a_2 {
}
