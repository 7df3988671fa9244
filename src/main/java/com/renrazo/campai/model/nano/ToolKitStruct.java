/*
 * Holds an entry made of a nested ImageStruct, three strings (name, schema, content) and a
 * needLogin flag as a protobuf nano message. The strings and the flag have presence bits in
 * bitField0_ (1 name, 2 schema, 4 needLogin, 8 content). Setters set these bits, clear* methods
 * drop them, and writeTo, computeSerializedSize and mergeFrom check them. image counts as present
 * whenever it is non-null. Field numbers run image 1, name 2, schema 3, needLogin 4, content 5.
 * The string setters, serialization methods and parseFrom overloads first offer the call to a
 * Robust hot patch through PatchProxy.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ToolKitStruct extends com.google.protobuf.nano.MessageNano {
    private static volatile ToolKitStruct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * No presence bit: null means absent, and mergeFrom creates it only when field 1 arrives.
     */
    public ImageStruct image;
    private String name_;
    private String schema_;
    private boolean needLogin_;
    private String content_;

    public static ToolKitStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ToolKitStruct[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getName() {
        return this.name_;
    }

    public ToolKitStruct setName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 19471);
        if (result.isSupported) {
            return (ToolKitStruct)result.result;
        } else {
            // Null is refused with NullPointerException before the field or its bit changes.
            if (name == null) {
                throw new NullPointerException();
            } else {
                this.name_ = name;
                this.bitField0_ |= 1;
                return this;
            }
        }
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public ToolKitStruct clearName() {
        this.name_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public ToolKitStruct setSchema(String schema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 19468);
        if (result.isSupported) {
            return (ToolKitStruct)result.result;
        } else if (schema == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = schema;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public ToolKitStruct clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getNeedLogin() {
        return this.needLogin_;
    }

    public ToolKitStruct setNeedLogin(boolean needLogin) {
        // Setting false still sets bit 4, so hasNeedLogin turns true and writeTo emits field 4
        // carrying false.
        this.needLogin_ = needLogin;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNeedLogin() {
        return (this.bitField0_ & 4) != 0;
    }

    public ToolKitStruct clearNeedLogin() {
        this.needLogin_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public ToolKitStruct setContent(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 19472);
        if (result.isSupported) {
            return (ToolKitStruct)result.result;
        } else {
            if (content == null) {
                throw new NullPointerException();
            } else {
                this.content_ = content;
                this.bitField0_ |= 8;
                return this;
            }
        }
    }

    public boolean hasContent() {
        return (this.bitField0_ & 8) != 0;
    }

    public ToolKitStruct clearContent() {
        this.content_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public ToolKitStruct() {
        this.clear();
    }

    public ToolKitStruct clear() {
        this.bitField0_ = 0;
        // clear() drops image outright instead of clearing its contents, so a held reference to
        // the old image is left untouched.
        this.image = null;
        this.name_ = "";
        this.schema_ = "";
        this.needLogin_ = false;
        this.content_ = "";
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19465).isSupported) {
            if (this.image != null) {
                // image is written first, as field 1, whenever it is non-null, even if none of its
                // own fields are set.
                output.b(1, this.image);
            }

            if ((1 & this.bitField0_) != 0) {
                output.a(2, this.name_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.schema_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.needLogin_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.content_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19466);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            // Adds each field under the same test writeTo uses; a change to one needs the same
            // change to the other.
            int size = super.computeSerializedSize();
            if (this.image != null) {
                size += CodedOutputByteBufferNano.d(1, this.image);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.name_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.schema_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(4, this.needLogin_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.b(5, this.content_);
            }

            return size;
        }
    }

    @Override
    public ToolKitStruct mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19470);
        if (result.isSupported) {
            return (ToolKitStruct)result.result;
        } else {
            while(true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                // Tag 10 is field 1 length-delimited; an existing image is reused, so a second
                // occurrence merges into it rather than replacing it.
                if (tag == 10) {
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }

                    input.a(this.image);
                } else if (tag == 18) {
                    this.name_ = input.k();
                    this.bitField0_ |= 1;
                } else if (tag == 26) {
                    this.schema_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    this.needLogin_ = input.j();
                    this.bitField0_ |= 4;
                } else if (tag == 42) {
                    this.content_ = input.k();
                    this.bitField0_ |= 8;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Builds a new ToolKitStruct from a whole byte array unless a hot patch returns its own
     * result.
     */
    public static ToolKitStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19467);
        return result.isSupported ? (ToolKitStruct)result.result : com.google.protobuf.nano.MessageNano.mergeFrom(new ToolKitStruct(), data);
    }

    /**
     * Reads from an open input into a fresh ToolKitStruct through mergeFrom.
     */
    public static ToolKitStruct parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19469);
        return result.isSupported ? (ToolKitStruct)result.result : (new ToolKitStruct()).mergeFrom(input);
    }
}
