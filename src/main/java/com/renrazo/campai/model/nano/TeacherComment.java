/*
 * Holds a teacher comment as a nano protobuf message, made of a nested TeacherInfo, a title and
 * comment text, and converts it to and from the wire format. The two strings track presence in
 * bitField0_: bit 1 for title and bit 2 for teacherComments. teacherInfo has no bit and counts as
 * present whenever it is non-null. writeTo and computeSerializedSize apply the same presence
 * tests, and the parseFrom methods merge input into a fresh instance.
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

public final class TeacherComment extends MessageNano {
    private static volatile TeacherComment[] _emptyArray;
    /**
     * Checked by PatchProxy.proxy at the start of the setters, serializers and parsers; a
     * supported result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String teacherComments_;
    /**
     * Public, and present only while non-null; assigning null drops it from the output.
     */
    public TeacherInfo teacherInfo;
    private String title_;

    public static TeacherComment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new TeacherComment[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public TeacherComment setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 19444);
        if (proxy.isSupported) {
            return (TeacherComment) proxy.result;
        }
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 1;
            return this;
        }
        // A null title throws and changes neither the stored value nor bit 1.
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public TeacherComment clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTeacherComments() {
        return this.teacherComments_;
    }

    public TeacherComment setTeacherComments(String teacherComments) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{teacherComments}, this, changeQuickRedirect, false, 19440);
        if (proxy.isSupported) {
            return (TeacherComment) proxy.result;
        }
        if (teacherComments != null) {
            this.teacherComments_ = teacherComments;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is rejected before any field changes, as in setTitle.
        throw new NullPointerException();
    }

    public boolean hasTeacherComments() {
        return (this.bitField0_ & 2) != 0;
    }

    public TeacherComment clearTeacherComments() {
        this.teacherComments_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public TeacherComment() {
        clear();
    }

    public TeacherComment clear() {
        this.bitField0_ = 0;
        // Drops the reference instead of clearing the nested message in place, so a TeacherInfo
        // held elsewhere is left unchanged.
        this.teacherInfo = null;
        this.title_ = "";
        this.teacherComments_ = "";
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19441).isSupported) {
            return;
        }
        // teacherInfo is written first as field 1, then the strings as fields 2 and 3 when their
        // bits are set.
        TeacherInfo teacherInfo = this.teacherInfo;
        if (teacherInfo != null) {
            codedOutputByteBufferNano.b(1, teacherInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(3, this.teacherComments_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19443);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds the same fields under the same tests as writeTo, so the two methods must change
        // together.
        int computeSerializedSize = super.computeSerializedSize();
        TeacherInfo teacherInfo = this.teacherInfo;
        if (teacherInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, teacherInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.title_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(3, this.teacherComments_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TeacherComment mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19445);
        if (proxy.isSupported) {
            return (TeacherComment) proxy.result;
        }
        while (true) {
            // Tag 10 is field 1, 18 is field 2 and 26 is field 3. Each tag is the field number
            // times 8 plus wire type 2.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Any other tag goes to WireFormatNano.a. A false result stops parsing and keeps what
                        // was read.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        this.teacherComments_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.title_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                // An existing TeacherInfo is reused rather than replaced, so a second field-1
                // entry is read into the same object that holds the first.
                if (this.teacherInfo == null) {
                    this.teacherInfo = new TeacherInfo();
                }
                input.a(this.teacherInfo);
            }
        }
    }

    public static TeacherComment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19442);
        // Builds a fresh instance from the whole byte array unless a patch supplies the result.
        return proxy.isSupported ? (TeacherComment) proxy.result : MessageNano.mergeFrom(new TeacherComment(), data);
    }

    public static TeacherComment parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19446);
        // Parses from the caller's stream into a new instance.
        return proxy.isSupported ? (TeacherComment) proxy.result : new TeacherComment().mergeFrom(input);
    }
}
