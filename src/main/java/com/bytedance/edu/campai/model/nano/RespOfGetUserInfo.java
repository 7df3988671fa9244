/*
 * Holds a protobuf nano response with an error number, error tips, a user id, a landing flag and
 * three nested messages (UserInfo, UserLevel, UserBusiness). Each scalar field has a presence bit
 * in bitField0_. Setters set that bit, clear methods drop it, and writeTo and
 * computeSerializedSize read it, so only fields marked present are written. A nested message
 * counts as present whenever it is non-null. mergeFrom reads tags until the input ends and sets
 * the same bits. parseFrom builds a cleared instance and fills it through mergeFrom. Most methods
 * first ask the patch proxy and return its result when it is supported.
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

public final class RespOfGetUserInfo extends MessageNano {

  /**
   * Shared zero-length array, built on the first emptyArray call. It is volatile so that the
   * double-checked lock below publishes the finished array to other threads.
   */
  private static volatile RespOfGetUserInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static RespOfGetUserInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetUserInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  // user info
  public UserInfo userInfo;

  // User level
  public UserLevel userLevel;

  // User's business data.
  public UserBusiness userBusiness;

  /**
   * Presence bits are 0x1 for errNo, 0x2 for errTips, 0x4 for userId and 0x8 for hasLanding. A
   * getter returns the default when its bit is clear, so only the has methods tell an unset field
   * from one set to 0 or false.
   */
  private int bitField0_;
  private int errNo_;

  private String errTips_;

  private long userId_;

  private boolean hasLanding_;

  public int getErrNo() {
    return errNo_;
  }

  /**
   * Any value, even 0, marks the field present, so writeTo will emit it.
   */
  public RespOfGetUserInfo setErrNo(int errNo) {
    this.errNo_ = errNo;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfGetUserInfo clearErrNo() {
    errNo_ = 0;
    bitField0_ &= ~0x00000001;
    return this;
  }

  public String getErrTips() {
    return errTips_;
  }

  public RespOfGetUserInfo setErrTips(String errTips) {
    // When the proxy reports isSupported, its result is returned and the null check and assignment
    // below are skipped. The number is the id handed to the proxy for this method.
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {errTips}, this, changeQuickRedirect, false, 20191); // proxy
    if (proxy.isSupported) {
      return (RespOfGetUserInfo) proxy.result;
    }
    // A null argument is refused; call clearErrTips to unset the field instead.
    if (errTips == null) {
      throw new NullPointerException();
    }
    this.errTips_ = errTips;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasErrTips() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public RespOfGetUserInfo clearErrTips() {
    errTips_ = "";
    bitField0_ &= ~0x00000002;
    return this;
  }

  public long getUserId() {
    return userId_;
  }

  public RespOfGetUserInfo setUserId(long userId) {
    this.userId_ = userId;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasUserId() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public RespOfGetUserInfo clearUserId() {
    userId_ = 0L;
    bitField0_ &= ~0x00000004;
    return this;
  }

  public boolean getHasLanding() {
    return hasLanding_;
  }

  public RespOfGetUserInfo setHasLanding(boolean hasLanding) {
    this.hasLanding_ = hasLanding;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasHasLanding() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public RespOfGetUserInfo clearHasLanding() {
    hasLanding_ = false;
    bitField0_ &= ~0x00000008;
    return this;
  }

  public RespOfGetUserInfo() {
    clear();
  }

  public RespOfGetUserInfo clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    userId_ = 0L;
    userInfo = null;
    userLevel = null;
    userBusiness = null;
    hasLanding_ = false;
    // -1 marks the cached size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {output}, this, changeQuickRedirect, false, 20186); // proxy
    if (proxy.isSupported) {
      return;
    }
    // Fields go out in ascending field-number order. Each is written only if its bit is set or its
    // reference is non-null. hasLanding is field 10, so nothing is written for numbers 7 to 9.
    if ((bitField0_ & 0x00000001) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.a(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.b(3, userId_);
    }
    if (userInfo != null) {
      output.b(4, userInfo);
    }
    if (userLevel != null) {
      output.b(5, userLevel);
    }
    if (userBusiness != null) {
      output.b(6, userBusiness);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.a(10, hasLanding_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20187); // proxy
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // This adds sizes using the same presence tests as writeTo, field by field. The two methods
    // must change together, or the computed size and the bytes written will disagree.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.g(3, userId_);
    }
    if (userInfo != null) {
      size += CodedOutputByteBufferNano.d(4, userInfo);
    }
    if (userLevel != null) {
      size += CodedOutputByteBufferNano.d(5, userLevel);
    }
    if (userBusiness != null) {
      size += CodedOutputByteBufferNano.d(6, userBusiness);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.b(10, hasLanding_);
    }
    return size;
  }

  @Override
  public RespOfGetUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {input}, this, changeQuickRedirect, false, 20188); // proxy
    if (proxy.isSupported) {
      return (RespOfGetUserInfo) proxy.result;
    }
    while (true) {
      // A tag is the field number times 8 plus the wire type. For example, 8 is field 1 as a
      // varint, 18 is field 2 length-delimited, 34 is field 4 as a message and 80 is field 10 as a
      // varint. Zero means the input has ended.
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // Tags with no case here are skipped so that input with extra fields still parses. A
            // false return stops parsing at this point.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 8:
          {
            errNo_ = input.g();
            bitField0_ |= 0x00000001;
            break;
          }
        case 18:
          {
            errTips_ = input.k();
            bitField0_ |= 0x00000002;
            break;
          }
        case 24:
          {
            userId_ = input.f();
            bitField0_ |= 0x00000004;
            break;
          }
        case 34:
          {
            // A repeated field 4 merges into the existing UserInfo instead of replacing it, and
            // the same holds for fields 5 and 6.
            if (userInfo == null) {
              userInfo = new UserInfo();
            }
            input.a(userInfo);
            break;
          }
        case 42:
          {
            if (userLevel == null) {
              userLevel = new UserLevel();
            }
            input.a(userLevel);
            break;
          }
        case 50:
          {
            if (userBusiness == null) {
              userBusiness = new UserBusiness();
            }
            input.a(userBusiness);
            break;
          }
        case 80:
          {
            hasLanding_ = input.j();
            bitField0_ |= 0x00000008;
            break;
          }
      }
    }
  }

  public static RespOfGetUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {data}, null, changeQuickRedirect, true, 20189); // proxy static
    if (proxy.isSupported) {
      return (RespOfGetUserInfo) proxy.result;
    }
    // The constructor clears the instance before every byte is merged. Malformed data surfaces as
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfGetUserInfo(), data);
  }

  public static RespOfGetUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {input}, null, changeQuickRedirect, true, 20190); // proxy static
    if (proxy.isSupported) {
      return (RespOfGetUserInfo) proxy.result;
    }
    // Reads until tag 0 or the end of the stream, so the caller must limit the input to one
    // message.
    return new RespOfGetUserInfo().mergeFrom(input);
  }
}
