/*
 * Holds a reply made of an error number, error text and one composite report message, and converts
 * it to and from the protobuf nano wire format. The error number and text record presence in
 * bitField0_, and the report counts as present when non-null. writeTo and computeSerializedSize
 * check the same three fields in the same order, so the size matches the bytes written. mergeFrom
 * reads fields 1, 2 and 5 and skips any others, and both parseFrom overloads go through it. Most
 * methods first let PatchProxy supply a replacement result.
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

public final class RespOfGetCRMCompositeReport extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static volatile RespOfGetCRMCompositeReport[] _emptyArray;
  private int bitField0_;
  /**
   * Null means absent; writeTo and computeSerializedSize leave field 5 out, and mergeFrom creates
   * it on first sight.
   */
  public CRMCompositeReport compositeReport;
  private int errNo_;
  private String errTips_;

  /**
   * Lazily builds one shared zero-length array under the library lock, checking twice so only one
   * is made.
   */
  public static RespOfGetCRMCompositeReport[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetCRMCompositeReport[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfGetCRMCompositeReport setErrNo(int value) {
    this.errNo_ = value;
    // Bit 1 marks errNo as set, so 0 is still written once set.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    if ((this.bitField0_ & 1) != 0) {
      return true;
    }
    return false;
  }

  public RespOfGetCRMCompositeReport clearErrNo() {
    this.errNo_ = 0;
    // -2 clears only the errNo bit.
    this.bitField0_ &= -2;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfGetCRMCompositeReport setErrTips(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19971);
    if (result.isSupported) {
      return (RespOfGetCRMCompositeReport) result.result;
    } else if (value != null) {
      this.errTips_ = value;
      this.bitField0_ |= 2;
      return this;
    } else {
      // Null is refused, so getErrTips never returns null.
      throw new NullPointerException();
    }
  }

  public boolean hasErrTips() {
    if ((this.bitField0_ & 2) != 0) {
      return true;
    }
    return false;
  }

  public RespOfGetCRMCompositeReport clearErrTips() {
    this.errTips_ = "";
    // -3 clears only bit 2, the errTips presence bit.
    this.bitField0_ &= -3;
    return this;
  }

  public RespOfGetCRMCompositeReport() {
    clear();
  }

  public RespOfGetCRMCompositeReport clear() {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.compositeReport = null;
    // -1 marks the serialized size as not yet computed, so it is recomputed on the next size
    // request.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A handled proxy call skips writing entirely.
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19967).isSupported) {
      return;
    }
    if ((this.bitField0_ & 1) != 0) {
      output.writeInt32(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.errTips_);
    }
    CRMCompositeReport cRMCompositeReport = this.compositeReport;
    if (cRMCompositeReport != null) {
      // Written as a length-delimited record, tag 42, field 5 with wire type 2.
      output.writeMessage(5, cRMCompositeReport);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19968);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    CRMCompositeReport cRMCompositeReport = this.compositeReport;
    if (cRMCompositeReport != null) {
      // Adds one tag byte, a varint length and the report's own size.
      return size + CodedOutputByteBufferNano.computeMessageSize(5, cRMCompositeReport);
    }
    return size;
  }

  @Override
  public RespOfGetCRMCompositeReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19969);
    if (result.isSupported) {
      return (RespOfGetCRMCompositeReport) result.result;
    }
    while (true) {
      int tag = input.readTag();
      // Tag 0 is end of input.
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.errNo_ = input.readInt32();
        this.bitField0_ |= 1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ |= 2;
      } else if (tag == 42) {
        // An existing report is reused, so a second field-5 record merges into it rather than
        // replacing it.
        if (this.compositeReport == null) {
          this.compositeReport = new CRMCompositeReport();
        }
        input.readMessage(this.compositeReport);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static RespOfGetCRMCompositeReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19970);
    if (result.isSupported) {
      return (RespOfGetCRMCompositeReport) result.result;
    }
    // Parses a whole byte array into a fresh message, reporting malformed data as
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfGetCRMCompositeReport(), data);
  }

  public static RespOfGetCRMCompositeReport parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19972);
    if (result.isSupported) {
      return (RespOfGetCRMCompositeReport) result.result;
    }
    // Reads from the stream's current position until mergeFrom stops.
    return new RespOfGetCRMCompositeReport().mergeFrom(input);
  }
}
