/*
 * Carries a teacher avatar, a list of guide strings, and two strings, teacherWeChat_ and
 * verifyCode_, converting them to and from the protobuf wire format. The two strings keep their
 * presence in bitField0_ (bit 1 and bit 2), and the avatar counts as present when it is non-null.
 * guides is written as one field-2 entry per non-null element. For each run of tag-18 entries,
 * mergeFrom grows guides by copying the old array into a larger one, so later runs add to the list
 * instead of replacing it. writeTo and computeSerializedSize use matching presence tests.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class IMGuide extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile IMGuide[] _emptyArray;
    /**
     * Bit 1 marks teacherWeChat_ and bit 2 marks verifyCode_. The getters return the stored string
     * whether or not its bit is set.
     */
    private int bitField0_;
    /**
     * Null elements are skipped when writing and when sizing, so they take no bytes. mergeFrom
     * assigns a new array here instead of changing the old one in place.
     */
    public String[] guides;
    public ImageStruct teacherAvatar;
    private String teacherWeChat_;
    private String verifyCode_;

    public static IMGuide[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new IMGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTeacherWeChat() {
        return this.teacherWeChat_;
    }

    public IMGuide setTeacherWeChat(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18091);
        if (proxy.isSupported) {
            return (IMGuide) proxy.result;
        }
        if (value != null) {
            this.teacherWeChat_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        // A null value is rejected, and the old value and bit 1 stay unchanged. Use
        // clearTeacherWeChat to unset the field.
        throw new NullPointerException();
    }

    public boolean hasTeacherWeChat() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Clears only bit 1 (-2 is ~1), so a set verifyCode_ stays marked present.
     */
    public IMGuide clearTeacherWeChat() {
        this.teacherWeChat_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getVerifyCode() {
        return this.verifyCode_;
    }

    public IMGuide setVerifyCode(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18087);
        if (proxy.isSupported) {
            return (IMGuide) proxy.result;
        }
        if (value != null) {
            this.verifyCode_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // Same rule as setTeacherWeChat, applied to bit 2.
        throw new NullPointerException();
    }

    public boolean hasVerifyCode() {
        return (this.bitField0_ & 2) != 0;
    }

    public IMGuide clearVerifyCode() {
        this.verifyCode_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public IMGuide() {
        clear();
    }

    public IMGuide clear() {
        // Zeroing bitField0_ marks both strings absent before their values are reset to empty
        // strings.
        this.bitField0_ = 0;
        this.teacherAvatar = null;
        // guides is reset to WireFormatNano.f rather than to null. The write and size paths still check for a
        // null array.
        this.guides = WireFormatNano.f;
        this.teacherWeChat_ = "";
        this.verifyCode_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18085).isSupported) {
            if (this.teacherAvatar != null) {
                output.b(1, this.teacherAvatar);
            }
            // An empty array produces no output. For ["a", null, "b"], two field-2 entries are
            // written and the null is dropped.
            if (this.guides != null && this.guides.length > 0) {
                for (int i = 0; i < this.guides.length; i++) {
                    String element = this.guides[i];
                    if (element != null) {
                        output.a(2, element);
                    }
                }
            }
            // The strings are written after the guides, in field order 3 then 4, each only when
            // its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.a(3, this.teacherWeChat_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(4, this.verifyCode_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18086);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass size plus the avatar term, using the same null test as
        // writeTo.
        int computeSerializedSize = super.computeSerializedSize() + (this.teacherAvatar != null ? CodedOutputByteBufferNano.d(1, this.teacherAvatar) : 0);
        if (this.guides != null && this.guides.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.guides.length; i++) {
                String element = this.guides[i];
                if (element != null) {
                    count++;
                    // dataSize covers only each string's own encoded size, and the field-2 tags
                    // are added after the loop. For ["x", null, "y"], count ends at 2, so 2 tag
                    // bytes join the two element sizes. Tag 18 is below 128, so as a varint it
                    // takes one byte.
                    dataSize += CodedOutputByteBufferNano.b(element);
                }
            }
            // one tag byte per non-null element
            computeSerializedSize = (computeSerializedSize + dataSize) + (count * 1);
        }
        // The last two terms mirror the bit tests writeTo uses for fields 3 and 4.
        return computeSerializedSize + ((this.bitField0_ & 1) != 0 ? CodedOutputByteBufferNano.b(3, this.teacherWeChat_) : 0) + ((this.bitField0_ & 2) != 0 ? CodedOutputByteBufferNano.b(4, this.verifyCode_) : 0);
    }

    @Override
    public IMGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18090);
        if (!proxy.isSupported) {
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.teacherAvatar == null) {
                        this.teacherAvatar = new ImageStruct();
                    }
                    input.a(this.teacherAvatar);
                } else if (tag == 18) {
                    // Tag 18 is field 2, length-delimited. repeatedCount, the result of
                    // WireFormatNano.b for tag 18, sets how many slots the new array adds beyond
                    // the current length.
                    int repeatedCount = WireFormatNano.b(input, 18);
                    int length = this.guides == null ? 0 : this.guides.length;
                    String[] newGuides = new String[(repeatedCount + length)];
                    if (length != 0) {
                        // The old entries are copied first, so guides from earlier input stay at
                        // the front.
                        System.arraycopy(this.guides, 0, newGuides, 0, length);
                    }
                    // The loop fills every new slot but the last and calls input.a after each
                    // string. With 2 existing guides and repeatedCount 3, newGuides has 5 slots:
                    // the loop fills indexes 2 and 3, and the read after it fills index 4.
                    while (length < newGuides.length - 1) {
                        newGuides[length] = input.k();
                        input.a();
                        length++;
                    }
                    // last element is read without consuming the next tag
                    newGuides[length] = input.k();
                    // guides is replaced only after every read succeeds. If a read throws first,
                    // guides still refers to the old array.
                    this.guides = newGuides;
                } else if (tag == 26) {
                    // Tags 26 and 34 are fields 3 and 4, length-delimited. Each also sets its
                    // presence bit, so the string will be written back.
                    this.teacherWeChat_ = input.k();
                    this.bitField0_ |= 1;
                } else if (tag == 34) {
                    this.verifyCode_ = input.k();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.a(input, tag)) {
                    break;
                }
            }
            return this;
        }
        return (IMGuide) proxy.result;
    }

    public static IMGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18089);
        // Unless patched, this starts from a fresh IMGuide, so guides begins empty and holds only
        // the decoded entries.
        return proxy.isSupported ? (IMGuide) proxy.result : MessageNano.mergeFrom(new IMGuide(), data);
    }

    public static IMGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18088);
        return proxy.isSupported ? (IMGuide) proxy.result : new IMGuide().mergeFrom(input);
    }
}
