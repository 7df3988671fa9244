/*
 * Holds a protobuf nano message with an optional lesson id and plugin id, tracked by bits 1 and 2
 * of bitField0_, plus a nested LessonModuleInfo whose presence is its being non-null. Setters and
 * clear methods keep value and bit in step for the two scalar fields, while moduleInfo is a public
 * field assigned directly. writeTo, computeSerializedSize and mergeFrom all use field numbers 1, 2
 * and 3 the same way, so what one writes the other reads back. Several methods first offer the
 * call to PatchProxy and use its result when it reports the call as supported.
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

public final class ReqOfReportPluginStart extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportPluginStart[] _emptyArray;
    /**
     * Has no presence bit: null means absent, and writeTo and computeSerializedSize skip it then.
     */
    public LessonModuleInfo moduleInfo;
    /**
     * Bit 1 marks lessonId_ and bit 2 marks pluginId_.
     */
    private int bitField0_;
    private long lessonId_;
    private String pluginId_;

    public ReqOfReportPluginStart() {
        clear();
    }

    public static ReqOfReportPluginStart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    // The second null check under the lock stops two threads from each creating an
                    // array; volatile publishes the stored one.
                    _emptyArray = new ReqOfReportPluginStart[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReqOfReportPluginStart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19733);
        if (proxy.isSupported) {
            return (ReqOfReportPluginStart) proxy.result;
        }
        // Merges into a new instance, so no earlier state carries over.
        return MessageNano.mergeFrom(new ReqOfReportPluginStart(), data);
    }

    public static ReqOfReportPluginStart parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19732);
        if (proxy.isSupported) {
            return (ReqOfReportPluginStart) proxy.result;
        }
        return new ReqOfReportPluginStart().mergeFrom(input);
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportPluginStart setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportPluginStart clearLessonId() {
        this.lessonId_ = 0;
        // -2 keeps every bit but 1; a value of 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPluginId() {
        return this.pluginId_;
    }

    public ReqOfReportPluginStart setPluginId(String pluginId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pluginId}, this, changeQuickRedirect, false, 19728);
        if (proxy.isSupported) {
            return (ReqOfReportPluginStart) proxy.result;
        }
        // Null is rejected with NullPointerException before the field or bit changes.
        if (pluginId != null) {
            this.pluginId_ = pluginId;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasPluginId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportPluginStart clearPluginId() {
        this.pluginId_ = "";
        // -3 keeps every bit but 2; 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfReportPluginStart clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.pluginId_ = "";
        // Dropping the reference also drops the nested message from output until a new one is
        // assigned.
        this.moduleInfo = null;
        // -1 marks the cached size as stale so it is computed afresh.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19729).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.lessonId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.pluginId_);
            }
            // Read into a local once so the null test and the write use the same reference.
            LessonModuleInfo lessonModuleInfo = this.moduleInfo;
            if (lessonModuleInfo != null) {
                codedOutputByteBufferNano.b(3, lessonModuleInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19731);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo term for term; the nested message adds a term only when it is non-null,
        // so both methods must keep the same conditions.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.pluginId_);
        }
        LessonModuleInfo lessonModuleInfo = this.moduleInfo;
        if (lessonModuleInfo != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.d(3, lessonModuleInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public ReqOfReportPluginStart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19730);
        if (proxy.isSupported) {
            return (ReqOfReportPluginStart) proxy.result;
        }
        // Tags 8 and 18 are fields 1 and 2; 26 is (3 << 3) | 2, field 3 as a length-delimited
        // nested message.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing moduleInfo is reused, so parsing into a message that already
                        // holds one merges the new bytes into it rather than replacing it.
                        if (this.moduleInfo == null) {
                            this.moduleInfo = new LessonModuleInfo();
                        }
                        input.readMessage(this.moduleInfo);
                    }
                } else {
                    // A repeated tag 18 replaces the earlier plugin id; the bit stays set.
                    this.pluginId_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }
}
