// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): moves bodies between the
// fork's mime types and OkHttp's RequestBody.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.g;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

public final class OkHttpBodies {
    private OkHttpBodies() {
    }

    /** An OkHttp body for out; contentType (for example a Content-Type header) wins over out's type. */
    public static RequestBody toRequestBody(final g out, String contentType) {
        if (out instanceof Wrapped && contentType == null) {
            return ((Wrapped) out).body;
        }
        final MediaType mediaType = parse(contentType != null ? contentType : out.mimeType());
        if (out instanceof Wrapped) {
            final RequestBody inner = ((Wrapped) out).body;
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return mediaType;
                }

                @Override
                public long contentLength() throws IOException {
                    return inner.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    inner.writeTo(sink);
                }
            };
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return out.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                OutputStream os = sink.outputStream();
                out.writeTo(os);
                os.flush();
            }
        };
    }

    /** A mime.g that carries an OkHttp body (forms, multipart, bodies given as RequestBody). */
    public static g fromRequestBody(RequestBody body, String fileName) {
        return new Wrapped(body, fileName);
    }

    private static MediaType parse(String type) {
        if (type == null || "application/unknown".equals(type)) return null;
        return MediaType.parse(type);
    }

    static final class Wrapped implements g {
        final RequestBody body;
        private final String fileName;

        Wrapped(RequestBody body, String fileName) {
            this.body = body;
            this.fileName = fileName;
        }

        @Override
        public String fileName() {
            return fileName;
        }

        @Override
        public String mimeType() {
            MediaType type = body.contentType();
            return type == null ? null : type.toString();
        }

        @Override
        public long length() {
            try {
                return body.contentLength();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            buffer.writeTo(out);
        }
    }
}
