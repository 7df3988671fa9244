/*
 * Holds a protobuf nano message for one level: a level number, a reach description, an achieved
 * flag, an achieve time, an optional logo message and a title, and converts it to and from the
 * wire format. The five scalar fields track presence through bits 1, 2, 4, 8 and 16 of bitField0_,
 * in that order, while logo counts as present whenever it is non-null. Setters mark their bit.
 * writeTo and computeSerializedSize emit marked or non-null fields in field-number order, and
 * mergeFrom reads tags until 0, dropping level values outside a fixed set. The serialization entry
 * points and the two string setters first defer to PatchProxy.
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

public final class PracticeMakesPerfectLevelInfo extends MessageNano {
    private static volatile PracticeMakesPerfectLevelInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private long achieveTime_;
    private boolean achieved_;
    /**
     * Bit 16 belongs to title_ even though title is field 6, because logo, field 5, has no bit and
     * is skipped.
     */
    private int bitField0_;
    private int level_;
    /**
     * Public and tracked without a presence bit: a non-null value means field 5 is written, and
     * clear() resets it to null.
     */
    public ImageStruct logo;
    private String reachDesc_;
    private String title_;

    public static PracticeMakesPerfectLevelInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PracticeMakesPerfectLevelInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLevel() {
        return this.level_;
    }

    /**
     * Stores any int without checking it against the values that mergeFrom accepts.
     */
    public PracticeMakesPerfectLevelInfo setLevel(int level) {
        this.level_ = level;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public PracticeMakesPerfectLevelInfo clearLevel() {
        this.level_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getReachDesc() {
        return this.reachDesc_;
    }

    /**
     * A null argument throws NullPointerException and leaves both the field and its bit unchanged;
     * clearReachDesc is the way to unset it.
     */
    public PracticeMakesPerfectLevelInfo setReachDesc(String reachDesc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reachDesc}, this, changeQuickRedirect, false, 19245);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectLevelInfo) proxy.result;
        }
        if (reachDesc != null) {
            this.reachDesc_ = reachDesc;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasReachDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public PracticeMakesPerfectLevelInfo clearReachDesc() {
        // Resets to the empty string rather than null, so a cleared description still reads as a
        // non-null string.
        this.reachDesc_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getAchieved() {
        return this.achieved_;
    }

    public PracticeMakesPerfectLevelInfo setAchieved(boolean achieved) {
        this.achieved_ = achieved;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAchieved() {
        return (this.bitField0_ & 4) != 0;
    }

    public PracticeMakesPerfectLevelInfo clearAchieved() {
        this.achieved_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public long getAchieveTime() {
        return this.achieveTime_;
    }

    public PracticeMakesPerfectLevelInfo setAchieveTime(long achieveTime) {
        this.achieveTime_ = achieveTime;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasAchieveTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public PracticeMakesPerfectLevelInfo clearAchieveTime() {
        this.achieveTime_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Same contract as setReachDesc: null throws, and a non-null title sets bit 16.
     */
    public PracticeMakesPerfectLevelInfo setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 19249);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectLevelInfo) proxy.result;
        }
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 16) != 0;
    }

    public PracticeMakesPerfectLevelInfo clearTitle() {
        this.title_ = "";
        // -17 is ~16, so only the title bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    public PracticeMakesPerfectLevelInfo() {
        clear();
    }

    public PracticeMakesPerfectLevelInfo clear() {
        this.bitField0_ = 0;
        this.level_ = 0;
        this.reachDesc_ = "";
        this.achieved_ = false;
        this.achieveTime_ = 0;
        this.logo = null;
        this.title_ = "";
        // -1 marks the serialized size as not yet computed, so a size cached before clear is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19246).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.level_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.reachDesc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.achieved_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.b(4, this.achieveTime_);
        }
        // logo is written whenever it is non-null; no presence bit is consulted for it.
        ImageStruct imageStruct = this.logo;
        if (imageStruct != null) {
            output.b(5, imageStruct);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(6, this.title_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19247);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each addition mirrors a branch in writeTo. A branch added to one method must be added to
        // the other, or the size stops matching the written bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.level_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.reachDesc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.achieved_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.achieveTime_);
        }
        ImageStruct imageStruct = this.logo;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, imageStruct);
        }
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(6, this.title_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PracticeMakesPerfectLevelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19243);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectLevelInfo) proxy.result;
        }
        while (true) {
            // Under (field << 3) | wire type, tags 8, 24 and 32 are fields 1, 3 and 4 as varints,
            // and 18, 42 and 50 are fields 2, 5 and 6 as length-delimited values. Tag 0 ends
            // parsing.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        // Unrecognized tags are handed on; a false result from
                                        // that call stops parsing and returns the message as
                                        // filled so far.
                                        if (!WireFormatNano.a(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.title_ = input.k();
                                        this.bitField0_ |= 16;
                                    }
                                } else {
                                    // A new ImageStruct is made only the first time; a later field
                                    // 5 reads into the same instance instead of replacing it.
                                    if (this.logo == null) {
                                        this.logo = new ImageStruct();
                                    }
                                    input.a(this.logo);
                                }
                            } else {
                                this.achieveTime_ = input.f();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.achieved_ = input.j();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.reachDesc_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // only known level values are accepted
                    int value = input.g();
                    // The chain accepts exactly 0, 10, 50, 100, 200, 400, 800, 1200, 2000, 3000,
                    // 4500, 6000, 8000 and 10000. For example, 300 matches no branch, so level_
                    // and bit 1 keep their earlier state.
                    if (value == 0 || value == 10 || value == 50 || value == 100) {
                        this.level_ = value;
                        this.bitField0_ |= 1;
                    } else if (value != 200) {
                        if (value == 400 || value == 800 || value == 1200 || value == 2000 || value == 3000) {
                            this.level_ = value;
                            this.bitField0_ |= 1;
                        } else if (value != 4500) {
                            if (value == 6000 || value == 8000 || value == 10000) {
                                this.level_ = value;
                                this.bitField0_ |= 1;
                            }
                        } else {
                            this.level_ = value;
                            this.bitField0_ |= 1;
                        }
                    } else {
                        this.level_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                return this;
            }
        }
    }

    public static PracticeMakesPerfectLevelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19248);
        // Builds a new message and merges the whole array into it; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (PracticeMakesPerfectLevelInfo) proxy.result : (PracticeMakesPerfectLevelInfo) MessageNano.mergeFrom(new PracticeMakesPerfectLevelInfo(), data);
    }

    public static PracticeMakesPerfectLevelInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19244);
        // Parses from the stream's current position into a fresh instance until tag 0 or until an
        // unhandled tag stops the loop.
        return proxy.isSupported ? (PracticeMakesPerfectLevelInfo) proxy.result : new PracticeMakesPerfectLevelInfo().mergeFrom(input);
    }
}
