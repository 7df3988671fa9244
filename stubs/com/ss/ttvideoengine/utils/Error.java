// Stand-in for the in-house video engine (TTVideoEngine) error value: domain, code and description.
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;
    public final String description;
    /** The engine's inner code; the stand-in uses the code itself. */
    public final int internalCode;

    public Error(String domain, int code, String description) {
        this.domain = domain == null ? "" : domain;
        this.code = code;
        this.internalCode = code;
        this.description = description == null ? "" : description;
    }

    @Override
    public String toString() {
        return "Error{domain='" + domain + "', code=" + code + ", description='" + description + "'}";
    }
}
