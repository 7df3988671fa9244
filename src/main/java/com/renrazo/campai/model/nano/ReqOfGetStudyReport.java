/*
 * Carries a request with one optional string, sourceId_, and converts it to and from the protocol
 * buffer wire format through MessageNano. Bit 1 of bitField0_ marks whether sourceId_ was set:
 * setSourceId and mergeFrom turn it on, while clearSourceId and clear turn it off. writeTo and
 * computeSerializedSize include field 1 only when that bit is on, so the two methods must stay in
 * step. Several methods first call PatchProxy.proxy and return its result instead when it reports
 * isSupported.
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

public final class ReqOfGetStudyReport extends MessageNano {
  private static volatile ReqOfGetStudyReport[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  /**
   * clear stores an empty string and setSourceId rejects null, so neither of them leaves this
   * field null.
   */
  private String sourceId_;

  public static ReqOfGetStudyReport[] emptyArray() {
    if (_emptyArray == null) {
      // The second null check inside the lock stops two racing first callers from each creating an
      // array.
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetStudyReport[0];
        }
      }
    }
    return _emptyArray;
  }

  public ReqOfGetStudyReport() {
    clear();
  }

  public String getSourceId() {
    return this.sourceId_;
  }

  public ReqOfGetStudyReport setSourceId(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18559);
    if (proxy.isSupported) {
      return (ReqOfGetStudyReport) proxy.result;
    }
    if (value != null) {
      this.sourceId_ = value;
      this.bitField0_ |= 1;
      return this;
    }
    // Null is rejected before any state changes.
    throw new NullPointerException();
  }

  public boolean hasSourceId() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetStudyReport clearSourceId() {
    this.sourceId_ = "";
    // -2 is ~1 in two's complement, so only the presence bit is cleared.
    this.bitField0_ &= -2;
    return this;
  }

  public ReqOfGetStudyReport clear() {
    this.bitField0_ = 0;
    this.sourceId_ = "";
    // -1 marks the cached size as unknown so that it is recomputed on next use.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18555).isSupported) {
      return;
    }
    int i = this.bitField0_;
    if ((i & 1) != 0) {
      output.a(1, this.sourceId_);
    }
    // The base writeTo runs after field 1.
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18556);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    int size = super.computeSerializedSize();
    // Adds field 1's term only when writeTo would write it, so the size matches the bytes
    // produced.
    if ((this.bitField0_ & 1) != 0) {
      return size + CodedOutputByteBufferNano.b(1, this.sourceId_);
    }
    return size;
  }

  public ReqOfGetStudyReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18557);
    if (proxy.isSupported) {
      return (ReqOfGetStudyReport) proxy.result;
    }
    while (true) {
      int tag = input.a();
      if (tag != 0) {
        // Tag 10 is field 1 (1 << 3 | 2), length-delimited. A repeated field 1 overwrites the
        // earlier value. Any other tag is passed to WireFormatNano.a, and a false result returns early.
        if (tag != 10) {
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
        } else {
          this.sourceId_ = input.k();
          this.bitField0_ |= 1;
        }
      } else {
        return this;
      }
    }
  }

  public static ReqOfGetStudyReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18558);
    if (proxy.isSupported) {
      return (ReqOfGetStudyReport) proxy.result;
    }
    // Parses into a fresh, cleared instance, so a missing field 1 leaves hasSourceId false.
    return (ReqOfGetStudyReport) MessageNano.mergeFrom(new ReqOfGetStudyReport(), data);
  }

  public static ReqOfGetStudyReport parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18560);
    if (proxy.isSupported) {
      return (ReqOfGetStudyReport) proxy.result;
    }
    // Reads from the stream's current position until tag 0 or an early return inside mergeFrom.
    return new ReqOfGetStudyReport().mergeFrom(input);
  }
}
