/*
 * Describes a teacher contact card as a protobuf nano message: optional TeacherInfo, ImageStruct
 * and Button sub-messages, a repeated list of strings, and an optional account string, subject and
 * grade. Sub-messages and the string list count as present when non-null, while the three scalars
 * use bits in bitField0_. mergeFrom reuses a sub-message instance already set, appends strings to
 * msgs, and keeps subject or grade only when the wire value is in an accepted range. writeTo and
 * computeSerializedSize walk fields 1 to 7 in the same order and under the same conditions.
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

public final class WxTeacher extends MessageNano {
    private static volatile WxTeacher[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fields 7, 2 (repeated), 1 and 5: these sub-messages have no presence bit, so null means
     * absent.
     */
    public Button footerButton;
    /**
     * Null entries in msgs are skipped both when writing and when sizing.
     */
    public String[] msgs;
    public TeacherInfo teacherInfo;
    public ImageStruct wxQrCode;

    public String getWxAccount() {
        return this.wxAccount_;
    }

    /**
     * A null argument throws NullPointerException before anything is stored, so a successful call
     * never stores null and always sets bit 0; the patch proxy is asked first.
     */
    public WxTeacher setWxAccount(String str) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21115);
        if (patchResult.isSupported) {
            return (WxTeacher) patchResult.result;
        }
        if (str != null) {
            this.wxAccount_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWxAccount() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the empty-string default and clears bit 0, since -2 is ~1.
     */
    public WxTeacher clearWxAccount() {
        this.wxAccount_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    /**
     * Accepts any int; mergeFrom, by contrast, keeps only 0-3 from the wire.
     */
    public WxTeacher setSubject(int subject) {
        this.subject_ = subject;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Resets subject_ to 0 and clears bit 1 with -3, which is ~2.
     */
    public WxTeacher clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getGrade() {
        return this.grade_;
    }

    /**
     * Accepts any int; mergeFrom keeps only 0-6 from the wire.
     */
    public WxTeacher setGrade(int grade) {
        this.grade_ = grade;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Resets grade_ to 0 and clears bit 2 with -5, which is ~4.
     */
    public WxTeacher clearGrade() {
        this.grade_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Double-checked lazy creation of one shared zero-length array, guarded by a lock and the
     * volatile field.
     */
    public static WxTeacher[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new WxTeacher[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 1 wxAccount, 2 subject, 4 grade; sub-messages and msgs are tracked by null
     * instead.
     */
    private int bitField0_;
    private int grade_;
    private String wxAccount_;
    private int subject_;

    public WxTeacher() {
        clear();
    }

    /**
     * Sub-messages go back to null, msgs to WireFormatNano.f, wxAccount to the empty string, and
     * cachedSize -1 drops any stale size; no patch check runs here.
     */
    public WxTeacher clear() {
        this.bitField0_ = 0;
        this.teacherInfo = null;
        this.msgs = WireFormatNano.f;
        this.wxAccount_ = "";
        this.subject_ = 0;
        this.wxQrCode = null;
        this.grade_ = 0;
        this.footerButton = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21112).isSupported) {
            return;
        }
        // Fields go out in number order 1-7; sub-messages are written when non-null, scalars when
        // flagged.
        TeacherInfo teacherInfo2 = this.teacherInfo;
        if (teacherInfo2 != null) {
            codedOutputByteBufferNano.b(1, teacherInfo2);
        }
        String[] strArr = this.msgs;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.msgs;
                if (i >= strArr2.length) {
                    break;
                }
                String str = strArr2[i];
                if (str != null) {
                    codedOutputByteBufferNano.a(2, str);
                }
                i++;
            }
        }
        // wxAccount is written whenever bit 0 is set, even when it holds the empty string.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(3, this.wxAccount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(4, this.subject_);
        }
        ImageStruct imageStruct = this.wxQrCode;
        if (imageStruct != null) {
            codedOutputByteBufferNano.b(5, imageStruct);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(6, this.grade_);
        }
        Button button = this.footerButton;
        if (button != null) {
            codedOutputByteBufferNano.b(7, button);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21113);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Counts the same fields under the same tests as writeTo, so the size matches what writeTo
        // emits.
        int computeSerializedSize = super.computeSerializedSize();
        TeacherInfo teacherInfo2 = this.teacherInfo;
        if (teacherInfo2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, teacherInfo2);
        }
        String[] strArr = this.msgs;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            // dataSize sums each non-null string's encoded size and count tallies them; field 2
            // length-delimited has tag (2 << 3) | 2 = 18, below 128, hence one byte each. Example:
            // msgs {"a", null, "bc"} gives count 2, adding 2 tag bytes to dataSize.
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] strArr2 = this.msgs;
                if (i >= strArr2.length) {
                    break;
                }
                String str = strArr2[i];
                if (str != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.b(str);
                }
                i++;
            }
            // one tag byte per non-null element
            computeSerializedSize = computeSerializedSize + dataSize + (count * 1);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.wxAccount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.subject_);
        }
        ImageStruct imageStruct = this.wxQrCode;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, imageStruct);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.grade_);
        }
        Button button = this.footerButton;
        return button != null ? computeSerializedSize + CodedOutputByteBufferNano.d(7, button) : computeSerializedSize;
    }

    @Override
    public WxTeacher mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21116);
        if (patchResult.isSupported) {
            return (WxTeacher) patchResult.result;
        }
        while (true) {
            // tag = (field number << 3) | wire type
            int tag = input.a();
            // Tag 0 is not a valid field tag, so it ends the loop and returns this.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, wire type 2; an existing teacherInfo is reused, so a second
            // occurrence merges into it instead of replacing it.
            if (tag == 10) {
                if (this.teacherInfo == null) {
                    this.teacherInfo = new TeacherInfo();
                }
                input.a(this.teacherInfo);
            } else if (tag != 18) {
                // Tag 26 is field 3; each occurrence replaces any earlier account and sets bit 0.
                if (tag == 26) {
                    this.wxAccount_ = input.k();
                    this.bitField0_ |= 1;
                } else if (tag == 32) {
                    int subject = input.g();
                    // Subject values outside 0-3 are dropped: neither subject_ nor its presence
                    // bit changes, so an earlier accepted value stays.
                    if (subject == 0 || subject == 1 || subject == 2 || subject == 3) {
                        this.subject_ = subject;
                        this.bitField0_ |= 2;
                    }
                } else if (tag == 42) {
                    if (this.wxQrCode == null) {
                        this.wxQrCode = new ImageStruct();
                    }
                    input.a(this.wxQrCode);
                } else if (tag != 48) {
                    // Tag 58 is field 7 (footerButton); any other tag goes to WireFormatNano.a,
                    // and a false result stops parsing with what was read so far.
                    if (tag != 58) {
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.footerButton == null) {
                            this.footerButton = new Button();
                        }
                        input.a(this.footerButton);
                    }
                } else {
                    int grade = input.g();
                    // Grades outside 0-6 are dropped the same way, leaving grade_ and bit 2
                    // unchanged.
                    if (grade == 0 || grade == 1 || grade == 2 || grade == 3 || grade == 4 || grade == 5 || grade == 6) {
                        this.grade_ = grade;
                        this.bitField0_ |= 4;
                    }
                }
            } else {
                // Tag 18 is field 2; new strings are appended after the existing msgs. Example: 1
                // existing message and arrayLength 2 give 3 slots; slot 0 is copied, slot 1 is
                // filled in the loop, slot 2 after it.
                int arrayLength = WireFormatNano.b(input, 18);
                String[] strArr = this.msgs;
                int length = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(strArr, 0, strArr2, 0, length);
                }
                // Every string but the last is followed by the input.a() call the loop head also
                // makes, so the last is read without it and the outer loop takes the next tag.
                while (length < strArr2.length - 1) {
                    strArr2[length] = input.k();
                    input.a();
                    length++;
                }
                strArr2[length] = input.k();
                this.msgs = strArr2;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message; the static proxy call passes a null target.
     */
    public static WxTeacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21114);
        if (patchResult.isSupported) {
            return (WxTeacher) patchResult.result;
        }
        return MessageNano.mergeFrom(new WxTeacher(), data);
    }

    /**
     * Merges the stream into a new instance, so no earlier state carries over.
     */
    public static WxTeacher parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21117);
        if (patchResult.isSupported) {
            return (WxTeacher) patchResult.result;
        }
        return new WxTeacher().mergeFrom(input);
    }
}
