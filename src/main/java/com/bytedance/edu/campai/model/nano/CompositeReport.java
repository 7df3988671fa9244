/*
 * Holds a report message and converts it to and from protobuf wire format. The message has three
 * optional strings, two optional integers, a repeated list of UserSkillLevel messages and two
 * nested messages. The strings and integers carry presence bits in bitField0_ (1, 2, 4, 8, 16),
 * which are set by the setters and by mergeFrom. The list is present when it is non-empty, and
 * each nested message is present when it is non-null. writeTo and computeSerializedSize visit the
 * fields in the same order under the same conditions, so the size always matches the bytes
 * written. mergeFrom appends to the existing list and merges into existing nested messages rather
 * than replacing them.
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
import java.util.Objects;

public final class CompositeReport extends MessageNano {
    /**
     * The shared zero-length array returned by emptyArray(). It is volatile so that the
     * double-checked lock publishes it to other threads.
     */
    private static volatile CompositeReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Presence bits of the optional fields
    private int bitField0_;

    private String title_;

    private int compositeLevel_;

    private String compositeLevelName_;

    private String compositeLevelDesc_;

    private int remainTestOpportunityCount_;

    /**
     * After clear() this holds the shared empty array, not null. Null elements are allowed and are
     * skipped by writeTo and computeSerializedSize.
     */
    public UserSkillLevel[] userSkillLevelList;

    /**
     * This has no presence bit; it is serialized as field 6 only when it is non-null.
     */
    public CompositeReportComment comment;

    /**
     * This has no presence bit; it is serialized as field 8 only when it is non-null.
     */
    public Button restartTestButton;

    public String getTitle() {
        return this.title_;
    }

    public CompositeReport setTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18349);
        // When the patch proxy handles the call, its result is returned and neither the field nor
        // the bit changes.
        if (proxy.isSupported) {
            return (CompositeReport) proxy.result;
        }
        // A null argument throws NullPointerException here, before the field or its presence bit
        // is modified.
        Objects.requireNonNull(str);
        this.title_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public CompositeReport clearTitle() {
        // Clearing the bit is what stops writeTo from emitting field 1; the stored string itself
        // is not consulted.
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getCompositeLevel() {
        return this.compositeLevel_;
    }

    public CompositeReport setCompositeLevel(int compositeLevel) {
        this.compositeLevel_ = compositeLevel;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCompositeLevel() {
        return (this.bitField0_ & 2) != 0;
    }

    public CompositeReport clearCompositeLevel() {
        this.compositeLevel_ = 0;
        // -3 is ~2, so only the compositeLevel bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getCompositeLevelName() {
        return this.compositeLevelName_;
    }

    public CompositeReport setCompositeLevelName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18350);
        if (proxy.isSupported) {
            return (CompositeReport) proxy.result;
        }
        Objects.requireNonNull(str);
        this.compositeLevelName_ = str;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCompositeLevelName() {
        return (this.bitField0_ & 4) != 0;
    }

    public CompositeReport clearCompositeLevelName() {
        this.compositeLevelName_ = "";
        // -5 is ~4, so only the compositeLevelName bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public String getCompositeLevelDesc() {
        return this.compositeLevelDesc_;
    }

    public CompositeReport setCompositeLevelDesc(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18347);
        if (proxy.isSupported) {
            return (CompositeReport) proxy.result;
        }
        Objects.requireNonNull(str);
        this.compositeLevelDesc_ = str;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCompositeLevelDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    public CompositeReport clearCompositeLevelDesc() {
        this.compositeLevelDesc_ = "";
        // -9 is ~8, so only the compositeLevelDesc bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public int getRemainTestOpportunityCount() {
        return this.remainTestOpportunityCount_;
    }

    public CompositeReport setRemainTestOpportunityCount(int remainTestOpportunityCount) {
        this.remainTestOpportunityCount_ = remainTestOpportunityCount;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasRemainTestOpportunityCount() {
        return (this.bitField0_ & 16) != 0;
    }

    public CompositeReport clearRemainTestOpportunityCount() {
        this.remainTestOpportunityCount_ = 0;
        // -17 is ~16, so only the remainTestOpportunityCount bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    public static CompositeReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // This second check under the lock ensures that racing threads create only one
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new CompositeReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public CompositeReport() {
        clear();
    }

    public CompositeReport clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18352);
        // Even the reset can be taken over by the patch proxy. In that case the fields keep their
        // current values.
        if (proxy.isSupported) {
            return (CompositeReport) proxy.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.compositeLevel_ = 0;
        this.compositeLevelName_ = "";
        this.compositeLevelDesc_ = "";
        // Using the shared empty array means the list is never null after construction or clear().
        this.userSkillLevelList = UserSkillLevel.emptyArray();
        this.comment = null;
        this.remainTestOpportunityCount_ = 0;
        this.restartTestButton = null;
        // Marks any earlier cached size as stale, since every field has just changed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18345).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.compositeLevel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.compositeLevelName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, this.compositeLevelDesc_);
        }
        UserSkillLevel[] userSkillLevelArr = this.userSkillLevelList;
        // A null or empty list writes nothing for field 5.
        if (userSkillLevelArr != null && userSkillLevelArr.length > 0) {
            int i = 0;
            while (true) {
                // The field is re-read on each pass, and the current array is used for the bounds
                // check and the element read.
                UserSkillLevel[] userSkillLevelArr2 = this.userSkillLevelList;
                if (i >= userSkillLevelArr2.length) {
                    break;
                }
                UserSkillLevel userSkillLevel = userSkillLevelArr2[i];
                if (userSkillLevel != null) {
                    // Each element is written as its own field-5 entry, so three non-null elements
                    // produce three separate tagged messages.
                    codedOutputByteBufferNano.writeMessage(5, userSkillLevel);
                }
                i++;
            }
        }
        CompositeReportComment compositeReportComment = this.comment;
        if (compositeReportComment != null) {
            codedOutputByteBufferNano.writeMessage(6, compositeReportComment);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.a(7, this.remainTestOpportunityCount_);
        }
        Button button = this.restartTestButton;
        if (button != null) {
            codedOutputByteBufferNano.writeMessage(8, button);
        }
        // The base class write runs after all the fields of this message have been written.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18346);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The running total starts from the base class's size, then adds each field under the same
        // conditions that writeTo uses.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.compositeLevel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.compositeLevelName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.compositeLevelDesc_);
        }
        UserSkillLevel[] userSkillLevelArr = this.userSkillLevelList;
        if (userSkillLevelArr != null && userSkillLevelArr.length > 0) {
            int i = 0;
            while (true) {
                UserSkillLevel[] userSkillLevelArr2 = this.userSkillLevelList;
                if (i >= userSkillLevelArr2.length) {
                    break;
                }
                UserSkillLevel userSkillLevel = userSkillLevelArr2[i];
                if (userSkillLevel != null) {
                    // Null elements add nothing, which matches writeTo skipping them.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, userSkillLevel);
                }
                i++;
            }
        }
        CompositeReportComment compositeReportComment = this.comment;
        if (compositeReportComment != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, compositeReportComment);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(7, this.remainTestOpportunityCount_);
        }
        Button button = this.restartTestButton;
        // This is the last field; the total equals the byte count that writeTo produces.
        return button != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(8, button) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public CompositeReport mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18351);
        if (proxy.isSupported) {
            return (CompositeReport) proxy.result;
        }
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    return this;
                // 10 is (1 << 3) | 2, meaning field 1 with wire type 2 (length-delimited). In the
                // same way, 26 and 34 are fields 3 and 4.
                case 10:
                    this.title_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    break;
                // 16 is (2 << 3) | 0, meaning field 2 as a varint.
                case 16:
                    int readInt32 = codedInputByteBufferNano.g();
                    // Unknown enum values are ignored
                    switch (readInt32) {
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
                            this.compositeLevel_ = readInt32;
                            this.bitField0_ |= 2;
                            break;
                        // A value not in the listed set is discarded: compositeLevel_ and its bit
                        // keep their previous state.
                        default:
                    }
                    break;
                case 26:
                    this.compositeLevelName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.compositeLevelDesc_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                    break;
                // 42 is (5 << 3) | 2, meaning field 5 as a length-delimited message, one tag per
                // element.
                case 42:
                    // This counts the consecutive field-5 entries starting here, including the one
                    // whose tag was just read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                    UserSkillLevel[] userSkillLevelArr = this.userSkillLevelList;
                    int length = userSkillLevelArr == null ? 0 : userSkillLevelArr.length;
                    // The new array holds the old elements followed by the new ones. For example,
                    // with 2 existing elements and 3 incoming entries, the array has 5 slots,
                    // indices 0–1 are copied, and indices 2–4 are read from the stream.
                    UserSkillLevel[] userSkillLevelArr2 = new UserSkillLevel[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(userSkillLevelArr, 0, userSkillLevelArr2, 0, length);
                    }
                    // Every element but the last is followed by the tag of the next one
                    while (true) {
                        // The last slot is handled separately because no tag follows it inside
                        // this loop.
                        int length2 = userSkillLevelArr2.length - 1;
                        if (length < length2) {
                            userSkillLevelArr2[length] = new UserSkillLevel();
                            codedInputByteBufferNano.readMessage(userSkillLevelArr2[length]);
                            // This consumes the next element's tag, already known to be 42, so
                            // that the next readMessage starts at that element's payload.
                            codedInputByteBufferNano.readTag();
                            length++;
                        } else {
                            // The last element's tag is not consumed here; the outer loop's
                            // readTag reads whatever tag comes next.
                            userSkillLevelArr2[length] = new UserSkillLevel();
                            codedInputByteBufferNano.readMessage(userSkillLevelArr2[length]);
                            // The list is replaced only after every element has been read. If a
                            // read throws partway, the field still holds the old array.
                            this.userSkillLevelList = userSkillLevelArr2;
                            break;
                        }
                    }
                    break;
                // 50 is (6 << 3) | 2. An existing comment is reused, so the incoming bytes merge
                // into it instead of replacing it.
                case 50:
                    if (this.comment == null) {
                        this.comment = new CompositeReportComment();
                    }
                    codedInputByteBufferNano.readMessage(this.comment);
                    break;
                // 56 is (7 << 3) | 0. Unlike field 2, any int32 is accepted here with no value
                // check.
                case 56:
                    this.remainTestOpportunityCount_ = codedInputByteBufferNano.g();
                    this.bitField0_ |= 16;
                    break;
                // 66 is (8 << 3) | 2. As with comment, an existing button receives the merged
                // data.
                case 66:
                    if (this.restartTestButton == null) {
                        this.restartTestButton = new Button();
                    }
                    codedInputByteBufferNano.readMessage(this.restartTestButton);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        // Stops parsing when parseUnknownField returns false; otherwise the
                        // unknown field is skipped and the loop continues.
                        return this;
                    }
                    break;
            }
        }
    }

    public static CompositeReport parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18353);
        // Builds a fresh instance and fills it from the whole byte array through
        // MessageNano.mergeFrom.
        return proxy.isSupported ? (CompositeReport) proxy.result : (CompositeReport) MessageNano.mergeFrom(new CompositeReport(), bArr);
    }

    public static CompositeReport parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18348);
        // Unlike the byte-array overload, this reads from the stream's current position until a
        // zero tag or a stop signal.
        return proxy.isSupported ? (CompositeReport) proxy.result : new CompositeReport().mergeFrom(codedInputByteBufferNano);
    }
}
