/*
 * Holds a repeated list of HandWriteAns entries as field 1 and converts it to and from the
 * protocol buffer nano wire format. writeTo and computeSerializedSize walk the same array and skip
 * the same null slots, so the computed size matches the bytes written. mergeFrom appends parsed
 * entries to any already held instead of replacing them. Each public method except emptyArray and
 * the constructor first asks PatchProxy with its own id and, when isSupported is true, returns the
 * proxy's result in place of its own body.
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

public final class ReqOfOcrHandWriteAns extends MessageNano {

    /**
     * Volatile so that a thread reading a non-null value in emptyArray also sees the finished
     * array, which the double-checked creation relies on.
     */
    private static volatile ReqOfOcrHandWriteAns[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public HandWriteAns[] handWriteAns;

    /**
     * Returns one shared zero-length array, created on the first call while holding the
     * InternalNano.c lock; later calls see it non-null and skip the lock.
     */
    public static ReqOfOcrHandWriteAns[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfOcrHandWriteAns[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfOcrHandWriteAns() {
        clear();
    }

    public ReqOfOcrHandWriteAns clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19646);
        if (proxy.isSupported) {
            return (ReqOfOcrHandWriteAns) proxy.result;
        }
        this.handWriteAns = HandWriteAns.emptyArray();
        // A negative cachedSize marks the serialized size as not yet computed, so a size from
        // before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19643).isSupported) {
            return;
        }
        HandWriteAns[] handWriteAnsArr = this.handWriteAns;
        // A null or zero-length array writes nothing for field 1.
        if (handWriteAnsArr != null && handWriteAnsArr.length > 0) {
            int i = 0;
            while (true) {
                HandWriteAns[] handWriteAnsArr2 = this.handWriteAns;
                if (i >= handWriteAnsArr2.length) {
                    break;
                }
                HandWriteAns element = handWriteAnsArr2[i];
                // Null slots are skipped here and in computeSerializedSize alike, so the size and
                // the written bytes stay in step.
                if (element != null) {
                    output.b(1, element);
                }
                i++;
            }
        }
        // The base class output follows every entry of field 1.
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19645);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        HandWriteAns[] handWriteAnsArr = this.handWriteAns;
        // Mirrors writeTo: one term per non-null entry, added to the base class size.
        if (handWriteAnsArr != null && handWriteAnsArr.length > 0) {
            int i = 0;
            while (true) {
                HandWriteAns[] handWriteAnsArr2 = this.handWriteAns;
                if (i >= handWriteAnsArr2.length) {
                    break;
                }
                HandWriteAns element = handWriteAnsArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(1, element);
                }
                i++;
            }
        }
        return size;
    }

    public ReqOfOcrHandWriteAns mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19647);
        if (proxy.isSupported) {
            return (ReqOfOcrHandWriteAns) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (field number shifted left by 3, ORed with type
            // 2). Any other tag goes to WireFormatNano.a, and a false result ends parsing with the
            // entries read so far.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Append the run of repeated entries to the existing array
                int length = WireFormatNano.b(input, 10);
                HandWriteAns[] handWriteAnsArr = this.handWriteAns;
                int i = handWriteAnsArr == null ? 0 : handWriteAnsArr.length;
                // Example: with 2 entries already held and length 3, temp has 5 slots; indices 0
                // and 1 are copied, the loop fills 2 and 3, and the final step fills 4.
                HandWriteAns[] temp = new HandWriteAns[(length + i)];
                if (i != 0) {
                    System.arraycopy(this.handWriteAns, 0, temp, 0, i);
                }
                while (i < temp.length - 1) {
                    temp[i] = new HandWriteAns();
                    input.a(temp[i]);
                    // Between entries of the run one more tag is read and consumed without being
                    // checked; the last entry, filled below, has no such read, so the outer loop
                    // reads the tag that follows the run.
                    input.a();
                    i++;
                }
                temp[i] = new HandWriteAns();
                input.a(temp[i]);
                // The field is switched to the new array only after every slot is filled.
                this.handWriteAns = temp;
            }
        }
    }

    public static ReqOfOcrHandWriteAns parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19648);
        return proxy.isSupported ? (ReqOfOcrHandWriteAns) proxy.result : MessageNano.mergeFrom(new ReqOfOcrHandWriteAns(), data);
    }

    public static ReqOfOcrHandWriteAns parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19644);
        return proxy.isSupported ? (ReqOfOcrHandWriteAns) proxy.result : new ReqOfOcrHandWriteAns().mergeFrom(input);
    }
}
