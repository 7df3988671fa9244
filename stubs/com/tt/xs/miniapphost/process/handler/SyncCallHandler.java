// Stand-in for the xs mini-game SDK: handles a cross-process call and answers at once.
package com.tt.xs.miniapphost.process.handler;

public interface SyncCallHandler {
}
