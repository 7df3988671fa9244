/*
 * Holds a protobuf nano message with two optional ints, a user level (field 1) and a remaining
 * test count (field 2), plus an optional nested Button (field 3), and converts it to and from the
 * wire format. Presence of the two ints is tracked by bits 1 and 2 of bitField0_: setters set
 * them, clear methods unset them, and writeTo, computeSerializedSize and mergeFrom read them. The
 * Button counts as present whenever it is non-null. Parsing goes through parseFrom into mergeFrom,
 * which loops until a zero value or a false return ends it. The serialization and parsing methods
 * first ask PatchProxy and, when it reports the call as supported, return its result instead of
 * running their own body.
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

public final class VocabularyTestReport extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; no shown code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily and shared; volatile so a thread that sees it non-null outside the lock also
     * sees the finished array.
     */
    private static volatile VocabularyTestReport[] _emptyArray;
    /**
     * Bit 1 marks userLevel_ and bit 2 marks remainTestOpportunity_; only these bits decide
     * whether the ints are written, so a field set to 0 is still written.
     */
    private int bitField0_;
    /**
     * Nested message for field 3; null means absent, since no presence bit exists for it.
     */
    public Button restartTestButton;
    private int remainTestOpportunity_;
    private int userLevel_;

    /**
     * Returns the same zero-length array on every call; the second null check inside the lock
     * stops two threads that both passed the first check from each creating one.
     */
    public static VocabularyTestReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyTestReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getUserLevel() {
        return this.userLevel_;
    }

    public VocabularyTestReport setUserLevel(int value) {
        this.userLevel_ = value;
        // The bit is set even for 0, so hasUserLevel turns true and writeTo emits field 1;
        // returning this allows chained setters.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public VocabularyTestReport clearUserLevel() {
        this.userLevel_ = 0;
        // -2 is ~1, so only bit 1 drops: bitField0_ 3 becomes 2 and the remaining-count bit
        // survives.
        this.bitField0_ = (this.bitField0_ & -2);
        return this;
    }

    public int getRemainTestOpportunity() {
        return this.remainTestOpportunity_;
    }

    public VocabularyTestReport setRemainTestOpportunity(int value) {
        this.remainTestOpportunity_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRemainTestOpportunity() {
        return (this.bitField0_ & 2) != 0;
    }

    public VocabularyTestReport clearRemainTestOpportunity() {
        this.remainTestOpportunity_ = 0;
        // -3 is ~2, so only bit 2 drops: bitField0_ 3 becomes 1.
        this.bitField0_ = (this.bitField0_ & -3);
        return this;
    }

    public VocabularyTestReport() {
        clear();
    }

    public VocabularyTestReport clear() {
        this.bitField0_ = 0;
        this.userLevel_ = 0;
        this.remainTestOpportunity_ = 0;
        this.restartTestButton = null;
        // -1 marks the cached serialized size as unknown, so a size computed before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports the call as supported, nothing below runs and this method writes
        // no fields itself.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 21064).isSupported) {
            return;
        }
        // Fields go out in number order 1, 2, 3 and only when present; super.writeTo runs last.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.userLevel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.remainTestOpportunity_);
        }
        if (this.restartTestButton != null) {
            output.b(3, this.restartTestButton);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21066);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each condition below must mirror writeTo field by field, or the reported size would not
        // match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.userLevel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.remainTestOpportunity_);
        }
        if (this.restartTestButton != null) {
            return size + CodedOutputByteBufferNano.d(3, this.restartTestButton);
        }
        return size;
    }

    @Override
    public VocabularyTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21063);
        if (proxy.isSupported) {
            return (VocabularyTestReport) proxy.result;
        }
        while (true) {
            // A value of 0 ends the loop and returns the message as filled so far.
            int tag = input.a();
            if (tag != 0) {
                // 8 is the protobuf key for field 1 with varint wire type (1 << 3 | 0); 16 is
                // field 2 the same way (2 << 3 | 0), and 26 is field 3 length-delimited (3 << 3 |
                // 2).
                if (tag == 8) {
                    int value = input.g();
                    // Only known user level values are accepted; others are skipped
                    switch (value) {
                        case 0:
                        case 100000:
                        case 100100:
                        case 100200:
                        case 100300:
                        case 200000:
                        case 200100:
                        case 200200:
                        case 200300:
                        case 300000:
                        case 300100:
                        case 300200:
                        case 300300:
                        case 1000000:
                        case 2000000:
                        case 3000000:
                        case 4000000:
                        case 5000000:
                        case 6000000:
                        case 7000000:
                        case 8000000:
                        case 9000000:
                        case 10000000:
                        case 11000000:
                        case 12000000:
                        case 13000000:
                        case 14000000:
                        case 15000000:
                        case 16000000:
                        case 17000000:
                        case 18000000:
                        case 19000000:
                        case 20000000:
                        case 21000000:
                        case 22000000:
                        case 23000000:
                        case 24000000:
                        case 25000000:
                        case 26000000:
                        case 99999999:
                        case 100000001:
                            // Example: a read value of 100050 matches no case, so userLevel_ and
                            // bit 1 keep whatever they held before this key.
                            this.userLevel_ = value;
                            this.bitField0_ |= 1;
                            break;
                    }
                } else if (tag == 16) {
                    // No value check here, unlike field 1: any int read is stored and marks bit 2.
                    this.remainTestOpportunity_ = input.g();
                    this.bitField0_ |= 2;
                } else if (tag != 26) {
                    // Any other key goes to WireFormatNano.a; a false return stops parsing and
                    // returns the message as filled so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing Button is reused, so a repeated field 3 merges into it rather
                    // than replacing it.
                    if (this.restartTestButton == null) {
                        this.restartTestButton = new Button();
                    }
                    input.readMessage(this.restartTestButton);
                }
            } else {
                return this;
            }
        }
    }

    public static VocabularyTestReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21065);
        if (proxy.isSupported) {
            return (VocabularyTestReport) proxy.result;
        }
        // Fills a fresh instance from the whole array through MessageNano.mergeFrom, which drives
        // this class's mergeFrom.
        return (VocabularyTestReport) MessageNano.mergeFrom(new VocabularyTestReport(), data);
    }

    public static VocabularyTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21067);
        if (proxy.isSupported) {
            return (VocabularyTestReport) proxy.result;
        }
        // Reads from an already open stream into a fresh instance, ending at a zero value or a
        // false return as mergeFrom does.
        return new VocabularyTestReport().mergeFrom(input);
    }
}
