/*
 * Holds a lesson's data as a protobuf nano message: a LessonMeta, two repeated lists (pluginList
 * and moduleList) and five optional scalar fields, written under field numbers 1 to 8. For the
 * scalars, presence is tracked by bits in bitField0_. Each setter sets its bit, each clear method
 * resets it, and writeTo, computeSerializedSize and mergeFrom read or update it. lessonMeta and
 * the lists have no bit and count as present when they are non-null or non-empty. writeTo and
 * computeSerializedSize apply identical conditions in identical order, so the computed size
 * matches the output. mergeFrom merges into the current state, and parseFrom fills a fresh
 * instance.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonDetail extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile LessonDetail[] _emptyArray;
    /**
     * Bit 1 is userLessonStatus, 2 hasFinished, 4 coinInLesson, 8 maxCoin and 16 reportUrl. A set
     * bit means the field is written even when its value is 0, false or empty; a clear bit leaves
     * the field out of the output.
     */
    private int bitField0_;
    private int coinInLesson_;
    private boolean hasFinished_;
    public LessonMeta lessonMeta;
    private int maxCoin_;
    public LessonModuleInfo[] moduleList;
    public LessonPluginInfo[] pluginList;
    private String reportUrl_;
    private int userLessonStatus_;

    /**
     * Same double-checked lazy creation as in the other emptyArray methods: one zero-length
     * LessonDetail array shared by all callers.
     */
    public static LessonDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getUserLessonStatus() {
        return this.userLessonStatus_;
    }

    /**
     * Stores any int, unlike mergeFrom, which keeps only 0 to 4. Setting 0 still sets bit 1, so
     * after setUserLessonStatus(0) hasUserLessonStatus() is true and field 2 is written as 0.
     */
    public LessonDetail setUserLessonStatus(int userLessonStatus) {
        this.userLessonStatus_ = userLessonStatus;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserLessonStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonDetail clearUserLessonStatus() {
        this.userLessonStatus_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits stay
        // as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getHasFinished() {
        return this.hasFinished_;
    }

    public LessonDetail setHasFinished(boolean hasFinished) {
        this.hasFinished_ = hasFinished;
        this.bitField0_ |= 2;
        return this;
    }

    /**
     * getHasFinished returns false both when the field is unset and when it was set to false; only
     * this bit tells the two cases apart.
     */
    public boolean hasHasFinished() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonDetail clearHasFinished() {
        this.hasFinished_ = false;
        // -3 is ~2, so only the hasFinished bit drops.
        this.bitField0_ &= -3;
        return this;
    }

    public int getCoinInLesson() {
        return this.coinInLesson_;
    }

    public LessonDetail setCoinInLesson(int coinInLesson) {
        this.coinInLesson_ = coinInLesson;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCoinInLesson() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonDetail clearCoinInLesson() {
        this.coinInLesson_ = 0;
        // -5 is ~4, so only the coinInLesson bit drops.
        this.bitField0_ &= -5;
        return this;
    }

    public int getMaxCoin() {
        return this.maxCoin_;
    }

    public LessonDetail setMaxCoin(int maxCoin) {
        this.maxCoin_ = maxCoin;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasMaxCoin() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonDetail clearMaxCoin() {
        this.maxCoin_ = 0;
        // -9 is ~8, so only the maxCoin bit drops.
        this.bitField0_ &= -9;
        return this;
    }

    public String getReportUrl() {
        return this.reportUrl_;
    }

    public LessonDetail setReportUrl(String reportUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportUrl}, this, changeQuickRedirect, false, 18803);
        if (proxy.isSupported) {
            return (LessonDetail) proxy.result;
        }
        // A null argument throws NullPointerException and leaves both the value and bit 16
        // untouched. To remove the value, call clearReportUrl instead.
        if (reportUrl != null) {
            this.reportUrl_ = reportUrl;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasReportUrl() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonDetail clearReportUrl() {
        // Resets to "" rather than null, so getReportUrl returns an empty string after clearing.
        // -17 is ~16, so only bit 16 drops.
        this.reportUrl_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public LessonDetail() {
        clear();
    }

    public LessonDetail clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18804);
        if (proxy.isSupported) {
            return (LessonDetail) proxy.result;
        }
        // All presence bits are zeroed along with the values, and lessonMeta and both lists are
        // reset too. After clear(), therefore, every has method returns false and writeTo emits
        // none of this class's fields.
        this.bitField0_ = 0;
        this.lessonMeta = null;
        this.userLessonStatus_ = 0;
        this.pluginList = LessonPluginInfo.emptyArray();
        this.hasFinished_ = false;
        this.coinInLesson_ = 0;
        this.maxCoin_ = 0;
        this.moduleList = LessonModuleInfo.emptyArray();
        this.reportUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18799).isSupported) {
            return;
        }
        // lessonMeta has no presence bit and is written whenever it is non-null.
        LessonMeta lessonMeta2 = this.lessonMeta;
        if (lessonMeta2 != null) {
            codedOutputByteBufferNano.b(1, lessonMeta2);
        }
        // Fields go out in field-number order, 1 to 8, with bit-checked scalars interleaved
        // between the null-checked and length-checked message fields.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(2, this.userLessonStatus_);
        }
        LessonPluginInfo[] lessonPluginInfoArr = this.pluginList;
        // Only the moduleList loop uses i; pluginList counts with i2, so i is still 0 when
        // moduleList starts.
        int i = 0;
        if (lessonPluginInfoArr != null && lessonPluginInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                LessonPluginInfo[] lessonPluginInfoArr2 = this.pluginList;
                if (i2 >= lessonPluginInfoArr2.length) {
                    break;
                }
                LessonPluginInfo lessonPluginInfo = lessonPluginInfoArr2[i2];
                if (lessonPluginInfo != null) {
                    codedOutputByteBufferNano.b(3, lessonPluginInfo);
                }
                i2++;
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(4, this.hasFinished_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(5, this.coinInLesson_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(6, this.maxCoin_);
        }
        LessonModuleInfo[] lessonModuleInfoArr = this.moduleList;
        if (lessonModuleInfoArr != null && lessonModuleInfoArr.length > 0) {
            while (true) {
                LessonModuleInfo[] lessonModuleInfoArr2 = this.moduleList;
                if (i >= lessonModuleInfoArr2.length) {
                    break;
                }
                LessonModuleInfo lessonModuleInfo = lessonModuleInfoArr2[i];
                if (lessonModuleInfo != null) {
                    codedOutputByteBufferNano.b(7, lessonModuleInfo);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.a(8, this.reportUrl_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18801);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo condition for condition, adding a size for each field writeTo would
        // emit. The reportUrl term is folded into the final return expression.
        int computeSerializedSize = super.computeSerializedSize();
        LessonMeta lessonMeta2 = this.lessonMeta;
        if (lessonMeta2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, lessonMeta2);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.userLessonStatus_);
        }
        LessonPluginInfo[] lessonPluginInfoArr = this.pluginList;
        int i = 0;
        if (lessonPluginInfoArr != null && lessonPluginInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                LessonPluginInfo[] lessonPluginInfoArr2 = this.pluginList;
                if (i2 >= lessonPluginInfoArr2.length) {
                    break;
                }
                LessonPluginInfo lessonPluginInfo = lessonPluginInfoArr2[i2];
                if (lessonPluginInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, lessonPluginInfo);
                }
                i2++;
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.hasFinished_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.coinInLesson_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.maxCoin_);
        }
        LessonModuleInfo[] lessonModuleInfoArr = this.moduleList;
        if (lessonModuleInfoArr != null && lessonModuleInfoArr.length > 0) {
            while (true) {
                LessonModuleInfo[] lessonModuleInfoArr2 = this.moduleList;
                if (i >= lessonModuleInfoArr2.length) {
                    break;
                }
                LessonModuleInfo lessonModuleInfo = lessonModuleInfoArr2[i];
                if (lessonModuleInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(7, lessonModuleInfo);
                }
                i++;
            }
        }
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(8, this.reportUrl_) : computeSerializedSize;
    }

    @Override
    public LessonDetail mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18805);
        if (proxy.isSupported) {
            return (LessonDetail) proxy.result;
        }
        while (true) {
            // Each tag packs field number and wire type: 10, 26, 58 and 66 are fields 1, 3, 7 and
            // 8, length-delimited; 16, 32, 40 and 48 are fields 2, 4, 5 and 6, varint. A tag of 0
            // ends the merge.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing lessonMeta is reused, so a second field-1 occurrence merges into the
                // same object instead of replacing it.
                if (this.lessonMeta == null) {
                    this.lessonMeta = new LessonMeta();
                }
                input.a(this.lessonMeta);
            } else if (tag == 16) {
                // The value from input.g() is checked before it is stored. A value outside 0 to 4,
                // such as 7, is dropped and leaves userLessonStatus_ and bit 1 as they were.
                int status = input.g();
                // only known status values are accepted
                if (status == 0 || status == 1 || status == 2 || status == 3 || status == 4) {
                    this.userLessonStatus_ = status;
                    this.bitField0_ |= 1;
                }
            } else if (tag == 26) {
                // Grows pluginList and keeps earlier entries at the front. Example: 1 existing
                // entry and a count of 2 give 3 slots; slot 1 is filled in the loop and slot 2
                // after it, without the extra input.a() call.
                int arrayLength = WireFormatNano.b(input, 26);
                LessonPluginInfo[] lessonPluginInfoArr = this.pluginList;
                int length = lessonPluginInfoArr == null ? 0 : lessonPluginInfoArr.length;
                LessonPluginInfo[] lessonPluginInfoArr2 = new LessonPluginInfo[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(this.pluginList, 0, lessonPluginInfoArr2, 0, length);
                }
                while (length < lessonPluginInfoArr2.length - 1) {
                    lessonPluginInfoArr2[length] = new LessonPluginInfo();
                    input.a(lessonPluginInfoArr2[length]);
                    input.a();
                    length++;
                }
                lessonPluginInfoArr2[length] = new LessonPluginInfo();
                input.a(lessonPluginInfoArr2[length]);
                this.pluginList = lessonPluginInfoArr2;
            } else if (tag == 32) {
                // Each scalar tag overwrites any earlier value, so the last occurrence wins, and
                // sets the field's presence bit.
                this.hasFinished_ = input.j();
                this.bitField0_ |= 2;
            } else if (tag == 40) {
                this.coinInLesson_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag == 48) {
                this.maxCoin_ = input.g();
                this.bitField0_ |= 8;
            } else if (tag == 58) {
                // moduleList grows the same way as pluginList, appending after any entries already
                // held.
                int arrayLength2 = WireFormatNano.b(input, 58);
                LessonModuleInfo[] lessonModuleInfoArr = this.moduleList;
                int length2 = lessonModuleInfoArr == null ? 0 : lessonModuleInfoArr.length;
                LessonModuleInfo[] lessonModuleInfoArr2 = new LessonModuleInfo[length2 + arrayLength2];
                if (length2 != 0) {
                    System.arraycopy(this.moduleList, 0, lessonModuleInfoArr2, 0, length2);
                }
                while (length2 < lessonModuleInfoArr2.length - 1) {
                    lessonModuleInfoArr2[length2] = new LessonModuleInfo();
                    input.a(lessonModuleInfoArr2[length2]);
                    input.a();
                    length2++;
                }
                lessonModuleInfoArr2[length2] = new LessonModuleInfo();
                input.a(lessonModuleInfoArr2[length2]);
                this.moduleList = lessonModuleInfoArr2;
            } else if (tag != 66) {
                // Unrecognised tags are passed to WireFormatNano.a, and a false result ends parsing with the
                // fields read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Field 8 (tag 66) is reached only through this final else, after every other tag
                // test has failed.
                this.reportUrl_ = input.k();
                this.bitField0_ |= 16;
            }
        }
    }

    public static LessonDetail parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a new instance through MessageNano.mergeFrom, unless a
        // supported PatchProxy result is returned instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18802);
        return proxy.isSupported ? (LessonDetail) proxy.result : MessageNano.mergeFrom(new LessonDetail(), bArr);
    }

    public static LessonDetail parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18800);
        // Reads into a freshly cleared LessonDetail, so unlike calling mergeFrom on an existing
        // one, no earlier values or list entries carry over.
        return proxy.isSupported ? (LessonDetail) proxy.result : new LessonDetail().mergeFrom(input);
    }
}
