/*
 * Holds one skill's entry in a level-test result (a test stage, a list of ExerciseLabel messages,
 * the user's level and a comment string) and converts it to and from the protobuf nano wire
 * format. The three scalar and string fields record presence in bitField0_, so writeTo and
 * computeSerializedSize emit only fields that were set or parsed, while the label array is emitted
 * element by element when non-empty. mergeFrom reads tagged fields until the tag is 0, appending
 * labels to any already held, and both parseFrom methods start from a freshly cleared instance.
 * Most methods first let a patch in changeQuickRedirect return its own result.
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

/**
 * 分级结果中的技
 */
public final class LevelTestKPSKillResult extends MessageNano
{
  private static volatile LevelTestKPSKillResult[] _emptyArray;

  /**
   * Double-checked lazy creation: the unlocked null test skips the lock once the array exists, the
   * second test inside the lock keeps two racing threads from both assigning, and the volatile
   * field lets the unlocked test see the published array.
   */
  public static LevelTestKPSKillResult[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
        {
          _emptyArray = new LevelTestKPSKillResult[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits: 0x1 for testStage_, 0x2 for userSkillLevel_, 0x4 for kPSkillAbilityComment_;
   * setters turn a bit on, the clear methods turn it off, and writeTo checks them.
   */
  private int bitField0_;
  //当前技阶段
  private int testStage_;
  //技关联知识标签
  public ExerciseLabel[] exerciseLabels;
  //用户在该技下的等级
  private int userSkillLevel_;
  //用户在改技下的能力评语
  private String kPSkillAbilityComment_;

  //当前技阶段
  public int getTestStage()
  {
    return testStage_;
  }


  //当前技阶段
  public LevelTestKPSKillResult setTestStage(int value)
  {
    testStage_ = value;
    // The bit is set even when the value is 0, so an explicitly set 0 is still written, unlike a
    // field left at its default.
    bitField0_ |= 0x00000001;
    return this;
  }


  //当前技阶段
  public boolean hasTestStage()
  {
    return (bitField0_ & 0x00000001) != 0;
  }


  //当前技阶段
  public LevelTestKPSKillResult clearTestStage()
  {
    testStage_ = 0;
    bitField0_ &= ~0x00000001;
    return this;
  }

  //用户在该技下的等级
  public int getUserSkillLevel()
  {
    return userSkillLevel_;
  }


  //用户在该技下的等级
  public LevelTestKPSKillResult setUserSkillLevel(int value)
  {
    userSkillLevel_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }


  //用户在该技下的等级
  public boolean hasUserSkillLevel()
  {
    return (bitField0_ & 0x00000002) != 0;
  }


  //用户在该技下的等级
  public LevelTestKPSKillResult clearUserSkillLevel()
  {
    userSkillLevel_ = 0;
    bitField0_ &= ~0x00000002;
    return this;
  }

  //用户在改技下的能力评语
  public String getKPSkillAbilityComment()
  {
    return kPSkillAbilityComment_;
  }


  //用户在改技下的能力评语
  public LevelTestKPSKillResult setKPSkillAbilityComment(String value)
  {
    // When a patch in changeQuickRedirect reports isSupported, its result replaces the whole body,
    // including the null check below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18916);
    if (proxyResult.isSupported)
    {
      return (LevelTestKPSKillResult) proxyResult.result;
    }
    // Null is refused rather than stored; clear and clearKPSkillAbilityComment reset to ""
    // instead.
    if (value == null)
    {
      throw new NullPointerException();
    }
    kPSkillAbilityComment_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }


  //用户在改技下的能力评语
  public boolean hasKPSkillAbilityComment()
  {
    return (bitField0_ & 0x00000004) != 0;
  }


  //用户在改技下的能力评语
  public LevelTestKPSKillResult clearKPSkillAbilityComment()
  {
    // Dropping the bit makes writeTo omit field 4 entirely rather than write an empty string.
    kPSkillAbilityComment_ = "";
    bitField0_ &= ~0x00000004;
    return this;
  }

  public LevelTestKPSKillResult()
  {
    // A new message starts with no presence bits, the shared empty label array and an empty
    // comment.
    clear();
  }

  public LevelTestKPSKillResult clear()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18917);
    if (proxyResult.isSupported)
    {
      return (LevelTestKPSKillResult) proxyResult.result;
    }
    bitField0_ = 0;
    testStage_ = 0;
    // Uses the shared zero-length array rather than null, so a fresh message has no labels without
    // a per-instance allocation; the field is public, so writeTo and computeSerializedSize still
    // test it for null.
    exerciseLabels = ExerciseLabel.emptyArray();
    userSkillLevel_ = 0;
    kPSkillAbilityComment_ = "";
    // -1 marks the cached serialized size as not yet computed, so a size from before clear is not
    // reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18913);
    if (proxyResult.isSupported)
    {
      return;
    }
    // Field numbers here (1 stage, 2 labels, 3 level, 4 comment) must match the tags mergeFrom
    // switches on: each tag is field number times 8 plus the wire type, e.g. 3*8+0 = 24 and 4*8+2
    // = 34.
    if ((bitField0_ & 0x00000001) != 0)
    {
      output.a(1, this.testStage_);
    }
    if (this.exerciseLabels != null && this.exerciseLabels.length > 0)
    {
      for (int i = 0; i < this.exerciseLabels.length; i++)
      {
        ExerciseLabel element = this.exerciseLabels[i];
        // Null slots are skipped, so a label array {a, null, b} writes two field-2 entries.
        if (element != null)
        {
          output.b(2, element);
        }
      }
    }
    if ((bitField0_ & 0x00000002) != 0)
    {
      output.a(3, this.userSkillLevel_);
    }
    if ((bitField0_ & 0x00000004) != 0)
    {
      output.writeString(4, this.kPSkillAbilityComment_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18914);
    if (proxyResult.isSupported)
    {
      return (Integer) proxyResult.result;
    }
    // Each branch mirrors a branch of writeTo with the same condition; changing one side without
    // the other makes the computed size disagree with the bytes written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0)
    {
      size += CodedOutputByteBufferNano
              .g(1, this.testStage_);
    }
    if (this.exerciseLabels != null && this.exerciseLabels.length > 0)
    {
      for (int i = 0; i < this.exerciseLabels.length; i++)
      {
        ExerciseLabel element = this.exerciseLabels[i];
        if (element != null)
        {
          size += CodedOutputByteBufferNano
                  .d(2, element);
        }
      }
    }
    if ((bitField0_ & 0x00000002) != 0)
    {
      size += CodedOutputByteBufferNano
              .g(3, this.userSkillLevel_);
    }
    if ((bitField0_ & 0x00000004) != 0)
    {
      size += CodedOutputByteBufferNano
              .computeStringSize(4, this.kPSkillAbilityComment_);
    }
    return size;
  }

  @Override
  public LevelTestKPSKillResult mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18918);
    if (proxyResult.isSupported)
    {
      return (LevelTestKPSKillResult) proxyResult.result;
    }
    while (true)
    {
      int tag = input.a();
      // Java matches case labels by value, so listing default first does not stop 8, 18, 24 or 34
      // from matching; tag 0 ends the loop and returns this.
      switch (tag)
      {
        case 0:
          return this;
        default:
        {
          // For a tag this class does not handle, a false result from WireFormatNano.a ends
          // parsing with the fields read so far kept.
          if (!WireFormatNano.a(input, tag))
          {
            return this;
          }
          break;
        }
        case 8:
        {
          int value = input.g();
          // Only stages 0 to 4 are stored; any other number reaches continue, which restarts the
          // outer while loop without touching testStage_ or its bit, so 3 is kept while 7 is
          // dropped.
          switch (value)
          {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.testStage_ = value;
              bitField0_ |= 0x00000001;
              break;
            default:
              continue;
          }
          break;
        }
        case 18:
        {
          int arrayLength = WireFormatNano
                  .b(input, 18);
          // New labels are appended after those already held. Example: 2 existing labels and
          // arrayLength 3 give a 5-slot array; slots 0 and 1 are copied, slots 2 and 3 are read in
          // the loop with an input.a() call after each, and slot 4 is read after the loop without
          // one.
          int i = this.exerciseLabels == null ? 0 : this.exerciseLabels.length;
          ExerciseLabel[] newArray =
                  new ExerciseLabel[i + arrayLength];
          if (i != 0)
          {
            System.arraycopy(this.exerciseLabels, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++)
          {
            newArray[i] = new ExerciseLabel();
            input.readMessage(newArray[i]);
            input.a();
          }
          newArray[i] = new ExerciseLabel();
          input.readMessage(newArray[i]);
          this.exerciseLabels = newArray;
          break;
        }
        case 24:
        {
          int value = input.g();
          // Levels 0 to 3 are stored; 4 or more, or a negative value, is discarded the same way as
          // an unknown stage.
          switch (value)
          {
            case 0:
            case 1:
            case 2:
            case 3:
              this.userSkillLevel_ = value;
              bitField0_ |= 0x00000002;
              break;
            default:
              continue;
          }
          break;
        }
        case 34:
        {
          // The comment's content is not checked, and a later tag 34 overwrites an earlier one.
          this.kPSkillAbilityComment_ = input.k();
          bitField0_ |= 0x00000004;
          break;
        }
      }
    }
  }

  public static LevelTestKPSKillResult parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18919);
    if (proxyResult.isSupported)
    {
      return (LevelTestKPSKillResult) proxyResult.result;
    }
    // Parses the whole byte array into a new, cleared instance through MessageNano.mergeFrom.
    return MessageNano.mergeFrom(new LevelTestKPSKillResult(), data);
  }

  public static LevelTestKPSKillResult parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18915);
    if (proxyResult.isSupported)
    {
      return (LevelTestKPSKillResult) proxyResult.result;
    }
    // Merges from the current position of input into a fresh instance, so no earlier state carries
    // over.
    return new LevelTestKPSKillResult().mergeFrom(input);
  }

  /**
   * Static patch hook read by each PatchProxy.proxy call here; when the result reports
   * isSupported, the method returns it instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
