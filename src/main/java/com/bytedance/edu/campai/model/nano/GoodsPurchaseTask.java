/*
 * Holds one purchase task as a protobuf nano message and converts it to and from wire bytes. It
 * has four optional strings (fields 1 to 4) and two nested messages, cover (5) and viewButton (6).
 * Each string's presence is one bit of bitField0_, set by its setter and by mergeFrom and cleared
 * by its clear method. The nested messages count as present when non-null. writeTo and
 * computeSerializedSize apply the same presence tests in the same field order, so the reported
 * size matches the bytes written. The setters, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods first offer the call to PatchProxy and return its result instead of running
 * their own body when it is reported as supported.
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

public final class GoodsPurchaseTask extends MessageNano {
    /**
     * Shared by all instances and handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled lazily by emptyArray; volatile so a thread that reads it non-null outside the lock
     * also sees the finished array.
     */
    private static volatile GoodsPurchaseTask[] _emptyArray;
    /**
     * Nested message for field 5; it has no presence bit and counts as set whenever it is
     * non-null, as does viewButton for field 6.
     */
    public ImageStruct cover;
    private String purchaseTimeTag_;
    private String taskTag_;
    private String title_;
    private String subTitle_;
    public Button viewButton;

    /**
     * Returns one zero-length array shared by all callers and built at most once; the second null
     * check inside the lock stops two threads that both passed the first check from each creating
     * an array.
     */
    public static GoodsPurchaseTask[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GoodsPurchaseTask[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits for the strings: 1 purchaseTimeTag, 2 taskTag, 4 title, 8 subTitle. A string
     * is written only when its bit is set, whatever its value.
     */
    private int bitField0_;

    /**
     * Does not look at the presence bit; use hasPurchaseTimeTag to tell an unset field from a set
     * one.
     */
    public String getPurchaseTimeTag() {
        return this.purchaseTimeTag_;
    }

    /**
     * Rejects null with NullPointerException, so writeTo never gets a null string; otherwise it
     * stores the value, sets bit 1 and returns this for chaining.
     */
    public GoodsPurchaseTask setPurchaseTimeTag(String purchaseTimeTag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{purchaseTimeTag}, this, changeQuickRedirect, false, 18575);
        if (result.isSupported) {
            return (GoodsPurchaseTask) result.result;
        } else if (purchaseTimeTag == null) {
            throw new NullPointerException();
        } else {
            this.purchaseTimeTag_ = purchaseTimeTag;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasPurchaseTimeTag() {
        return (this.bitField0_ & 1) != 0;
    }

    public GoodsPurchaseTask clearPurchaseTimeTag() {
        this.purchaseTimeTag_ = "";
        // -2 is ~1 in two's complement, so the AND clears only bit 1 and leaves the other presence
        // bits untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTaskTag() {
        return this.taskTag_;
    }

    public GoodsPurchaseTask setTaskTag(String taskTag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskTag}, this, changeQuickRedirect, false, 18578);
        if (result.isSupported) {
            return (GoodsPurchaseTask) result.result;
        } else if (taskTag == null) {
            throw new NullPointerException();
        } else {
            this.taskTag_ = taskTag;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTaskTag() {
        return (this.bitField0_ & 2) != 0;
    }

    public GoodsPurchaseTask clearTaskTag() {
        this.taskTag_ = "";
        // -3 is ~2, so only the taskTag bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public GoodsPurchaseTask setTitle(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18574);
        if (result.isSupported) {
            return (GoodsPurchaseTask) result.result;
        } else if (title == null) {
            throw new NullPointerException();
        } else {
            this.title_ = title;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public GoodsPurchaseTask clearTitle() {
        this.title_ = "";
        // -5 is ~4, so only the title bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public GoodsPurchaseTask setSubTitle(String subTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 18572);
        if (result.isSupported) {
            return (GoodsPurchaseTask) result.result;
        } else if (subTitle == null) {
            throw new NullPointerException();
        } else {
            this.subTitle_ = subTitle;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public GoodsPurchaseTask clearSubTitle() {
        this.subTitle_ = "";
        // -9 is ~8, so only the subTitle bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Starts in the cleared state: no presence bit is set and both nested messages are null.
     */
    public GoodsPurchaseTask() {
        this.clear();
    }

    /**
     * Resets every field and bit so the instance can be reused; cachedSize of -1 marks the cached
     * serialized size as unknown, so it is recomputed after the contents change.
     */
    public GoodsPurchaseTask clear() {
        this.bitField0_ = 0;
        this.purchaseTimeTag_ = "";
        this.taskTag_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.cover = null;
        this.viewButton = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when the proxy does not take the call; fields are written in
        // ascending field number, each only when present.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18570).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.purchaseTimeTag_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.taskTag_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.title_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.subTitle_);
            }

            if (this.cover != null) {
                output.writeMessage(5, this.cover);
            }

            if (this.viewButton != null) {
                output.writeMessage(6, this.viewButton);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18571);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds one term per present field, using the same tests as writeTo; the two must stay
            // in step, or a buffer sized from this value would not match the bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.purchaseTimeTag_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.taskTag_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.subTitle_);
            }

            if (this.cover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.cover);
            }

            if (this.viewButton != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.viewButton);
            }

            return size;
        }
    }

    @Override
    public GoodsPurchaseTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18576);
        if (result.isSupported) {
            return (GoodsPurchaseTask) result.result;
        } else {
            // Reads tags until the input ends and merges each known field into this instance, so
            // fields already set that are absent from the input keep their values.
            while (true) {
                // tag = field number << 3 | wire type; 0 marks the end of input
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // 10 is field 1 << 3 | wire type 2 (length-delimited); likewise 18, 26, 34, 42 and
                // 50 are fields 2 to 6 with the same wire type.
                if (tag == 10) {
                    this.purchaseTimeTag_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.taskTag_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.title_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 8;
                } else if (tag == 42) {
                    // An existing cover is reused, so a second occurrence of field 5 merges into
                    // the first instead of replacing it.
                    if (this.cover == null) {
                        this.cover = new ImageStruct();
                    }

                    input.readMessage(this.cover);
                } else if (tag == 50) {
                    if (this.viewButton == null) {
                        this.viewButton = new Button();
                    }

                    input.readMessage(this.viewButton);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static GoodsPurchaseTask parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18573);
        return result.isSupported ? (GoodsPurchaseTask) result.result : MessageNano.mergeFrom(new GoodsPurchaseTask(), data);
    }

    /**
     * Reads from the stream until tag 0 or an end-group tag and returns a new instance.
     */
    public static GoodsPurchaseTask parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18577);
        return result.isSupported ? (GoodsPurchaseTask) result.result : (new GoodsPurchaseTask()).mergeFrom(input);
    }
}
