/*
 * Holds a protobuf nano message with a lesson id, two plugin id strings and a nested
 * LessonModuleInfo. The three scalar fields each have a presence bit in bitField0_, kept in step
 * by their setters and clear methods, while the nested message counts as present when non-null.
 * writeTo emits fields 1 to 4 in order, computeSerializedSize measures the same fields under the
 * same conditions, and mergeFrom reads them back by tag and sets the matching bits. Several
 * methods first offer the call to PatchProxy and return its result when it reports the call as
 * supported.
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

public final class ReqOfReportSlidingProgress extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportSlidingProgress[] _emptyArray;
    /**
     * Bit 1 lessonId_, bit 2 fromPluginId_, bit 4 toPluginId_; for example 6 means both ids are
     * set and the lesson id is not.
     */
    private int bitField0_;
    private String fromPluginId_;
    private long lessonId_;
    private String toPluginId_;
    /**
     * Public with no presence bit: null means absent and is skipped on output.
     */
    public LessonModuleInfo toPluginModuleInfo;

    public ReqOfReportSlidingProgress() {
        clear();
    }

    public static ReqOfReportSlidingProgress[] emptyArray() {
        // Double-checked creation: the inner null test under the lock keeps the array single, and
        // volatile makes it visible across threads.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportSlidingProgress[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReqOfReportSlidingProgress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19739);
        if (proxy.isSupported) {
            return (ReqOfReportSlidingProgress) proxy.result;
        }
        // Fills a new instance, so the result holds only what the bytes carry.
        return MessageNano.mergeFrom(new ReqOfReportSlidingProgress(), data);
    }

    public static ReqOfReportSlidingProgress parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19737);
        if (proxy.isSupported) {
            return (ReqOfReportSlidingProgress) proxy.result;
        }
        return new ReqOfReportSlidingProgress().mergeFrom(input);
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportSlidingProgress setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportSlidingProgress clearLessonId() {
        this.lessonId_ = 0;
        // -2 keeps every bit but 1; 7 becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getFromPluginId() {
        return this.fromPluginId_;
    }

    public ReqOfReportSlidingProgress setFromPluginId(String fromPluginId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fromPluginId}, this, changeQuickRedirect, false, 19738);
        if (proxy.isSupported) {
            return (ReqOfReportSlidingProgress) proxy.result;
        }
        // A null argument throws NullPointerException and leaves the field and bit 2 untouched.
        if (fromPluginId != null) {
            this.fromPluginId_ = fromPluginId;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasFromPluginId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportSlidingProgress clearFromPluginId() {
        this.fromPluginId_ = "";
        // -3 keeps every bit but 2; 7 becomes 5.
        this.bitField0_ &= -3;
        return this;
    }

    public String getToPluginId() {
        return this.toPluginId_;
    }

    public ReqOfReportSlidingProgress setToPluginId(String toPluginId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{toPluginId}, this, changeQuickRedirect, false, 19736);
        if (proxy.isSupported) {
            return (ReqOfReportSlidingProgress) proxy.result;
        }
        // Same rule as the from id: null throws before bit 4 is set.
        if (toPluginId != null) {
            this.toPluginId_ = toPluginId;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasToPluginId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportSlidingProgress clearToPluginId() {
        this.toPluginId_ = "";
        // -5 keeps every bit but 4; 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Resets all four fields and the bits together, so every has method reports false and writeTo
     * emits no fields afterwards.
     */
    public ReqOfReportSlidingProgress clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.fromPluginId_ = "";
        this.toPluginId_ = "";
        this.toPluginModuleInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19734).isSupported) {
            // The bit, not the value, decides what is written: an id set to the empty string
            // through its setter still goes out, while a cleared one does not.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.lessonId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.fromPluginId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.toPluginId_);
            }
            LessonModuleInfo lessonModuleInfo = this.toPluginModuleInfo;
            if (lessonModuleInfo != null) {
                codedOutputByteBufferNano.b(4, lessonModuleInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19735);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Base size plus one term per present field; any field added to writeTo needs a matching
        // term here or the size will not match the written bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.fromPluginId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.toPluginId_);
        }
        LessonModuleInfo lessonModuleInfo = this.toPluginModuleInfo;
        if (lessonModuleInfo != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.d(4, lessonModuleInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public ReqOfReportSlidingProgress mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19740);
        if (proxy.isSupported) {
            return (ReqOfReportSlidingProgress) proxy.result;
        }
        // Tags follow (field number << 3) | wire type: 8 is field 1 varint, 18, 26 and 34 are
        // fields 2, 3 and 4 length-delimited.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // Other tags go to parseUnknownField; a false result stops parsing and
                            // keeps what was read.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Reuses an existing toPluginModuleInfo, so repeated occurrences merge
                            // into one nested message instead of replacing it.
                            if (this.toPluginModuleInfo == null) {
                                this.toPluginModuleInfo = new LessonModuleInfo();
                            }
                            input.readMessage(this.toPluginModuleInfo);
                        }
                    } else {
                        // A second tag 26 replaces the earlier to id; bit 4 stays set.
                        this.toPluginId_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.fromPluginId_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }
}
