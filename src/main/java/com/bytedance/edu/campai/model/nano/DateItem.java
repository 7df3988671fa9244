/*
 * Holds one calendar-day entry as a protobuf-nano message: three strings, a long dateTime_ and an
 * int lessonStatus_, each with a presence bit in bitField0_. Setters and mergeFrom set a field's
 * bit, and clearX methods clear it. writeTo and computeSerializedSize emit or count a field only
 * when its bit is set, so both must keep the same tests. The string setters, both serialization
 * methods, mergeFrom and both parseFrom overloads first call PatchProxy.proxy with
 * changeQuickRedirect, and they return its result instead of their own body when it reports
 * isSupported.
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

public final class DateItem extends MessageNano {

    /**
     * Shared zero-length array, created lazily once. It is volatile so that the double-checked
     * read in emptyArray sees it fully built.
     */
    private static volatile DateItem[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call below, and each call pairs it with a distinct integer
     * of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 weekStr_, 2 dayStr_, 4 monthStr_, 8 dateTime_, 16 lessonStatus_.
     */
    private int bitField0_;
    private long dateTime_;
    private String dayStr_;
    private int lessonStatus_;
    private String monthStr_;
    private String weekStr_;

    /**
     * The inner null check under InternalNano.LAZY_INIT_LOCK keeps racing threads from each
     * creating and publishing a separate array.
     */
    public static DateItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DateItem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Runs clear() so the three strings start as "" instead of null and no presence bit is set.
     */
    public DateItem() {
        clear();
    }

    public String getWeekStr() {
        return weekStr_;
    }

    public DateItem setWeekStr(String str) {
        // When the proxy reports support, its result replaces the whole body, including the null
        // check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18402);
        if (proxyResult.isSupported) {
            return (DateItem) proxyResult.result;
        } else {
            // Null is refused with NullPointerException. To unset the field, call clearWeekStr,
            // which restores "" and drops bit 1.
            if (str == null) {
                throw new NullPointerException();
            } else {
                weekStr_ = str;
                bitField0_ |= 1;
                return this;
            }
        }
    }

    public boolean hasWeekStr() {
        return (bitField0_ & 1) != 0;
    }

    public DateItem clearWeekStr() {
        weekStr_ = "";
        // -2 equals ~1, so only bit 1 is cleared. clearDayStr, clearMonthStr, clearDateTime and
        // clearLessonStatus use -3, -5, -9 and -17 for bits 2, 4, 8 and 16.
        bitField0_ &= -2;
        return this;
    }

    public String getDayStr() {
        return dayStr_;
    }

    public DateItem setDayStr(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18400);
        if (proxyResult.isSupported) {
            return (DateItem) proxyResult.result;
        } else {
            // Same null rule as setWeekStr, here guarding dayStr_ and bit 2.
            if (str == null) {
                throw new NullPointerException();
            } else {
                dayStr_ = str;
                bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasDayStr() {
        return (bitField0_ & 2) != 0;
    }

    public DateItem clearDayStr() {
        dayStr_ = "";
        bitField0_ &= -3;
        return this;
    }

    public String getMonthStr() {
        return monthStr_;
    }

    public DateItem setMonthStr(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18401);
        if (proxyResult.isSupported) {
            return (DateItem) proxyResult.result;
        } else {
            // Same null rule, guarding monthStr_ and bit 4.
            if (str == null) {
                throw new NullPointerException();
            } else {
                monthStr_ = str;
                bitField0_ |= 4;
                return this;
            }
        }
    }

    public boolean hasMonthStr() {
        return (bitField0_ & 4) != 0;
    }

    public DateItem clearMonthStr() {
        monthStr_ = "";
        bitField0_ &= -5;
        return this;
    }

    public long getDateTime() {
        return dateTime_;
    }

    public DateItem setDateTime(long dateTime) {
        dateTime_ = dateTime;
        // Setting 0 still marks the field present, so writeTo emits field 4 with value 0.
        bitField0_ |= 8;
        return this;
    }

    public boolean hasDateTime() {
        return (bitField0_ & 8) != 0;
    }

    public DateItem clearDateTime() {
        dateTime_ = 0L;
        bitField0_ &= -9;
        return this;
    }

    public int getLessonStatus() {
        return lessonStatus_;
    }

    public DateItem setLessonStatus(int lessonStatus) {
        // No range check here, although mergeFrom accepts only 0 to 2 for this field. A value set
        // here is written as is.
        lessonStatus_ = lessonStatus;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonStatus() {
        return (bitField0_ & 16) != 0;
    }

    public DateItem clearLessonStatus() {
        lessonStatus_ = 0;
        bitField0_ &= -17;
        return this;
    }

    /**
     * Resets every field and bit, and sets cachedSize to -1 so the next size query recomputes
     * instead of reusing a stale value.
     */
    public DateItem clear() {
        bitField0_ = 0;
        weekStr_ = "";
        dayStr_ = "";
        monthStr_ = "";
        dateTime_ = 0L;
        lessonStatus_ = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes present fields in order 1 to 5, then calls super.writeTo. If the proxy handles the
     * call, nothing is written here.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18396);
        if (proxyResult.isSupported) {
            return;
        } else {
            if ((bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, weekStr_);
            }
            if ((bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, dayStr_);
            }
            if ((bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, monthStr_);
            }
            if ((bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.b(4, dateTime_);
            }
            if ((bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(5, lessonStatus_);
            }
            super.writeTo(codedOutputByteBufferNano);
            return;
        }
    }

    /**
     * Adds, to the base-class size, the encoded size of exactly the fields writeTo emits, tested
     * by the same bits. This total has to match the byte count writeTo produces.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18399);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else {
            int computeSerializedSize = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.computeStringSize(1, weekStr_) + computeSerializedSize;
            }
            if ((bitField0_ & 2) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.computeStringSize(2, dayStr_) + computeSerializedSize;
            }
            if ((bitField0_ & 4) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.computeStringSize(3, monthStr_) + computeSerializedSize;
            }
            if ((bitField0_ & 8) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.g(4, dateTime_) + computeSerializedSize;
            }
            // Field 5 is folded into the return: its size is added only when bit 16 is set.
            return (bitField0_ & 16) != 0 ? CodedOutputByteBufferNano.g(5, lessonStatus_) + computeSerializedSize : computeSerializedSize;
        }
    }

    /**
     * Compares each value read against protobuf tags, which are field number times 8 plus wire
     * type. 10, 18 and 26 are the length-delimited strings in fields 1 to 3, and 32 and 40 are the
     * varint fields 4 and 5. A value of 0 ends parsing and returns this.
     */
    @Override
    public DateItem mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18403);
        int readInt32;
        if (proxyResult.isSupported) {
            return (DateItem) proxyResult.result;
        } else {
            while (true) {
                readInt32 = codedInputByteBufferNano.a();
                if (readInt32 != 0) {
                    if (readInt32 == 10) {
                        weekStr_ = codedInputByteBufferNano.readString();
                        bitField0_ |= 1;
                    } else if (readInt32 != 18) {
                        if (readInt32 == 26) {
                            monthStr_ = codedInputByteBufferNano.readString();
                            bitField0_ |= 4;
                        } else if (readInt32 != 32) {
                            if (readInt32 == 40) {
                                // Field 5 keeps only 0, 1 or 2. A value such as 3 is consumed but
                                // dropped, leaving lessonStatus_ and bit 16 unchanged.
                                readInt32 = codedInputByteBufferNano.g();
                                switch (readInt32) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        lessonStatus_ = readInt32;
                                        bitField0_ |= 16;
                                        break;
                                    default:
                                }
                            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readInt32)) {
                                break;
                            }
                        } else {
                            // Tag 32 carries field 4. A later occurrence overwrites an earlier
                            // one.
                            dateTime_ = codedInputByteBufferNano.f();
                            bitField0_ |= 8;
                        }
                    } else {
                        dayStr_ = codedInputByteBufferNano.readString();
                        bitField0_ |= 2;
                    }
                } else {
                    return this;
                }
            }
            // Reached only via the break after parseUnknownField returns false.
            return this;
        }
    }

    /**
     * Merges the whole array into a fresh DateItem through MessageNano.mergeFrom. Malformed bytes
     * surface as InvalidProtocolBufferNanoException.
     */
    public static DateItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 18397);
        if (proxyResult.isSupported) {
            return (DateItem) proxyResult.result;
        } else {
            return MessageNano.mergeFrom(new DateItem(), data);
        }
    }

    /**
     * Reads from the stream into a new instance, so fields never carry over from an earlier
     * message.
     */
    public static DateItem parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, (Object) null, changeQuickRedirect, true, 18398);
        if (proxyResult.isSupported) {
            return (DateItem) proxyResult.result;
        } else {
            return new DateItem().mergeFrom(codedInputByteBufferNano);
        }
    }
}
