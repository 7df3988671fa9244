package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Message with ten fields numbered 1 to 10. Fields 1 to 8 and 10 track presence in bitField0_, one
 * bit each from 1 up to 256. Field 9, coverImg, has no bit and counts as present whenever it is
 * non-null.
 */
public final class MyLessonPackage extends MessageNano {
    private static volatile MyLessonPackage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageStruct coverImg;
    private int bitField0_;
    private long beginTime_;
    private long endTime_;
    private long packageId_;
    private int finishLessonCnt_;
    private int packageScheduleStatus_;
    private int packageStatus_;
    private int totalLessonCnt_;
    private String packageTitle_;
    private String schema_;

    public MyLessonPackage() {
        this.clear();
    }

    /**
     * Returns one shared zero-length array. The volatile field and the second null check under the
     * lock keep threads from creating it twice or seeing it half built.
     */
    public static MyLessonPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MyLessonPackage[0];
                }
            }
        }

        return _emptyArray;
    }

    public static MyLessonPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // When a patch handles this call, its result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18248);
        if (result.isSupported) {
            return (MyLessonPackage) result.result;
        }

        // Parses into a fresh instance, so no earlier state leaks into the result.
        return MessageNano.mergeFrom(new MyLessonPackage(), data);
    }

    public static MyLessonPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18253);
        return result.isSupported ? (MyLessonPackage) result.result : (new MyLessonPackage()).mergeFrom(input);
    }

    public long getPackageId() {
        return this.packageId_;
    }

    public MyLessonPackage setPackageId(long value) {
        this.packageId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyLessonPackage clearPackageId() {
        this.packageId_ = 0L;
        // -2 is ~1, so only the packageId bit is cleared. Each clear method uses the complement of
        // its own bit, e.g. -257 is ~256.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPackageTitle() {
        return this.packageTitle_;
    }

    public MyLessonPackage setPackageTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18252);
        if (result.isSupported) {
            return (MyLessonPackage) result.result;
        }
        // Null is rejected so the getter never returns null. Clearing restores "" instead.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.packageTitle_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasPackageTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public MyLessonPackage clearPackageTitle() {
        this.packageTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getFinishLessonCnt() {
        return this.finishLessonCnt_;
    }

    public MyLessonPackage setFinishLessonCnt(int value) {
        this.finishLessonCnt_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasFinishLessonCnt() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyLessonPackage clearFinishLessonCnt() {
        this.finishLessonCnt_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getTotalLessonCnt() {
        return this.totalLessonCnt_;
    }

    public MyLessonPackage setTotalLessonCnt(int value) {
        this.totalLessonCnt_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTotalLessonCnt() {
        return (this.bitField0_ & 8) != 0;
    }

    public MyLessonPackage clearTotalLessonCnt() {
        this.totalLessonCnt_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MyLessonPackage setSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18250);
        if (result.isSupported) {
            return (MyLessonPackage) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = value;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public MyLessonPackage clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public long getBeginTime() {
        return this.beginTime_;
    }

    public MyLessonPackage setBeginTime(long value) {
        this.beginTime_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasBeginTime() {
        return (this.bitField0_ & 32) != 0;
    }

    public MyLessonPackage clearBeginTime() {
        this.beginTime_ = 0L;
        this.bitField0_ &= -33;
        return this;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public MyLessonPackage setEndTime(long value) {
        this.endTime_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 64) != 0;
    }

    public MyLessonPackage clearEndTime() {
        this.endTime_ = 0L;
        this.bitField0_ &= -65;
        return this;
    }

    public int getPackageStatus() {
        return this.packageStatus_;
    }

    public MyLessonPackage setPackageStatus(int value) {
        this.packageStatus_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasPackageStatus() {
        return (this.bitField0_ & 128) != 0;
    }

    public MyLessonPackage clearPackageStatus() {
        this.packageStatus_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public int getPackageScheduleStatus() {
        return this.packageScheduleStatus_;
    }

    public MyLessonPackage setPackageScheduleStatus(int value) {
        this.packageScheduleStatus_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasPackageScheduleStatus() {
        return (this.bitField0_ & 256) != 0;
    }

    public MyLessonPackage clearPackageScheduleStatus() {
        this.packageScheduleStatus_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    /**
     * Resets every field to its default and drops all presence bits. The constructor relies on
     * this for its starting state.
     */
    public MyLessonPackage clear() {
        this.bitField0_ = 0;
        this.packageId_ = 0L;
        this.packageTitle_ = "";
        this.finishLessonCnt_ = 0;
        this.totalLessonCnt_ = 0;
        this.schema_ = "";
        this.beginTime_ = 0L;
        this.endTime_ = 0L;
        this.packageStatus_ = 0;
        this.coverImg = null;
        this.packageScheduleStatus_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only fields whose bit is set, in field-number order, so a zero or "" stored through a
     * setter is still sent. This method and computeSerializedSize must check the same fields under
     * the same conditions, or the computed size will not match the bytes written.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18247).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.packageId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.packageTitle_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.finishLessonCnt_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.totalLessonCnt_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.schema_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.b(6, this.beginTime_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.b(7, this.endTime_);
            }

            if ((this.bitField0_ & 128) != 0) {
                output.a(8, this.packageStatus_);
            }

            // coverImg is written whenever it is non-null, even if all of its own fields are
            // defaults.
            if (this.coverImg != null) {
                output.b(9, this.coverImg);
            }

            if ((this.bitField0_ & 256) != 0) {
                output.a(10, this.packageScheduleStatus_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18249);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size  += CodedOutputByteBufferNano.g(1, this.packageId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size  += CodedOutputByteBufferNano.b(2, this.packageTitle_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size  += CodedOutputByteBufferNano.g(3, this.finishLessonCnt_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size  += CodedOutputByteBufferNano.g(4, this.totalLessonCnt_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size  += CodedOutputByteBufferNano.b(5, this.schema_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size  += CodedOutputByteBufferNano.g(6, this.beginTime_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size  += CodedOutputByteBufferNano.g(7, this.endTime_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size  += CodedOutputByteBufferNano.g(8, this.packageStatus_);
            }

            if (this.coverImg != null) {
                size  += CodedOutputByteBufferNano.d(9, this.coverImg);
            }

            if ((this.bitField0_ & 256) != 0) {
                size  += CodedOutputByteBufferNano.g(10, this.packageScheduleStatus_);
            }

            return size;
        }
    }

    /**
     * Reads tags until tag 0 or until the default branch stops. No field uses number 0, so tag 0
     * marks the end. Fields found in the input overwrite current values, and absent fields keep
     * theirs, so merging into a used instance mixes old and new data.
     */
    public MyLessonPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18251);
        if (result.isSupported) {
            return (MyLessonPackage) result.result;
        } else {
            int tag;

            while (true) {
                tag = input.a();
                int packageStatus;
                switch (tag) {
                    case 0:
                        return this;
                    // Each tag is the field number shifted left by three plus the wire type. For
                    // example, 8 is field 1 as a varint (1<<3|0) and 18 is field 2
                    // length-delimited (2<<3|2).
                    case 8:
                        this.packageId_ = input.f();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.packageTitle_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.finishLessonCnt_ = input.g();
                        this.bitField0_ |= 4;
                        break;
                    case 32:
                        this.totalLessonCnt_ = input.g();
                        this.bitField0_ |= 8;
                        break;
                    case 42:
                        this.schema_ = input.k();
                        this.bitField0_ |= 16;
                        break;
                    case 48:
                        this.beginTime_ = input.f();
                        this.bitField0_ |= 32;
                        break;
                    case 56:
                        this.endTime_ = input.f();
                        this.bitField0_ |= 64;
                        break;
                    case 64:
                        // Unknown enum values are skipped.
                        packageStatus = input.g();
                        // Only 0 through 3 are stored. Any other value is consumed and dropped,
                        // leaving packageStatus_ and its bit as they were. The setter itself
                        // accepts any int.
                        switch (packageStatus) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.packageStatus_ = packageStatus;
                                this.bitField0_ |= 128;
                            default:
                                break;
                        }
                        break;
                    case 74:
                        // Tag 74 is field 9 length-delimited (9<<3|2). A repeated field 9 merges
                        // into the existing image rather than replacing it.
                        if (this.coverImg == null) {
                            this.coverImg = new ImageStruct();
                        }

                        input.a(this.coverImg);
                        break;
                    case 80:
                        packageStatus = input.g();
                        // Field 10 (tag 80 = 10<<3|0) accepts only 0 through 2, one fewer value
                        // than packageStatus.
                        switch (packageStatus) {
                            case 0:
                            case 1:
                            case 2:
                                this.packageScheduleStatus_ = packageStatus;
                                this.bitField0_ |= 256;
                                break;
                        }
                        break;
                    default:
                        // When this returns false, parsing stops and whatever was read so far is
                        // returned.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
