// Stand-in for the xs mini-game SDK: whether the host disables the SDK (a check's result).
package com.tt.xs.miniapphost.entity;

public class DisableStateEntity {
}
