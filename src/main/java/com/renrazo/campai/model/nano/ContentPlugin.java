/*
 * Holds one content plugin message in nano protobuf form. The message has a plugin type and an id,
 * each tracked by a bit in bitField0_, plus an optional progress submessage and up to seven
 * content submessages whose presence is just a non-null reference. The constructor calls clear(),
 * so every instance starts with defaults. writeTo and computeSerializedSize walk the same fields
 * under the same presence tests, in ascending field-number order. mergeFrom reads tags until the
 * input ends, and the two parseFrom methods run it on a fresh instance. Several public methods
 * first offer the call to PatchProxy and return its result instead when it reports isSupported.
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

public final class ContentPlugin extends MessageNano {
   /**
    * Shared zero-length array handed out by emptyArray(). It is volatile so a thread that sees it
    * non-null also sees the finished array.
    */
   private static volatile ContentPlugin[] _emptyArray;
   /**
    * Static, so one value is passed to every PatchProxy.proxy call made by any instance of this
    * class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public VideoContentPlugin videoPluginContent;
   public ExerciseContentPlugin exercisePluginContent;
   public ClockInPlugin clockinPluginContent;
   /**
    * Field 104 reuses the VideoContentPlugin type, so it has the same wire layout as
    * videoPluginContent (field 101) but is kept in its own slot.
    */
   public VideoContentPlugin vocabularyGamePluginContent;
   public OralContentPlugin oralGamePluginContent;
   public RewardPlugin rewardPluginContent;
   public ChallengeExercisePlugin challengeExercisePluginContent;
   /**
    * Presence bits: 1 marks pluginType_ and 2 marks pluginId_. The submessage fields have no bit
    * and count as present whenever they are non-null.
    */
   private int bitField0_;
   private int pluginType_;
   public PluginProgress progress;
   private String pluginId_;

   /**
    * Creates the shared array at most once. The outer null check skips the lock on later calls,
    * and the inner check, made while holding the lock on InternalNano.c, stops two racing threads
    * from each creating one.
    */
   public static ContentPlugin[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ContentPlugin[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getPluginType() {
      return this.pluginType_;
   }

   /**
    * Accepts any int, while mergeFrom only stores 0 through 8. Setting bit 1 makes writeTo emit
    * field 1 even when the value is 0.
    */
   public ContentPlugin setPluginType(int pluginType) {
      this.pluginType_ = pluginType;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasPluginType() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * -2 is ~1, so the AND clears only the type bit; for example, bitField0_ 3 becomes 2 and
    * pluginId_ stays marked.
    */
   public ContentPlugin clearPluginType() {
      this.pluginType_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getPluginId() {
      return this.pluginId_;
   }

   public ContentPlugin setPluginId(String pluginId) {
      // When the patch proxy handles the call, its result is returned and nothing below runs.
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{pluginId}, this, changeQuickRedirect, false, 17939);
      if (patchResult.isSupported) {
         return (ContentPlugin)patchResult.result;
      } else if (pluginId == null) {
         throw new NullPointerException();
      } else {
         this.pluginId_ = pluginId;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasPluginId() {
      return (this.bitField0_ & 2) != 0;
   }

   public ContentPlugin clearPluginId() {
      this.pluginId_ = "";
      // -3 is ~2, so only the id bit is cleared; for example, 3 becomes 1.
      this.bitField0_ &= -3;
      return this;
   }

   public ContentPlugin() {
      this.clear();
   }

   /**
    * Drops submessage references instead of clearing them in place, so a submessage object held
    * elsewhere is left as it was.
    */
   public ContentPlugin clear() {
      this.bitField0_ = 0;
      this.pluginType_ = 0;
      this.progress = null;
      this.pluginId_ = "";
      this.videoPluginContent = null;
      this.exercisePluginContent = null;
      this.clockinPluginContent = null;
      this.vocabularyGamePluginContent = null;
      this.oralGamePluginContent = null;
      this.rewardPluginContent = null;
      this.challengeExercisePluginContent = null;
      // -1 marks the cached serialized size as unknown, so the next size request recomputes it.
      this.cachedSize = -1;
      return this;
   }

   /**
    * Writes present fields in the order 1, 2, 3, then 101 to 107, and then lets the base class
    * write. Its presence tests must match computeSerializedSize exactly.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17937).isSupported) {
         return;
      }

      // Presence is decided by the bit, not the value, so an explicitly set 0 is still written.
      if ((this.bitField0_ & 1) != 0) {
         output.a(1, this.pluginType_);
      }

      PluginProgress progressValue;
      if ((progressValue = this.progress) != null) {
         output.b(2, progressValue);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.a(3, this.pluginId_);
      }

      VideoContentPlugin videoContent;
      if ((videoContent = this.videoPluginContent) != null) {
         output.b(101, videoContent);
      }

      ExerciseContentPlugin exerciseContent;
      if ((exerciseContent = this.exercisePluginContent) != null) {
         output.b(102, exerciseContent);
      }

      ClockInPlugin clockinContent;
      if ((clockinContent = this.clockinPluginContent) != null) {
         output.b(103, clockinContent);
      }

      // Reuses the videoContent local for field 104, because both fields share the
      // VideoContentPlugin type.
      if ((videoContent = this.vocabularyGamePluginContent) != null) {
         output.b(104, videoContent);
      }

      OralContentPlugin oralContent;
      if ((oralContent = this.oralGamePluginContent) != null) {
         output.b(105, oralContent);
      }

      RewardPlugin rewardContent;
      if ((rewardContent = this.rewardPluginContent) != null) {
         output.b(106, rewardContent);
      }

      ChallengeExercisePlugin challengeContent;
      if ((challengeContent = this.challengeExercisePluginContent) != null) {
         output.b(107, challengeContent);
      }

      super.writeTo(output);
   }

   public int computeSerializedSize() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17938);
      if (patchResult.isSupported) {
         return (Integer)patchResult.result;
      } else {
         // Starts from the base class size and adds each field under the same tests writeTo uses.
         // Any mismatch would make the computed length disagree with the bytes actually written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.pluginType_);
         }

         PluginProgress progressValue;
         if ((progressValue = this.progress) != null) {
            size += CodedOutputByteBufferNano.d(2, progressValue);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.pluginId_);
         }

         VideoContentPlugin videoContent;
         if ((videoContent = this.videoPluginContent) != null) {
            size += CodedOutputByteBufferNano.d(101, videoContent);
         }

         ExerciseContentPlugin exerciseContent;
         if ((exerciseContent = this.exercisePluginContent) != null) {
            size += CodedOutputByteBufferNano.d(102, exerciseContent);
         }

         ClockInPlugin clockinContent;
         if ((clockinContent = this.clockinPluginContent) != null) {
            size += CodedOutputByteBufferNano.d(103, clockinContent);
         }

         if ((videoContent = this.vocabularyGamePluginContent) != null) {
            size += CodedOutputByteBufferNano.d(104, videoContent);
         }

         OralContentPlugin oralContent;
         if ((oralContent = this.oralGamePluginContent) != null) {
            size += CodedOutputByteBufferNano.d(105, oralContent);
         }

         RewardPlugin rewardContent;
         if ((rewardContent = this.rewardPluginContent) != null) {
            size += CodedOutputByteBufferNano.d(106, rewardContent);
         }

         ChallengeExercisePlugin challengeContent;
         if ((challengeContent = this.challengeExercisePluginContent) != null) {
            size += CodedOutputByteBufferNano.d(107, challengeContent);
         }

         return size;
      }
   }

   public ContentPlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17942);
      if (patchResult.isSupported) {
         return (ContentPlugin)patchResult.result;
      } else {
         ContentPlugin result;
         // Each pass reads one tag, which is (field number << 3) | wire type. So 8 is field 1 as a
         // varint, 18 and 26 are fields 2 and 3 length-delimited, and 810 is (101 << 3) | 2,
         // running up to 858 for field 107.
         while(true) {
            int tag;
            // A tag of 0 means the input is used up and ends parsing normally.
            if ((tag = input.a()) != 0) {
               if (tag == 8) {
                  int value;
                  // unknown plugin types are skipped
                  switch(value = input.g()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                     // Values 0 to 8 are stored and set bit 1. A value such as 9 is read and
                     // dropped, leaving any earlier type and its bit as they were.
                     this.pluginType_ = value;
                     this.bitField0_ |= 1;
                  default:
                     continue;
                  }
               }

               if (tag == 18) {
                  // An existing submessage is reused, so a repeated field 2 merges into the
                  // earlier one rather than replacing it.
                  if (this.progress == null) {
                     this.progress = new PluginProgress();
                  }

                  input.a(this.progress);
               } else if (tag == 26) {
                  // A later field 3 overwrites an earlier one, because strings are replaced, not
                  // merged.
                  this.pluginId_ = input.k();
                  this.bitField0_ |= 2;
               } else if (tag == 810) {
                  if (this.videoPluginContent == null) {
                     this.videoPluginContent = new VideoContentPlugin();
                  }

                  input.a(this.videoPluginContent);
               } else if (tag == 818) {
                  if (this.exercisePluginContent == null) {
                     this.exercisePluginContent = new ExerciseContentPlugin();
                  }

                  input.a(this.exercisePluginContent);
               } else if (tag == 826) {
                  if (this.clockinPluginContent == null) {
                     this.clockinPluginContent = new ClockInPlugin();
                  }

                  input.a(this.clockinPluginContent);
               } else if (tag == 834) {
                  if (this.vocabularyGamePluginContent == null) {
                     this.vocabularyGamePluginContent = new VideoContentPlugin();
                  }

                  input.a(this.vocabularyGamePluginContent);
               } else if (tag == 842) {
                  if (this.oralGamePluginContent == null) {
                     this.oralGamePluginContent = new OralContentPlugin();
                  }

                  input.a(this.oralGamePluginContent);
               } else if (tag == 850) {
                  if (this.rewardPluginContent == null) {
                     this.rewardPluginContent = new RewardPlugin();
                  }

                  input.a(this.rewardPluginContent);
               } else if (tag == 858) {
                  if (this.challengeExercisePluginContent == null) {
                     this.challengeExercisePluginContent = new ChallengeExercisePlugin();
                  }

                  input.a(this.challengeExercisePluginContent);
               } else {
                  // Unrecognized tags go to WireFormatNano.a. A false return stops the loop and
                  // returns what has been merged so far.
                  if (!WireFormatNano.a(input, tag)) {
                     result = this;
                     break;
                  }
               }
            } else {
               result = this;
               break;
            }
         }

         return result;
      }
   }

   public static ContentPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 17940);
      // Fills a new instance through MessageNano.mergeFrom, which reports malformed bytes as
      // InvalidProtocolBufferNanoException.
      return patchResult.isSupported ? (ContentPlugin)patchResult.result : (ContentPlugin)MessageNano.mergeFrom(new ContentPlugin(), data);
   }

   public static ContentPlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 17941);
      // Parses from the stream's current position into a new instance, so nothing from earlier
      // data carries over as it would with mergeFrom on an existing object.
      return patchResult.isSupported ? (ContentPlugin)patchResult.result : (new ContentPlugin()).mergeFrom(input);
   }
}
