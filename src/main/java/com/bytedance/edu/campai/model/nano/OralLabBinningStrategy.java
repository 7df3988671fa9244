/*
 * Wraps three nested messages, a SemanticQualityScore at field 1 and two WrongPointCount values at
 * fields 2 and 3, and reads and writes them in protobuf wire format. Presence here means a
 * non-null reference rather than a bit in a mask: writeTo, computeSerializedSize and mergeFrom all
 * test the same three references. Parsing merges into any sub-message that already exists instead
 * of replacing it. Each entry point first gives PatchProxy a chance to supply the result.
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

public final class OralLabBinningStrategy extends MessageNano {
    /**
     * Lazily created shared empty array, guarded by the double-checked lock in emptyArray.
     */
    private static volatile OralLabBinningStrategy[] _emptyArray;
    /**
     * Public and nullable: null means the field is absent, and it is then neither written nor
     * counted in the size.
     */
    public SemanticQualityScore semanticQualityScore;

    /**
     * Both counts share the WrongPointCount type and differ only in field number: 2 for this one
     * and 3 for rightWrongPointCount.
     */
    public WrongPointCount excellentWrongPointCount;

    public WrongPointCount rightWrongPointCount;

    public static OralLabBinningStrategy[] emptyArray() {
        if (_emptyArray == null) {
            // Locking only while the array is still null keeps later calls lock-free; the second
            // check prevents a duplicate array when two threads race.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OralLabBinningStrategy[0];
                }
            }
        }
        return _emptyArray;
    }

    public OralLabBinningStrategy() {
        clear();
    }

    public OralLabBinningStrategy clear() {
        // Nulling the references drops the sub-messages rather than clearing them, so any other
        // holder of the old objects keeps their contents.
        semanticQualityScore = null;
        excellentWrongPointCount = null;
        rightWrongPointCount = null;
        // Invalidates the cached size so the next size query reflects the emptied fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // check patch
        if (PatchProxy.proxy(new Object[] {output}, this,changeQuickRedirect ,false, 19151).isSupported) {
            return;
        }
        // patch end
        if (semanticQualityScore != null) {
            // Sub-messages are written by field number 1 to 3 in order; a null one is skipped,
            // while a non-null one is passed to output.b even when it holds no fields.
            output.b(1, semanticQualityScore);
        }
        if (excellentWrongPointCount != null) {
            output.b(2, excellentWrongPointCount);
        }
        if (rightWrongPointCount != null) {
            output.b(3, rightWrongPointCount);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,changeQuickRedirect ,false, 19152);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // patch end
        int size = super.computeSerializedSize();
        if (semanticQualityScore != null) {
            // These size terms mirror the null checks in writeTo one for one; changing one without
            // the other makes the size disagree with the written bytes.
            size += CodedOutputByteBufferNano.d(1, semanticQualityScore);
        }
        if (excellentWrongPointCount != null) {
            size += CodedOutputByteBufferNano.d(2, excellentWrongPointCount);
        }
        if (rightWrongPointCount != null) {
            size += CodedOutputByteBufferNano.d(3, rightWrongPointCount);
        }
        return size;
    }

    @Override
    public OralLabBinningStrategy mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, this,changeQuickRedirect ,false, 19154);
        if (proxyResult.isSupported) {
            return (OralLabBinningStrategy) proxyResult.result;
        }
        // patch end
        while (true) {
            // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, the length-delimited form used
            // for nested messages: (field << 3) | 2, for example (2 << 3) | 2 = 18.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing sub-message is merged into, so a second occurrence of field 1
                    // combines with the first instead of replacing it.
                    if (semanticQualityScore == null) {
                        semanticQualityScore = new SemanticQualityScore();
                    }
                    input.readMessage(semanticQualityScore);
                    break;
                }
                case 18: {
                    if (excellentWrongPointCount == null) {
                        excellentWrongPointCount = new WrongPointCount();
                    }
                    input.readMessage(excellentWrongPointCount);
                    break;
                }
                case 26: {
                    if (rightWrongPointCount == null) {
                        rightWrongPointCount = new WrongPointCount();
                    }
                    input.readMessage(rightWrongPointCount);
                    break;
                }
            }
        }
    }

    public static OralLabBinningStrategy parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {data}, null,changeQuickRedirect ,true, 19155);
        if (proxyResult.isSupported) {
            return (OralLabBinningStrategy) proxyResult.result;
        }
        // patch end
        return MessageNano
                .mergeFrom(new OralLabBinningStrategy(), data);
    }

    public static OralLabBinningStrategy parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, null,changeQuickRedirect ,true, 19153);
        if (proxyResult.isSupported) {
            return (OralLabBinningStrategy) proxyResult.result;
        }
        // patch end
        return new OralLabBinningStrategy().mergeFrom(input);
    }

    /**
     * Static hook that every PatchProxy.proxy call in this class passes along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
