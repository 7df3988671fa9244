/*
 * Carries an error number plus four strings (error text, user id, account and password) as a
 * protobuf nano message whose fields are all scalars with presence bits. bitField0_ gives each
 * field one bit: 1 for err_no, 2 for err_tips, 4 for user_id, 8 for account and 16 for password.
 * Setters set the bit and clear methods reset it. writeTo and computeSerializedSize include a
 * field only when its bit is set. mergeFrom maps tags 8, 18, 26, 34 and 42 to those fields and
 * sets the same bits. Several methods return a PatchProxy result in place of their own work when
 * isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfIosVisitorPay extends com.google.protobuf.nano.MessageNano {
  private static volatile RespOfIosVisitorPay[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits for the five fields; after setErrNo and setAccount it holds 1 | 8 = 9.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  private String userId_;
  private String account_;
  private String password_;

  /**
   * Returns one shared zero-length array, created on first use.
   */
  public static RespOfIosVisitorPay[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          // Created only if still null after taking the lock, so concurrent first calls end up
          // sharing one array.
          _emptyArray = new RespOfIosVisitorPay[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public int getErrNo() {
    return errNo_;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public RespOfIosVisitorPay setErrNo(int value) {
    errNo_ = value;
    // The bit is set even when value is 0, so an explicit zero is still serialized.
    bitField0_ |= 1;
    return this;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public boolean hasErrNo() {
    return (bitField0_ & 1) != 0;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public RespOfIosVisitorPay clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public String getErrTips() {
    return errTips_;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public RespOfIosVisitorPay setErrTips(String value) {
    // When the proxy's result has isSupported set, that result is returned and this method's body
    // is skipped.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 19053);
    if (proxyResult.isSupported) {
      return (RespOfIosVisitorPay)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 2;
    return this;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public boolean hasErrTips() {
    return (bitField0_ & 2) != 0;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public RespOfIosVisitorPay clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  /**
   * Holds the empty string until a user id is set or parsed, since clear initialises userId_ that
   * way.
   */
  public String getUserId() {
    return userId_;
  }

  /**
   * <code>optional string user_id = 3;</code>
   */
  public RespOfIosVisitorPay setUserId(String value) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 19060);
    if (proxyResult.isSupported) {
      return (RespOfIosVisitorPay)proxyResult.result;
    }
    // A null argument throws NullPointerException and leaves userId_ and bit 4 unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    userId_ = value;
    // Bit 4 belongs to field 3; hasUserId and writeTo test this bit.
    bitField0_ |= 4;
    return this;
  }

  /**
   * <code>optional string user_id = 3;</code>
   */
  public boolean hasUserId() {
    return (bitField0_ & 4) != 0;
  }

  /**
   * <code>optional string user_id = 3;</code>
   */
  public RespOfIosVisitorPay clearUserId() {
    userId_ = "";
    // Drops only bit 4, so a bitField0_ of 7 becomes 3.
    bitField0_ = (bitField0_ & ~4);
    return this;
  }

  /**
   * <code>optional string account = 4;</code>
   */
  public String getAccount() {
    return account_;
  }

  /**
   * <code>optional string account = 4;</code>
   */
  public RespOfIosVisitorPay setAccount(String value) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 19061);
    if (proxyResult.isSupported) {
      return (RespOfIosVisitorPay)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    account_ = value;
    // Bit 8 marks field 4 as present for writeTo and computeSerializedSize.
    bitField0_ |= 8;
    return this;
  }

  /**
   * <code>optional string account = 4;</code>
   */
  public boolean hasAccount() {
    return (bitField0_ & 8) != 0;
  }

  /**
   * <code>optional string account = 4;</code>
   */
  public RespOfIosVisitorPay clearAccount() {
    account_ = "";
    bitField0_ = (bitField0_ & ~8);
    return this;
  }

  /**
   * <code>optional string password = 5;</code>
   */
  public String getPassword() {
    return password_;
  }

  /**
   * <code>optional string password = 5;</code>
   */
  public RespOfIosVisitorPay setPassword(String value) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 19057);
    if (proxyResult.isSupported) {
      return (RespOfIosVisitorPay)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    password_ = value;
    // Bit 16 marks field 5 and is the highest bit this message uses.
    bitField0_ |= 16;
    return this;
  }

  /**
   * <code>optional string password = 5;</code>
   */
  public boolean hasPassword() {
    return (bitField0_ & 16) != 0;
  }

  /**
   * <code>optional string password = 5;</code>
   */
  public RespOfIosVisitorPay clearPassword() {
    // The value goes back to the empty string and bit 16 is dropped, so writeTo stops emitting
    // field 5.
    password_ = "";
    bitField0_ = (bitField0_ & ~16);
    return this;
  }

  public RespOfIosVisitorPay() {
    clear();
  }

  /**
   * Resets all five values and the whole bit field at once; the constructor calls this.
   */
  public RespOfIosVisitorPay clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    userId_ = "";
    account_ = "";
    password_ = "";
    // -1 marks the cached serialized size as stale.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ output }, this, changeQuickRedirect, false, 19055);
    if (proxyResult.isSupported) {
      return;
    }
    // Each field is written only when its bit is set, in field-number order 1 to 5.
    if ((bitField0_ & 1) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      output.a(2, errTips_);
    }
    if ((bitField0_ & 4) != 0) {
      output.a(3, userId_);
    }
    if ((bitField0_ & 8) != 0) {
      output.a(4, account_);
    }
    if ((bitField0_ & 16) != 0) {
      output.a(5, password_);
    }
    // The base class part is written after the five fields.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect, false, 19056);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // The five guards below must stay identical to those in writeTo, or the reported size will not
    // match the bytes written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.b(3, userId_);
    }
    if ((bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.b(4, account_);
    }
    if ((bitField0_ & 16) != 0) {
      size += CodedOutputByteBufferNano.b(5, password_);
    }
    return size;
  }

  @Override
  public RespOfIosVisitorPay mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ input }, this, changeQuickRedirect, false, 19059);
    if (proxyResult.isSupported) {
      return (RespOfIosVisitorPay)proxyResult.result;
    }
    while (true) {
      int tag = input.a();
      switch (tag) {
        // A tag of 0 is not a valid field tag, so parsing stops here.
        case 0:
          return this;
        default: {
          // An unlisted tag is handed to WireFormatNano.a. A false result ends parsing with whatever has been
          // read.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0).
        case 8: {
          errNo_ = input.g();
          bitField0_ |= 1;
          break;
        }
        case 18: {
          errTips_ = input.k();
          bitField0_ |= 2;
          break;
        }
        // Tags 26, 34 and 42 are fields 3, 4 and 5 with wire type 2 (3 << 3 | 2 = 26); each later
        // occurrence replaces the earlier string.
        case 26: {
          userId_ = input.k();
          bitField0_ |= 4;
          break;
        }
        case 34: {
          account_ = input.k();
          bitField0_ |= 8;
          break;
        }
        case 42: {
          password_ = input.k();
          bitField0_ |= 16;
          break;
        }
      }
    }
  }

  public static RespOfIosVisitorPay parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19054);
    if (proxyResult.isSupported) {
      return (RespOfIosVisitorPay)proxyResult.result;
    }
    // Parses into a fresh instance, so any field missing from data keeps its default and bit stays
    // clear.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfIosVisitorPay(), data);
  }

  public static RespOfIosVisitorPay parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ input }, null, changeQuickRedirect, true, 19058);
    if (proxyResult.isSupported) {
      return (RespOfIosVisitorPay)proxyResult.result;
    }
    // A new instance is filled from input, so no earlier values are merged in.
    return new RespOfIosVisitorPay().mergeFrom(input);
  }
}
