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
 * Three-field message. Its presence bits are 1 for title, 2 for schema and 4 for scheduleStatus.
 */
public final class MyLessonSchedule extends MessageNano {
    private static volatile MyLessonSchedule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int scheduleStatus_;
    private String schema_;
    private String title_;

    public MyLessonSchedule() {
        this.clear();
    }

    public static MyLessonSchedule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MyLessonSchedule[0];
                }
            }
        }

        return _emptyArray;
    }

    public static MyLessonSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18256);
        if (result.isSupported) {
            return (MyLessonSchedule) result.result;
        }

        // Parses into a fresh instance, so no earlier state leaks into the result.
        return MessageNano.mergeFrom(new MyLessonSchedule(), data);
    }

    public static MyLessonSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18255);
        return result.isSupported ? (MyLessonSchedule) result.result : (new MyLessonSchedule()).mergeFrom(input);
    }

    public String getTitle() {
        return this.title_;
    }

    public MyLessonSchedule setTitle(String value) {
        // When a patch handles this call, its result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18258);
        if (result.isSupported) {
            return (MyLessonSchedule) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyLessonSchedule clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is cleared. clearScheduleStatus uses -5, which is ~4.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MyLessonSchedule setSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18254);
        if (result.isSupported) {
            return (MyLessonSchedule) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public MyLessonSchedule clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getScheduleStatus() {
        return this.scheduleStatus_;
    }

    public MyLessonSchedule setScheduleStatus(int value) {
        this.scheduleStatus_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasScheduleStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyLessonSchedule clearScheduleStatus() {
        this.scheduleStatus_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Resets every field to its default and drops all presence bits. The constructor relies on
     * this for its starting state.
     */
    public MyLessonSchedule clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.schema_ = "";
        this.scheduleStatus_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only fields whose bit is set, so an explicit 0 or "" is still sent. Keep these checks
     * matched with computeSerializedSize.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18257).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.title_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.schema_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.scheduleStatus_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18259);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size  += CodedOutputByteBufferNano.b(1, this.title_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size  += CodedOutputByteBufferNano.b(2, this.schema_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size  += CodedOutputByteBufferNano.g(3, this.scheduleStatus_);
            }

            return size;
        }
    }

    public MyLessonSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18260);
        if (result.isSupported) {
            return (MyLessonSchedule) result.result;
        } else {
            while (true) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 10 is field 1 length-delimited (1<<3|2), and tag 24 is field 3 as a
                        // varint (3<<3|0).
                        case 10:
                            this.title_ = input.k();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.schema_ = input.k();
                            this.bitField0_ |= 2;
                            break;
                        case 24:
                            // Unknown enum values are skipped.
                            int scheduleStatus = input.g();
                            // Only 0 and 1 are stored. Other values are consumed without changing
                            // scheduleStatus_ or its bit, although the setter accepts any int.
                            switch (scheduleStatus) {
                                case 0:
                                case 1:
                                    this.scheduleStatus_ = scheduleStatus;
                                    this.bitField0_ |= 4;
                                default:
                                    break;
                            }
                            break;
                        default:
                            // When this returns false, parsing stops and whatever was read so far
                            // is returned.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                    }
                }
            }
        }
    }
}
