/*
 * Holds the response to starting a composite test as a protobuf nano message: an error number and
 * tips, a plugin, coin totals, a skill type, a list of predicted plugins and a lesson id. Scalar
 * fields record presence in bitField0_ bits, which setters and mergeFrom set and the clear methods
 * reset. The plugin and the list count as present when non-null or non-empty. writeTo and
 * computeSerializedSize walk the same present fields in field-number order, and parseFrom feeds a
 * fresh cleared instance to mergeFrom. Most methods first call PatchProxy and return its result
 * when it reports isSupported.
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
 * 触发综合测验，response
 */
public final class RespOfStartCompositeTest extends MessageNano {
  /**
   * Created lazily and shared. It is volatile so that a thread seeing it non-null outside the lock
   * also sees the finished array.
   */
  private static volatile RespOfStartCompositeTest[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns one zero-length array shared by all callers. The second null check inside the lock
   * stops two threads that both passed the first check from each creating one.
   */
  public static RespOfStartCompositeTest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfStartCompositeTest[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits are 1 errNo, 2 errTips, 4 sumCoin, 8 increaseCoin, 16 skillType and 32 lessonId.
   * plugin and predictPluginList have no bit, so bit values do not track field numbers: sumCoin is
   * field 4 but uses the third bit, value 4.
   */
  private int bitField0_;

  private int errNo_;


  public int getErrNo() {
    return errNo_;
  }

  public RespOfStartCompositeTest setErrNo(int errNo_) {

    this.errNo_ = errNo_;
    // The presence bit is set even for 0, so a zero errNo is still written by writeTo.
    bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 1) != 0;
  }


  public RespOfStartCompositeTest clearErrNo() {
    errNo_ = 0;
    bitField0_ &= ~1;
    return this;
  }


  private String errTips_;


  public String getErrTips() {
    return errTips_;
  }

  public RespOfStartCompositeTest setErrTips(String errTips_) {

    // When PatchProxy reports isSupported, its result is returned and the null check and
    // assignment below are skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 20483);
    if (proxyResult.isSupported) {
      return (RespOfStartCompositeTest)proxyResult.result;
    }

    // Null is rejected before any state changes, so this setter never stores null; clearErrTips
    // and clear reset to the empty string instead.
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


  public RespOfStartCompositeTest clearErrTips() {
    errTips_ = "";
    bitField0_ &= ~2;
    return this;
  }


  /**
   * This field has no presence bit: writeTo and computeSerializedSize include it only when it is
   * non-null, and clear resets it to null.
   */
  public LessonPluginInfo plugin;


  private int sumCoin_;


  public int getSumCoin() {
    return sumCoin_;
  }

  public RespOfStartCompositeTest setSumCoin(int sumCoin_) {

    this.sumCoin_ = sumCoin_;
    bitField0_ |= 4;
    return this;
  }

  public boolean hasSumCoin() {
    return (bitField0_ & 4) != 0;
  }


  public RespOfStartCompositeTest clearSumCoin() {
    sumCoin_ = 0;
    bitField0_ &= ~4;
    return this;
  }


  private int increaseCoin_;


  public int getIncreaseCoin() {
    return increaseCoin_;
  }

  public RespOfStartCompositeTest setIncreaseCoin(int increaseCoin_) {

    this.increaseCoin_ = increaseCoin_;
    bitField0_ |= 8;
    return this;
  }

  public boolean hasIncreaseCoin() {
    return (bitField0_ & 8) != 0;
  }


  public RespOfStartCompositeTest clearIncreaseCoin() {
    increaseCoin_ = 0;
    bitField0_ &= ~8;
    return this;
  }


  private int skillType_;


  public int getSkillType() {
    return skillType_;
  }

  public RespOfStartCompositeTest setSkillType(int skillType_) {

    this.skillType_ = skillType_;
    bitField0_ |= 16;
    return this;
  }

  public boolean hasSkillType() {
    return (bitField0_ & 16) != 0;
  }


  public RespOfStartCompositeTest clearSkillType() {
    skillType_ = 0;
    bitField0_ &= ~16;
    return this;
  }


  /**
   * Repeated field 7. clear sets it to the shared empty array rather than null, and null elements
   * are skipped when writing and sizing.
   */
  public LessonPluginInfo[] predictPluginList;

  private long lessonId_;


  public long getLessonId() {
    return lessonId_;
  }

  public RespOfStartCompositeTest setLessonId(long lessonId_) {

    this.lessonId_ = lessonId_;
    bitField0_ |= 32;
    return this;
  }

  public boolean hasLessonId() {
    return (bitField0_ & 32) != 0;
  }


  public RespOfStartCompositeTest clearLessonId() {
    lessonId_ = 0L;
    bitField0_ &= ~32;
    return this;
  }



  /**
   * Starts from cleared defaults, so getters return 0, the empty string, null or an empty array
   * until a value is set or parsed.
   */
  public RespOfStartCompositeTest() {
    clear();
  }

  public RespOfStartCompositeTest clear() {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20484);
    if (proxyResult.isSupported) {
      return (RespOfStartCompositeTest)proxyResult.result;
    }

    // Zeroing bitField0_ drops every presence flag at once, so each has method reports false for
    // the reset values below.
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    plugin = null;
    sumCoin_ = 0;
    increaseCoin_ = 0;
    skillType_ = 0;
    predictPluginList = LessonPluginInfo.emptyArray();
    lessonId_ = 0L;
    // -1 marks the serialized size as not yet computed, so it is worked out again for the cleared
    // state.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {

    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20481).isSupported) {
      return;
    }

