// Stand-in for the xs mini-game SDK: one API call from a mini app: its name and JSON arguments.
package com.tt.xs.frontendapiinterface;

public class ApiInvokeInfo {
    public final String api;
    public final String args;

    public ApiInvokeInfo(String api, String args) {
        this.api = api;
        this.args = args;
    }
}
