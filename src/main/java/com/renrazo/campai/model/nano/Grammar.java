/*
 * Holds a message with an optional string at field 1 and a repeated Sentence field at field 2, and
 * converts it to and from the nano protobuf wire format. Bit 0 of bitField0_ records whether the
 * string is present. The repeated field is a plain array, which clear resets to the shared empty
 * array from Sentence.emptyArray. writeTo and computeSerializedSize walk the array with the same
 * null and length checks, so a null entry is skipped by both. mergeFrom appends parsed sentences
 * to whatever the array already holds, and the parseFrom methods start from a fresh, cleared
 * instance.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class Grammar extends com.google.protobuf.nano.MessageNano {
  private static volatile Grammar[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set to Sentence.emptyArray() by clear; mergeFrom swaps in a new, larger array rather than
   * writing into this one, so the shared empty array is never modified.
   */
  public Sentence[] exampleSentences;
  private int bitField0_;

  private String grammar_;

  public static Grammar[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new Grammar[0];
        }
      }
    }
    return _emptyArray;
  }

  public String getGrammar() {
    return grammar_;
  }

  public Grammar setGrammar(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18054);
    if (result.isSupported) {
      return (Grammar) result.result;
    } else {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.grammar_ = value;
        this.bitField0_ |= 1;
        return this;
      }
    }
  }

  public boolean hasGrammar() {
    return (this.bitField0_ & 1) != 0;
  }

  public Grammar clearGrammar() {
    this.grammar_ = "";
    // -2 keeps every bit except bit 0, so only the grammar flag is dropped.
    this.bitField0_ &= -2;
    return this;
  }

  public Grammar() {
    this.clear();
  }

  public Grammar clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18051);
    if (result.isSupported) {
      return (Grammar) result.result;
    } else {
      this.bitField0_ = 0;
      this.grammar_ = "";
      // The shared zero-length array, so clearing allocates nothing for the repeated field.
      this.exampleSentences = Sentence.emptyArray();
      this.cachedSize = -1;
      return this;
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18052).isSupported) {
      return;
    }

    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.grammar_);
    }

    // Null entries are left out of the output; for example, [s1, null, s2] writes two field-2
    // entries.
    if (this.exampleSentences != null && this.exampleSentences.length > 0) {
      for (int i = 0; i < this.exampleSentences.length; i++) {
        Sentence element = this.exampleSentences[i];
        if (element != null) {
          output.b(2, element);
        }
      }
    }

    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18053);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.b(1, this.grammar_);
      }

      // Uses the same checks as writeTo, so a null entry adds nothing to the size either.
      if (this.exampleSentences != null && this.exampleSentences.length > 0) {
        for (int i = 0; i < this.exampleSentences.length; i++) {
          Sentence element = this.exampleSentences[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.d(2, element);
          }
        }
      }

      return size;
    }
  }

  public Grammar mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18055);
    if (result.isSupported) {
      return (Grammar) result.result;
    } else {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.grammar_ = input.k();
            this.bitField0_ |= 1;
            break;
          // 18 is field 2 with wire type 2 (2 << 3 | 2).
          case 18:
            // arrayLength, taken from WireFormatNano.b, sets how many new slots are appended after
            // the existing sentences.
            int arrayLength = WireFormatNano.b(input, 18);
            // i starts at the old length, so sentences parsed earlier are copied over and kept;
            // for example, 2 existing sentences and arrayLength 3 give a 5-slot array with slots 0
            // and 1 copied.
            int i = this.exampleSentences == null ? 0 : this.exampleSentences.length;
            Sentence[] newArray = new Sentence[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.exampleSentences, 0, newArray, 0, i);
            }

            // Every new slot except the last is filled by input.a and then followed by input.a(),
            // the same call the outer loop uses to get each tag; in the example, slots 2 and 3 are
            // filled here.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Sentence();
              input.a(newArray[i]);
              input.a();
            }

            // The last slot, slot 4 in the example, is filled without the trailing input.a() call,
            // so the outer loop's own call comes next.
            newArray[i] = new Sentence();
            input.a(newArray[i]);
            // Assigned only after every slot is filled, so an IOException from input.a leaves the
            // old array in place.
            this.exampleSentences = newArray;
            break;
          default:
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static Grammar parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18056);
    // The two parseFrom overloads differ only in their input: a whole byte array here, and an
    // already open input buffer in the other.
    return result.isSupported ? (Grammar) result.result : (Grammar) com.google.protobuf.nano.MessageNano.mergeFrom(new Grammar(), data);
  }

  public static Grammar parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18057);
    return result.isSupported ? (Grammar) result.result : (new Grammar()).mergeFrom(input);
  }
}
