/*
 * Holds one lesson-schedule response as a protobuf nano message and converts it to and from the
 * wire format. errNo, errTips and headTip are private, with presence tracked in bitField0_. The
 * setters and mergeFrom set these bits, and clear and the clearX methods reset them. The public
 * coursePackage and packageButton messages are written whenever non-null. writeTo and
 * computeSerializedSize test the same conditions per field. The parseFrom methods merge input into
 * a freshly cleared instance. Several methods first consult PatchProxy.proxy and skip their own
 * body when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfLessonSchedule extends MessageNano {
  private static volatile RespOfLessonSchedule[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 1 errNo (field 1), 2 errTips (field 2), 4 headTip (field 5).
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  /**
   * No presence bit: non-null means field 3 is written, and mergeFrom merges into an existing
   * instance rather than replacing it.
   */
  public CoursePackage coursePackage;
  public Button packageButton;
  private String headTip_;

  public static RespOfLessonSchedule[] emptyArray() {
    // Double-checked under the lock so concurrent first callers share one zero-length array.
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfLessonSchedule[0];
        }
      }
    }

    return _emptyArray;
  }

  public RespOfLessonSchedule() {
    this.clear();
  }

  public RespOfLessonSchedule clear() {
      // Runs without consulting PatchProxy; it resets every presence bit and drops both
      // sub-messages, so a cleared message writes nothing beyond super.writeTo.
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.coursePackage = null;
      this.packageButton = null;
      this.headTip_ = "";
      // -1 forces the serialized size to be recomputed after the reset.
      this.cachedSize = -1;
      return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // The body runs only when the proxy result does not report isSupported; otherwise nothing is
    // written.
    if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19071).isSupported) {
      if ((this.bitField0_ & 1) != 0) {
        output.a(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.a(2, this.errTips_);
      }

      // Message fields 3 and 4 are emitted between the strings in field-number order;
      // computeSerializedSize must count them under the same null tests.
      if (this.coursePackage != null) {
        output.b(3, this.coursePackage);
      }

      if (this.packageButton != null) {
        output.b(4, this.packageButton);
      }

      if ((this.bitField0_ & 4) != 0) {
        output.a(5, this.headTip_);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19072);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    } else {
      // Each term mirrors one branch of writeTo, so the total equals the bytes it writes.
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.b(2, this.errTips_);
      }

      if (this.coursePackage != null) {
        size += CodedOutputByteBufferNano.d(3, this.coursePackage);
      }

      if (this.packageButton != null) {
        size += CodedOutputByteBufferNano.d(4, this.packageButton);
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.b(5, this.headTip_);
      }

      return size;
    }
  }

  @Override
  public RespOfLessonSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19075);
    if (result.isSupported) {
      return (RespOfLessonSchedule) result.result;
    } else {
      readLoop:
      while (true) {
        // Tags are (field << 3) | wire type: 26 and 34 are fields 3 and 4 as length-delimited
        // messages, and 42 is (5 << 3) | 2, the headTip string.
        int tag = input.a();
        switch (tag) {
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
          case 26:
            // Reuses an existing coursePackage, so a repeated field 3 merges into it;
            // packageButton below does the same for field 4.
            if (this.coursePackage == null) {
              this.coursePackage = new CoursePackage();
            }

            input.a(this.coursePackage);
            break;
          case 34:
            if (this.packageButton == null) {
              this.packageButton = new Button();
            }

            input.a(this.packageButton);
            break;
          case 42:
            this.headTip_ = input.k();
            this.bitField0_ |= 4;
            break;
          default:
            // True keeps reading; false stops the loop and returns the message as parsed so far.
            if (WireFormatNano.a(input, tag)) {
              break;
            }
            break readLoop;
        }
      }

      return this;
    }
  }

  public static RespOfLessonSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19070);
    if (result.isSupported) {
      return (RespOfLessonSchedule) result.result;
    } else {
      // Starts from a new, cleared instance so no earlier state leaks into the result.
      return MessageNano.mergeFrom(new RespOfLessonSchedule(), data);
    }
  }

  public static RespOfLessonSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19074);
    return result.isSupported ? (RespOfLessonSchedule) result.result : (new RespOfLessonSchedule()).mergeFrom(input);
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfLessonSchedule setErrNo(int value) {
    this.errNo_ = value;
    // Presence follows the setter, not the value: setErrNo(0) still makes field 1 appear in the
    // output.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 1) != 0;
  }

  public RespOfLessonSchedule clearErrNo() {
    this.errNo_ = 0;
    // -2 is ~1, clearing just the errNo bit; clearErrTips and clearHeadTip use -3 and -5 the same
    // way.
    this.bitField0_ &= -2;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfLessonSchedule setErrTips(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19073);
    if (result.isSupported) {
      return (RespOfLessonSchedule) result.result;
    } else if (value == null) {
      // Rejecting null keeps writeTo from ever being handed a null string for field 2.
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

  public RespOfLessonSchedule clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  public String getHeadTip() {
    return this.headTip_;
  }

  public RespOfLessonSchedule setHeadTip(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19076);
    if (result.isSupported) {
      return (RespOfLessonSchedule) result.result;
    } else if (value == null) {
      throw new NullPointerException();
    } else {
      this.headTip_ = value;
      // Bit 4 ties headTip to field 5 in writeTo and computeSerializedSize.
      this.bitField0_ |= 4;
      return this;
    }
  }

  public boolean hasHeadTip() {
    return (this.bitField0_ & 4) != 0;
  }

  public RespOfLessonSchedule clearHeadTip() {
    this.headTip_ = "";
    this.bitField0_ &= -5;
    return this;
  }
}
