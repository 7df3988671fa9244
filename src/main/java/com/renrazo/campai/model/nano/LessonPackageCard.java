/*
 * Holds one lesson package card as a protobuf-nano message and converts it to and from the wire
 * format. Each of the five scalar fields has a presence bit in bitField0_ (name 1, id 2, start
 * time 4, end time 8, schema 16). The four nested messages count as present when they are
 * non-null. writeTo, computeSerializedSize and mergeFrom all rely on these same presence checks.
 * The string setters, both parseFrom methods and the three serialization methods first call
 * PatchProxy.proxy, and when it reports isSupported they return its result instead of running
 * their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonPackageCard extends com.google.protobuf.nano.MessageNano {
    /**
     * Zero-length array shared by emptyArray(); volatile so a thread that sees it non-null also
     * sees the finished array.
     */
    private static volatile LessonPackageCard[] _emptyArray;
    public ImageStruct cover;
    public HomePackageCardButton button;
    public Motivation motivation;
    public HomeScheduleTimeOption timeOptions;
    private String packageName_ = "";
    private long packageId_ = 0;
    private long packageStartTime_ = 0;
    private long packageEndTime_ = 0;
    private String cardSchema_ = "";
    /**
     * Presence bits for the scalar fields. A bit stays set even when the stored value equals the
     * default: setPackageId(0) still sets bit 2, so writeTo emits field 2 with value 0.
     */
    private int bitField0_ = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking allocates the array at most once; once it exists, later calls return
     * the same instance without taking the lock.
     */
    public static LessonPackageCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) _emptyArray = new LessonPackageCard[0];
            }
        }
        return _emptyArray;
    }

    public String getPackageName() {
        return packageName_;
    }

    public LessonPackageCard setPackageName(String value) {
        // A supported PatchProxy result replaces the whole setter, including the null check and
        // the presence bit update below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18173);
        if (!result.isSupported)
            if (value == null) {
                // Null is rejected rather than stored, so a null name cannot enter through this
                // setter.
                throw new NullPointerException();
            } else {
                packageName_ = value;
                bitField0_ |= 1;
                return this;
            }
        else
            return (LessonPackageCard) result.result;
    }

    public boolean hasPackageName() {
        return (bitField0_ & 1) != 0;
    }

    public LessonPackageCard clearPackageName() {
        packageName_ = "";
        // Clears only bit 1 and leaves the other presence bits untouched, so hasPackageName turns
        // false while the other has* results stay the same.
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public long getPackageId() {
        return packageId_;
    }

    /**
     * Unlike the string setters, this one does not go through PatchProxy and never throws.
     */
    public LessonPackageCard setPackageId(long value) {
        packageId_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasPackageId() {
        return (bitField0_ & 2) != 0;
    }

    public LessonPackageCard clearPackageId() {
        packageId_ = 0L;
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public long getPackageStartTime() {
        return packageStartTime_;
    }

    public LessonPackageCard setPackageStartTime(long value) {
        packageStartTime_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasPackageStartTime() {
        return (bitField0_ & 4) != 0;
    }

    public LessonPackageCard clearPackageStartTime() {
        packageStartTime_ = 0L;
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    public long getPackageEndTime() {
        return packageEndTime_;
    }

    public LessonPackageCard setPackageEndTime(long value) {
        packageEndTime_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasPackageEndTime() {
        return (bitField0_ & 8) != 0;
    }

    public LessonPackageCard clearPackageEndTime() {
        packageEndTime_ = 0L;
        bitField0_ = (bitField0_ & ~8);
        return this;
    }

    public String getCardSchema() {
        return cardSchema_;
    }

    public LessonPackageCard setCardSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18178);
        if (!result.isSupported)
            if (value == null) {
                throw new NullPointerException();
            } else {
                cardSchema_ = value;
                bitField0_ |= 16;
                return this;
            }
        else
            return (LessonPackageCard) result.result;
    }

    public boolean hasCardSchema() {
        return (bitField0_ & 16) != 0;
    }

    public LessonPackageCard clearCardSchema() {
        cardSchema_ = "";
        bitField0_ = (bitField0_ & ~16);
        return this;
    }

    /**
     * Running clear() leaves a new card with every field absent, so writing it at once produces no
     * field bytes from this class.
     */
    public LessonPackageCard() {
        clear();
    }

    /**
     * Resets every field to its default and zeroes all presence bits, so writeTo emits none of
     * them afterwards; it returns this so calls can be chained.
     */
    public LessonPackageCard clear() {
        packageName_ = "";
        packageId_ = 0L;
        cover = null;
        packageStartTime_ = 0L;
        packageEndTime_ = 0L;
        motivation = null;
        button = null;
        timeOptions = null;
        cardSchema_ = "";
        bitField0_ = 0;
        // -1 marks the cached serialized size as not computed, so a size cached before the reset
        // is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, 1 to 9. Scalars are written only
        // when their bit is set, and nested messages only when they are non-null; super.writeTo
        // runs last.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18175).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.a(1, packageName_);
            }
            if ((bitField0_ & 2) != 0) {
                output.b(2, packageId_);
            }
            if (cover != null) {
                output.b(3, cover);
            }
            if ((bitField0_ & 4) != 0) {
                output.b(4, packageStartTime_);
            }
            if ((bitField0_ & 8) != 0) {
                output.b(5, packageEndTime_);
            }
            if (motivation != null) {
                output.b(6, motivation);
            }
            if (button != null) {
                output.b(7, button);
            }
            if (timeOptions != null) {
                output.b(8, timeOptions);
            }
            if ((bitField0_ & 16) != 0) {
                output.a(9, cardSchema_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Every check here mirrors one in writeTo; if the two drift apart, the computed size stops
        // matching the bytes actually written.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18176);
        if (result.isSupported)
            return (Integer) result.result;
        // Starts from the base class size so that anything super.writeTo adds is counted too.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, packageName_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, packageId_);
        }
        if (cover != null) {
            size += CodedOutputByteBufferNano.d(3, cover);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, packageStartTime_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(5, packageEndTime_);
        }
        if (motivation != null) {
            size += CodedOutputByteBufferNano.d(6, motivation);
        }
        if (button != null) {
            size += CodedOutputByteBufferNano.d(7, button);
        }
        if (timeOptions != null) {
            size += CodedOutputByteBufferNano.d(8, timeOptions);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.b(9, cardSchema_);
        }
        return size;
    }

    @Override
    public LessonPackageCard mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18177);
        if (result.isSupported)
            return (LessonPackageCard) result.result;
        else {
            int tag;
            // Reads tags until the call returns 0. Each case value is (field number << 3) | wire
            // type: for example, 26 = (3 << 3) | 2 is the length-delimited cover, and 40 = (5 <<
            // 3) | 0 is the varint end time.
            while ((tag = input.a()) != 0) {
                switch (tag) {
                    case 10:
                        packageName_ = input.k();
                        bitField0_ |= 1;
                        break;
                    case 16:
                        packageId_ = input.f();
                        bitField0_ |= 2;
                        break;
                    case 26:
                        // If tag 26 appears more than once, the existing cover instance is reused
                        // instead of a new one being allocated.
                        if (cover == null) {
                            cover = new ImageStruct();
                        }
                        input.a(cover);
                        break;
                    case 32:
                        packageStartTime_ = input.f();
                        bitField0_ |= 4;
                        break;
                    case 40:
                        packageEndTime_ = input.f();
                        bitField0_ |= 8;
                        break;
                    case 50:
                        if (motivation == null) {
                            motivation = new Motivation();
                        }
                        input.a(motivation);
                        break;
                    case 58:
                        if (button == null) {
                            button = new HomePackageCardButton();
                        }
                        input.a(button);
                        break;
                    case 66:
                        if (timeOptions == null) {
                            timeOptions = new HomeScheduleTimeOption();
                        }
                        input.a(timeOptions);
                        break;
                    case 74:
                        cardSchema_ = input.k();
                        bitField0_ |= 16;
                        break;
                    // Any other tag is handed to WireFormatNano.a; when that returns false,
                    // parsing stops and the fields read so far stay in place.
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
            return this;
        }
    }

    /**
     * Builds a fresh card and fills it from the whole byte array through the static
     * MessageNano.mergeFrom.
     */
    public static LessonPackageCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18179);
        return result.isSupported ? (LessonPackageCard) result.result : (LessonPackageCard) com.google.protobuf.nano.MessageNano.mergeFrom(new LessonPackageCard(), data);
    }

    /**
     * Fills a fresh card from the stream's current position through the instance mergeFrom above.
     */
    public static LessonPackageCard parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18174);
        return result.isSupported ? (LessonPackageCard) result.result : new LessonPackageCard().mergeFrom(input);
    }
}
