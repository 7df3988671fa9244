/*
 * Holds a request with one optional long, packageId, as field 1 and converts it to and from the
 * protobuf nano wire format. bitField0_ bit 1 records whether packageId was set, whether by
 * setPackageId or by mergeFrom reading field 1. writeTo and computeSerializedSize both skip
 * packageId while that bit is clear, so they stay in step. The static parseFrom methods and the
 * instance encode and decode methods first consult PatchProxy.proxy and return its result when
 * isSupported is true.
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

public final class ReqOfGetPackageHomeworkList extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * One zero-length array, shared by all callers of emptyArray once created.
   */
  private static volatile ReqOfGetPackageHomeworkList[] _emptyArray;
  private int bitField0_;
  private long packageId;

  public ReqOfGetPackageHomeworkList() {
    this.clear();
  }

  public static ReqOfGetPackageHomeworkList[] emptyArray() {
    // Double-checked locking on a volatile field: the first check skips the lock after creation,
    // and the second, under the lock, stops two threads from both creating the array.
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetPackageHomeworkList[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ReqOfGetPackageHomeworkList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18524);
    if (result.isSupported) {
      return (ReqOfGetPackageHomeworkList) result.result;
    } else {
      // Starts from a new instance whose constructor has already called clear, so only fields
      // present in data are set.
      return (ReqOfGetPackageHomeworkList) MessageNano.mergeFrom(new ReqOfGetPackageHomeworkList(), data);
    }
  }

  public static ReqOfGetPackageHomeworkList parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18525);
    return result.isSupported ? (ReqOfGetPackageHomeworkList) result.result : (new ReqOfGetPackageHomeworkList()).mergeFrom(input);
  }

  public long getPackageId() {
    return this.packageId;
  }

  public ReqOfGetPackageHomeworkList setPackageId(long packageId) {
    this.packageId = packageId;
    // The presence bit is set even for 0L, so hasPackageId tells an explicit zero from an unset
    // field.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasPackageId() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetPackageHomeworkList clearPackageId() {
    this.packageId = 0L;
    // -2 clears only bit 1; for bitField0_ = 1 the result is 0 and hasPackageId becomes false.
    this.bitField0_ &= -2;
    return this;
  }

  public ReqOfGetPackageHomeworkList clear() {
    this.bitField0_ = 0;
    this.packageId = 0L;
    // -1 tells MessageNano that the serialized size must be computed again.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18522).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        // A packageId with its bit clear produces no bytes here.
        output.b(1, this.packageId);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18523);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      // Mirrors the presence test in writeTo; changing one without the other makes the size
      // disagree with the output.
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.packageId);
      }

      return size;
    }
  }

  @Override
  public ReqOfGetPackageHomeworkList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18521);
    if (result.isSupported) {
      return (ReqOfGetPackageHomeworkList) result.result;
    } else {
      while (true) {
        // Each pass reads one tag; the loop ends on tag 0 or when WireFormatNano.a returns false.
        int tag = input.a();
        if (tag != 0) {
          switch (tag) {
            // 8 is (1 << 3) | 0: field 1 as a varint. A later occurrence replaces an earlier one.
            case 8:
              this.packageId = input.f();
              this.bitField0_ |= 1;
              continue;
            default:
              // Unrecognised tags go to WireFormatNano.a. A false result ends parsing with what has been read
              // so far.
              if (WireFormatNano.a(input, tag)) {
                continue;
              }
          }
        }

        return this;
      }
    }
  }
}
