/*
 * Wraps one optional nested UserBusiness message as field 1, where null means absent; with no
 * presence bit, writeTo and computeSerializedSize test the reference directly. mergeFrom reads
 * field 1 into the nested instance already held, creating one only when none exists, and passes
 * other tags to WireFormatNano.a. The parseFrom overloads merge into a fresh instance, and each
 * serialization and parse method returns PatchProxy's result instead when it reports isSupported.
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

public final class ReqOfModifyUserBusiness extends MessageNano {
    private static volatile ReqOfModifyUserBusiness[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; callers may set or null it directly, and serialization reflects its
     * state at the time of the call.
     */
    public UserBusiness userBusiness;

    public static ReqOfModifyUserBusiness[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfModifyUserBusiness[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfModifyUserBusiness() {
        clear();
    }

    public ReqOfModifyUserBusiness clear() {
        // Drops the reference rather than clearing the nested message, so another holder of that
        // UserBusiness keeps its contents.
        this.userBusiness = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19613).isSupported) {
            return;
        }
        UserBusiness userBusiness = this.userBusiness;
        // A null reference writes no field-1 record; a non-null but empty UserBusiness is still
        // written.
        if (userBusiness != null) {
            codedOutputByteBufferNano.b(1, userBusiness);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19614);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        UserBusiness userBusiness = this.userBusiness;
        // The nested size is added under the same non-null check as writeTo, so size and output
        // stay consistent.
        return userBusiness != null ? computeSerializedSize + CodedOutputByteBufferNano.d(1, userBusiness) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfModifyUserBusiness mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19616);
        if (proxy.isSupported) {
            return (ReqOfModifyUserBusiness) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1, length-delimited ((1 << 3) | 2); other tags go to WireFormatNano.a,
            // and a false result ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Reusing an existing instance makes repeated field-1 records, or a merge into a
                // populated message, combine into one UserBusiness instead of replacing it.
                if (this.userBusiness == null) {
                    this.userBusiness = new UserBusiness();
                }
                input.readMessage(this.userBusiness);
            }
        }
    }

    public static ReqOfModifyUserBusiness parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19612);
        // Starts from a new instance, so userBusiness stays null unless the data holds field 1.
        return proxy.isSupported ? (ReqOfModifyUserBusiness) proxy.result : MessageNano.mergeFrom(new ReqOfModifyUserBusiness(), data);
    }

    public static ReqOfModifyUserBusiness parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19615);
        return proxy.isSupported ? (ReqOfModifyUserBusiness) proxy.result : new ReqOfModifyUserBusiness().mergeFrom(input);
    }
}
