/*
 * Holds an exercise's three text fields, a difficulty number, two optional audio sub-messages and
 * a repeated list of rich-text items, and converts them to and from protocol buffer wire format.
 * The four scalar fields record presence in bitField0_. Setters set those bits, clear methods
 * unset them, and writeTo and computeSerializedSize emit only the fields whose bits are set. The
 * sub-message and list fields are public and count as present when non-null or non-empty.
 * mergeFrom fills an existing instance, and the parseFrom helpers run it on a fresh one; several
 * methods first consult PatchProxy and return its result whenever it reports the call as
 * supported.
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

public final class ExerciseMeta extends MessageNano {
  /**
   * Shared zero-length array returned by emptyArray; volatile so a thread that reads it as
   * non-null also sees the finished array.
   */
  private static volatile ExerciseMeta[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 1 intro, 2 tips, 4 explanation, 8 difficulty; a field whose bit is clear holds
   * its default and is not serialized.
   */
  private int bitField0_;
  private String intro_;
  private String tips_;
  private String explanation_;
  private int difficulty_;
  public AudioStruct introAudio;
  public AudioStruct tipsAudio;
  public RichText[] richExplanation;

  /**
   * Lazily creates the shared empty array with double-checked locking on InternalNano.c, so all
   * callers after the first get the same instance.
   */
  public static ExerciseMeta[] emptyArray() {
    if(_emptyArray == null) {
      synchronized(InternalNano.c) {
        if(_emptyArray == null) {
          _emptyArray = new ExerciseMeta[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getIntro() {
    return this.intro_;
  }

  public ExerciseMeta setIntro(String intro) {
    // When PatchProxy reports the call as supported, its result is returned and the null check and
    // field update below do not run.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{intro}, this, changeQuickRedirect, false, 17994);
    if (result.isSupported) return (ExerciseMeta) result.result;
    // Null is rejected with an exception, so this setter never stores null in intro_.
    if(intro == null) {
      throw new NullPointerException();
    } else {
      this.intro_ = intro;
      this.bitField0_ |= 1;
      return this;
    }
  }

  public boolean hasIntro() {
    return (this.bitField0_ & 1) != 0;
  }

  public ExerciseMeta clearIntro() {
    this.intro_ = "";
    // -2 is ~1, so only the intro bit is cleared; for example bitField0_ 11 (intro, tips,
    // difficulty) becomes 10.
    this.bitField0_ &= -2;
    return this;
  }

  public String getTips() {
    return this.tips_;
  }

  public ExerciseMeta setTips(String tips) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 18002);
    if (result.isSupported) return (ExerciseMeta) result.result;
    if(tips == null) {
      throw new NullPointerException();
    } else {
      this.tips_ = tips;
      this.bitField0_ |= 2;
      return this;
    }
  }

  public boolean hasTips() {
    return (this.bitField0_ & 2) != 0;
  }

  public ExerciseMeta clearTips() {
    this.tips_ = "";
    // -3 is ~2; for example 11 & -3 gives 9, leaving intro and difficulty marked present.
    this.bitField0_ &= -3;
    return this;
  }

  public String getExplanation() {
    return this.explanation_;
  }

  public ExerciseMeta setExplanation(String explanation) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{explanation}, this, changeQuickRedirect, false, 17995);
    if (result.isSupported) return (ExerciseMeta) result.result;
    if(explanation == null) {
      throw new NullPointerException();
    } else {
      this.explanation_ = explanation;
      this.bitField0_ |= 4;
      return this;
    }
  }

  public boolean hasExplanation() {
    return (this.bitField0_ & 4) != 0;
  }

  public ExerciseMeta clearExplanation() {
    this.explanation_ = "";
    // -5 is ~4, which drops only the explanation bit and leaves the others as they were.
    this.bitField0_ &= -5;
    return this;
  }

  public int getDifficulty() {
    return this.difficulty_;
  }

  /**
   * Any int, including 0, is stored and marked present, so an explicitly set 0 is written on
   * output while a cleared 0 is not.
   */
  public ExerciseMeta setDifficulty(int difficulty) {
    this.difficulty_ = difficulty;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasDifficulty() {
    return (this.bitField0_ & 8) != 0;
  }

  public ExerciseMeta clearDifficulty() {
    this.difficulty_ = 0;
    this.bitField0_ &= -9;
    return this;
  }

  /**
   * Starting from clear() gives every field its default and cachedSize -1 before first use.
   */
  public ExerciseMeta() {
    this.clear();
  }

  /**
   * Resets to the same state as a new instance: no presence bits, empty strings, null audio and a
   * zero-length list rather than null; cachedSize -1 marks the size as not yet computed, so the
   * next size query recomputes it.
   */
  public ExerciseMeta clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17996);
    if (result.isSupported) return (ExerciseMeta) result.result;
    this.bitField0_ = 0;
    this.intro_ = "";
    this.tips_ = "";
    this.explanation_ = "";
    this.difficulty_ = 0;
    this.introAudio = null;
    this.tipsAudio = null;
    this.richExplanation = RichText.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17997).isSupported) return;
    // Scalars are written only when their presence bit is set, in field-number order 1 to 4, so a
    // field left at its default by clear or a clear method is omitted.
    if((this.bitField0_ & 1) != 0) {
      output.a(1, this.intro_);
    }

    if((this.bitField0_ & 2) != 0) {
      output.a(2, this.tips_);
    }

    if((this.bitField0_ & 4) != 0) {
      output.a(3, this.explanation_);
    }

    if((this.bitField0_ & 8) != 0) {
      output.a(4, this.difficulty_);
    }

    // Sub-messages have no presence bit; null means absent and any non-null instance is written,
    // even one with no fields set.
    if(this.introAudio != null) {
      output.b(5, this.introAudio);
    }

    if(this.tipsAudio != null) {
      output.b(6, this.tipsAudio);
    }

    // Each non-null element is written under field 7 in array order; null slots are skipped, and
    // the same skip in computeSerializedSize keeps the two in step.
    if(this.richExplanation != null && this.richExplanation.length > 0) {
      for(int i = 0; i < this.richExplanation.length; ++i) {
        RichText text = this.richExplanation[i];
        if(text != null) {
          output.b(7, text);
        }
      }
    }

    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17998);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Must test exactly the same conditions as writeTo, field by field, or the size cached from
    // this result would not match the bytes written.
    int size = super.computeSerializedSize();
    if((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.b(1, this.intro_);
    }

    if((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.tips_);
    }

    if((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.b(3, this.explanation_);
    }

    if((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.g(4, this.difficulty_);
    }

    if(this.introAudio != null) {
      size += CodedOutputByteBufferNano.d(5, this.introAudio);
    }

    if(this.tipsAudio != null) {
      size += CodedOutputByteBufferNano.d(6, this.tipsAudio);
    }

    if(this.richExplanation != null && this.richExplanation.length > 0) {
      for(int i = 0; i < this.richExplanation.length; ++i) {
        RichText text = this.richExplanation[i];
        if(text != null) {
          size += CodedOutputByteBufferNano.d(7, text);
        }
      }
    }

    return size;
  }

  @Override
  public ExerciseMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18000);
    if (result.isSupported) return (ExerciseMeta) result.result;

    while(true) {
      // Tags follow protobuf's (field number << 3) | wire type rule: 10, 18 and 26 are fields 1 to
      // 3 length-delimited, 32 is field 4 as a varint, and 42, 50 and 58 are fields 5 to 7
      // length-delimited; a tag of 0 returns this.
      int tag = input.a();
      if (tag == 0) {
        return this;
      } else {
        int count;
        RichText[] current;
        switch(tag) {
        case 10:
          // A later occurrence overwrites an earlier one, and the presence bit is set even when
          // the value read equals the default.
          this.intro_ = input.k();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.tips_ = input.k();
          this.bitField0_ |= 2;
          break;
        case 26:
          this.explanation_ = input.k();
          this.bitField0_ |= 4;
          break;
        case 32:
          this.difficulty_ = input.g();
          this.bitField0_ |= 8;
          break;
        case 42:
          // An existing sub-message is reused rather than replaced, so a second occurrence is
          // merged into the first instead of discarding it.
          if(this.introAudio == null) {
            this.introAudio = new AudioStruct();
          }

          input.a(this.introAudio);
          break;
        case 50:
          if(this.tipsAudio == null) {
            this.tipsAudio = new AudioStruct();
          }

          input.a(this.tipsAudio);
          break;
        case 58:
          // Items are appended: the array is rebuilt with room for count more after the existing
          // ones. For example, with 2 existing items and count 3, texts has length 5, the loop
          // fills slots 2 and 3, and slot 4 is filled after the loop.
          count = WireFormatNano.b(input, 58);
          current = this.richExplanation;
          int index = current == null?0:current.length;
          RichText[] texts = new RichText[index + count];
          if(index != 0) {
            System.arraycopy(this.richExplanation, 0, texts, 0, index);
          }

          // The extra input.a() call runs between consecutive elements but not after the last one,
          // because the outer loop calls it again at the top of its next pass.
          while(index < texts.length - 1) {
            texts[index] = new RichText();
            input.a(texts[index]);
            input.a();
            ++index;
          }

          texts[index] = new RichText();
          input.a(texts[index]);
          this.richExplanation = texts;
          break;
        default:
          // Any other tag goes to WireFormatNano.a, and parsing returns at the first one for which it returns
          // false.
          if(!WireFormatNano.a(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  /**
   * Builds a fresh instance and merges the whole array into it through MessageNano.mergeFrom;
   * malformed data surfaces as the declared InvalidProtocolBufferNanoException.
   */
  public static ExerciseMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18001);
    if (result.isSupported) {
      return (ExerciseMeta) result.result;
    }
    return MessageNano.mergeFrom(new ExerciseMeta(), data);
  }

  /**
   * Unlike calling mergeFrom on an existing object, this starts from an empty instance, so no
   * earlier values or list items carry over.
   */
  public static ExerciseMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17999);
    if (result.isSupported) {
      return (ExerciseMeta) result.result;
    }
    return (new ExerciseMeta()).mergeFrom(input);
  }
}
