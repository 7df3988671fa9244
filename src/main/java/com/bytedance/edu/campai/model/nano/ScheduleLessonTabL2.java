/*
 * Models one lesson tab as a protobuf nano message with five optional scalar fields and two nested
 * tab messages. Each scalar field has a presence bit in bitField0_. Setters set that bit, and the
 * clear methods reset the value and drop it. The nested messages have no bit and count as present
 * when non-null. writeTo and computeSerializedSize both skip absent fields, so the two must stay
 * in step. mergeFrom reads tags until it meets a zero tag or a tag WireFormatNano.a rejects, and
 * several methods first let PatchProxy supply the result.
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

public final class ScheduleLessonTabL2 extends MessageNano {
    /**
     * Passed to every PatchProxy call in this class; when the returned result is marked supported,
     * that result replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so the double-checked
     * creation below is seen fully built by other threads.
     */
    private static volatile ScheduleLessonTabL2[] _emptyArray;
    private int anchorIdx_;
    /**
     * Presence bits: 1 title, 2 subject, 4 anchorIdx, 8 hasRedPoint, 16 showType; normalTab and
     * expTab are tracked by null instead.
     */
    private int bitField0_;
    public ScheduleLessonExpTab expTab;
    private boolean hasRedPoint_;
    public ScheduleLessonNormalTab normalTab;
    private int showType_;
    private int subject_;
    private String title_;

    public static ScheduleLessonTabL2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Re-checked under the lock so two threads racing past the outer check still
                // create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleLessonTabL2[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScheduleLessonTabL2() {
        // Starts from the same defaults clear sets, with no presence bits and no cached size.
        clear();
    }

    public String getTitle() {
        return this.title_;
    }

    public ScheduleLessonTabL2 setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 20687);
        if (proxy.isSupported) {
            return (ScheduleLessonTabL2) proxy.result;
        }
        // A null title throws NullPointerException and leaves title_ and its bit untouched.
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

    public ScheduleLessonTabL2 clearTitle() {
        this.title_ = "";
        // -2 is every bit except 1, so only the title bit drops; e.g. bitField0_ 3 becomes 2 and
        // subject stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    /**
     * Any int is stored here; only mergeFrom limits subject to 0 through 3.
     */
    public ScheduleLessonTabL2 setSubject(int value) {
        this.subject_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 2) != 0;
    }

    public ScheduleLessonTabL2 clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getAnchorIdx() {
        return this.anchorIdx_;
    }

    public ScheduleLessonTabL2 setAnchorIdx(int value) {
        this.anchorIdx_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAnchorIdx() {
        return (this.bitField0_ & 4) != 0;
    }

    public ScheduleLessonTabL2 clearAnchorIdx() {
        this.anchorIdx_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasRedPoint() {
        return this.hasRedPoint_;
    }

    public ScheduleLessonTabL2 setHasRedPoint(boolean value) {
        this.hasRedPoint_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasRedPoint() {
        return (this.bitField0_ & 8) != 0;
    }

    public ScheduleLessonTabL2 clearHasRedPoint() {
        this.hasRedPoint_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public int getShowType() {
        return this.showType_;
    }

    public ScheduleLessonTabL2 setShowType(int value) {
        this.showType_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasShowType() {
        return (this.bitField0_ & 16) != 0;
    }

    public ScheduleLessonTabL2 clearShowType() {
        this.showType_ = 0;
        // -17 keeps every bit except 16, the showType bit.
        this.bitField0_ &= -17;
        return this;
    }

    public ScheduleLessonTabL2 clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subject_ = 0;
        this.anchorIdx_ = 0;
        this.hasRedPoint_ = false;
        this.showType_ = 0;
        this.normalTab = null;
        this.expTab = null;
        // -1 marks the serialized size as not yet computed, so an old size is not reused after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy handles the call, nothing is written here.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20684).isSupported) {
            // Fields are written in field-number order (1, 2, 3, 4, 10, 11, 12), and only those
            // whose presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.subject_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.anchorIdx_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.hasRedPoint_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.a(10, this.showType_);
            }
            ScheduleLessonNormalTab scheduleLessonNormalTab = this.normalTab;
            // A nested tab is written whenever it is non-null, even if it holds only defaults.
            if (scheduleLessonNormalTab != null) {
                output.b(11, scheduleLessonNormalTab);
            }
            ScheduleLessonExpTab scheduleLessonExpTab = this.expTab;
            if (scheduleLessonExpTab != null) {
                output.b(12, scheduleLessonExpTab);
            }
            // Appended last, after all known fields.
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20685);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base-class size, then adds exactly the fields writeTo emits, under the
        // same conditions.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.subject_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.anchorIdx_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.hasRedPoint_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(10, this.showType_);
        }
        ScheduleLessonNormalTab scheduleLessonNormalTab = this.normalTab;
        if (scheduleLessonNormalTab != null) {
            size += CodedOutputByteBufferNano.d(11, scheduleLessonNormalTab);
        }
        ScheduleLessonExpTab scheduleLessonExpTab = this.expTab;
        return scheduleLessonExpTab != null ? size + CodedOutputByteBufferNano.d(12, scheduleLessonExpTab) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ScheduleLessonTabL2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20688);
        if (proxy.isSupported) {
            return (ScheduleLessonTabL2) proxy.result;
        }
        while (true) {
            // Loops one tag at a time; each branch below consumes that field before the next pass.
            int lastTag = input.a();
            // A zero tag ends the input, and the message built so far is returned.
            if (lastTag == 0) {
                return this;
            }
            // Tags are field number times 8 plus wire type: 10 is field 1, length-delimited; 16,
            // 24 and 32 are fields 2 to 4 as varints.
            if (lastTag == 10) {
                this.title_ = input.k();
                this.bitField0_ |= 1;
            } else if (lastTag == 16) {
                int value = input.g();
                // Subject values outside 0 to 3 are skipped, leaving the earlier value and its bit
                // as they were; e.g. 7 changes nothing.
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.subject_ = value;
                    this.bitField0_ |= 2;
                }
            } else if (lastTag == 24) {
                this.anchorIdx_ = input.g();
                this.bitField0_ |= 4;
            } else if (lastTag == 32) {
                this.hasRedPoint_ = input.j();
                this.bitField0_ |= 8;
            } else if (lastTag == 80) {
                int value2 = input.g();
                if (value2 == 0 || value2 == 1 || value2 == 2) {
                    this.showType_ = value2;
                    this.bitField0_ |= 16;
                }
            } else if (lastTag == 90) {
                // An existing normalTab is reused rather than replaced, so a repeated field 11 is
                // read into the same object.
                if (this.normalTab == null) {
                    this.normalTab = new ScheduleLessonNormalTab();
                }
                input.a(this.normalTab);
            } else if (lastTag == 98) {
                if (this.expTab == null) {
                    this.expTab = new ScheduleLessonExpTab();
                }
                input.a(this.expTab);
            } else if (!WireFormatNano.a(input, lastTag)) {
                return this;
            }
        }
    }

    public static ScheduleLessonTabL2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20686);
        // Without a proxy result, a fresh message is filled from the whole byte array through
        // MessageNano.mergeFrom.
        return proxy.isSupported ? (ScheduleLessonTabL2) proxy.result : MessageNano.mergeFrom(new ScheduleLessonTabL2(), data);
    }

    public static ScheduleLessonTabL2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20683);
        return proxy.isSupported ? (ScheduleLessonTabL2) proxy.result : new ScheduleLessonTabL2().mergeFrom(input);
    }
}
