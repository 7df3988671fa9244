/*
 * Holds a teacher's name and avatar image as a nano protobuf message and converts it to and from
 * the wire format. The name tracks presence with bit 1 of bitField0_. teacherAvatar, an
 * ImageStruct, has no bit and counts as present whenever it is non-null. writeTo and
 * computeSerializedSize apply the same tests in field order, with the name as field 1 and the
 * avatar as field 2. The parseFrom methods merge input into a fresh instance.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class TeacherInfo extends MessageNano {
    /**
     * Created once by emptyArray() under the lock; volatile so the unlocked first check sees the
     * finished array.
     */
    private static volatile TeacherInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Public; null means absent, and writeTo skips it.
     */
    public ImageStruct teacherAvatar;
    private String teacherName_;

    public static TeacherInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new TeacherInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTeacherName() {
        return this.teacherName_;
    }

    public TeacherInfo setTeacherName(String teacherName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{teacherName}, this, changeQuickRedirect, false, 19451);
        if (proxy.isSupported) {
            return (TeacherInfo) proxy.result;
        }
        if (teacherName != null) {
            this.teacherName_ = teacherName;
            // Bit 1 marks the name present even when it is an empty string. clearTeacherName
            // removes the bit with the mask -2, which is ~1.
            this.bitField0_ |= 1;
            return this;
        }
        // A null name throws and leaves the stored value and bit unchanged.
        throw new NullPointerException();
    }

    public boolean hasTeacherName() {
        return (this.bitField0_ & 1) != 0;
    }

    public TeacherInfo clearTeacherName() {
        this.teacherName_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public TeacherInfo() {
        clear();
    }

    public TeacherInfo clear() {
        this.bitField0_ = 0;
        this.teacherName_ = "";
        // Drops the avatar reference, so an ImageStruct held elsewhere is left unchanged.
        this.teacherAvatar = null;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19448).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.teacherName_);
        }
        // The avatar follows the name, matching field numbers 1 and 2.
        ImageStruct imageStruct = this.teacherAvatar;
        if (imageStruct != null) {
            codedOutputByteBufferNano.b(2, imageStruct);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19449);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.teacherName_);
        }
        ImageStruct imageStruct = this.teacherAvatar;
        // Adds the avatar's size only when it is non-null, the same test writeTo applies.
        return imageStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.d(2, imageStruct) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TeacherInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19450);
        if (proxy.isSupported) {
            return (TeacherInfo) proxy.result;
        }
        while (true) {
            // Tag 10 is field 1, the name, and 18 is field 2, the avatar. Each tag is the field
            // number times 8 plus wire type 2.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    // Any other tag goes to WireFormatNano.a. A false result stops parsing and keeps what was
                    // read.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Reuses an existing avatar instead of replacing it, so repeated field-2
                    // entries are read into one ImageStruct.
                    if (this.teacherAvatar == null) {
                        this.teacherAvatar = new ImageStruct();
                    }
                    input.a(this.teacherAvatar);
                }
            } else {
                this.teacherName_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static TeacherInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19447);
        // Builds a fresh instance from the whole byte array unless a patch supplies the result.
        return proxy.isSupported ? (TeacherInfo) proxy.result : MessageNano.mergeFrom(new TeacherInfo(), data);
    }

    public static TeacherInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19452);
        // Parses from the caller's stream into a new instance.
        return proxy.isSupported ? (TeacherInfo) proxy.result : new TeacherInfo().mergeFrom(input);
    }
}
