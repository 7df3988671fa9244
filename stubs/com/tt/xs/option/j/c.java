// Stand-in for the xs mini-game SDK: the answer of a package-cache look-up.
package com.tt.xs.option.j;

public interface c {
    void a(String packagePath, boolean cached);
}
