/*
 * Carries a grading result and converts it to and from the protobuf wire format. The result has a
 * total grade, a level limited to 0–3 when parsed, a hit ratio, three strings and a list of
 * OralSegment messages. Scalar and string fields record their presence in bitField0_. oralSegments
 * is a public array with no presence bit, and each of its non-null elements is written as field 4.
 * writeTo and computeSerializedSize apply identical conditions in field-number order, and
 * mergeFrom overwrites scalars and strings but appends segments. clear, the string setters, the
 * serialization methods and both parseFrom methods first defer to the patch proxy and return its
 * result when it reports the call as supported.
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

public final class OralGrade extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile OralGrade[] _emptyArray;
  /**
   * Returns one shared zero-length array, created on first use under double-checked locking on the
   * volatile field.
   */
  public static OralGrade[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new OralGrade[0];
        }
      }
    }
    return _emptyArray;
  }

  private int totalGrade_;
  public int getTotalGrade() {
    return totalGrade_;
  }
  public OralGrade setTotalGrade(int value) {
    totalGrade_ = value;
    bitField0_ |= 1;
    return this;
  }
  public boolean hasTotalGrade() {
    return (bitField0_ & 1) != 0;
  }
  public OralGrade clearTotalGrade() {
    totalGrade_ = 0;
    bitField0_ &= ~1;
    return this;
  }

  private String downloadUrl_;
  public String getDownloadUrl() {
    return downloadUrl_;
  }
  /**
   * Rejects null with a NullPointerException before touching any state, so a failed call leaves
   * both downloadUrl_ and bit 1 unchanged.
   */
  public OralGrade setDownloadUrl(String value) {

    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19140);
    if (proxy.isSupported) {
      return (OralGrade) proxy.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    downloadUrl_ = value;
    bitField0_ |= 1 << 1;
    return this;
  }
  public boolean hasDownloadUrl() {
    return (bitField0_ & (1 << 1)) != 0;
  }
  public OralGrade clearDownloadUrl() {
    // Clearing resets to the empty string rather than null, so a cleared field reads back as a
    // String object.
    downloadUrl_ = "";
    bitField0_ &= ~(1 << 1);
    return this;
  }

  private int oralLevel_;
  public int getOralLevel() {
    return oralLevel_;
  }
  public OralGrade setOralLevel(int value) {
    oralLevel_ = value;
    bitField0_ |= 1 << 2;
    return this;
  }
  public boolean hasOralLevel() {
    return (bitField0_ & (1 << 2)) != 0;
  }
  public OralGrade clearOralLevel() {
    oralLevel_ = 0;
    bitField0_ &= ~(1 << 2);
    return this;
  }

  /**
   * Repeated field 4 with no presence bit, so emptiness is judged by length alone. Null entries
   * are skipped when writing and when sizing.
   */
  public OralSegment[] oralSegments;

  private String vid_;
  public String getVid() {
    return vid_;
  }
  public OralGrade setVid(String value) {

    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19133);
    if (proxy.isSupported) {
      return (OralGrade) proxy.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    vid_ = value;
    bitField0_ |= 1 << 3;
    return this;
  }
  public boolean hasVid() {
    return (bitField0_ & (1 << 3)) != 0;
  }
  public OralGrade clearVid() {
    vid_ = "";
    bitField0_ &= ~(1 << 3);
    return this;
  }

  private String oralSourceData_;
  public String getOralSourceData() {
    return oralSourceData_;
  }
  public OralGrade setOralSourceData(String value) {

    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19139);
    if (proxy.isSupported) {
      return (OralGrade) proxy.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    oralSourceData_ = value;
    bitField0_ |= 1 << 4;
    return this;
  }
  public boolean hasOralSourceData() {
    return (bitField0_ & (1 << 4)) != 0;
  }
  public OralGrade clearOralSourceData() {
    oralSourceData_ = "";
    bitField0_ &= ~(1 << 4);
    return this;
  }

  private int answerPointHitRatio_;
  public int getAnswerPointHitRatio() {
    return answerPointHitRatio_;
  }
  public OralGrade setAnswerPointHitRatio(int value) {
    answerPointHitRatio_ = value;
    bitField0_ |= 1 << 5;
    return this;
  }
  public boolean hasAnswerPointHitRatio() {
    return (bitField0_ & (1 << 5)) != 0;
  }
  public OralGrade clearAnswerPointHitRatio() {
    answerPointHitRatio_ = 0;
    bitField0_ &= ~(1 << 5);
    return this;
  }

  private int bitField0_;

  public OralGrade() {
    clear();
  }

  public OralGrade clear() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19137);
    if (proxy.isSupported) {
      return (OralGrade) proxy.result;
    }
    bitField0_ = 0;
    totalGrade_ = 0;
    downloadUrl_ = "";
    oralLevel_ = 0;
    // Reuses OralSegment's shared zero-length array instead of allocating a new one on each clear.
    oralSegments = OralSegment.emptyArray();
    vid_ = "";
    oralSourceData_ = "";
    answerPointHitRatio_ = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19134).isSupported) {
      return;
    }
    if ((bitField0_ & 1) != 0) {
      output.a(1, this.totalGrade_);
    }
    if ((bitField0_ & (1 << 1)) != 0) {
      output.writeString(2, this.downloadUrl_);
    }
    if ((bitField0_ & (1 << 2)) != 0) {
      output.a(3, this.oralLevel_);
    }
    // Writes each non-null segment as its own field-4 entry, in array order. A null or empty array
    // writes nothing.
    if (this.oralSegments != null && this.oralSegments.length > 0) {
      for (int i = 0; i < this.oralSegments.length; i++) {
        OralSegment element = this.oralSegments[i];
        if (element != null) {
          output.b(4, element);
        }
      }
    }
    // Fields 5 to 7 come after the segments, so the output stays in field-number order.
    if ((bitField0_ & (1 << 3)) != 0) {
      output.writeString(5, this.vid_);
    }
    if ((bitField0_ & (1 << 4)) != 0) {
      output.writeString(6, this.oralSourceData_);
    }
    if ((bitField0_ & (1 << 5)) != 0) {
      output.a(7, this.answerPointHitRatio_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19136);
    if (proxy.isSupported) {
      return (int)proxy.result;
    }
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.totalGrade_);
    }
    if ((bitField0_ & (1 << 1)) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.downloadUrl_);
    }
    if ((bitField0_ & (1 << 2)) != 0) {
      size += CodedOutputByteBufferNano.g(3, this.oralLevel_);
    }
    // Must mirror the loop in writeTo and skip the same null elements, or the computed length will
    // disagree with the bytes written.
    if (this.oralSegments != null && this.oralSegments.length > 0) {
      for (int i = 0; i < this.oralSegments.length; i++) {
        OralSegment element = this.oralSegments[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.d(4, element);
        }
      }
    }
    if ((bitField0_ & (1 << 3)) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.vid_);
    }
    if ((bitField0_ & (1 << 4)) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.oralSourceData_);
    }
    if ((bitField0_ & (1 << 5)) != 0) {
      size += CodedOutputByteBufferNano.g(7, this.answerPointHitRatio_);
    }
    return size;
  }

  @Override
  public OralGrade mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19138);
    if (proxy.isSupported) {
      return (OralGrade) proxy.result;
    }
    int tag ;
    while (true) {
      tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.totalGrade_ = input.g();
          bitField0_ |= 1;
          break;
        }
        case 18: {
          this.downloadUrl_ = input.k();
          bitField0_ |= 1 << 1;
          break;
        }
        case 24: {
          // Values outside 0–3 are dropped. For example, with input 7 no case matches, so
          // oralLevel_ keeps its previous value and bit 2 stays as it was.
          int value = input.g();
          // only known oral levels are accepted
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.oralLevel_ = value;
              bitField0_ |= 1 << 2;
              break;
          }
          break;
        }
        case 34: {
          // Tag 34 is field 4 with wire type 2 (4*8+2). The value from WireFormatNano.b is added
          // to the current length, so segments from earlier merges are kept. With 2 existing
          // segments and a value of 3, newArray has 5 slots: the old 2 are copied and slots 2 to 4
          // are filled.
          int arrayLength = WireFormatNano.b(input, 34);
          int i = this.oralSegments == null ? 0 : this.oralSegments.length;
          OralSegment[] newArray = new OralSegment[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.oralSegments, 0, newArray, 0, i);
          }
          // Each new slot except the last is filled by readMessage and followed by a call to
          // input.a(). The final slot is read after the loop without that call, and control then
          // returns to the outer tag loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new OralSegment();
            input.readMessage(newArray[i]);
            input.a();
          }
          newArray[i] = new OralSegment();
          input.readMessage(newArray[i]);
          // The reference is swapped only after every new element is read, so an IOException
          // partway through leaves the previous array in place.
          this.oralSegments = newArray;
          break;
        }
        case 42: {
          // Tags 42 and 50 are fields 5 and 6 with wire type 2. Like tag 18, each overwrites any
          // earlier string and sets its presence bit.
          this.vid_ = input.k();
          bitField0_ |= 1 << 3;
          break;
        }
        case 50: {
          this.oralSourceData_ = input.k();
          bitField0_ |= 1 << 4;
          break;
        }
        case 56: {
          // Unlike oralLevel_, answerPointHitRatio_ takes any value read, with no range check.
          this.answerPointHitRatio_ = input.g();
          bitField0_ |= 1 << 5;
          break;
        }
        default: {
          // Any other tag goes to WireFormatNano.a. A false result ends parsing and returns the
          // fields gathered so far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static OralGrade parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19132);
    if (proxy.isSupported) {
      return (OralGrade) proxy.result;
    }
    // Builds a fresh OralGrade, so decoded segments start from an empty list instead of being
    // appended to an existing one.
    return MessageNano.mergeFrom(new OralGrade(), data);
  }

  public static OralGrade parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19135);
    if (proxy.isSupported) {
      return (OralGrade) proxy.result;
    }
    // Reads from the stream's current position into a new instance, using the same loop as
    // mergeFrom.
    return new OralGrade().mergeFrom(input);
  }
}
