/*
 * Holds a response to restarting a vocabulary test: an optional int error number (field 1), an
 * optional error-tips string (field 2) and two nested messages, an exercise panel (field 3) and an
 * initial page (field 4), carried in protobuf wire format through the nano runtime. The two scalar
 * fields track presence in bitField0_, while the nested ones count as present when non-null.
 * writeTo, computeSerializedSize and mergeFrom handle the four fields in the same order, and
 * several methods can have their result supplied by PatchProxy instead of their body.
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

public final class RespOfRestartVocabularyTest extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  /**
   * Public nested messages have no presence bit: non-null means present, and clear() resets both
   * to null.
   */
  public VocabularyTestExercisePanel exercisePanel;
  public VocabularyTestInitialPage initialPage;

  private static volatile RespOfRestartVocabularyTest[] _emptyArray;

  public static RespOfRestartVocabularyTest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfRestartVocabularyTest[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return errNo_;
  }

  public RespOfRestartVocabularyTest setErrNo(int value) {
    errNo_ = value;
    // The bit is set even for 0, so setErrNo(0) still makes hasErrNo true and writeTo emit field
    // 1.
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfRestartVocabularyTest clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public String getErrTips() {
    return errTips_;
  }

  public RespOfRestartVocabularyTest setErrTips(String value) {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{value
      },this,changeQuickRedirect,false,20432);
    if(proxy.isSupported){
return ((RespOfRestartVocabularyTest)proxy.result);}
    // Null is refused before any field changes, so a failed call leaves errTips_ and its bit
    // untouched.
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasErrTips() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public RespOfRestartVocabularyTest clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public RespOfRestartVocabularyTest() {
    clear();
  }

  public RespOfRestartVocabularyTest clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    exercisePanel = null;
    initialPage = null;
    // -1 marks the cached size as stale so it is calculated again after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,20433).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.a(2, errTips_);
    }
    // Nested messages follow the two scalar fields, each written only when non-null, keeping
    // field-number order 1 to 4.
    if (exercisePanel != null) {
      output.b(3, exercisePanel);
    }
    if (initialPage != null) {
      output.b(4, initialPage);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20434);
    if(proxy.isSupported){
return ((Integer)proxy.result);}
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    // Uses the same null checks as writeTo for fields 3 and 4, so the computed size matches the
    // written bytes.
    if (exercisePanel != null) {
      size += CodedOutputByteBufferNano.d(3, exercisePanel);
    }
    if (initialPage != null) {
      size += CodedOutputByteBufferNano.d(4, initialPage);
    }
    return size;
  }

  @Override
  public RespOfRestartVocabularyTest mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },this,changeQuickRedirect,false,20435);
    if(proxy.isSupported){
return ((RespOfRestartVocabularyTest)proxy.result);}
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          // An unknown tag goes to WireFormatNano.a; a false result ends the merge with what has
          // been read so far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          errNo_ = input.g();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          errTips_ = input.k();
          bitField0_ |= 0x00000002;
          break;
        }
        // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). An object is created only when the
        // field is null; otherwise the existing panel is passed to input.a.
        case 26: {
          if (exercisePanel == null) {
            exercisePanel = new VocabularyTestExercisePanel();
          }
          input.a(exercisePanel);
          break;
        }
        // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), and it likewise creates the page only
        // when the field is null.
        case 34: {
          if (initialPage == null) {
            initialPage = new VocabularyTestInitialPage();
          }
          input.a(initialPage);
          break;
        }
      }
    }
  }

  public static RespOfRestartVocabularyTest parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{data
      },null,changeQuickRedirect,true,20436);
    if(proxy.isSupported){
return ((RespOfRestartVocabularyTest)proxy.result);}
    // A fresh instance means both nested fields start as null and are created only if data
    // contains tags 26 or 34.
    return MessageNano.mergeFrom(new RespOfRestartVocabularyTest(), data);
  }

  public static RespOfRestartVocabularyTest parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },null,changeQuickRedirect,true,20431);
    if(proxy.isSupported){
return ((RespOfRestartVocabularyTest)proxy.result);}
    // Parses into a new instance, so nothing carries over from any earlier message.
    return new RespOfRestartVocabularyTest().mergeFrom(input);
  }
}
