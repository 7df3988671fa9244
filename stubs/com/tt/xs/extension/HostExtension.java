// Stand-in for the xs mini-game SDK: the host's extension to the SDK.
package com.tt.xs.extension;

public interface HostExtension {
}
