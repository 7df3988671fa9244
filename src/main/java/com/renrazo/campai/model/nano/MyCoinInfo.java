/*
 * Holds a protobuf nano message with a nested ImageStruct in field 1 and three optional strings in
 * fields 2 to 4 (title_, reminder_, schema_), each string tracked by its own bit in bitField0_.
 * Setters reject null and set the bit, clear methods reset the string to empty and drop the bit,
 * and clear() resets everything. writeTo and computeSerializedSize cover the image when non-null
 * and each string when its bit is set, and mergeFrom reverses this tag by tag, reusing an existing
 * image instance. The serialization, parse and string setter methods first consult PatchProxy and
 * return its result when supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MyCoinInfo extends com.google.protobuf.nano.MessageNano {
    private static volatile MyCoinInfo[] _emptyArray;
    /**
     * Returns one shared zero-length array, created once under a library lock with a second null
     * check so racing threads do not each create one.
     */
    public static MyCoinInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MyCoinInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark title_, reminder_ and schema_ as present, while the image uses
     * null for absence; e.g. setTitle then setSchema leaves the field at 0x5, so only fields 2 and
     * 4 are written.
     */
    private int bitField0_;
    // 图片
    public ImageStruct image;
    // 文案
    private String title_;
    private String reminder_;
    // 跳转链接
    private String schema_;
    public String getTitle() {
        return title_;
    }
    public MyCoinInfo setTitle(String value) {
        // A supported proxy result is returned in place of the body; each method passes its own
        // fixed id.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ value},this, changeQuickRedirect,false,18240);
        if (result.isSupported) return (MyCoinInfo) result.result;
        // Rejecting null keeps each set bit paired with a non-null string for writeTo.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public MyCoinInfo clearTitle() {
        title_ = "";
        // Value and bit are reset together; clearing only the value would still emit an empty
        // field 2.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    public String getReminder() {
        return reminder_;
    }
    public MyCoinInfo setReminder(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ value},this, changeQuickRedirect,false,18233);
        if (result.isSupported) return (MyCoinInfo) result.result;
        if (value == null) {
            throw new NullPointerException();
        }
        reminder_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasReminder() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public MyCoinInfo clearReminder() {
        reminder_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }
    public String getSchema() {
        return schema_;
    }
    public MyCoinInfo setSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ value},this, changeQuickRedirect,false,18239);
        if (result.isSupported) return (MyCoinInfo) result.result;
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasSchema() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public MyCoinInfo clearSchema() {
        schema_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }
    public MyCoinInfo() {
        clear();
    }
    public MyCoinInfo clear() {
        bitField0_ = 0;
        image = null;
        title_ = "";
        reminder_ = "";
        schema_ = "";
        // Marks the cached size as not yet computed, so a stale size is not reused after a reset.
        cachedSize = -1;
        return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output},this, changeQuickRedirect,false,18235).isSupported) return;
        // Fields are written in number order 1 to 4; each condition here must match the one in
        // computeSerializedSize or the bytes written and the reported size diverge.
        if (this.image != null) {
            output.b(1, this.image);
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(2, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(3, reminder_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(4, schema_);
        }
        super.writeTo(output);
    }
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,18237);
        if (result.isSupported) return (Integer) result.result;
        // Adds to the base size exactly the fields writeTo emits, under the same conditions.
        int size = super.computeSerializedSize();
        if (this.image != null) {
            size += CodedOutputByteBufferNano
                    .d(1, this.image);
        }
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .b(2, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .b(3, reminder_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .b(4, schema_);
        }
        return size;
    }
    public MyCoinInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},this, changeQuickRedirect,false,18238);
        if (result.isSupported) return (MyCoinInfo) result.result;
        // Tag 10 is field 1 and tags 18, 26 and 34 are fields 2, 3 and 4, all length-delimited;
        // tag 0 or a false result from the unknown-tag call ends the loop.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing image is reused rather than replaced, so a repeated field 1 is
                    // read into the same object.
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }
                    input.a(this.image);
                    break;
                }
                case 18: {
                    // Each string case overwrites any earlier value for its field and sets its own
                    // bit.
                    title_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 26: {
                    reminder_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 34: {
                    schema_ = input.k();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }
    public static MyCoinInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ data},null,changeQuickRedirect,true,18236);
        if (result.isSupported) return (MyCoinInfo) result.result;
        // Parses into a fresh instance, so no earlier state carries over, unlike mergeFrom on an
        // existing object.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new MyCoinInfo(), data);
    }
    public static MyCoinInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},null,changeQuickRedirect,true,18234);
        if (result.isSupported) return (MyCoinInfo) result.result;
        return new MyCoinInfo().mergeFrom(input);
    }

    /**
     * Static hook passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
