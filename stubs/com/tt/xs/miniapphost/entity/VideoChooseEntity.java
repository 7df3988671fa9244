// Stand-in for the xs mini-game SDK: videos the user picked.
package com.tt.xs.miniapphost.entity;

public class VideoChooseEntity {
}
