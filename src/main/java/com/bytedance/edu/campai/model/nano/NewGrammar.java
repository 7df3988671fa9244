/*
 * Holds one protobuf nano message for a grammar point string, a repeated list of GrammarSentence
 * examples, an optional nested UserKPInfo and a long id, and reads and writes it in the protobuf
 * wire format. NewKPPart keeps arrays of these messages, and its parsing fills each element
 * through this class's mergeFrom. clear() fixes the defaults and is called by the constructor,
 * after which the setters mark present scalars in bitField0_. writeTo and computeSerializedSize
 * must keep the same per-field conditions so the size matches the output. Several methods begin
 * with a PatchProxy.proxy call whose supported result replaces the method body.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewGrammar extends com.google.protobuf.nano.MessageNano {
    /**
     * Lazily created zero-length array that NewKPPart.clear() uses as the default for its grammar
     * list.
     */
    private static volatile com.bytedance.edu.campai.model.nano.NewGrammar[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Here 0x1 marks grammarPoint_ and 0x2 marks kpId_, which is the reverse of NewAncientPoemCh,
     * so masks cannot be copied between the two classes.
     */
    private int bitField0_;
    private String grammarPoint_;
    private long kpId_;
    /**
     * Repeated field whose null elements are left out of both the written bytes and the size
     * count.
     */
    public com.bytedance.edu.campai.model.nano.GrammarSentence[] exampleSentences;
    /**
     * Absent when null; unlike the scalars it has no bit, and writeTo sends any non-null value as
     * field 3.
     */
    public com.bytedance.edu.campai.model.nano.UserKPInfo userKpInfo;

    public static com.bytedance.edu.campai.model.nano.NewGrammar[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check under the lock keeps two threads that both saw null from
            // publishing separate arrays.
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new com.bytedance.edu.campai.model.nano.NewGrammar[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 语法点
     */
    public String getGrammarPoint() {
        return grammarPoint_;
    }

    /**
     * 语法点
     */
    public com.bytedance.edu.campai.model.nano.NewGrammar setGrammarPoint(String value) {
        // When the proxy reports support, its result is returned and nothing below runs, so the
        // bit is not set by this method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19022);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewGrammar) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        grammarPoint_ = value;
        // Once set, the grammar point is written even if the string is empty, because writeTo
        // checks only the bit.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * 语法点
     */
    public boolean hasGrammarPoint() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 语法点
     */
    public com.bytedance.edu.campai.model.nano.NewGrammar clearGrammarPoint() {
        grammarPoint_ = "";
        // Drops the field from output by clearing its bit, and leaves an empty string so
        // getGrammarPoint() still returns non-null.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public long getKpId() {
        return kpId_;
    }

    public com.bytedance.edu.campai.model.nano.NewGrammar setKpId(long value) {
        kpId_ = value;
        // Marking presence this way means a kpId of 0 set explicitly is serialized, while the 0
        // left by clear() is not.
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasKpId() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public com.bytedance.edu.campai.model.nano.NewGrammar clearKpId() {
        kpId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public NewGrammar() {
        clear();
    }

    public com.bytedance.edu.campai.model.nano.NewGrammar clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19017);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewGrammar) proxyResult.result;
        }
        bitField0_ = 0;
        grammarPoint_ = "";
        // Defaults to the shared empty array, not null, so code that reads the array's length
        // needs no null check after clear().
        exampleSentences = com.bytedance.edu.campai.model.nano.GrammarSentence.emptyArray();
        userKpInfo = null;
        kpId_ = 0L;
        // Resetting cachedSize to -1 tells MessageNano that the size last computed no longer
        // applies.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19016);
        if (proxyResult.isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            // Written in field order 1 to 4, with the long id last; any new field needs matching
            // changes here, in computeSerializedSize and in mergeFrom.
            output.writeString(1, grammarPoint_);
        }
        if (exampleSentences != null && exampleSentences.length > 0) {
            for (int i = 0; i < exampleSentences.length; i++) {
                com.bytedance.edu.campai.model.nano.GrammarSentence element = exampleSentences[i];
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        if (userKpInfo != null) {
            output.b(3, userKpInfo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.b(4, kpId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19018);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Each addition mirrors a write in writeTo; if a condition differs, the size reported will
        // not match the bytes emitted.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, grammarPoint_);
        }
        if (exampleSentences != null && exampleSentences.length > 0) {
            for (int i = 0; i < exampleSentences.length; i++) {
                com.bytedance.edu.campai.model.nano.GrammarSentence element = exampleSentences[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.d(2, element);
                }
            }
        }
        if (userKpInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.d(3, userKpInfo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(4, kpId_);
        }
        return size;
    }

    @Override
    public com.bytedance.edu.campai.model.nano.NewGrammar mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19019);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewGrammar) proxyResult.result;
        }
        while (true) {
            int tag = input.a();
            // Keys follow protobuf's layout of field number times eight plus the wire type: 10 is
            // field 1 length-delimited, 18 and 26 are fields 2 and 3 length-delimited, and 32 is
            // field 4 as a varint; 0 stops the loop.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    grammarPoint_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.b(input, 18);
                    int i = exampleSentences == null ? 0 : exampleSentences.length;
                    // Example: with no current sentences and arrayLength 2, the new array has two
                    // slots; slot 0 is read in the loop and followed by input.a(), and slot 1 is
                    // read after it.
                    com.bytedance.edu.campai.model.nano.GrammarSentence[] newArray = new com.bytedance.edu.campai.model.nano.GrammarSentence[i + arrayLength];
                    if (i != 0) {
                        // Earlier sentences are kept at the front, so merging two inputs
                        // concatenates their lists.
                        System.arraycopy(exampleSentences, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.bytedance.edu.campai.model.nano.GrammarSentence();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new com.bytedance.edu.campai.model.nano.GrammarSentence();
                    input.readMessage(newArray[i]);
                    exampleSentences = newArray;
                    break;
                }
                case 26: {
                    // Reuses an existing UserKPInfo so that a repeated field 3 merges into it.
                    if (userKpInfo == null) {
                        userKpInfo = new com.bytedance.edu.campai.model.nano.UserKPInfo();
                    }
                    input.readMessage(userKpInfo);
                    break;
                }
                case 32: {
                    kpId_ = input.f();
                    bitField0_ |= 0x00000002;
                    break;
                }
                default: {
                    // For keys not listed above, a false result from WireFormatNano.a ends the
                    // merge early with the fields read so far.
                    if (!com.google.protobuf.nano.WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static com.bytedance.edu.campai.model.nano.NewGrammar parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19021);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewGrammar) proxyResult.result;
        }
        // Builds a new instance and merges the complete byte array into it, reporting malformed
        // data as InvalidProtocolBufferNanoException.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.bytedance.edu.campai.model.nano.NewGrammar(), data);
    }

    public static com.bytedance.edu.campai.model.nano.NewGrammar parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19020);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewGrammar) proxyResult.result;
        }
        // Stream form: starts from a fresh instance and reads until the merge loop returns.
        return new com.bytedance.edu.campai.model.nano.NewGrammar().mergeFrom(input);
    }
}
