/*
 * Holds a mall home response made of an error number, error tips text, a list of BannerStruct
 * entries, a coin count and a logged-in flag, and converts it to and from protobuf wire bytes
 * through the nano MessageNano base. Presence of the four scalars is tracked as bits in
 * bitField0_. Setters and mergeFrom set those bits, and the clear methods reset them. writeTo and
 * computeSerializedSize apply the same presence tests, so the computed size matches what is
 * written. parseFrom creates a new instance and fills it by merging the input into it.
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

public final class RespOfMallHome extends MessageNano {
    /**
     * A shared zero-length array, created lazily by emptyArray.
     */
    private static volatile RespOfMallHome[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has no presence bit; it counts as present when non-empty, and null elements are skipped on
     * output.
     */
    public BannerStruct[] bannerList;
    /**
     * Bit 1 marks errNo_, bit 2 marks errTips_, bit 4 marks userCoins_ and bit 8 marks
     * isUserLoggedIn_. The bits do not line up with field numbers: bit 8 belongs to field 5,
     * because field 3 has no bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean isUserLoggedIn_;
    private int userCoins_;

    /**
     * The volatile field plus a second null check under the lock ensure that racing first calls
     * still end up sharing one array.
     */
    public static RespOfMallHome[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMallHome[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMallHome setErrNo(int errNo) {
        this.errNo_ = errNo;
        // Marks the field present even when the value is 0, so an explicit zero balance is still
        // serialized.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_&1)!=0;
    }

    public RespOfMallHome clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, which clears only errNo_'s bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMallHome setErrTips(String errTips) {
        // A supported PatchProxy result short-circuits the method and is returned as the message.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19086);
        if (patchProxyResult.isSupported) {
            return (RespOfMallHome)patchProxyResult.result;
        }
        // Null text is refused before any state changes, so errTips_ is not set to null through
        // this setter.
        if (errTips == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_&2)!=0;
    }

    public RespOfMallHome clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Returns 0 both when unset and when set to 0; hasUserCoins distinguishes the two.
     */
    public int getUserCoins() {
        return this.userCoins_;
    }

    public RespOfMallHome setUserCoins(int userCoins) {
        this.userCoins_ = userCoins;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserCoins() {
        return (this.bitField0_&4)!=0;
    }

    public RespOfMallHome clearUserCoins() {
        this.userCoins_ = 0;
        // -5 equals ~4, clearing the userCoins_ bit alone.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getIsUserLoggedIn() {
        return this.isUserLoggedIn_;
    }

    public RespOfMallHome setIsUserLoggedIn(boolean isUserLoggedIn) {
        this.isUserLoggedIn_ = isUserLoggedIn;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsUserLoggedIn() {
        return (this.bitField0_&8)!=0;
    }

    public RespOfMallHome clearIsUserLoggedIn() {
        this.isUserLoggedIn_ = false;
        // -9 equals ~8, clearing the isUserLoggedIn_ bit alone.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfMallHome() {
        // Delegates to clear so that construction and reset produce the same default state.
        this.clear();
    }

    public RespOfMallHome clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19089);
        if (patchProxyResult.isSupported) {
            return (RespOfMallHome)patchProxyResult.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.bannerList = BannerStruct.emptyArray();
        this.userCoins_ = 0;
        this.isUserLoggedIn_ = false;
        // -1 means no size is cached, so the next size request recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19084).isSupported) {
            return;
        }
        // Fields are written in order 1 to 5. For example, with only bits 1 and 8 set and no
        // banners, only fields 1 and 5 go out.
        if ((this.bitField0_&1)!=0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_&2)!=0) {
            output.a(2, this.errTips_);
        }
        // Each non-null banner is written under field 3, one entry per element.
        if (this.bannerList != null && this.bannerList.length > 0) {
            for (int i = 0; i < this.bannerList.length; ++i) {
                BannerStruct bannerStruct = this.bannerList[i];
                if (bannerStruct == null) continue;
                output.b(3, bannerStruct);
            }
        }
        if ((this.bitField0_&4)!=0) {
            output.a(4, this.userCoins_);
        }
        if ((this.bitField0_&8)!=0) {
            // The logged-in flag uses field number 5 while its presence bit is 8.
            output.a(5, this.isUserLoggedIn_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19085);
        if (patchProxyResult.isSupported) {
            return (Integer)patchProxyResult.result;
        }
        // Begins with the base class size and then adds each field under the same test writeTo
        // uses; changing one method's condition without the other would make the size disagree
        // with the written bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_&1)!=0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_&2)!=0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if (this.bannerList != null && this.bannerList.length > 0) {
            for (int i = 0; i < this.bannerList.length; ++i) {
                BannerStruct bannerStruct = this.bannerList[i];
                if (bannerStruct == null) continue;
                size += CodedOutputByteBufferNano.d(3, bannerStruct);
            }
        }
        if ((this.bitField0_&4)!=0) {
            size += CodedOutputByteBufferNano.g(4, this.userCoins_);
        }
        if ((this.bitField0_&8)!=0) {
            size += CodedOutputByteBufferNano.b(5, this.isUserLoggedIn_);
        }
        return size;
    }

    @Override
    public RespOfMallHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19087);
        if (patchProxyResult.isSupported) {
            return (RespOfMallHome)patchProxyResult.result;
        }
        int tag;
        // Loops over tags obtained from input.a() and stops when the tag is zero.
        while ((tag = input.a()) != 0) {
            // The tags follow field number times 8 plus wire type: 8, 32 and 40 are the varint
            // fields 1, 4 and 5, while 18 and 26 are the length-delimited fields 2 and 3.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                // For any tag not listed, a false result ends parsing early and
                                // returns this partly filled message.
                                if (WireFormatNano.a(input, tag)) continue;
                                return this;
                            }
                            this.isUserLoggedIn_ = input.j();
                            this.bitField0_ |= 8;
                            continue;
                        }
                        this.userCoins_ = input.g();
                        this.bitField0_ |= 4;
                        continue;
                    }
                    // The count obtained for tag 26 extends the existing list rather than
                    // replacing it: 1 old banner plus a count of 2 gives a length-3 array with
                    // slots 1 and 2 newly filled.
                    int i = WireFormatNano.b(input, 26);
                    int oldLength = this.bannerList == null ? 0 : this.bannerList.length;
                    BannerStruct[] bannerStructs = new BannerStruct[oldLength + i];
                    if (oldLength != 0) {
                        System.arraycopy(this.bannerList, 0, bannerStructs, 0, oldLength);
                    }
                    i = oldLength;
                    // Every banner but the last is followed by an input.a() call. The final one is
                    // read below without that call, leaving the next tag to the outer loop.
                    while (i < bannerStructs.length - 1) {
                        bannerStructs[i] = new BannerStruct();
                        input.a(bannerStructs[i]);
                        input.a();
                        ++i;
                    }
                    bannerStructs[i] = new BannerStruct();
                    input.a(bannerStructs[i]);
                    this.bannerList = bannerStructs;
                    continue;
                }
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
                continue;
            }
            this.errNo_ = input.g();
            this.bitField0_ |= 1;
        }
        return this;
    }

    public static RespOfMallHome parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19088);
        if (patchProxyResult.isSupported) {
            return (RespOfMallHome)patchProxyResult.result;
        }
        // Builds a fresh instance first, so no earlier state mixes into the parsed result.
        return MessageNano.mergeFrom(new RespOfMallHome(), bytes);
    }

    public static RespOfMallHome parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19090);
        if (patchProxyResult.isSupported) {
            return (RespOfMallHome)patchProxyResult.result;
        }
        // The stream form merges into a new instance and returns it.
        return new RespOfMallHome().mergeFrom(input);
    }
}
