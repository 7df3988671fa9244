// Stand-in for the xs mini-game SDK: the answer of the host's game sign-in.
package com.tt.xs.a;

public interface c {
    /** Signed in; the user's id for the game. */
    void a(String userId);

    /** Not signed in, with the reason. */
    void b(String errMsg);
}
