/*
 * Holds one user's profile section as a protobuf nano message: a name string, an integer gender,
 * an optional ImageStruct and a level name string, converted to and from the wire format. The two
 * strings and the gender record presence in bits 1, 2 and 4 of bitField0_. The setters set those
 * bits and the clear methods unset them. writeTo and computeSerializedSize read them to decide
 * what to emit, and mergeFrom sets them as it reads. The image has no bit and counts as present
 * when it is non-null. Serialization, parsing and the two string setters first call
 * PatchProxy.proxy and, when it reports isSupported, return its result instead of running their
 * own body.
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

public final class UserInfoSection extends MessageNano {
    private static volatile UserInfoSection[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The field is checked both before and after taking the lock on InternalNano.c, so only one
     * zero-length array is created and later calls skip the lock; volatile lets other threads see
     * the finished array.
     */
    public static UserInfoSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfoSection[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 1 marks nickName_, bit 2 gender_, bit 4 compositeLevelName_; a field with a default
     * value but its bit set is still written.
     */
    private int bitField0_;
    private String nickName_;
    private int gender_;
    public ImageStruct image;
    private String compositeLevelName_;

    /**
     * 用户姓名
     */
    public String getNickName() {
        return nickName_;
    }

    public UserInfoSection setNickName(String nickName_) {
        // When the proxy reports isSupported its result is returned, and neither the field nor the
        // presence bit is touched.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{nickName_}, this, changeQuickRedirect, false, 20951);
        if (proxyResult.isSupported) {
            return (UserInfoSection) proxyResult.result;
        }
        // Null is rejected, so writeTo never sees a null name; clearNickName is the way to unset
        // it.
        if (nickName_ == null) {
            throw new NullPointerException();
        }
        this.nickName_ = nickName_;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNickName() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserInfoSection clearNickName() {
        this.nickName_ = "";
        // -2 has every bit set except bit 1, so only the name's bit drops; for example, bits 7
        // become 6.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * 用户性别
     */
    public int getGender() {
        return gender_;
    }

    public UserInfoSection setGender(int gender_) {
        // Any int is accepted here, but mergeFrom keeps only 0, 1 or 2. A value such as 5 set here
        // is written out and then dropped when those bytes are read back.
        this.gender_ = gender_;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGender() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserInfoSection clearGender() {
        this.gender_ = 0;
        // -3 drops only bit 2: bits 7 become 5.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * 用户段位
     */
    public String getCompositeLevelName() {
        return compositeLevelName_;
    }

    public UserInfoSection setCompositeLevelName(String compositeLevelName_) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{compositeLevelName_}, this, changeQuickRedirect, false, 20956);
        if (proxyResult.isSupported) {
            return (UserInfoSection) proxyResult.result;
        }
        if (compositeLevelName_ == null) {
            throw new NullPointerException();
        }
        this.compositeLevelName_ = compositeLevelName_;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCompositeLevelName() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserInfoSection clearCompositeLevelName() {
        this.compositeLevelName_ = "";
        // -5 drops only bit 4: bits 7 become 3.
        this.bitField0_ &= -5;
        return this;
    }

    public UserInfoSection() {
        clear();
    }

    public UserInfoSection clear() {
        this.bitField0_ = 0;
        this.nickName_ = "";
        this.gender_ = 0;
        this.image = null;
        this.compositeLevelName_ = "";
        // Resetting cachedSize to -1 stops any size computed before the clear from being reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20952).isSupported) {
            return;
        }
        // Fields go out in field-number order, 1 to 4, each only when present, and super.writeTo
        // runs last.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, this.nickName_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, this.gender_);
        }
        if (this.image != null) {
            output.b(3, this.image);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(4, this.compositeLevelName_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20953);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Each condition here must match writeTo's, so that the total equals the bytes writeTo
        // emits.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nickName_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.gender_);
        }
        if (this.image != null) {
            size += CodedOutputByteBufferNano.d(3, this.image);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.compositeLevelName_);
        }
        return size;
    }

    @Override
    public UserInfoSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20955);
        if (proxyResult.isSupported) {
            return (UserInfoSection) proxyResult.result;
        }
        // Tags are (field number << 3) | wire type
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2, 16 is field 2 with wire type 0, and 26 and 34 are
            // fields 3 and 4, both with wire type 2.
            if (tag == 10) {
                this.nickName_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                int value = input.g();
                // Unknown gender values are ignored
                if (value == 0 || value == 1 || value == 2) {
                    this.gender_ = value;
                    this.bitField0_ |= 2;
                }
            } else if (tag == 26) {
                // A second field 3 in the input is read into the existing ImageStruct rather than
                // into a new one.
                if (this.image == null) {
                    this.image = new ImageStruct();
                }
                input.readMessage(this.image);
            } else if (tag == 34) {
                this.compositeLevelName_ = input.k();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static UserInfoSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20954);
        if (proxyResult.isSupported) {
            return (UserInfoSection) proxyResult.result;
        }
        // Merges into a fresh instance, so the result holds only what data contains.
        return MessageNano.mergeFrom(new UserInfoSection(), data);
    }

    public static UserInfoSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20950);
        if (proxyResult.isSupported) {
            return (UserInfoSection) proxyResult.result;
        }
        // Starts from the cleared state and reads until mergeFrom returns.
        return new UserInfoSection().mergeFrom(input);
    }
}