    // Each field is written only when present, in field-number order. These conditions must match
    // computeSerializedSize so that the size it reports fits what is written.
    if ((bitField0_ & 1) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      output.a(2, errTips_);
    }
    if (plugin != null) {
      output.b(3, plugin);
    }
    if ((bitField0_ & 4) != 0) {
      output.a(4, sumCoin_);
    }
    if ((bitField0_ & 8) != 0) {
      output.a(5, increaseCoin_);
    }
    if ((bitField0_ & 16) != 0) {
      output.a(6, skillType_);
    }
    if (predictPluginList != null && predictPluginList.length > 0) {
      for (int i = 0; i < predictPluginList.length; i++) {
        LessonPluginInfo element = predictPluginList[i];
        if (element != null) {
          output.b(7, element);
        }
      }
    }
    if ((bitField0_ & 32) != 0) {
      output.b(8, lessonId_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20482);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }

    // Starts from the superclass size, then adds a term for each field under the same condition
    // writeTo uses to write it.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if (plugin != null) {
      size += CodedOutputByteBufferNano.d(3, plugin);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.g(4, sumCoin_);
    }
    if ((bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.g(5, increaseCoin_);
    }
    if ((bitField0_ & 16) != 0) {
      size += CodedOutputByteBufferNano.g(6, skillType_);
    }
    if (predictPluginList != null && predictPluginList.length > 0) {
      for (int i = 0; i < predictPluginList.length; i++) {
        LessonPluginInfo element = predictPluginList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.d(7, element);
        }
      }
    }
    if ((bitField0_ & 32) != 0) {
      size += CodedOutputByteBufferNano.g(8, lessonId_);
    }
    return size;
  }

  @Override
  public RespOfStartCompositeTest mergeFrom(CodedInputByteBufferNano input) throws IOException {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20486);
    if (proxyResult.isSupported) {
      return (RespOfStartCompositeTest)proxyResult.result;
    }

    // Each tag is the field number times 8 plus the wire type. So 8 is field 1 as a varint, 18 is
    // field 2 length-delimited, 26 is field 3, 58 is field 7 and 64 is field 8 as a varint. A tag
    // of 0 returns the message built so far.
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
        // An existing plugin is reused, so a second occurrence of field 3 is read into the same
        // object instead of replacing it.
        case 26: {
          if (plugin == null) {
            plugin = new LessonPluginInfo();
          }
          input.a(plugin);
          break;
        }
        case 32: {
          sumCoin_ = input.g();
          bitField0_ |= 4;
          break;
        }
        case 40: {
          increaseCoin_ = input.g();
          bitField0_ |= 8;
          break;
        }
        // Only values 0 through 9 are stored. Any other value is read and dropped, leaving
        // skillType_ and its presence bit as they were.
        case 48: {
          int value = input.g();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
              skillType_ = value;
              bitField0_ |= 16;
              break;
          }
          break;
        }
        // New elements go after any already held, so repeated runs of field 7 accumulate. With 2
        // held and arrayLength 3, newArray has 5 slots: slots 0 and 1 are copied, the loop fills 2
        // and 3, and slot 4 is filled after it. Between elements the loop makes one more input.a()
        // call, like the outer loop does before each switch; after the last element that call is
        // left to the outer loop.
        case 58: {
          int arrayLength = WireFormatNano.b(input, 58);
          LessonPluginInfo[] newArray = new LessonPluginInfo[arrayLength + (predictPluginList == null ? 0 : predictPluginList.length)];
          if (predictPluginList != null) {
            System.arraycopy(predictPluginList, 0, newArray, 0, predictPluginList.length);
          }
          for (int i = newArray.length - arrayLength; i < newArray.length - 1; i++) {
            newArray[i] = new LessonPluginInfo();
            input.a(newArray[i]);
            input.a();
          }
          // Last one without readTag.
          newArray[newArray.length - 1] = new LessonPluginInfo();
          input.a(newArray[newArray.length - 1]);
          predictPluginList = newArray;
          break;
        }
        case 64: {
          lessonId_ = input.f();
          bitField0_ |= 32;
          break;
        }
        // Any other tag is passed to WireFormatNano.a. When that returns false, parsing stops and
        // the message built so far is returned.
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
   * Parses into a new instance, so absent fields keep their cleared defaults instead of merging
   * into existing data.
   */
  public static RespOfStartCompositeTest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20485);
    if (proxyResult.isSupported) {
      return (RespOfStartCompositeTest)proxyResult.result;
    }

    return MessageNano.mergeFrom(new RespOfStartCompositeTest(), data);
  }

  /**
   * The new instance starts cleared and is filled until mergeFrom returns.
   */
  public static RespOfStartCompositeTest parseFrom(CodedInputByteBufferNano input) throws IOException {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20487);
    if (proxyResult.isSupported) {
      return (RespOfStartCompositeTest)proxyResult.result;
    }

    return new RespOfStartCompositeTest().mergeFrom(input);
  }
}
