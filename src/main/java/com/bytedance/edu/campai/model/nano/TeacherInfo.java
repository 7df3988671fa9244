/*
 * Carries a teacher's name and avatar as a protobuf nano message. The name is field 1, a string
 * whose presence lives in bit 0x1 of bitField0_, and the avatar is field 2, a nested ImageStruct
 * that counts as present when non-null. clear(), which the constructor runs, resets both fields
 * and drops the cached size. writeTo, computeSerializedSize and mergeFrom handle the fields in the
 * same order and under the same presence tests. setTeacherName, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom overloads first let PatchProxy supply the result.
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

public final class TeacherInfo extends MessageNano {

    private static volatile TeacherInfo[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    private int bitField0_;

    /**
     * Written only while bit 0x1 is set, so an empty name given through setTeacherName is still
     * written, while a cleared one is not.
     */
    private String teacherName_;

    public ImageStruct teacherAvatar;

    public static TeacherInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TeacherInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public TeacherInfo() {
        clear();
    }

    public String getTeacherName() {
        return teacherName_;
    }

    public TeacherInfo setTeacherName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20846);
        if (proxy.isSupported) {
            return (TeacherInfo) proxy.result;
        }
        // Null is rejected before anything changes, which keeps a null name away from writeString.
        if (value == null) {
            throw new NullPointerException();
        }
        teacherName_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasTeacherName() {
        return (bitField0_ & 0x1) != 0;
    }

    public TeacherInfo clearTeacherName() {
        // Removes the presence bit as well, so field 1 is left out of the output.
        teacherName_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public TeacherInfo clear() {
        bitField0_ = 0;
        teacherName_ = "";
        teacherAvatar = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20845).isSupported) {
            return;
        }
        // The name goes before the avatar, matching field order and the order in
        // computeSerializedSize.
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, teacherName_);
        }
        if (this.teacherAvatar != null) {
            output.writeMessage(2, this.teacherAvatar);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20847);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // The base class size covers unknown fields. Each known field adds its size only under the
        // same test that writeTo uses.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, teacherName_);
        }
        if (this.teacherAvatar != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, this.teacherAvatar);
        }
        return size;
    }

    @Override
    public TeacherInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20844);
        if (proxy.isSupported) {
            return (TeacherInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 length-delimited (the name) and 18 is field 2 length-delimited
            // (the avatar). Tag 0 ends the message.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // The last occurrence wins, and presence is set even for an empty string.
                    teacherName_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    // An existing avatar is reused, so several field-2 entries merge into one
                    // ImageStruct.
                    if (this.teacherAvatar == null) {
                        this.teacherAvatar = new ImageStruct();
                    }
                    input.readMessage(this.teacherAvatar);
                    break;
                }
            }
        }
    }

    public static TeacherInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20848);
        if (proxy.isSupported) {
            return (TeacherInfo) proxy.result;
        }
        // Builds a fresh instance and fills it from the whole array. Malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new TeacherInfo(), data);
    }

    public static TeacherInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20849);
        if (proxy.isSupported) {
            return (TeacherInfo) proxy.result;
        }
        // Consumes the stream up to tag 0 or an unparseable tag.
        return new TeacherInfo().mergeFrom(input);
    }

}
