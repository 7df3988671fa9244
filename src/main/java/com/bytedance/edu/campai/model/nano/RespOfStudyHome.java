/*
 * Holds a study-home response made of an error number, error tips, a title and a list of StudyCell
 * entries, and converts it to and from the protobuf nano wire format. Each scalar field owns one
 * bit of bitField0_ (1 errNo, 2 errTips, 4 title). Setters set that bit, clearers drop it, and
 * writeTo and computeSerializedSize read it to decide what to emit; the cell list counts as
 * present whenever it has entries. mergeFrom reads tags until it sees 0 and sets the same bits,
 * and both parseFrom overloads merge into a fresh instance. Several methods first ask PatchProxy
 * and return its result instead of running their own body when it reports isSupported.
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

public final class RespOfStudyHome extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; volatile so that a thread seeing it
     * non-null also sees the fully built array.
     */
    private static volatile RespOfStudyHome[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for title_; studyCells has no bit and is
     * judged by its length.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String title_;
    public StudyCell[] studyCells;

    public static RespOfStudyHome[] emptyArray() {
        // Double-checked creation: the second null test inside the lock stops two racing threads
        // from each publishing their own array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfStudyHome[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfStudyHome setErrNo(int errNo) {
        this.errNo_ = errNo;
        // Setting the bit means writeTo emits errNo even when the value is 0, so a set default is
        // not the same as an unset field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfStudyHome clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is cleared and the errTips and title bits survive.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfStudyHome setErrTips(String errTips) {
        // When PatchProxy reports isSupported, its result is returned and the null check and
        // assignment below never run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20518);
        if (proxy.isSupported) {
            return (RespOfStudyHome) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        // A null string is rejected rather than stored; clearErrTips is the way back to the empty
        // default.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfStudyHome clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only the errTips bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfStudyHome setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 20519);
        if (proxy.isSupported) {
            return (RespOfStudyHome) proxy.result;
        }
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfStudyHome clearTitle() {
        this.title_ = "";
        // -5 is ~4, clearing only the title bit.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfStudyHome() {
        // Running clear here gives a new message the same defaults and empty bit set as a cleared
        // one.
        clear();
    }

    public RespOfStudyHome clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20515);
        if (proxy.isSupported) {
            return (RespOfStudyHome) proxy.result;
        }
        // Zeroing every bit at once means nothing is written until a setter or mergeFrom marks a
        // field again.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.title_ = "";
        this.studyCells = StudyCell.emptyArray();
        // A cachedSize of -1 tells the MessageNano base that the size has not been computed for
        // the current contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20514).isSupported) {
            // Fields are emitted in field-number order, each only when its presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.title_);
            }
            StudyCell[] studyCellArr = this.studyCells;
            // Null entries in studyCells are skipped, so a list with holes writes fewer cells than
            // its length.
            if (studyCellArr != null && studyCellArr.length > 0) {
                int i = 0;
                while (true) {
                    StudyCell[] studyCellArr2 = this.studyCells;
                    if (i >= studyCellArr2.length) {
                        break;
                    }
                    StudyCell studyCell = studyCellArr2[i];
                    if (studyCell != null) {
                        codedOutputByteBufferNano.b(10, studyCell);
                    }
                    i++;
                }
            }
            // The base class writeTo runs after every field of this message has been written.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20516);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The bit checks and null skipping here must match writeTo exactly, or the computed size
        // will not equal the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.title_);
        }
        StudyCell[] studyCellArr = this.studyCells;
        if (studyCellArr == null || studyCellArr.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            StudyCell[] studyCellArr2 = this.studyCells;
            if (i >= studyCellArr2.length) {
                return computeSerializedSize;
            }
            StudyCell studyCell = studyCellArr2[i];
            if (studyCell != null) {
                computeSerializedSize += CodedOutputByteBufferNano.d(10, studyCell);
            }
            i++;
        }
    }

    @Override
    public RespOfStudyHome mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20520);
        if (proxy.isSupported) {
            return (RespOfStudyHome) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left by three, ORed with the wire type: 8 is field
            // 1 type 0, 18 and 26 are fields 2 and 3 type 2, and 82 is field 10 type 2.
            int tag = codedInputByteBufferNano.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = codedInputByteBufferNano.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.title_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 4;
            } else if (tag == 82) {
                // Append the consecutive repeated entries to the existing cells
                int count = WireFormatNano.b(codedInputByteBufferNano, 82);
                StudyCell[] studyCellArr = this.studyCells;
                // Worked example: with 2 cells already held and count 3, the new array has 5
                // slots, slots 0–1 are copied, the loop fills 2 and 3, and the step after it fills
                // 4.
                int length = studyCellArr == null ? 0 : studyCellArr.length;
                StudyCell[] studyCellArr2 = new StudyCell[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.studyCells, 0, studyCellArr2, 0, length);
                }
                while (length < studyCellArr2.length - 1) {
                    studyCellArr2[length] = new StudyCell();
                    codedInputByteBufferNano.a(studyCellArr2[length]);
                    codedInputByteBufferNano.a();
                    length++;
                }
                // The final slot is filled without the extra a() call the loop makes, leaving the
                // next read to the outer loop.
                studyCellArr2[length] = new StudyCell();
                codedInputByteBufferNano.a(studyCellArr2[length]);
                this.studyCells = studyCellArr2;
            } else if (!WireFormatNano.a(codedInputByteBufferNano, tag)) {
                return this;
            }
        }
    }

    public static RespOfStudyHome parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        // The static overloads hand PatchProxy a null instance and pass true as the static flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20517);
        return proxy.isSupported ? (RespOfStudyHome) proxy.result : MessageNano.mergeFrom(new RespOfStudyHome(), bArr);
    }

    public static RespOfStudyHome parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20521);
        return proxy.isSupported ? (RespOfStudyHome) proxy.result : new RespOfStudyHome().mergeFrom(codedInputByteBufferNano);
    }
}
