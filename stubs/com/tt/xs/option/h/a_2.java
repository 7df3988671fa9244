// Stand-in for the xs mini-game SDK: the hook option (host hooks into SDK steps); SDK defaults unless a host overrides them.
package com.tt.xs.option.h;

public abstract class a_2 {
}
