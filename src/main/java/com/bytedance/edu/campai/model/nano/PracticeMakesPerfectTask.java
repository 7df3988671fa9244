/*
 * Holds a task record as a protobuf nano message: four strings, a status code, a long id, a list
 * of avatar images, a background image and a button. The scalar fields track presence through bits
 * in bitField0_. avatars, backImg and button have no bits; they are written whenever they hold
 * something. writeTo and computeSerializedSize walk the fields in the same order under the same
 * conditions. mergeFrom fills those fields from tagged input, appends avatars, merges into
 * existing nested objects and drops unknown status codes. The string setters, clear, and the
 * serialization and parsing methods first consult PatchProxy.proxy.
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

/**
 * Instances are mutable; the public fields can be assigned directly and count as present without
 * any bit.
 */
public final class PracticeMakesPerfectTask extends MessageNano {
    private static volatile PracticeMakesPerfectTask[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Bit mask of the fields that have been set
    private int bitField0_;
    /**
     * Repeated field 4, with no bit. clear sets it to ImageStruct.emptyArray(), the serializers
     * skip null entries, and mergeFrom appends to it.
     */
    public ImageStruct[] avatars;
    /**
     * Field 7; null means absent. mergeFrom creates it on first sight and merges later occurrences
     * into the same object.
     */
    public ImageStruct backImg;
    /**
     * Field 20, handled the same way as backImg.
     */
    public Button button;
    /**
     * Bit 16, field 8. mergeFrom keeps only 0, 10, 20, 30 or 40, but setStatus accepts any int.
     */
    private int status_;
    /**
     * The string fields use bits 1, 2, 4 and 8 for raceTimeTag_, taskTag_, title_ and taskDesc_,
     * and are written as fields 1, 2, 3 and 5.
     */
    private String raceTimeTag_;
    private String taskTag_;
    private String title_;
    private String taskDesc_;
    /**
     * Bit 32, field 9.
     */
    private long taskId_;

    /**
     * Same double-checked lazy creation as in the level message: the inner null check keeps two
     * racing threads from each building an array.
     */
    public static PracticeMakesPerfectTask[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PracticeMakesPerfectTask[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRaceTimeTag() {
        return this.raceTimeTag_;
    }

    /**
     * A null argument throws NullPointerException before any state changes, so the old value and
     * bit 1 stay as they were; a proxied call returns before the check.
     */
    public PracticeMakesPerfectTask setRaceTimeTag(String raceTimeTag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{raceTimeTag}, this, changeQuickRedirect, false, 19264);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        if (raceTimeTag == null) {
            throw new NullPointerException();
        }
        this.raceTimeTag_ = raceTimeTag;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRaceTimeTag() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets to the empty string rather than null, so getRaceTimeTag stays non-null after a clear.
     */
    public PracticeMakesPerfectTask clearRaceTimeTag() {
        this.raceTimeTag_ = "";
        this.bitField0_ &= ~1;
        return this;
    }

    public String getTaskTag() {
        return this.taskTag_;
    }

    /**
     * Same null rule as setRaceTimeTag, using bit 2.
     */
    public PracticeMakesPerfectTask setTaskTag(String taskTag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskTag}, this, changeQuickRedirect, false, 19257);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        if (taskTag == null) {
            throw new NullPointerException();
        }
        this.taskTag_ = taskTag;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTaskTag() {
        return (this.bitField0_ & 2) != 0;
    }

    public PracticeMakesPerfectTask clearTaskTag() {
        this.taskTag_ = "";
        this.bitField0_ &= ~2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Same null rule, using bit 4.
     */
    public PracticeMakesPerfectTask setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 19260);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        if (title == null) {
            throw new NullPointerException();
        }
        this.title_ = title;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public PracticeMakesPerfectTask clearTitle() {
        this.title_ = "";
        this.bitField0_ &= ~4;
        return this;
    }

    public String getTaskDesc() {
        return this.taskDesc_;
    }

    /**
     * Same null rule, using bit 8.
     */
    public PracticeMakesPerfectTask setTaskDesc(String taskDesc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskDesc}, this, changeQuickRedirect, false, 19261);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        if (taskDesc == null) {
            throw new NullPointerException();
        }
        this.taskDesc_ = taskDesc;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTaskDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    public PracticeMakesPerfectTask clearTaskDesc() {
        this.taskDesc_ = "";
        this.bitField0_ &= ~8;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * No range check; only mergeFrom filters status values.
     */
    public PracticeMakesPerfectTask setStatus(int status) {
        this.status_ = status;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 16) != 0;
    }

    public PracticeMakesPerfectTask clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= ~16;
        return this;
    }

