/*
 * Holds a protobuf nano message with an optional string vocabulary (field 1), a repeated
 * Explanation list source (field 2) and an embedded AudioStruct audio (field 3), and converts it
 * to and from the wire form. mergeFrom appends repeated entries to source and reuses an existing
 * audio instance. computeSerializedSize and writeTo walk the fields in the same order with the
 * same tests, skipping null array entries. Bit 0x1 of bitField0_ marks vocabulary as present,
 * while source and audio count by their own content. Several methods defer to a PatchProxy patch
 * when one supports the call.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class VocMeta extends com.google.protobuf.nano.MessageNano
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile VocMeta[] _emptyArray;
  public AudioStruct audio;
  private int bitField0_;
  /**
   * Set to the shared empty array by clear; null slots are skipped when sizing and writing.
   */
  public Explanation[] source;
  private String vocabulary_;
  
  public VocMeta()
  {
    clear();
  }
  
  public static VocMeta[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new VocMeta[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static VocMeta parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19595);
    if (result.isSupported) {
      return (VocMeta)result.result;
    }
    return new VocMeta().mergeFrom(input);
  }
  
  public static VocMeta parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19597);
    if (result.isSupported) {
      return (VocMeta)result.result;
    }
    return com.google.protobuf.nano.MessageNano.mergeFrom(new VocMeta(), data);
  }
  
  public VocMeta clear()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19594);
    if (result.isSupported) {
      return (VocMeta)result.result;
    }
    this.bitField0_ = 0;
    this.vocabulary_ = "";
    // The shared empty array avoids allocating a new zero-length array on every clear.
    this.source = Explanation.emptyArray();
    this.audio = null;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19593);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    // i and j take turns holding the running total, and each amount added here matches an element
    // writeTo emits.
    int i = super.computeSerializedSize();
    int j = i;
    if ((this.bitField0_ & 0x1) != 0) {
      j = i + CodedOutputByteBufferNano.b(1, this.vocabulary_);
    }
    i = j;
    if (this.source != null)
    {
      i = j;
      if (this.source.length > 0)
      {
        int k = 0;
        i = j;
        for (;;)
        {
          i = j;
          if (k >= this.source.length) {
            break;
          }
          Explanation explanation = this.source[k];
          i = j;
          // A null entry adds nothing, matching writeTo, which skips it as well.
          if (explanation != null) {
            i = j + CodedOutputByteBufferNano.d(2, explanation);
          }
          k += 1;
          j = i;
        }
      }
    }
    j = i;
    if (this.audio != null) {
      j = i + CodedOutputByteBufferNano.d(3, this.audio);
    }
    return j;
  }
  
  public String getVocabulary()
  {
    return this.vocabulary_;
  }
  
  public boolean hasVocabulary()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public VocMeta clearVocabulary()
  {
    this.vocabulary_ = "";
    this.bitField0_ &= ~0x1;
    return this;
  }
  
  @Override
  public VocMeta mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19596);
    if (result.isSupported) {
      return (VocMeta)result.result;
    }
    for (;;)
    {
      int i = input.a();
      if (i == 0) {
        break;
      }
      // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited), e.g. 26 = (3 <<
      // 3) | 2; any other value goes to WireFormatNano.a, and a false result returns with what was
      // read so far.
      if (i != 10)
      {
        if (i != 18)
        {
          if (i != 26) {
            if (!WireFormatNano.a(input, i)) {
              return this;
            }
          } else {
            // An existing audio instance is reused, so a second field 3 is read into the same
            // object.
            if (this.audio == null) {
              this.audio = new AudioStruct();
            }
            input.a(this.audio);
          }
        }
        else
        {
          // The new array keeps existing entries at the front and appends count fresh ones. With 2
          // existing entries and count 3 it has 5 slots: indices 0 and 1 are copied, and 2 to 4
          // are filled here.
          int count = WireFormatNano.b(input, 18);
          int k;
          if (this.source == null) {
            k = 0;
          } else {
            k = this.source.length;
          }
          Explanation[] explanations = new Explanation[count + k];
          i = k;
          if (k != 0)
          {
            System.arraycopy(this.source, 0, explanations, 0, k);
            i = k;
          }
          // Each new slot but the last is filled in the loop, with one more call on input after
          // it; the last slot is filled after the loop without that call.
          while (i < explanations.length - 1)
          {
            explanations[i] = new Explanation();
            input.a(explanations[i]);
            input.a();
            i += 1;
          }
          explanations[i] = new Explanation();
          input.a(explanations[i]);
          // source is replaced only once every new slot has been filled.
          this.source = explanations;
        }
      }
      else
      {
        this.vocabulary_ = input.k();
        this.bitField0_ |= 0x1;
      }
    }
    return this;
  }
  
  public VocMeta setVocabulary(String vocabulary)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { vocabulary }, this, changeQuickRedirect, false, 19591);
    if (result.isSupported) {
      return (VocMeta)result.result;
    }
    if (vocabulary != null)
    {
      this.vocabulary_ = vocabulary;
      this.bitField0_ |= 0x1;
      return this;
    }
    // A null vocabulary is rejected with NullPointerException instead of being stored.
    throw new NullPointerException();
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19592).isSupported) {
      return;
    }
    if ((this.bitField0_ & 0x1) != 0) {
      output.a(1, this.vocabulary_);
    }
    // Each non-null Explanation is written as its own field 2 element, in array order.
    if ((this.source != null) && (this.source.length > 0))
    {
      int i = 0;
      while (i < this.source.length)
      {
        Explanation explanation = this.source[i];
        if (explanation != null) {
          output.b(2, explanation);
        }
        i += 1;
      }
    }
    if (this.audio != null) {
      output.b(3, this.audio);
    }
    super.writeTo(output);
  }
}
