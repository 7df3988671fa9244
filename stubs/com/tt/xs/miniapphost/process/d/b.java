// Stand-in for the xs mini-game SDK: a handler of calls from the game process to the host process.
package com.tt.xs.miniapphost.process.d;

public abstract class b {
}
