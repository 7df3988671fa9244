/*
 * Holds a mall home response and converts it to and from the protobuf nano wire format. It carries
 * an error number and text, a repeated list of banners, a coin count and a logged-in flag. The
 * four scalar fields carry presence bits, while the banner list has none and is written entry by
 * entry. clear resets the list to BannerStruct's shared empty array, so after construction
 * bannerList is not null. mergeFrom appends each run of banner entries it meets, and the parseFrom
 * helpers start from a new instance.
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

public final class RespOfMallHome extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile RespOfMallHome[] _emptyArray;
  /**
   * Presence bits: 1 errNo, 2 errTips, 4 userCoins, 8 isUserLoggedIn; writeTo and
   * computeSerializedSize emit only fields whose bit is set.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  /**
   * Public, so callers may assign null or arrays holding null entries; the write and size loops
   * accept both.
   */
  public BannerStruct[] bannerList;
  private int userCoins_;
  private boolean isUserLoggedIn_;
  public static RespOfMallHome[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfMallHome[0];
        }
      }
    }
    return _emptyArray;
  }

  public RespOfMallHome() {
    clear();
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfMallHome setErrNo(int value) {
    this.errNo_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 1) != 0;
  }

  public RespOfMallHome clearErrNo() {
    this.errNo_ = 0;
    this.bitField0_ = (~1 & this.bitField0_);
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  /**
   * The proxy check runs first and may return its result without storing anything; otherwise null
   * is rejected with NullPointerException, keeping errTips_ non-null.
   */
  public RespOfMallHome setErrTips(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{value}, this, changeQuickRedirect, false, 20269);
    if (proxy.isSupported) {
      return (RespOfMallHome) proxy.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.errTips_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 2) != 0;
  }

  public RespOfMallHome clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ = (~2 & this.bitField0_);
    return this;
  }

  public int getUserCoins() {
    return this.userCoins_;
  }

  public RespOfMallHome setUserCoins(int value) {
    this.userCoins_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasUserCoins() {
    return (this.bitField0_ & 4) != 0;
  }

  public RespOfMallHome clearUserCoins() {
    this.userCoins_ = 0;
    this.bitField0_ = (~4 & this.bitField0_);
    return this;
  }

  public boolean getIsUserLoggedIn() {
    return this.isUserLoggedIn_;
  }

  public RespOfMallHome setIsUserLoggedIn(boolean value) {
    this.isUserLoggedIn_ = value;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasIsUserLoggedIn() {
    return (this.bitField0_ & 8) != 0;
  }

  /**
   * Differs from setIsUserLoggedIn(false), which keeps bit 8 set, so a false value is still
   * written as field 5.
   */
  public RespOfMallHome clearIsUserLoggedIn() {
    this.isUserLoggedIn_ = false;
    this.bitField0_ = (~8 & this.bitField0_);
    return this;
  }

  /**
   * This clear consults PatchProxy before resetting, and the constructor calls it, so when the
   * proxy reports support the reset below is skipped.
   */
  public RespOfMallHome clear() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20267);
    if (proxy.isSupported) {
      return (RespOfMallHome) proxy.result;
    }
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    // A shared zero-length array rather than null, so the write and size loops see length 0 and
    // mergeFrom copies nothing.
    this.bannerList = BannerStruct.emptyArray();
    this.userCoins_ = 0;
    this.isUserLoggedIn_ = false;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    Object[] objArr = {output};
    PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 20264);
    if (proxy.isSupported) {
      return;
    }
    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.errTips_);
    }
    BannerStruct[] bannerStructArr = this.bannerList;
    // Banners sit between fields 2 and 4, keeping output in field-number order; each non-null
    // element becomes one field-3 entry, and null elements are skipped.
    if (bannerStructArr != null && bannerStructArr.length > 0) {
      int i = 0;
      while (true) {
        BannerStruct[] bannerStructArr2 = this.bannerList;
        if (i >= bannerStructArr2.length) {
          break;
        }
        BannerStruct bannerStruct = bannerStructArr2[i];
        if (bannerStruct != null) {
          output.b(3, bannerStruct);
        }
        i++;
      }
    }
    if ((this.bitField0_ & 4) != 0) {
      output.a(4, this.userCoins_);
    }
    if ((this.bitField0_ & 8) != 0) {
      output.writeBool(5, this.isUserLoggedIn_);
    }
    super.writeTo(output);
  }

  @Override 
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20266);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // Mirrors writeTo's conditions, including skipping null banners, so the computed size matches
    // the bytes written.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    BannerStruct[] bannerStructArr = this.bannerList;
    if (bannerStructArr != null && bannerStructArr.length > 0) {
      int i = 0;
      while (true) {
        BannerStruct[] bannerStructArr2 = this.bannerList;
        if (i >= bannerStructArr2.length) {
          break;
        }
        BannerStruct bannerStruct = bannerStructArr2[i];
        if (bannerStruct != null) {
          size += CodedOutputByteBufferNano.d(3, bannerStruct);
        }
        i++;
      }
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.g(4, this.userCoins_);
    }
    return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.computeBoolSize(5, this.isUserLoggedIn_) : size;
  }

  @Override 
  public RespOfMallHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20265);
    if (proxy.isSupported) {
      return (RespOfMallHome) proxy.result;
    }
    while (true) {
      // Tags here: 8 is field 1 varint, 18 field 2 length-delimited, 26 field 3 length-delimited,
      // 32 field 4 varint, and 40 field 5 varint; 0 ends parsing.
      int tag = input.a();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.errNo_ = input.g();
        this.bitField0_ |= 1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ |= 2;
      } else if (tag == 26) {
        // Appends the run of consecutive banner entries to the existing list.
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        // length counts the consecutive field-3 entries from here, including the one whose tag was
        // just read; the array grows by that many, and old entries are copied to the front.
        BannerStruct[] bannerStructArr = this.bannerList;
        int i = bannerStructArr == null ? 0 : bannerStructArr.length;
        BannerStruct[] bannerStructArr2 = new BannerStruct[length + i];
        if (i != 0) {
          System.arraycopy(this.bannerList, 0, bannerStructArr2, 0, i);
        }
        // The loop stops one short, so the last entry is read after it without the input.a() call
        // each earlier entry gets. E.g. 2 existing banners and a run of 3 give 5 slots: indices 2
        // and 3 are read in the loop, index 4 after it.
        for (; i < bannerStructArr2.length - 1; i++) {
          bannerStructArr2[i] = new BannerStruct();
          input.readMessage(bannerStructArr2[i]);
          input.a();
        }
        bannerStructArr2[i] = new BannerStruct();
        input.readMessage(bannerStructArr2[i]);
        this.bannerList = bannerStructArr2;
      } else if (tag == 32) {
        this.userCoins_ = input.g();
        this.bitField0_ |= 4;
      } else if (tag == 40) {
        this.isUserLoggedIn_ = input.j();
        this.bitField0_ |= 8;
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static RespOfMallHome parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{data}, null, changeQuickRedirect, true, 20268);
    if (proxy.isSupported) {
      return (RespOfMallHome) proxy.result;
    }
    // Parses into a fresh instance; malformed bytes surface as InvalidProtocolBufferNanoException
    // from MessageNano.mergeFrom.
    return (RespOfMallHome) MessageNano.mergeFrom(new RespOfMallHome(), data);
  }

  public static RespOfMallHome parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{input}, null, changeQuickRedirect, true, 20263);
    return proxy.isSupported ? (RespOfMallHome) proxy.result: new RespOfMallHome().mergeFrom(input);
  }
}
