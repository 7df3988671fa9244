/*
 * Holds a response message with error number and text, three long counters, a repeated list of
 * Exercise messages and one nested progress message, and converts it to and from the protocol
 * buffer wire format through the nano runtime. Scalars record presence in bitField0_ bits 1, 2, 4,
 * 8 and 16 for errNo_, errTips_, practiceId_, totalCoins_ and completeNeedRightCnt_; exerciseList
 * counts as present when non-empty and progress when non-null. writeTo and computeSerializedSize
 * test the same conditions in the same field order, and mergeFrom appends parsed Exercise elements
 * after whatever the list already holds. Several methods, clear included, first ask PatchProxy
 * whether the call is redirected and return that result instead.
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

public final class RespOfStartOrContinuePMP extends MessageNano {
    private static volatile RespOfStartOrContinuePMP[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Presence tracked by bit value 16.
     */
    private long completeNeedRightCnt_;
    private int errNo_;
    private String errTips_;
    /**
     * Set to the shared empty array by clear rather than null; null slots are skipped when writing
     * and sizing.
     */
    public Exercise[] exerciseList;
    /**
     * Presence tracked by bit value 4.
     */
    private long practiceId_;
    public PracticeMakesPerfectLevelProgress progress;
    /**
     * Presence tracked by bit value 8.
     */
    private long totalCoins_;
    
    public static RespOfStartOrContinuePMP[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Checked again under the lock so two racing threads publish a single array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfStartOrContinuePMP[0];
                }
            }
        }
        return _emptyArray;
    }
    
    public int getErrNo() {
        return this.errNo_;
    }
    
    public RespOfStartOrContinuePMP setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }
    
    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }
    
    public RespOfStartOrContinuePMP clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }
    
    public String getErrTips() {
        return this.errTips_;
    }
    
    public RespOfStartOrContinuePMP setErrTips(String value) {
        Object[] args = new Object[]{value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean notNull = false;
        // When the redirect reports the call as supported, its result is returned and the null
        // check below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 20508);
        if (proxy.isSupported) {
            return (RespOfStartOrContinuePMP) proxy.result;
        }
        if (value != null) {
            notNull = true;
        }
        if (notNull) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is rejected; clearErrTips is the way to reset the text.
        throw new NullPointerException();
    }
    
    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }
    
    public RespOfStartOrContinuePMP clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }
    
    public long getPracticeId() {
        return this.practiceId_;
    }
    
    public RespOfStartOrContinuePMP setPracticeId(long value) {
        this.practiceId_ = value;
        this.bitField0_ |= 4;
        return this;
    }
    
    public boolean hasPracticeId() {
        return (this.bitField0_ & 4) != 0;
    }
    
    public RespOfStartOrContinuePMP clearPracticeId() {
        this.practiceId_ = 0;
        // -5 is ~4, clearing only the practiceId_ bit.
        this.bitField0_ &= -5;
        return this;
    }
    
    public long getTotalCoins() {
        return this.totalCoins_;
    }
    
    public RespOfStartOrContinuePMP setTotalCoins(long value) {
        this.totalCoins_ = value;
        this.bitField0_ |= 8;
        return this;
    }
    
    public boolean hasTotalCoins() {
        return (this.bitField0_ & 8) != 0;
    }
    
    public RespOfStartOrContinuePMP clearTotalCoins() {
        this.totalCoins_ = 0;
        // -9 is ~8, clearing only the totalCoins_ bit.
        this.bitField0_ &= -9;
        return this;
    }
    
    public long getCompleteNeedRightCnt() {
        return this.completeNeedRightCnt_;
    }
    
    public RespOfStartOrContinuePMP setCompleteNeedRightCnt(long value) {
        this.completeNeedRightCnt_ = value;
        this.bitField0_ |= 16;
        return this;
    }
    
    public boolean hasCompleteNeedRightCnt() {
        return (this.bitField0_ & 16) != 0;
    }
    
    public RespOfStartOrContinuePMP clearCompleteNeedRightCnt() {
        this.completeNeedRightCnt_ = 0;
        // -17 is ~16, clearing only the completeNeedRightCnt_ bit.
        this.bitField0_ &= -17;
        return this;
    }
    
    public RespOfStartOrContinuePMP() {
        clear();
    }
    
    public RespOfStartOrContinuePMP clear() {
        // When the redirect reports this call as supported, its result is returned and none of the
        // resets below run; the constructor goes through this method too.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20510);
        if (proxy.isSupported) {
            return (RespOfStartOrContinuePMP) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.practiceId_ = 0;
        // Resets the list to a shared zero-length array rather than null, so the length checks in
        // writeTo and computeSerializedSize see an empty list.
        this.exerciseList = Exercise.emptyArray();
        this.progress = null;
        this.totalCoins_ = 0;
        this.completeNeedRightCnt_ = 0;
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20507).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // The three long fields use the same bit-gated pattern as errNo_, in field-number
                // order 1 to 7.
                output.b(3, this.practiceId_);
            }
            Exercise[] exerciseArr = this.exerciseList;
            // Each non-null element is written as its own occurrence of field 4; with elements [a,
            // null, b], two entries are written.
            if (exerciseArr != null && exerciseArr.length > 0) {
                int i = 0;
                while (true) {
                    Exercise[] exerciseArr2 = this.exerciseList;
                    if (i >= exerciseArr2.length) {
                        break;
                    }
                    Exercise exercise = exerciseArr2[i];
                    if (exercise != null) {
                        output.b(4, exercise);
                    }
                    i++;
                }
            }
            PracticeMakesPerfectLevelProgress practiceMakesPerfectLevelProgress = this.progress;
            if (practiceMakesPerfectLevelProgress != null) {
                output.b(5, practiceMakesPerfectLevelProgress);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.b(6, this.totalCoins_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.b(7, this.completeNeedRightCnt_);
            }
            // The superclass write runs after all seven fields.
            super.writeTo(output);
        }
    }
    
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20509);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field under the same conditions writeTo uses, so the size matches the bytes
        // written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.practiceId_);
        }
        Exercise[] exerciseArr = this.exerciseList;
        if (exerciseArr != null && exerciseArr.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] exerciseArr2 = this.exerciseList;
                if (i >= exerciseArr2.length) {
                    break;
                }
                Exercise exercise = exerciseArr2[i];
                if (exercise != null) {
                    // Null elements add nothing, matching writeTo which skips them.
                    size += CodedOutputByteBufferNano.d(4, exercise);
                }
                i++;
            }
        }
        PracticeMakesPerfectLevelProgress practiceMakesPerfectLevelProgress = this.progress;
        if (practiceMakesPerfectLevelProgress != null) {
            size += CodedOutputByteBufferNano.d(5, practiceMakesPerfectLevelProgress);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.totalCoins_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // The last field returns directly; the result equals adding it to size and returning
            // size.
            return size + CodedOutputByteBufferNano.g(7, this.completeNeedRightCnt_);
        }
        return size;
    }
    
    @Override
    public RespOfStartOrContinuePMP mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20512);
        if (proxy.isSupported) {
            return (RespOfStartOrContinuePMP) proxy.result;
        }
        // Reads tags until the end of input; unknown fields are skipped.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tags are field number << 3 | wire type: 8, 24, 48 and 56 are varint fields 1, 3,
                // 6 and 7 (for example 56 = 7<<3|0), while 18, 34 and 42 are length-delimited
                // fields 2, 4 and 5.
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.practiceId_ = input.f();
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    // Grow the repeated field and append the new elements after the existing ones.
                    int arrayLength = WireFormatNano.b(input, 34);
                    // The current length counts as 0 when the list is null, so the copy below is
                    // skipped in that case.
                    Exercise[] exerciseArr = this.exerciseList;
                    int length;
                    if (exerciseArr == null) {
                        length = 0;
                    } else {
                        length = exerciseArr.length;
                    }
                    // Example: 2 existing elements and a count of 3 give an array of 5; slots 0
                    // and 1 are copied, and slots 2, 3 and 4 are parsed.
                    Exercise[] newArray = new Exercise[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.exerciseList, 0, newArray, 0, length);
                    }
                    int i = length;
                    // Each new slot except the last is parsed and then followed by the same
                    // no-argument tag read the outer loop uses, consuming the tag before the next
                    // element; with slots 2 to 4, reads follow slots 2 and 3 only.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Exercise();
                        input.a(newArray[i]);
                        input.a();
                        i++;
                    }
                    // The final element is parsed with no trailing tag read, so the outer loop's
                    // next read picks up whatever tag follows.
                    newArray[i] = new Exercise();
                    input.a(newArray[i]);
                    // The field is replaced only after every element is parsed; if a parse throws,
                    // the list keeps its earlier contents.
                    this.exerciseList = newArray;
                } else if (tag == 42) {
                    // An existing progress message is reused, so a second occurrence of field 5
                    // merges into it.
                    if (this.progress == null) {
                        this.progress = new PracticeMakesPerfectLevelProgress();
                    }
                    input.a(this.progress);
                } else if (tag != 48) {
                    if (tag != 56) {
                        if (!WireFormatNano.a(input, tag)) {
                            // When the skip call returns false, parsing stops and the message is
                            // returned as merged so far.
                            return this;
                        }
                    } else {
                        this.completeNeedRightCnt_ = input.f();
                        this.bitField0_ |= 16;
                    }
                } else {
                    this.totalCoins_ = input.f();
                    this.bitField0_ |= 8;
                }
            } else {
                // Tag 0 ends parsing.
                return this;
            }
        }
    }
    
    public static RespOfStartOrContinuePMP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20513);
        if (proxy.isSupported) {
            return (RespOfStartOrContinuePMP) proxy.result;
        }
        // Parses into a fresh instance, so nothing from an earlier message is merged in.
        return MessageNano.mergeFrom(new RespOfStartOrContinuePMP(), data);
    }
    
    public static RespOfStartOrContinuePMP parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20511);
        if (proxy.isSupported) {
            return (RespOfStartOrContinuePMP) proxy.result;
        }
        // Reads until tag 0 or until the skip call returns false.
        return new RespOfStartOrContinuePMP().mergeFrom(input);
    }
}
