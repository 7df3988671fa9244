/*
 * Holds a response message made of an error code, error text, a page value limited to 0–3, two
 * nested messages and a long identifier, and converts it to and from the protobuf wire format.
 * Scalar and string fields record their presence in bitField0_, while nested messages count as
 * present when non-null. writeTo and computeSerializedSize walk the present fields in the same
 * field-number order, and mergeFrom sets the same bits as it reads. Several methods first consult
 * PatchProxy and return its result when that result is supported, skipping their own body.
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

public final class RespOfGetGiftReceivePageInfo extends MessageNano {

  /**
   * Shared zero-length array built lazily by emptyArray; volatile so the double-checked lock there
   * publishes the finished array to other threads.
   */
  private static volatile RespOfGetGiftReceivePageInfo[] _emptyArray;

  /**
   * Passed to PatchProxy.proxy by every patched method; each of those runs its own body only when
   * the returned result is not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Presence bits: 1 errNo_, 2 errTips_, 4 giftPage_, 8 redirectOrderId_. A set bit makes the
   * field get written even at its default value, e.g. setErrNo(0) still makes writeTo emit field 1
   * until clearErrNo drops bit 1.
   */
  private int bitField0_;

  private int errNo_;

  private String errTips_;

  private int giftPage_;

  /**
   * The two nested messages have no presence bit: null means absent, and any non-null instance is
   * written.
   */
  public ImGuideInOrder imGuideInOrder;

  public GiftMaterial giftMaterial;

  private long redirectOrderId_;

  /**
   * The outer null test skips locking once the array exists; the inner test stops two threads that
   * both saw null from each creating an array.
   */
  public static RespOfGetGiftReceivePageInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetGiftReceivePageInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfGetGiftReceivePageInfo setErrNo(int value) {
    this.errNo_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 1) != 0;
  }

  public RespOfGetGiftReceivePageInfo clearErrNo() {
    this.errNo_ = 0;
    this.bitField0_ &= ~1;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfGetGiftReceivePageInfo setErrTips(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18889);
    if (proxy.isSupported) {
      return (RespOfGetGiftReceivePageInfo)proxy.result;
    }
    // Rejecting null keeps errTips_ non-null, so writeTo can always emit it once bit 2 is set;
    // clearErrTips restores "" rather than null.
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.errTips_ = value;
      this.bitField0_ |= 2;
      return this;
    }
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 2) != 0;
  }

  public RespOfGetGiftReceivePageInfo clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ &= ~2;
    return this;
  }

  public int getGiftPage() {
    return this.giftPage_;
  }

  public RespOfGetGiftReceivePageInfo setGiftPage(int value) {
    this.giftPage_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasGiftPage() {
    return (this.bitField0_ & 4) != 0;
  }

  public RespOfGetGiftReceivePageInfo clearGiftPage() {
    this.giftPage_ = 0;
    this.bitField0_ &= ~4;
    return this;
  }

  public long getRedirectOrderId() {
    return this.redirectOrderId_;
  }

  public RespOfGetGiftReceivePageInfo setRedirectOrderId(long value) {
    this.redirectOrderId_ = value;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasRedirectOrderId() {
    return (this.bitField0_ & 8) != 0;
  }

  public RespOfGetGiftReceivePageInfo clearRedirectOrderId() {
    this.redirectOrderId_ = 0L;
    this.bitField0_ &= ~8;
    return this;
  }

  public RespOfGetGiftReceivePageInfo() {
    // Running clear gives string fields "" instead of null and starts every presence bit off.
    this.clear();
  }

  public RespOfGetGiftReceivePageInfo clear() {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.giftPage_ = 0;
    this.imGuideInOrder = null;
    this.giftMaterial = null;
    this.redirectOrderId_ = 0L;
    // -1 is the library's marker for a size not yet computed, so the next size request recomputes
    // it from the cleared fields.
    this.cachedSize = -1;
    return this;
  }

  /**
   * Fields are emitted in ascending field number and only when present; the order and conditions
   * must stay in step with computeSerializedSize.
   */
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18884).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        output.a(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.a(2, this.errTips_);
      }

      if ((this.bitField0_ & 4) != 0) {
        output.a(3, this.giftPage_);
      }

      if (this.imGuideInOrder != null) {
        output.b(4, this.imGuideInOrder);
      }

      if (this.giftMaterial != null) {
        output.b(5, this.giftMaterial);
      }

      if ((this.bitField0_ & 8) != 0) {
        output.b(6, this.redirectOrderId_);
      }

      super.writeTo(output);
    }
  }

  /**
   * The total must match exactly what writeTo emits for the same field state, so a change to one
   * method needs the same change in the other.
   */
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18886);
    if (proxy.isSupported) {
      return (int)proxy.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.b(2, this.errTips_);
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.g(3, this.giftPage_);
      }

      if (this.imGuideInOrder != null) {
        size += CodedOutputByteBufferNano.d(4, this.imGuideInOrder);
      }

      if (this.giftMaterial != null) {
        size += CodedOutputByteBufferNano.d(5, this.giftMaterial);
      }

      if ((this.bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.g(6, this.redirectOrderId_);
      }

      return size;
    }
  }

  public RespOfGetGiftReceivePageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18887);
    if (proxy.isSupported) {
      return (RespOfGetGiftReceivePageInfo)proxy.result;
    } else {
      while(true) {
        int tag = input.a();
        // Each tag is the field number shifted left by three with the wire type in the low bits,
        // e.g. 8 is field 1 varint, 18 is field 2 length-delimited and 48 is field 6 varint; a tag
        // of 0 ends the merge.
        switch(tag) {
          case 0:
            return this;
          case 8:
            this.errNo_ = input.g();
            this.bitField0_ |= 1;
            break;
          case 18:
            this.errTips_ = input.k();
            this.bitField0_ |= 2;
            break;
          case 24:
            int value = input.g();
            // Only 0–3 are kept; any other value, e.g. 7, is read and dropped, leaving giftPage_
            // and bit 4 as they were.
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.giftPage_ = value;
                this.bitField0_ |= 4;
            }
            break;
          case 34:
            // An existing nested instance is reused, so a second occurrence of field 4 or 5 merges
            // into it instead of replacing it.
            if (this.imGuideInOrder == null) {
              this.imGuideInOrder = new ImGuideInOrder();
            }

            input.a(this.imGuideInOrder);
            break;
          case 42:
            if (this.giftMaterial == null) {
              this.giftMaterial = new GiftMaterial();
            }

            input.a(this.giftMaterial);
            break;
          case 48:
            this.redirectOrderId_ = input.f();
            this.bitField0_ |= 8;
            break;
          default:
            // Tags not listed above go to WireFormatNano.a; when it returns false, parsing stops
            // and the fields read so far are kept.
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static RespOfGetGiftReceivePageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18885);
    // Each call builds a fresh instance, so nothing from an earlier parse carries over.
    return proxy.isSupported ? (RespOfGetGiftReceivePageInfo)proxy.result : MessageNano.mergeFrom(new RespOfGetGiftReceivePageInfo(), data);
  }

  public static RespOfGetGiftReceivePageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18888);
    return proxy.isSupported ? (RespOfGetGiftReceivePageInfo)proxy.result : (new RespOfGetGiftReceivePageInfo()).mergeFrom(input);
  }
}
