// Stand-in for the xs mini-game SDK: a place the user chose.
package com.tt.xs.miniapphost.entity;

public class LocationEntity {
}
