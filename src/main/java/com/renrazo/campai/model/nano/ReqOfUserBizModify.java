/*
 * Protobuf nano request message carrying one optional nested UserBusiness as field 1, where null
 * means the field is absent. The constructor runs clear(). writeTo and computeSerializedSize
 * handle the nested message only when it is non-null and then defer to the MessageNano base.
 * mergeFrom reads tagged fields until tag 0 or a stop result, filling the nested message in place,
 * and both parseFrom overloads merge into a fresh instance. Every serializing or parsing method
 * first consults PatchProxy and, if its result reports the call as supported, returns that result
 * instead of running its own body.
 */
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

public final class ReqOfUserBizModify extends MessageNano {

    /**
     * Shared zero-length array, created on first use; volatile so the double-checked read in
     * emptyArray() sees a fully constructed array.
     */
    private static volatile ReqOfUserBizModify[] _emptyArray;
    /**
     * Null means absent: writeTo and computeSerializedSize skip it then.
     */
    public UserBusiness userBusiness ;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfUserBizModify[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check under the lock stops two threads that both saw null from each
            // creating an array; the first to enter sets it.
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserBizModify[0];
                }
            }
        }

        return _emptyArray;
    }

    public ReqOfUserBizModify() {
        this.clear();
    }

    public ReqOfUserBizModify clear() {
        this.userBusiness = null;
        // -1 marks the cached serialized size as not computed, so a size from before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports the call as supported, nothing below runs.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18788).isSupported) {
            return;
        }

        if (this.userBusiness != null) {
            output.b(1, this.userBusiness);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18789);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int size = super.computeSerializedSize();
            if (this.userBusiness != null) {
                size += CodedOutputByteBufferNano.d(1, this.userBusiness);
            }

            return size;
        }
    }

    public ReqOfUserBizModify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18787);
        if (result.isSupported) {
            return (ReqOfUserBizModify)result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    case 10:
                        // A nested message left from an earlier occurrence or merge is reused, not
                        // replaced.
                        if (this.userBusiness == null) {
                            this.userBusiness = new UserBusiness();
                        }

                        input.a(this.userBusiness);
                        break;
                    // Unrecognised tags go to WireFormatNano; a false result ends the merge with
                    // the fields read so far.
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfUserBizModify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18791);
        // Starting from a new instance means no earlier state carries into the parsed result.
        return result.isSupported ? (ReqOfUserBizModify)result.result : MessageNano.mergeFrom(new ReqOfUserBizModify(), data);
    }

    public static ReqOfUserBizModify parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18790);
        return result.isSupported ? (ReqOfUserBizModify)result.result : (new ReqOfUserBizModify()).mergeFrom(input);
    }
}
