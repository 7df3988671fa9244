package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Three-field message with presence bits 1 for hasRedDot, 2 for unreadCnt and 4 for schema.
 * hasHasRedDot reports presence, while getHasRedDot reports the value.
 */
public final class MyMessage extends MessageNano {
    private static volatile MyMessage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private boolean hasRedDot_;
    private String schema_;
    private int unreadCnt_;

    public MyMessage() {
        this.clear();
    }

    public static MyMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MyMessage[0];
                }
            }
        }

        return _emptyArray;
    }

    public static MyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18266);
        if (result.isSupported) {
            return (MyMessage) result.result;
        }

        return MessageNano.mergeFrom(new MyMessage(), data);
    }

    public static MyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18263);
        return result.isSupported ? (MyMessage) result.result : (new MyMessage()).mergeFrom(input);
    }

    public boolean getHasRedDot() {
        return this.hasRedDot_;
    }

    /**
     * Setting false still marks the field present, so writeTo emits field 1 with false.
     */
    public MyMessage setHasRedDot(boolean value) {
        this.hasRedDot_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasHasRedDot() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyMessage clearHasRedDot() {
        this.hasRedDot_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public int getUnreadCnt() {
        return this.unreadCnt_;
    }

    public MyMessage setUnreadCnt(int value) {
        this.unreadCnt_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasUnreadCnt() {
        return (this.bitField0_ & 2) != 0;
    }

    public MyMessage clearUnreadCnt() {
        this.unreadCnt_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MyMessage setSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18264);
        if (result.isSupported) {
            return (MyMessage) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyMessage clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public MyMessage clear() {
        this.bitField0_ = 0;
        this.hasRedDot_ = false;
        this.unreadCnt_ = 0;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only fields whose bit is set. Keep these checks matched with computeSerializedSize,
     * or the computed size will not match the bytes written.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18261).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.hasRedDot_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.unreadCnt_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.schema_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18262);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size  += CodedOutputByteBufferNano.b(1, this.hasRedDot_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size  += CodedOutputByteBufferNano.g(2, this.unreadCnt_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size  += CodedOutputByteBufferNano.b(3, this.schema_);
            }

            return size;
        }
    }

    /**
     * Reads until tag 0 or until the default branch stops. Fields absent from the input keep their
     * current values.
     */
    public MyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18265);
        if (result.isSupported) {
            return (MyMessage) result.result;
        } else {
            while (true) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 and tag 16 is field 2, both varints. Tag 26 is field 3
                        // length-delimited (3<<3|2).
                        case 8:
                            this.hasRedDot_ = input.j();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            // Unlike the status fields of the other messages, the count is stored
                            // without any range check.
                            this.unreadCnt_ = input.g();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            this.schema_ = input.k();
                            this.bitField0_ |= 4;
                            break;
                        default:
                            // When this returns false, parsing stops and whatever was read so far
                            // is returned.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                    }
                }
            }
        }
    }
}
