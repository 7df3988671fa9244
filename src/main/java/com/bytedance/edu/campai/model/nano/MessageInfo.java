/*
 * Holds an unread summary made of a style, a count and a schema string, each with a presence bit
 * in bitField0_. writeTo and computeSerializedSize check those bits under matching guards to
 * decide which fields to emit. mergeFrom loops over tags until 0, filling fields and setting their
 * bits, and accepts a style only when it is 0 to 3. Both parseFrom overloads start from a cleared
 * instance, and most methods first let PatchProxy supply the result.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MessageInfo extends MessageNano
{
    private static volatile MessageInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 unreadStyle (field 1), 2 unreadCnt (field 2), 4 schema (field 3).
     */
    private int bitField0_;
    private String schema_;
    private int unreadCnt_;
    private int unreadStyle_;

    /**
     * Uses the same double-checked lazy creation as the other messages. The volatile field makes
     * the single array visible once it is built.
     */
    public static MessageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MessageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getUnreadStyle() {
        return unreadStyle_;
    }

    /**
     * Stores any int without the 0 to 3 test that mergeFrom applies when reading.
     */
    public MessageInfo setUnreadStyle(int value) {
        unreadStyle_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasUnreadStyle() {
        return (bitField0_ & 1) != 0;
    }

    public MessageInfo clearUnreadStyle() {
        unreadStyle_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public int getUnreadCnt() {
        return unreadCnt_;
    }

    /**
     * Accepts any int, including negatives. Setting 0 still marks the field present, so it is
     * written.
     */
    public MessageInfo setUnreadCnt(int value) {
        unreadCnt_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasUnreadCnt() {
        return (bitField0_ & 2) != 0;
    }

    public MessageInfo clearUnreadCnt() {
        unreadCnt_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public MessageInfo setSchema(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 18975);
        if (patchProxyResult.isSupported) {
            return (MessageInfo) patchProxyResult.result;
        }
        // Null is refused, so schema_ is never null. clearSchema and clear() use "" instead.
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 4) != 0;
    }

    public MessageInfo clearSchema() {
        schema_ = "";
        bitField0_ &= ~4;
        return this;
    }

    public MessageInfo() {
        clear();
    }

    /**
     * Resets all three fields and every bit. The constructor relies on this for its starting
     * state.
     */
    public MessageInfo clear() {
        bitField0_ = 0;
        unreadStyle_ = 0;
        unreadCnt_ = 0;
        schema_ = "";
        // -1 forces the serialized size to be recomputed on the next query.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 18973).isSupported) {
            return;
        }
        // Writes fields 1, 2 and 3 in order, each only when its bit is set.
        if ((bitField0_ & 1) != 0) {
            output.a(1, unreadStyle_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, unreadCnt_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(3, schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18974);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Adds sizes under the same bit guards as writeTo, so the total matches the bytes that
        // writeTo produces.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, unreadStyle_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, unreadCnt_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, schema_);
        }
        return size;
    }

    @Override
    public MessageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 18972);
        if (patchProxyResult.isSupported) {
            return (MessageInfo) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 = 1<<3|0 is the varint style, 16 = 2<<3|0 is the varint count, and 26 = 3<<3|2
            // is the length-delimited schema.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        // Any other tag is passed to parseUnknownField and not stored. A false
                        // result ends parsing and returns the message as filled so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        schema_ = input.readString();
                        bitField0_ |= 4;
                    }
                } else {
                    unreadCnt_ = input.g();
                    bitField0_ |= 2;
                }
            } else {
                // A style outside 0 to 3, for example 5, leaves both unreadStyle_ and bit 1
                // untouched, so an earlier value and its presence stay as they were.
                int value = input.g();
                // Unknown style values are skipped
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    unreadStyle_ = value;
                    bitField0_ |= 1;
                }
            }
        }
    }

    /**
     * Decodes into a new cleared instance. Bad input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static MessageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 18977);
        if (patchProxyResult.isSupported) {
            return (MessageInfo) patchProxyResult.result;
        }
        return (MessageInfo) MessageNano.mergeFrom(new MessageInfo(), data);
    }

    /**
     * Merges the stream into a fresh instance, so only fields present in the stream are set.
     */
    public static MessageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 18976);
        if (patchProxyResult.isSupported) {
            return (MessageInfo) patchProxyResult.result;
        }
        return new MessageInfo().mergeFrom(input);
    }
}
