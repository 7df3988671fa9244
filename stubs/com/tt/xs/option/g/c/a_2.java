// Stand-in for the xs mini-game SDK: progress of a host download.
package com.tt.xs.option.g.c;

public interface a_2 {
    void a(int percent, long totalSize, long downloaded);
}
