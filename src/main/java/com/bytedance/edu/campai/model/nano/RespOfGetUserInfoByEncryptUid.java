/*
 * Holds a protobuf nano response with three fields: an error number (field 1), error tips (field
 * 2) and a nested UserInfo (field 3). errNo and errTips each keep a presence bit in bitField0_;
 * userInfo counts as present whenever it is non-null. Setters and mergeFrom set the bits, clear
 * methods drop them, and writeTo and computeSerializedSize emit and size only the marked fields.
 * parseFrom starts from a cleared instance and fills it through mergeFrom. setErrTips, the
 * serialization methods and the parse methods first defer to the patch proxy and return its result
 * when it is supported.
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

public final class RespOfGetUserInfoByEncryptUid extends MessageNano {

  /**
   * A single zero-length array is shared by all callers of emptyArray. It is volatile so that the
   * locked lazy creation below is seen by every thread.
   */
  private static volatile RespOfGetUserInfoByEncryptUid[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static RespOfGetUserInfoByEncryptUid[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Rechecked under the lock so that two racing first callers create only one array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetUserInfoByEncryptUid[0];
        }
      }
    }
    return _emptyArray;
  }

  // user info
  public UserInfo userInfo;

  /**
   * Bit 0x1 marks errNo present and bit 0x2 marks errTips present. With a bit clear, the getter
   * returns the default and the field is not written.
   */
  private int bitField0_;
  private int errNo_;

  private String errTips_;

  public int getErrNo() {
    return errNo_;
  }

  public RespOfGetUserInfoByEncryptUid setErrNo(int errNo) {
    this.errNo_ = errNo;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfGetUserInfoByEncryptUid clearErrNo() {
    errNo_ = 0;
    bitField0_ &= ~0x00000001;
    return this;
  }

  public String getErrTips() {
    return errTips_;
  }

  public RespOfGetUserInfoByEncryptUid setErrTips(String errTips) {
    // A supported proxy result is returned as is, and the null check and bit update below are
    // skipped.
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {errTips}, this, changeQuickRedirect, false, 20197); // proxy
    if (proxy.isSupported) {
      return (RespOfGetUserInfoByEncryptUid) proxy.result;
    }
    // Null is rejected outright; clearErrTips is the way to unset the field.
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

  public RespOfGetUserInfoByEncryptUid clearErrTips() {
    errTips_ = "";
    bitField0_ &= ~0x00000002;
    return this;
  }

  public RespOfGetUserInfoByEncryptUid() {
    clear();
  }

  public RespOfGetUserInfoByEncryptUid clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    userInfo = null;
    // -1 marks the cached size as unknown so that it is recomputed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {output}, this, changeQuickRedirect, false, 20192); // proxy
    if (proxy.isSupported) {
      return;
    }
    // Written in field-number order. UserInfo is field 3 here, while RespOfGetUserInfo puts it at
    // field 4.
    if ((bitField0_ & 0x00000001) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.a(2, errTips_);
    }
    if (userInfo != null) {
      output.b(3, userInfo);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20193); // proxy
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Must apply exactly the presence tests that writeTo uses, or the reported size will not match
    // the bytes written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if (userInfo != null) {
      size += CodedOutputByteBufferNano.d(3, userInfo);
    }
    return size;
  }

  @Override
  public RespOfGetUserInfoByEncryptUid mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {input}, this, changeQuickRedirect, false, 20195); // proxy
    if (proxy.isSupported) {
      return (RespOfGetUserInfoByEncryptUid) proxy.result;
    }
    while (true) {
      // Tag is field number times 8 plus wire type. 8 is field 1 as a varint, 18 is field 2
      // length-delimited and 26 is field 3 as a message. A tag of 0 ends the message.
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // Tags not handled here are skipped. A false result ends the merge early.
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
        case 26:
          {
            // A second field-3 entry merges into the UserInfo already held instead of replacing
            // it.
            if (userInfo == null) {
              userInfo = new UserInfo();
            }
            input.a(userInfo);
            break;
          }
      }
    }
  }

  public static RespOfGetUserInfoByEncryptUid parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {data}, null, changeQuickRedirect, true, 20196); // proxy static
    if (proxy.isSupported) {
      return (RespOfGetUserInfoByEncryptUid) proxy.result;
    }
    // Starts from a freshly cleared instance and merges every byte of data.
    return MessageNano.mergeFrom(new RespOfGetUserInfoByEncryptUid(), data);
  }

  public static RespOfGetUserInfoByEncryptUid parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {input}, null, changeQuickRedirect, true, 20194); // proxy static
    if (proxy.isSupported) {
      return (RespOfGetUserInfoByEncryptUid) proxy.result;
    }
    // Consumes input up to tag 0 or the end of the stream, so the stream must hold just this
    // message.
    return new RespOfGetUserInfoByEncryptUid().mergeFrom(input);
  }
}
