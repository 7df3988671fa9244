/*
 * Describes a level-test card as a protobuf nano message and converts it to and from the wire
 * format. It has three string fields, three int fields and one boolean tracked by bits in
 * bitField0_, plus three nested message fields (two ImageStruct, one Button) that count as present
 * when non-null. Setters set a field's bit, clear methods restore the default and drop the bit,
 * and writeTo, computeSerializedSize and mergeFrom use those bits and null checks to decide what
 * goes on the wire. mergeFrom keeps only listed values for status, show type and subject type,
 * whereas the int setters store any value. The string setters and the serialization methods first
 * defer to PatchProxy and return its result when it reports the call as supported.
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

public final class LevelTestCardMeta extends MessageNano {
    private static volatile LevelTestCardMeta[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageStruct backImg;
    /**
     * Presence bits: 1 title, 2 desc, 4 status, 8 showType, 16 subjectType, 32 timelineDesc, 64
     * isSkip; clear() zeroes them all at once.
     */
    private int bitField0_;
    public Button button;
    private String desc_;
    public ImageStruct iconImg;
    private boolean isSkip_;
    private int showType_;
    private int status_;
    private int subjectType_;
    private String timelineDesc_;
    private String title_;

    public static LevelTestCardMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new LevelTestCardMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public LevelTestCardMeta setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18903);
        if (proxy.isSupported) {
            return (LevelTestCardMeta) proxy.result;
        }
        // A null title throws NullPointerException and leaves both the value and bit 1 untouched.
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public LevelTestCardMeta clearTitle() {
        this.title_ = "";
        // Each clear method ANDs with the complement of its bit: -2 is ~1, and below -3 is ~2, -5
        // is ~4, -9 is ~8, -17 is ~16, -33 is ~32 and -65 is ~64.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public LevelTestCardMeta setDesc(String desc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 18905);
        if (proxy.isSupported) {
            return (LevelTestCardMeta) proxy.result;
        }
        // Same contract as setTitle: null throws, otherwise the value is stored and bit 2 is set.
        if (desc != null) {
            this.desc_ = desc;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public LevelTestCardMeta clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public LevelTestCardMeta setStatus(int status) {
        // No range check here, so a value such as 7 is stored and written, although mergeFrom
        // would drop that same value when parsing.
        this.status_ = status;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public LevelTestCardMeta clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getShowType() {
        return this.showType_;
    }

    public LevelTestCardMeta setShowType(int showType) {
        this.showType_ = showType;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasShowType() {
        return (this.bitField0_ & 8) != 0;
    }

    public LevelTestCardMeta clearShowType() {
        this.showType_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getSubjectType() {
        return this.subjectType_;
    }

    public LevelTestCardMeta setSubjectType(int subjectType) {
        this.subjectType_ = subjectType;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSubjectType() {
        return (this.bitField0_ & 16) != 0;
    }

    public LevelTestCardMeta clearSubjectType() {
        this.subjectType_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getTimelineDesc() {
        return this.timelineDesc_;
    }

    public LevelTestCardMeta setTimelineDesc(String timelineDesc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{timelineDesc}, this, changeQuickRedirect, false, 18902);
        if (proxy.isSupported) {
            return (LevelTestCardMeta) proxy.result;
        }
        // Null throws; otherwise bit 32 is set so field 9 gets written.
        if (timelineDesc != null) {
            this.timelineDesc_ = timelineDesc;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTimelineDesc() {
        return (this.bitField0_ & 32) != 0;
    }

    public LevelTestCardMeta clearTimelineDesc() {
        this.timelineDesc_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getIsSkip() {
        return this.isSkip_;
    }

    public LevelTestCardMeta setIsSkip(boolean isSkip) {
        // Bit 64 is set even for false, so an explicit false is written while the default false
        // from clear() is not.
        this.isSkip_ = isSkip;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasIsSkip() {
        return (this.bitField0_ & 64) != 0;
    }

    public LevelTestCardMeta clearIsSkip() {
        this.isSkip_ = false;
        this.bitField0_ &= -65;
        return this;
    }

    public LevelTestCardMeta() {
        clear();
    }

    public LevelTestCardMeta clear() {
        this.bitField0_ = 0;
        // Strings reset to "" and messages to null, so getters never return null after
        // construction.
        this.title_ = "";
        this.backImg = null;
        this.iconImg = null;
        this.button = null;
        this.desc_ = "";
        this.status_ = 0;
        this.showType_ = 0;
        this.subjectType_ = 0;
        this.timelineDesc_ = "";
        this.isSkip_ = false;
        // Resets the size cached in MessageNano so a stale size is not reused after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18900).isSupported) {
            return;
        }
        // Fields go out in ascending number order 1 to 9 and then 11; scalars are written only
        // when their bit is set, so a set value equal to the default is still written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.title_);
        }
        ImageStruct imageStruct = this.backImg;
        if (imageStruct != null) {
            codedOutputByteBufferNano.b(2, imageStruct);
        }
        ImageStruct imageStruct2 = this.iconImg;
        if (imageStruct2 != null) {
            codedOutputByteBufferNano.b(3, imageStruct2);
        }
        Button button2 = this.button;
        if (button2 != null) {
            codedOutputByteBufferNano.b(4, button2);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(5, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(6, this.status_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(7, this.showType_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.a(8, this.subjectType_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.a(9, this.timelineDesc_);
        }
        if ((this.bitField0_ & 64) != 0) {
            // isSkip uses field number 11.
            codedOutputByteBufferNano.a(11, this.isSkip_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18901);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly the fields writeTo writes under the same conditions; any change to one
        // method has to be mirrored in the other.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.title_);
        }
        ImageStruct imageStruct = this.backImg;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, imageStruct);
        }
        ImageStruct imageStruct2 = this.iconImg;
        if (imageStruct2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, imageStruct2);
        }
        Button button2 = this.button;
        if (button2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, button2);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(5, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.status_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(7, this.showType_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(8, this.subjectType_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(9, this.timelineDesc_);
        }
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(11, this.isSkip_) : computeSerializedSize;
    }

    @Override
    public LevelTestCardMeta mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18904);
        if (proxy.isSupported) {
            return (LevelTestCardMeta) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.a();
            // Tag 0 ends the loop and returns the merged message.
            if (tag == 0) {
                return this;
            }
            // Tags are field<<3 | wire type: 10 is field 1 with type 2 (length-delimited); 18, 26
            // and 34 are fields 2, 3 and 4.
            if (tag == 10) {
                this.title_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // An existing image is reused, so repeated or merged input combines into it
                // instead of replacing it.
                if (this.backImg == null) {
                    this.backImg = new ImageStruct();
                }
                codedInputByteBufferNano.a(this.backImg);
            } else if (tag == 26) {
                if (this.iconImg == null) {
                    this.iconImg = new ImageStruct();
                }
                codedInputByteBufferNano.a(this.iconImg);
            } else if (tag == 34) {
                if (this.button == null) {
                    this.button = new Button();
                }
                codedInputByteBufferNano.a(this.button);
            } else if (tag == 42) {
                this.desc_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 2;
            } else if (tag == 48) {
                int status = codedInputByteBufferNano.g();
                if (status == 0 || status == 5 || status == 10 || status == 20 || status == 30) {
                    this.status_ = status;
                    this.bitField0_ |= 4;
                }
            } else if (tag == 56) {
                int showType = codedInputByteBufferNano.g();
                if (showType == 0 || showType == 1 || showType == 2) {
                    this.showType_ = showType;
                    this.bitField0_ |= 8;
                }
            } else if (tag == 64) {
                int subjectType = codedInputByteBufferNano.g();
                if (subjectType == 0 || subjectType == 1 || subjectType == 2 || subjectType == 3) {
                    this.subjectType_ = subjectType;
                    this.bitField0_ |= 16;
                }
            } else if (tag == 74) {
                this.timelineDesc_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 32;
            } else if (tag == 88) {
                this.isSkip_ = codedInputByteBufferNano.j();
                this.bitField0_ |= 64;
            } else if (!WireFormatNano.a(codedInputByteBufferNano, tag)) {
                return this;
            }
        }
    }

    public static LevelTestCardMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static, so null is passed as the target; on the normal path a fresh card is filled, so
        // no earlier values carry over.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18906);
        return proxy.isSupported ? (LevelTestCardMeta) proxy.result : MessageNano.mergeFrom(new LevelTestCardMeta(), data);
    }

    public static LevelTestCardMeta parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18899);
        return proxy.isSupported ? (LevelTestCardMeta) proxy.result : new LevelTestCardMeta().mergeFrom(codedInputByteBufferNano);
    }
}
