// Stand-in for the xs mini-game SDK: one mini-app permission.
package com.tt.xs.miniapp.permission.entity;

public class PermissionItem {
}
