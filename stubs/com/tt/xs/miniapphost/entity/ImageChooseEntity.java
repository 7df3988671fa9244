// Stand-in for the xs mini-game SDK: images the user picked.
package com.tt.xs.miniapphost.entity;

public class ImageChooseEntity {
}
