/*
 * Pairs an optional Grammar message with an optional comment string and converts the pair to and
 * from the protobuf-nano wire format. The comment tracks presence with bit 1 of bitField0_, while
 * the Grammar field counts as present whenever it is non-null. writeTo, computeSerializedSize and
 * mergeFrom handle the same two fields in field-number order. Each can hand back a PatchProxy
 * result instead of running its body.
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

public final class UnskilledGrammar extends MessageNano {
  private static volatile UnskilledGrammar[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  private String comment_;
  /**
   * Public, with no presence bit. Null means field 1 is left out, so assigning null is how it is
   * cleared.
   */
  public Grammar grammar;

  public static UnskilledGrammar[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new UnskilledGrammar[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getComment() {
    return this.comment_;
  }

  public UnskilledGrammar setComment(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19487);
    if (proxyResult.isSupported) {
      return (UnskilledGrammar) proxyResult.result;
    } else if (value == null) {
      throw new NullPointerException();
    } else {
      // The value and bit 1 are set together, keeping hasComment consistent with what writeTo
      // emits.
      this.comment_ = value;
      this.bitField0_ |= 1;
      return this;
    }
  }

  public boolean hasComment() {
    return (this.bitField0_ & 1) != 0;
  }

  public UnskilledGrammar clearComment() {
    this.comment_ = "";
    this.bitField0_ &= ~1;
    return this;
  }

  public UnskilledGrammar() {
    this.clear();
  }

  public UnskilledGrammar clear() {
    this.bitField0_ = 0;
    // grammar is reset to null rather than an empty message, matching the null test that writeTo
    // uses to decide whether to emit field 1.
    this.grammar = null;
    this.comment_ = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19488);
    if (proxyResult.isSupported) {
      return;
    }

    // A non-null grammar is written as field 1 before the comment (field 2), in field-number
    // order.
    if (this.grammar != null) {
      output.b(1, this.grammar);
    }

    if ((this.bitField0_ & 1) != 0) {
      output.a(2, this.comment_);
    }

    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19489);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    } else {
      int size = super.computeSerializedSize();
      // Uses the same null and bit tests as writeTo, so the reported size matches the output.
      if (this.grammar != null) {
        size += CodedOutputByteBufferNano.d(1, this.grammar);
      }

      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.b(2, this.comment_);
      }

      return size;
    }
  }

  @Override
  public UnskilledGrammar mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19491);
    if (proxyResult.isSupported) {
      return (UnskilledGrammar) proxyResult.result;
    } else {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          // Key 10 is field 1 length-delimited. An existing Grammar is reused rather than
          // replaced, so repeated field-1 entries all go into one instance.
          case 10:
            if (this.grammar == null) {
              this.grammar = new Grammar();
            }

            input.a(this.grammar);
            break;
          // Key 18 is field 2 length-delimited; a later entry overwrites an earlier comment.
          case 18:
            this.comment_ = input.k();
            this.bitField0_ |= 1;
            break;
          // Every other key goes to WireFormatNano.a, and a false result ends parsing with the
          // fields read so far.
          default:
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static UnskilledGrammar parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 19490);
    // Merges the byte array into a new instance, so an absent field 1 leaves grammar null.
    return proxyResult.isSupported ? (UnskilledGrammar) proxyResult.result : (UnskilledGrammar) MessageNano.mergeFrom(new UnskilledGrammar(), data);
  }

  public static UnskilledGrammar parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 19492);
    return proxyResult.isSupported ? (UnskilledGrammar) proxyResult.result : (new UnskilledGrammar()).mergeFrom(input);
  }
}
