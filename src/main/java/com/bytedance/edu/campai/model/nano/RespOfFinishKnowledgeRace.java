/*
 * Holds the reply that ends a knowledge race and converts it to and from the protobuf nano wire
 * format. The reply carries an error number, error text, a race result code, two result-info
 * messages, three buttons and a toast. Scalar fields record presence in bitField0_, and message
 * fields count as present when non-null. writeTo and computeSerializedSize test the same
 * conditions in the same field order, so a computed size matches the bytes written. mergeFrom
 * reads tagged fields until input ends and is the path both parseFrom overloads take. Most methods
 * first ask PatchProxy whether to return a replacement result instead of running their body.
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

public final class RespOfFinishKnowledgeRace extends MessageNano {
  /**
   * Passed to every PatchProxy.proxy call in this class; what it holds decides whether those calls
   * report a handled result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Single zero-length array shared by all callers, created on first use; volatile so the
   * double-checked read in emptyArray sees a fully built array.
   */
  private static volatile RespOfFinishKnowledgeRace[] _emptyArray;
  /**
   * Presence bits for the scalar fields: 1 for errNo_, 2 for errTips_, 4 for raceResult_. A set
   * bit means the field is written even when its value is 0 or "".
   */
  private int bitField0_;
  public KnowledgeRaceResultInfo competitorResultInfo;
  private int errNo_;
  private String errTips_;
  public Button leaderboardView;
  public KnowledgeRaceResultInfo myResultInfo;
  public Button oneMoreButton;
  private int raceResult_;
  public Button returnHomeButton;
  public ToastStruct toast;

  /**
   * Double-checked locking on the library's shared lock, so at most one array is built even under
   * concurrent first calls.
   */
  public static RespOfFinishKnowledgeRace[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfFinishKnowledgeRace[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfFinishKnowledgeRace setErrNo(int value) {
    this.errNo_ = value;
    // The bit is set even for 0, so setErrNo(0) still writes field 1: two bytes, tag 8 then value
    // 0.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    if ((this.bitField0_ & 1) != 0) {
        return true;
    }
    return false;
  }

  public RespOfFinishKnowledgeRace clearErrNo() {
    this.errNo_ = 0;
    // -2 is every bit but 1, so only the errNo presence bit is cleared.
    this.bitField0_ &= -2;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfFinishKnowledgeRace setErrTips(String value) {
    // If the proxy reports the call as handled, its result is returned and the null check and
    // assignment below are skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19959);
    if (result.isSupported) {
      return (RespOfFinishKnowledgeRace) result.result;
    } else if (value != null) {
      this.errTips_ = value;
      this.bitField0_ |= 2;
      return this;
    } else {
      // Null is refused, so errTips_ stays a non-null string; clear and clearErrTips reset it to
      // "".
      throw new NullPointerException();
    }
  }

  public boolean hasErrTips() {
    if ((this.bitField0_ & 2) != 0) {
        return true;
    }
    return false;
  }

  public RespOfFinishKnowledgeRace clearErrTips() {
    this.errTips_ = "";
    // -3 clears bit 2 and leaves the others.
    this.bitField0_ &= -3;
    return this;
  }

  public int getRaceResult() {
    return this.raceResult_;
  }

  public RespOfFinishKnowledgeRace setRaceResult(int value) {
    this.raceResult_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasRaceResult() {
    if ((this.bitField0_ & 4) != 0) {
        return true;
    }
    return false;
  }

  public RespOfFinishKnowledgeRace clearRaceResult() {
    this.raceResult_ = 0;
    // -5 clears bit 4, the raceResult presence bit.
    this.bitField0_ &= -5;
    return this;
  }

  public RespOfFinishKnowledgeRace() {
    clear();
  }

  public RespOfFinishKnowledgeRace clear() {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.leaderboardView = null;
    this.raceResult_ = 0;
    this.myResultInfo = null;
    this.competitorResultInfo = null;
    this.returnHomeButton = null;
    this.oneMoreButton = null;
    this.toast = null;
    // -1 marks the serialized size as not yet computed, so the library recomputes it on the next
    // size request.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A handled proxy call skips all writing below.
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19954).isSupported) {
      return;
    }
    // Fields go out in ascending field number: 1, 2, 3, 4, 5, 6, 10, 11, 12.
    if ((this.bitField0_ & 1) != 0) {
      output.writeInt32(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.errTips_);
    }
    // Message fields have no presence bit; a null reference means the field is absent and nothing
    // is written.
    Button button = this.leaderboardView;
    if (button != null) {
      output.writeMessage(3, button);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeInt32(4, this.raceResult_);
    }
    KnowledgeRaceResultInfo knowledgeRaceResultInfo = this.myResultInfo;
    if (knowledgeRaceResultInfo != null) {
      output.writeMessage(5, knowledgeRaceResultInfo);
    }
    KnowledgeRaceResultInfo knowledgeRaceResultInfo2 = this.competitorResultInfo;
    if (knowledgeRaceResultInfo2 != null) {
      output.writeMessage(6, knowledgeRaceResultInfo2);
    }
    Button button2 = this.returnHomeButton;
    if (button2 != null) {
      output.writeMessage(10, button2);
    }
    Button button3 = this.oneMoreButton;
    if (button3 != null) {
      output.writeMessage(11, button3);
    }
    ToastStruct toastStruct = this.toast;
    if (toastStruct != null) {
      output.writeMessage(12, toastStruct);
    }
    // The base class writes last, after all known fields.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19955);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Each term below must mirror a write in writeTo; a mismatch makes length prefixes written by
    // an enclosing message wrong.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      // An int32 costs one tag byte plus a varint, and a negative value always takes ten bytes, so
      // errNo -1 adds 11.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    Button button = this.leaderboardView;
    if (button != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, button);
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.raceResult_);
    }
    KnowledgeRaceResultInfo knowledgeRaceResultInfo = this.myResultInfo;
    if (knowledgeRaceResultInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, knowledgeRaceResultInfo);
    }
    KnowledgeRaceResultInfo knowledgeRaceResultInfo2 = this.competitorResultInfo;
    if (knowledgeRaceResultInfo2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, knowledgeRaceResultInfo2);
    }
    Button button2 = this.returnHomeButton;
    if (button2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, button2);
    }
    Button button3 = this.oneMoreButton;
    if (button3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, button3);
    }
    ToastStruct toastStruct = this.toast;
    if (toastStruct != null) {
      // The last field adds its size and returns directly, the same total as falling through.
      return size + CodedOutputByteBufferNano.computeMessageSize(12, toastStruct);
    }
    return size;
  }

  @Override
  public RespOfFinishKnowledgeRace mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19957);
    if (result.isSupported) {
      return (RespOfFinishKnowledgeRace) result.result;
    }
    while (true) {
      int tag = input.readTag();
      // readTag gives 0 at the end of input, which ends the merge.
      if (tag == 0) {
        return this;
      }
      // A tag is field number shifted left 3 plus wire type: 8 is field 1 varint, 18 is field 2
      // length-delimited, 26 is field 3.
      if (tag == 8) {
        this.errNo_ = input.readInt32();
        this.bitField0_ |= 1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ |= 2;
      } else if (tag == 26) {
        // An existing sub-message is reused, so a repeated field 3 merges into it instead of
        // replacing it.
        if (this.leaderboardView == null) {
          this.leaderboardView = new Button();
        }
        input.readMessage(this.leaderboardView);
      } else if (tag == 32) {
        int value = input.readInt32();
        // Only codes 0 to 3 are kept; any other value is read and dropped, leaving raceResult_ and
        // its bit as they were.
        if (value == 0 || value == 1 || value == 2 || value == 3) {
          this.raceResult_ = value;
          this.bitField0_ |= 4;
        }
      } else if (tag == 42) {
        if (this.myResultInfo == null) {
          this.myResultInfo = new KnowledgeRaceResultInfo();
        }
        input.readMessage(this.myResultInfo);
      } else if (tag == 50) {
        if (this.competitorResultInfo == null) {
          this.competitorResultInfo = new KnowledgeRaceResultInfo();
        }
        input.readMessage(this.competitorResultInfo);
      } else if (tag == 82) {
        if (this.returnHomeButton == null) {
          this.returnHomeButton = new Button();
        }
        input.readMessage(this.returnHomeButton);
      } else if (tag == 90) {
        if (this.oneMoreButton == null) {
          this.oneMoreButton = new Button();
        }
        input.readMessage(this.oneMoreButton);
      } else if (tag == 98) {
        if (this.toast == null) {
          this.toast = new ToastStruct();
        }
        input.readMessage(this.toast);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static RespOfFinishKnowledgeRace parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19958);
    if (result.isSupported) {
      return (RespOfFinishKnowledgeRace) result.result;
    }
    // Runs mergeFrom over the whole array through the library helper, which reports malformed
    // input as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfFinishKnowledgeRace(), data);
  }

  public static RespOfFinishKnowledgeRace parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19956);
    if (result.isSupported) {
      return (RespOfFinishKnowledgeRace) result.result;
    }
    // Reads from the stream's current position into a fresh message until mergeFrom stops.
    return new RespOfFinishKnowledgeRace().mergeFrom(input);
  }
}
