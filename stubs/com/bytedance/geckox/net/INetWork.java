// Stand-in for the GeckoX resource-package SDK: the network the SDK asks through.
package com.bytedance.geckox.net;

import java.io.OutputStream;

public interface INetWork {
    /** POSTs a JSON body; answers the HTTP code and body. */
    Response doPost(String url, String json) throws Exception;

    /** Writes the body of a GET into out; answers the HTTP code. */
    int downloadFile(String url, OutputStream out) throws Exception;

    final class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
