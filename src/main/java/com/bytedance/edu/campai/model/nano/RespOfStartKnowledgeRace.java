/*
 * Holds the response to starting a knowledge race as a protobuf nano message: an error number and
 * tips, a race id and a list of exercise parts. errNo, errTips and raceId record presence in
 * bitField0_, while the list counts as present when non-null and non-empty. writeTo and
 * computeSerializedSize cover the same present fields in field-number order. mergeFrom fills
 * fields by tag, and parseFrom runs it on a fresh cleared instance. Most methods first call
 * PatchProxy and return its result when it reports isSupported.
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

/**
 * 触发知识竞速，response
 */
public final class RespOfStartKnowledgeRace extends MessageNano {
  /**
   * It is volatile so that a thread seeing it non-null outside the lock also sees the finished
   * array.
   */
  private static volatile RespOfStartKnowledgeRace[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns one shared zero-length array. The inner null check keeps two threads that passed the
   * outer check from each creating one.
   */
  public static RespOfStartKnowledgeRace[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfStartKnowledgeRace[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits are 1 errNo, 2 errTips and 4 raceId; exercisePartList has no bit.
   */
  private int bitField0_;

  private int errNo_;


  public int getErrNo() {
    return errNo_;
  }

  public RespOfStartKnowledgeRace setErrNo(int errNo_) {

    this.errNo_ = errNo_;
    // The presence bit is set even for 0, so a zero errNo is still written.
    bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 1) != 0;
  }


  public RespOfStartKnowledgeRace clearErrNo() {
    errNo_ = 0;
    bitField0_ &= ~1;
    return this;
  }


  private String errTips_;


  public String getErrTips() {
    return errTips_;
  }

  public RespOfStartKnowledgeRace setErrTips(String errTips_) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 20493);
    if (proxyResult.isSupported) {
      return (RespOfStartKnowledgeRace)proxyResult.result;
    }

    // Null is rejected before any state changes. clearErrTips and clear reset to the empty string,
    // never null.
    if (errTips_ == null)  {
      throw new NullPointerException();
    }

    this.errTips_ = errTips_;
    bitField0_ |= 2;
    return this;
  }

  public boolean hasErrTips() {
    return (bitField0_ & 2) != 0;
  }


  public RespOfStartKnowledgeRace clearErrTips() {
    errTips_ = "";
    bitField0_ &= ~2;
    return this;
  }


  private long raceId_;


  public long getRaceId() {
    return raceId_;
  }

  public RespOfStartKnowledgeRace setRaceId(long raceId_) {

    this.raceId_ = raceId_;
    bitField0_ |= 4;
    return this;
  }

  public boolean hasRaceId() {
    return (bitField0_ & 4) != 0;
  }


  public RespOfStartKnowledgeRace clearRaceId() {
    raceId_ = 0L;
    bitField0_ &= ~4;
    return this;
  }


  /**
   * Repeated field 4. clear sets it to the shared empty array, and null elements are skipped when
   * writing and sizing.
   */
  public KnowledgeRaceExercisePart[] exercisePartList;


  /**
   * Starts from cleared defaults, so getters return 0, the empty string or an empty array until a
   * value is set or parsed.
   */
  public RespOfStartKnowledgeRace() {
    clear();
  }

  public RespOfStartKnowledgeRace clear() {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20492);
    if (proxyResult.isSupported) {
      return (RespOfStartKnowledgeRace)proxyResult.result;
    }

    // Zeroing bitField0_ drops every presence flag, so each has method reports false for the reset
    // values.
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    raceId_ = 0L;
    exercisePartList = KnowledgeRaceExercisePart.emptyArray();
    // -1 marks the serialized size as not yet computed, so it is worked out again for the cleared
    // state.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {

    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20489).isSupported) {
      return;
    }

    // Each field is written only when present. These conditions must stay in step with
    // computeSerializedSize.
    if ((bitField0_ & 1) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      output.a(2, errTips_);
    }
    if ((bitField0_ & 4) != 0) {
      output.b(3, raceId_);
    }
    if (exercisePartList != null && exercisePartList.length > 0) {
      for (int i = 0; i < exercisePartList.length; i++) {
        KnowledgeRaceExercisePart element = exercisePartList[i];
        if (element != null) {
          output.b(4, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20490);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }

    // Starts from the superclass size and adds a term for each field under the same condition
    // writeTo uses.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.g(3, raceId_);
    }
    if (exercisePartList != null && exercisePartList.length > 0) {
      for (int i = 0; i < exercisePartList.length; i++) {
        KnowledgeRaceExercisePart element = exercisePartList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.d(4, element);
        }
      }
    }
    return size;
  }

  @Override
  public RespOfStartKnowledgeRace mergeFrom(CodedInputByteBufferNano input) throws IOException {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20491);
    if (proxyResult.isSupported) {
      return (RespOfStartKnowledgeRace)proxyResult.result;
    }

    // The tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, 18 is
    // field 2 length-delimited, 24 is field 3 as a varint and 34 is field 4 length-delimited. A
    // tag of 0 returns the message built so far.
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          errNo_ = input.g();
          bitField0_ |= 1;
          break;
        }
        case 18: {
          errTips_ = input.k();
          bitField0_ |= 2;
          break;
        }
        case 24: {
          raceId_ = input.f();
          bitField0_ |= 4;
          break;
        }
        case 34: {
          // Appends after any parts already held, so repeated runs of field 4 accumulate. With 1
          // held and arrayLength 2, newArray has 3 slots: slot 0 is copied, the loop fills slot 1
          // and slot 2 is filled after it. The extra input.a() call runs only between elements;
          // after the last one it is left to the outer loop.
          int arrayLength = WireFormatNano.b(input, 34);
          KnowledgeRaceExercisePart[] newArray = new KnowledgeRaceExercisePart[arrayLength + (exercisePartList == null ? 0 : exercisePartList.length)];
          if (exercisePartList != null) {
            System.arraycopy(exercisePartList, 0, newArray, 0, exercisePartList.length);
          }
          for (int i = newArray.length - arrayLength; i < newArray.length - 1; i++) {
            newArray[i] = new KnowledgeRaceExercisePart();
            input.a(newArray[i]);
            input.a();
          }
          // Last one without readTag.
          newArray[newArray.length - 1] = new KnowledgeRaceExercisePart();
          input.a(newArray[newArray.length - 1]);
          exercisePartList = newArray;
          break;
        }
        // Other tags go to WireFormatNano.a. A false result stops parsing and returns the message
        // so far.
        default: {
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }


  /**
   * Parses into a new instance, so absent fields keep their cleared defaults.
   */
  public static RespOfStartKnowledgeRace parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20494);
    if (proxyResult.isSupported) {
      return (RespOfStartKnowledgeRace)proxyResult.result;
    }

    return MessageNano.mergeFrom(new RespOfStartKnowledgeRace(), data);
  }

  /**
   * The new instance starts cleared and is filled until mergeFrom returns.
   */
  public static RespOfStartKnowledgeRace parseFrom(CodedInputByteBufferNano input) throws IOException {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20488);
    if (proxyResult.isSupported) {
      return (RespOfStartKnowledgeRace)proxyResult.result;
    }

    return new RespOfStartKnowledgeRace().mergeFrom(input);
  }
}
