/*
 * Groups a title string with two repeated message lists, UserKPSkillData entries and RichText
 * descriptions, as a protobuf nano message and converts it to and from the wire format. Only the
 * title has a presence bit. The lists are public arrays that clear() points at each type's shared
 * empty array. writeTo and computeSerializedSize walk the two lists in the same way, skipping null
 * arrays and null elements. mergeFrom appends parsed elements to whatever the arrays already hold,
 * so merging twice joins the lists rather than replacing them.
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

public final class UserKPSkillAbilityInfo extends MessageNano {
    private static volatile UserKPSkillAbilityInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked creation of one shared zero-length array, using the volatile field and a lock
     * on InternalNano.c.
     */
    public static UserKPSkillAbilityInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserKPSkillAbilityInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 1, for title_, is used; the arrays have no bit and count as empty when they are
     * null or zero-length.
     */
    private int bitField0_;
    private String title_;
    /**
     * Public and open to reassignment, including to null or to arrays with null slots, which both
     * write paths skip.
     */
    public UserKPSkillData[] userSkillData;
    public RichText[] userSkillDesc;

    /**
     * 技巧板块标题
     */
    public String getTitle() {
        return title_;
    }

    public UserKPSkillAbilityInfo setTitle(String title_) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title_}, this, changeQuickRedirect, false, 20964);
        if (proxyResult.isSupported) {
            return (UserKPSkillAbilityInfo) proxyResult.result;
        }
        // Null is rejected so writeTo never writes a null title; clearTitle is the way to unset
        // it.
        if (title_ == null) {
            throw new NullPointerException();
        }
        this.title_ = title_;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserKPSkillAbilityInfo clearTitle() {
        // Restores "" and drops bit 1; the two lists are left as they are.
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public UserKPSkillAbilityInfo() {
        clear();
    }

    public UserKPSkillAbilityInfo clear() {
        // A supported proxy result is returned with every field left exactly as it was.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20968);
        if (proxyResult.isSupported) {
            return (UserKPSkillAbilityInfo) proxyResult.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        // These shared zero-length arrays are never written into, because mergeFrom always builds
        // a new array and copies only when the old length is nonzero.
        this.userSkillData = UserKPSkillData.emptyArray();
        this.userSkillDesc = RichText.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20962).isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        // All entries are written under field 2 in array order, then all descriptions under field
        // 3, each as its own entry; a 3-slot array with one null slot yields 2 entries.
        UserKPSkillData[] skillData = this.userSkillData;
        if (skillData != null && skillData.length > 0) {
            int i = 0;
            while (true) {
                UserKPSkillData[] currentSkillData = this.userSkillData;
                if (i >= currentSkillData.length) {
                    break;
                }
                UserKPSkillData item = currentSkillData[i];
                if (item != null) {
                    output.b(2, item);
                }
                i++;
            }
        }
        RichText[] skillDesc = this.userSkillDesc;
        if (skillDesc != null && skillDesc.length > 0) {
            int i2 = 0;
            while (true) {
                RichText[] currentSkillDesc = this.userSkillDesc;
                if (i2 >= currentSkillDesc.length) {
                    break;
                }
                RichText richText = currentSkillDesc[i2];
                if (richText != null) {
                    output.b(3, richText);
                }
                i2++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20963);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        // Applies the same bit and null checks as writeTo so the computed size matches the bytes
        // written.
        UserKPSkillData[] skillData = this.userSkillData;
        if (skillData != null && skillData.length > 0) {
            int i = 0;
            while (true) {
                UserKPSkillData[] currentSkillData = this.userSkillData;
                if (i >= currentSkillData.length) {
                    break;
                }
                UserKPSkillData item = currentSkillData[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.d(2, item);
                }
                i++;
            }
        }
        RichText[] skillDesc = this.userSkillDesc;
        if (skillDesc != null && skillDesc.length > 0) {
            int i2 = 0;
            while (true) {
                RichText[] currentSkillDesc = this.userSkillDesc;
                if (i2 >= currentSkillDesc.length) {
                    break;
                }
                RichText richText = currentSkillDesc[i2];
                if (richText != null) {
                    size += CodedOutputByteBufferNano.d(3, richText);
                }
                i2++;
            }
        }
        return size;
    }

    @Override
    public UserKPSkillAbilityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // i is shared by both list branches: it starts as the old array length and then marks the
        // next slot to fill.
        int i;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20965);
        if (proxyResult.isSupported) {
            return (UserKPSkillAbilityInfo) proxyResult.result;
        }
        // Tags are (field number << 3) | wire type
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.title_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // New elements go after the old ones. With 2 existing entries and an arrayLength
                // of 3, the new array has 5 slots: slots 0 and 1 are copied and slots 2 to 4 are
                // filled in order.
                int arrayLength = WireFormatNano.b(input, 18);
                UserKPSkillData[] oldSkillData = this.userSkillData;
                if (oldSkillData == null) {
                    i = 0;
                } else {
                    i = oldSkillData.length;
                }
                UserKPSkillData[] newSkillData = new UserKPSkillData[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.userSkillData, 0, newSkillData, 0, i);
                }
                // All but the last element are followed by the next tag of the run
                while (i < newSkillData.length - 1) {
                    newSkillData[i] = new UserKPSkillData();
                    input.readMessage(newSkillData[i]);
                    input.a();
                    i++;
                }
                newSkillData[i] = new UserKPSkillData();
                input.readMessage(newSkillData[i]);
                // The field is replaced only after every new element is read, so an exception
                // partway through the run leaves the old array in place.
                this.userSkillData = newSkillData;
            } else if (tag == 26) {
                // The same append scheme as field 2, for the RichText list.
                int arrayLength = WireFormatNano.b(input, 26);
                RichText[] oldSkillDesc = this.userSkillDesc;
                if (oldSkillDesc == null) {
                    i = 0;
                } else {
                    i = oldSkillDesc.length;
                }
                RichText[] newSkillDesc = new RichText[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.userSkillDesc, 0, newSkillDesc, 0, i);
                }
                while (i < newSkillDesc.length - 1) {
                    newSkillDesc[i] = new RichText();
                    input.readMessage(newSkillDesc[i]);
                    input.a();
                    i++;
                }
                newSkillDesc[i] = new RichText();
                input.readMessage(newSkillDesc[i]);
                this.userSkillDesc = newSkillDesc;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static UserKPSkillAbilityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20966);
        if (proxyResult.isSupported) {
            return (UserKPSkillAbilityInfo) proxyResult.result;
        }
        // Merges into a fresh instance, so the result holds only what data contains.
        return MessageNano.mergeFrom(new UserKPSkillAbilityInfo(), data);
    }

    public static UserKPSkillAbilityInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20967);
        if (proxyResult.isSupported) {
            return (UserKPSkillAbilityInfo) proxyResult.result;
        }
        // Starts from the cleared state, so each list begins as its shared empty array and the
        // first run of each is copied into a new array.
        return new UserKPSkillAbilityInfo().mergeFrom(input);
    }
}
