// Stand-in for the xs mini-game SDK: a handler of one mini-app API call.
package com.tt.xs.frontendapiinterface;

public interface ApiHandler {
    void doAct();
}
