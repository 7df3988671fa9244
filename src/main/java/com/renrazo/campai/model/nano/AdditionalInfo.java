/*
 * Holds three optional text fields (title, guide and survey schema) as a nano protobuf message
 * with field numbers 1 to 3, and tracks which of them are set in one bit mask. Setters store a
 * value and set its bit. Clear methods reset the value to an empty string and drop the bit.
 * writeTo and computeSerializedSize both emit only the fields whose bit is set, so their results
 * agree. mergeFrom reads encoded input into the same fields and bits, and the static parseFrom
 * methods run it on a fresh instance; setters, serialization and parsing first ask PatchProxy
 * whether to return its result instead.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class AdditionalInfo extends com.google.protobuf.nano.MessageNano {
  /**
   * Zero-length array shared by all callers of emptyArray and created on first use; volatile lets
   * the unsynchronized first check see a fully built array.
   */
  private static volatile AdditionalInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 1 for title, 2 for guide, 4 for survey schema. A field counts as set only while
   * its bit is on, even if its string is empty.
   */
  private int bitField0_;
  private String title_;
  private String guide_;
  private String surveySchema_;

  public static AdditionalInfo[] emptyArray() {
    if(_emptyArray == null) {
      synchronized(com.google.protobuf.nano.InternalNano.c) {
        // The second check under the lock means two threads racing past the first check still
        // create only one array.
        if(_emptyArray == null) {
          _emptyArray = new AdditionalInfo[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getTitle() {
    return this.title_;
  }

  public AdditionalInfo setTitle(String value) {
    // When the proxy reports isSupported, its result replaces this setter entirely, so neither the
    // null check nor the bit update runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17754);
    if(result.isSupported) {
      return (AdditionalInfo)result.result;
    } else {
      // Null is rejected before any state changes, so title_ never receives null here; an empty
      // string is accepted and still sets the bit.
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
      }
    }
  }

  public boolean hasTitle() {
    return (this.bitField0_ & 1) != 0;
  }

  public AdditionalInfo clearTitle() {
    this.title_ = "";
    // -2 is ~1, so a mask of 7 (0b111) becomes 6 (0b110), clearing only the title bit.
    this.bitField0_ &= -2;
    return this;
  }

  public String getGuide() {
    return this.guide_;
  }

  public AdditionalInfo setGuide(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17760);
    if(result.isSupported) {
      return (AdditionalInfo)result.result;
    } else {
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.guide_ = value;
        this.bitField0_ |= 2;
        return this;
      }
    }
  }

  public boolean hasGuide() {
    return (this.bitField0_ & 2) != 0;
  }

  public AdditionalInfo clearGuide() {
    this.guide_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  public String getSurveySchema() {
    return this.surveySchema_;
  }

  public AdditionalInfo setSurveySchema(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17759);
    if(result.isSupported) {
      return (AdditionalInfo)result.result;
    } else {
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.surveySchema_ = value;
        this.bitField0_ |= 4;
        return this;
      }
    }
  }

  public boolean hasSurveySchema() {
    return (this.bitField0_ & 4) != 0;
  }

  public AdditionalInfo clearSurveySchema() {
    this.surveySchema_ = "";
    this.bitField0_ &= -5;
    return this;
  }

  public AdditionalInfo() {
    this.clear();
  }

  public AdditionalInfo clear() {
    // Zeroing the mask marks all three fields unset, and the strings are reset to empty so getters
    // return "" rather than null after construction.
    this.bitField0_ = 0;
    this.title_ = "";
    this.guide_ = "";
    this.surveySchema_ = "";
    // -1 marks the inherited cached size as not computed, so a size from earlier contents is not
    // reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17755).isSupported) {
      // Fields go out in field-number order and only when their bit is set, matching the checks in
      // computeSerializedSize so the computed size equals the bytes written.
      if((this.bitField0_ & 1) != 0) {
        output.a(1, this.title_);
      }

      if((this.bitField0_ & 2) != 0) {
        output.a(2, this.guide_);
      }

      if((this.bitField0_ & 4) != 0) {
        output.a(3, this.surveySchema_);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17757);
    if(result.isSupported) {
      return ((Integer)result.result).intValue();
    }

    // Starts from the base class size and adds one term per set field; an unset field adds nothing
    // even if its string is non-empty.
    int size = super.computeSerializedSize();
    if((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.b(1, this.title_);
    }

    if((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.guide_);
    }

    if((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.b(3, this.surveySchema_);
    }

    return size;
  }

  @Override
  public AdditionalInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17756);
    if(result.isSupported) {
      return (AdditionalInfo)result.result;
    } else {
      // Merges into the current contents: fields absent from the input keep their values, and a
      // field seen twice keeps the last one read.
      while(true) {
        int tag = input.a();
        switch(tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited type protobuf uses
        // for strings; 18 and 26 are fields 2 and 3 built the same way.
        case 10:
          this.title_ = input.k();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.guide_ = input.k();
          this.bitField0_ |= 2;
          break;
        case 26:
          this.surveySchema_ = input.k();
          this.bitField0_ |= 4;
          break;
        default:
          // Skip unknown fields; stop when the field cannot be skipped
          if(!WireFormatNano.a(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  public static AdditionalInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17761);
    if(result.isSupported) {
      return (AdditionalInfo)result.result;
    } else {
      // Parses into a new instance, so the result carries no state from earlier calls.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AdditionalInfo(), data);
    }
  }

  public static AdditionalInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17758);
    return result.isSupported?(AdditionalInfo)result.result:(new AdditionalInfo()).mergeFrom(input);
  }
}