    public long getTaskId() {
        return this.taskId_;
    }

    /**
     * Any long is accepted; bit 32 marks it for writing as field 9.
     */
    public PracticeMakesPerfectTask setTaskId(long taskId) {
        this.taskId_ = taskId;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 32) != 0;
    }

    public PracticeMakesPerfectTask clearTaskId() {
        this.taskId_ = 0;
        this.bitField0_ &= ~32;
        return this;
    }

    /**
     * Delegates to clear, so every field starts from its cleared value.
     */
    public PracticeMakesPerfectTask() {
        clear();
    }

    /**
     * Unlike the level message's clear, this one goes through PatchProxy first; when isSupported
     * is true, the proxied result is returned and none of the resets below happen.
     */
    public PracticeMakesPerfectTask clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19262);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        this.bitField0_ = 0;
        this.raceTimeTag_ = "";
        this.taskTag_ = "";
        this.title_ = "";
        // avatars becomes the shared empty array rather than null, so the serializers see length
        // 0. backImg and button become null, since null is how their absence is tested.
        this.avatars = ImageStruct.emptyArray();
        this.taskDesc_ = "";
        this.backImg = null;
        this.status_ = 0;
        this.taskId_ = 0;
        this.button = null;
        // Marks the size cached by MessageNano as not computed, so an old byte count is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The whole body runs only when the proxy does not report isSupported.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19255).isSupported) {
            // Output order is fields 1, 2, 3, then 4 once per avatar, then 5, 7, 8, 9 and 20; no
            // field 6 is written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.raceTimeTag_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.taskTag_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.title_);
            }
            // Each non-null avatar is written as its own field-4 entry. An array of 3 with a null
            // in the middle gives two entries.
            ImageStruct[] avatarList = this.avatars;
            if (avatarList != null && avatarList.length > 0) {
                int i = 0;
                while (true) {
                    ImageStruct[] currentAvatars = this.avatars;
                    if (i >= currentAvatars.length) {
                        break;
                    }
                    ImageStruct imageStruct = currentAvatars[i];
                    if (imageStruct != null) {
                        codedOutputByteBufferNano.b(4, imageStruct);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(5, this.taskDesc_);
            }
            // backImg and button are written whenever non-null, with no bit test, so assigning the
            // public field is enough to include it.
            ImageStruct backImage = this.backImg;
            if (backImage != null) {
                codedOutputByteBufferNano.b(7, backImage);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(8, this.status_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.b(9, this.taskId_);
            }
            Button taskButton = this.button;
            if (taskButton != null) {
                codedOutputByteBufferNano.b(20, taskButton);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // The proxy's result is unboxed as an Integer.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19256);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo field for field: same order, same bit tests and same null checks, or
        // the size will not fit the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.raceTimeTag_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.taskTag_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.title_);
        }
        // For 3 avatars with one null, two field-4 terms are added, matching the two entries
        // writeTo emits.
        ImageStruct[] avatarList = this.avatars;
        if (avatarList != null && avatarList.length > 0) {
            int i = 0;
            while (true) {
                ImageStruct[] currentAvatars = this.avatars;
                if (i >= currentAvatars.length) {
                    break;
                }
                ImageStruct imageStruct = currentAvatars[i];
                if (imageStruct != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(4, imageStruct);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(5, this.taskDesc_);
        }
        ImageStruct backImage = this.backImg;
        if (backImage != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(7, backImage);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(8, this.status_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(9, this.taskId_);
        }
        Button taskButton = this.button;
        // The button term is folded into the return value.
        return taskButton != null ? computeSerializedSize + CodedOutputByteBufferNano.d(20, taskButton) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PracticeMakesPerfectTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19258);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        // Exits with this on a tag of 0, or when WireFormatNano.a returns false for an unhandled
        // tag, keeping whatever was read so far.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field << 3 | wire type: 10, 18, 26, 34 and 42 are fields 1 to 5 with type
            // 2; 58 is field 7; 64 and 72 are fields 8 and 9 with type 0; 162 is field 20 with
            // type 2.
            if (tag == 10) {
                this.raceTimeTag_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.taskTag_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                if (tag != 34) {
                    if (tag != 42) {
                        if (tag == 58) {
                            // Created only when absent, so a second field-7 occurrence is passed
                            // to input.a with the same ImageStruct instead of a new one.
                            if (this.backImg == null) {
                                this.backImg = new ImageStruct();
                            }
                            input.a(this.backImg);
                        } else if (tag != 64) {
                            if (tag == 72) {
                                this.taskId_ = input.f();
                                this.bitField0_ |= 32;
                            } else if (tag != 162) {
                                // A tag handled nowhere above goes to WireFormatNano.a; a false
                                // result ends parsing early.
                                if (!WireFormatNano.a(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Same reuse rule as backImg: a repeated field 20 goes into the
                                // existing Button.
                                if (this.button == null) {
                                    this.button = new Button();
                                }
                                input.a(this.button);
                            }
                        } else {
                            int status = input.g();
                            // Only known status values are accepted
                            if (status == 0 || status == 10 || status == 20 || status == 30 || status == 40) {
                                this.status_ = status;
                                this.bitField0_ |= 16;
                            }
                        }
                    } else {
                        this.taskDesc_ = input.k();
                        this.bitField0_ |= 8;
                    }
                } else {
                    // count comes from WireFormatNano.b with tag 34, and the array grows by that
                    // many slots after the existing ones. For example, with 2 avatars and a count
                    // of 3, newAvatars has 5 slots: slots 0 and 1 are copied and slots 2 to 4 are
                    // read.
                    int count = WireFormatNano.b(input, 34);
                    ImageStruct[] oldAvatars = this.avatars;
                    int length = oldAvatars == null ? 0 : oldAvatars.length;
                    ImageStruct[] newAvatars = new ImageStruct[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.avatars, 0, newAvatars, 0, length);
                    }
                    // New entries are appended after the existing ones
                    int i = length;
                    // The loop fills every new slot except the last and calls input.a() after each
                    // one. The final slot is filled after the loop with no trailing call, so the
                    // outer loop's own input.a() is the next call.
                    while (i < newAvatars.length - 1) {
                        newAvatars[i] = new ImageStruct();
                        input.a(newAvatars[i]);
                        input.a();
                        i++;
                    }
                    newAvatars[i] = new ImageStruct();
                    input.a(newAvatars[i]);
                    // The field is replaced only after all new slots are read, and no bit is set,
                    // since avatars has none.
                    this.avatars = newAvatars;
                }
            } else {
                // Tag 26, field 3, with bit 4.
                this.title_ = input.k();
                this.bitField0_ |= 4;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which is
     * declared to throw InvalidProtocolBufferNanoException.
     */
    public static PracticeMakesPerfectTask parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19263);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        return MessageNano.mergeFrom(new PracticeMakesPerfectTask(), data);
    }

    /**
     * Reads into a fresh instance, so avatars start from the empty array and nothing from an
     * earlier message is appended to.
     */
    public static PracticeMakesPerfectTask parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19259);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectTask) proxy.result;
        }
        return new PracticeMakesPerfectTask().mergeFrom(input);
    }
}
