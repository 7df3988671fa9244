/*
 * Holds one optional int, the user event, as a nano protobuf message and converts it to and from
 * the wire format. The setter and clearer keep userEvent_ and bit 0x1 of bitField0_ in step, and
 * writeTo and computeSerializedSize emit field 1 only while that bit is set. mergeFrom reads tags
 * until 0 and keeps only event values 0 through 5. The serialization and parse methods first call
 * PatchProxy and return its result whenever it is supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReqOfReportUserLandingEvent extends com.google.protobuf.nano.MessageNano {

  /**
   * Shared zero-length array returned by emptyArray; volatile so an instance built under the lock
   * is visible to threads that skip the lock.
   */
  private static volatile ReqOfReportUserLandingEvent[] _emptyArray;

  public static ReqOfReportUserLandingEvent[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfReportUserLandingEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bit 0x1 marks userEvent_ as set, so an explicit 0 is still written while a never-set field is
   * not.
   */
  private int bitField0_;

  private int userEvent_;
  /**
   * <pre>
   * 用户事件
   * </pre>
   */
  public int getUserEvent() {
    return userEvent_;
  }
  /**
   * <pre>
   * 用户事件
   * </pre>
   */
  public ReqOfReportUserLandingEvent setUserEvent(int value) {
    userEvent_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * <pre>
   * 用户事件
   * </pre>
   */
  public boolean hasUserEvent() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * <pre>
   * 用户事件
   * </pre>
   */
  public ReqOfReportUserLandingEvent clearUserEvent() {
    userEvent_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public ReqOfReportUserLandingEvent() {
    clear();
  }

  public ReqOfReportUserLandingEvent clear() {
    bitField0_ = 0;
    userEvent_ = 0;
    // The value -1 marks the inherited cached size as not computed, so a size from before the
    // reset is not reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (com.meituan.robust.PatchProxy.proxy(new Object[]{output}, this, ReqOfReportUserLandingEvent.changeQuickRedirect, false, 18716).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.a(1, userEvent_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, ReqOfReportUserLandingEvent.changeQuickRedirect, false, 18717);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }

    int size = super.computeSerializedSize();
    // Same condition as in writeTo; the two must agree or the size will not match the bytes
    // written.
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .g(1, userEvent_);
    }
    return size;
  }

  @Override
  public ReqOfReportUserLandingEvent mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, this, ReqOfReportUserLandingEvent.changeQuickRedirect, false, 18718);
    if (patchProxyResult.isSupported) {
      return (ReqOfReportUserLandingEvent) patchProxyResult.result;
    }

    while (true) {
      // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int value = input.g();
          // Values outside 0 to 5 are dropped: a read of 7 after an earlier 2 leaves userEvent_ at
          // 2 with its bit unchanged.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              userEvent_ = value;
              bitField0_ |= 0x00000001;
              break;
          }
          break;
        }
        default: {
          // Other tags go to WireFormatNano.a; a false result ends parsing with the fields read so
          // far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ReqOfReportUserLandingEvent parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{data}, null, ReqOfReportUserLandingEvent.changeQuickRedirect, true, 18720);
    if (patchProxyResult.isSupported) {
      return (ReqOfReportUserLandingEvent) patchProxyResult.result;
    }

    return com.google.protobuf.nano.MessageNano
        .mergeFrom(new ReqOfReportUserLandingEvent(), data);
  }

  public static ReqOfReportUserLandingEvent parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, null, ReqOfReportUserLandingEvent.changeQuickRedirect, true, 18719);
    if (patchProxyResult.isSupported) {
      return (ReqOfReportUserLandingEvent) patchProxyResult.result;
    }

    return new ReqOfReportUserLandingEvent().mergeFrom(input);
  }

  /**
   * Read by every PatchProxy.proxy call here; instance methods pass this and false, static ones
   * pass null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

}
