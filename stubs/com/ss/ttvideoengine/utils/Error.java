// Stand-in for the in-house video engine (TTVideoEngine) error value: domain, code and description.
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;
    public final String description;

    public Error(String domain, int code, String description) {
        this.domain = domain == null ? "" : domain;
        this.code = code;
        this.description = description == null ? "" : description;
    }

    @Override
    public String toString() {
        return "Error{domain='" + domain + "', code=" + code + ", description='" + description + "'}";
    }
}
