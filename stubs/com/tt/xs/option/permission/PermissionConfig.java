// Stand-in for the xs mini-game SDK: the host's permission settings.
package com.tt.xs.option.permission;

public class PermissionConfig {
}
