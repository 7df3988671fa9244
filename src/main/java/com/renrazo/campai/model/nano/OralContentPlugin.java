/*
 * Holds one content payload as a protobuf nano message and converts it to and from the wire
 * format. The payload has three nested media messages, a teacher, a repeated subtitle list and six
 * URL strings. Each string field tracks presence with one bit in bitField0_ (1, 2, 4, 8, 16, 32);
 * the setters and mergeFrom set the bit and the clear methods drop it. A nested message field
 * counts as present when it is non-null. writeTo and computeSerializedSize walk the same fields in
 * the same order under the same conditions, so the computed size matches the bytes written. The
 * string setters and the clear, serialization and parsing methods first consult PatchProxy.proxy,
 * and when isSupported is true they return its result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class OralContentPlugin extends com.google.protobuf.nano.MessageNano {
   /**
    * Shared zero-length array, created lazily by emptyArray and never replaced once set. It is
    * volatile so that the unsynchronized first check in emptyArray sees a fully published array.
    */
   private static volatile OralContentPlugin[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits for the six string fields: 1 videoFullDownUrl_, 2 videoImgDownUrl_, 4
    * audioDownUrl_, 8 callingVideoFullDownUrl_, 16 callingVideoImgDownUrl_, 32
    * callingAudioDownUrl_. Only fields whose bit is set are written or counted in the size.
    */
   private int bitField0_;
   public VideoStruct callingVideo;
   public ImageStruct callingBackImg;
   private String videoFullDownUrl_;
   private String audioDownUrl_;
   private String callingAudioDownUrl_;
   private String callingVideoFullDownUrl_;
   public K12VideoSentence[] subtitles;
   public Speaker teacher;
   private String videoImgDownUrl_;
   private String callingVideoImgDownUrl_;
   public VideoStruct video;

   /**
    * Double-checked locking: the outer test skips the lock on later calls, and the inner test
    * stops two threads that both saw null from creating separate arrays.
    */
   public static OralContentPlugin[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = com.google.protobuf.nano.InternalNano.c;
         synchronized(lock) {
            if (_emptyArray == null) {
               _emptyArray = new OralContentPlugin[0];
            }
         }
      }

      return _emptyArray;
   }

   public final String getVideoFullDownUrl() {
      return this.videoFullDownUrl_;
   }

   public final OralContentPlugin setVideoFullDownUrl(String value) {
      // When the proxy reports isSupported, its result is returned and neither the field nor its
      // bit changes. Otherwise null is rejected before any state is touched, so a failed call
      // leaves the message as it was.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18336);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.videoFullDownUrl_ = value;
         // OR-ing in 1 marks field 3 present without touching the other five bits.
         this.bitField0_ |= 1;
         return this;
      }
   }

   public final boolean hasVideoFullDownUrl() {
      return (this.bitField0_ & 1) != 0;
   }

   public final OralContentPlugin clearVideoFullDownUrl() {
      this.videoFullDownUrl_ = "";
      // -2 is every bit but bit 1, so only this field's flag is cleared. For example, bitField0_ 5
      // (bits 1 and 4) becomes 4, and writeTo then skips field 3 while still writing field 5.
      this.bitField0_ &= -2;
      return this;
   }

   public final String getVideoImgDownUrl() {
      return this.videoImgDownUrl_;
   }

   public final OralContentPlugin setVideoImgDownUrl(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18345);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.videoImgDownUrl_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public final boolean hasVideoImgDownUrl() {
      return (this.bitField0_ & 2) != 0;
   }

   public final OralContentPlugin clearVideoImgDownUrl() {
      this.videoImgDownUrl_ = "";
      // -3 masks off only bit 2, and the string is reset to "" so the getter no longer returns the
      // old value.
      this.bitField0_ &= -3;
      return this;
   }

   public final String getAudioDownUrl() {
      return this.audioDownUrl_;
   }

   public final OralContentPlugin setAudioDownUrl(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18341);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.audioDownUrl_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public final boolean hasAudioDownUrl() {
      return (this.bitField0_ & 4) != 0;
   }

   public final OralContentPlugin clearAudioDownUrl() {
      this.audioDownUrl_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public final String getCallingVideoFullDownUrl() {
      return this.callingVideoFullDownUrl_;
   }

   public final OralContentPlugin setCallingVideoFullDownUrl(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18346);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.callingVideoFullDownUrl_ = value;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public final boolean hasCallingVideoFullDownUrl() {
      return (this.bitField0_ & 8) != 0;
   }

   public final OralContentPlugin clearCallingVideoFullDownUrl() {
      this.callingVideoFullDownUrl_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public final String getCallingVideoImgDownUrl() {
      return this.callingVideoImgDownUrl_;
   }

   public final OralContentPlugin setCallingVideoImgDownUrl(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18342);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.callingVideoImgDownUrl_ = value;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public final boolean hasCallingVideoImgDownUrl() {
      return (this.bitField0_ & 16) != 0;
   }

   public final OralContentPlugin clearCallingVideoImgDownUrl() {
      this.callingVideoImgDownUrl_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public final String getCallingAudioDownUrl() {
      return this.callingAudioDownUrl_;
   }

   public final OralContentPlugin setCallingAudioDownUrl(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18347);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.callingAudioDownUrl_ = value;
         this.bitField0_ |= 32;
         return this;
      }
   }

   public final boolean hasCallingAudioDownUrl() {
      return (this.bitField0_ & 32) != 0;
   }

   public final OralContentPlugin clearCallingAudioDownUrl() {
      this.callingAudioDownUrl_ = "";
      this.bitField0_ &= -33;
      return this;
   }

   /**
    * Running clear() here means a new message starts with no presence bits, empty strings, null
    * nested messages and an empty subtitle array.
    */
   public OralContentPlugin() {
      this.clear();
   }

   public final OralContentPlugin clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18340);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else {
         this.bitField0_ = 0;
         this.video = null;
         this.subtitles = K12VideoSentence.emptyArray();
         this.videoFullDownUrl_ = "";
         this.videoImgDownUrl_ = "";
         this.audioDownUrl_ = "";
         this.teacher = null;
         this.callingVideo = null;
         this.callingVideoFullDownUrl_ = "";
         this.callingVideoImgDownUrl_ = "";
         this.callingAudioDownUrl_ = "";
         this.callingBackImg = null;
         // -1 marks the cached serialized size as not computed, because clearing changes what
         // computeSerializedSize would return.
         this.cachedSize = -1;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18338);
      // The work happens only when the proxy does not handle the call. Fields go out in ascending
      // field number, 1 through 11, followed by whatever the superclass writes.
      if (!result.isSupported) {
         VideoStruct video = this.video;
         if (video != null) {
            output.b(1, video);
         }

         K12VideoSentence[] subtitles = this.subtitles;
         if (subtitles != null && subtitles.length > 0) {
            for(int i = 0; i < this.subtitles.length; ++i) {
               K12VideoSentence sentence = this.subtitles[i];
               // Null array slots are skipped, so a subtitle array with holes serializes only its
               // non-null elements; computeSerializedSize skips the same slots.
               if (sentence != null) {
                  output.b(2, sentence);
               }
            }
         }

         // A string field is written whenever its bit is set, even if its value is empty, so
         // setting "" and clearing the field produce different bytes.
         if ((1 & this.bitField0_) != 0) {
            output.a(3, this.videoFullDownUrl_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(4, this.videoImgDownUrl_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(5, this.audioDownUrl_);
         }

         Speaker teacher = this.teacher;
         if (teacher != null) {
            output.b(6, teacher);
         }

         VideoStruct callingVideo = this.callingVideo;
         if (callingVideo != null) {
            output.b(7, callingVideo);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(8, this.callingVideoFullDownUrl_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.a(9, this.callingVideoImgDownUrl_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.a(10, this.callingAudioDownUrl_);
         }

         ImageStruct callingBackImg = this.callingBackImg;
         if (callingBackImg != null) {
            output.b(11, callingBackImg);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18339);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the superclass size and adds one term per field under exactly the
         // conditions writeTo uses. Any field added to writeTo needs a matching term here, or the
         // computed size and the written bytes disagree.
         int size = super.computeSerializedSize();
         VideoStruct video = this.video;
         if (video != null) {
            size += CodedOutputByteBufferNano.d(1, video);
         }

         K12VideoSentence[] subtitles = this.subtitles;
         if (subtitles != null && subtitles.length > 0) {
            for(int i = 0; i < this.subtitles.length; ++i) {
               K12VideoSentence sentence = this.subtitles[i];
               if (sentence != null) {
                  size += CodedOutputByteBufferNano.d(2, sentence);
               }
            }
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.videoFullDownUrl_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.videoImgDownUrl_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.audioDownUrl_);
         }

         Speaker teacher = this.teacher;
         if (teacher != null) {
            size += CodedOutputByteBufferNano.d(6, teacher);
         }

         VideoStruct callingVideo = this.callingVideo;
         if (callingVideo != null) {
            size += CodedOutputByteBufferNano.d(7, callingVideo);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(8, this.callingVideoFullDownUrl_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.b(9, this.callingVideoImgDownUrl_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.b(10, this.callingAudioDownUrl_);
         }

         ImageStruct callingBackImg = this.callingBackImg;
         if (callingBackImg != null) {
            size += CodedOutputByteBufferNano.d(11, callingBackImg);
         }

         return size;
      }
   }

   public OralContentPlugin mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18343);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else {
         while(true) {
            // Each tag is the field number shifted left by three, with the wire type in the low
            // bits. Every field here is length-delimited (type 2), so field 1 is 10, field 2 is 18
            // and so on up to field 11 at 90; tag 0 ends the loop.
            int tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 10:
               // An existing nested message is merged into rather than replaced, so a second
               // occurrence of field 1 updates the same VideoStruct.
               if (this.video == null) {
                  this.video = new VideoStruct();
               }

               input.a(this.video);
               break;
            case 18:
               // Repeated subtitles are appended, not replaced. With 2 existing entries and
               // arrayLength 3, newArray has 5 slots: slots 0 and 1 are copied over, and slots 2,
               // 3 and 4 are read from the input.
               int arrayLength = WireFormatNano.b(input, 18);
               K12VideoSentence[] subtitles = this.subtitles;
               int i = subtitles == null ? 0 : subtitles.length;
               K12VideoSentence[] newArray = new K12VideoSentence[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(this.subtitles, 0, newArray, 0, i);
               }

               // every element but the last is followed by the next repeated tag
               while(i < newArray.length - 1) {
                  newArray[i] = new K12VideoSentence();
                  input.a(newArray[i]);
                  input.a();
                  ++i;
               }

               // The last slot is filled outside the loop so that no further input.a() call
               // follows it. In the example above, the loop fills slots 2 and 3 and this line
               // fills slot 4.
               newArray[i] = new K12VideoSentence();
               input.a(newArray[i]);
               this.subtitles = newArray;
               break;
            case 26:
               // A string read from the input sets its presence bit, so writeTo re-emits it even
               // if it is empty.
               this.videoFullDownUrl_ = input.k();
               this.bitField0_ |= 1;
               break;
            case 34:
               this.videoImgDownUrl_ = input.k();
               this.bitField0_ |= 2;
               break;
            case 42:
               this.audioDownUrl_ = input.k();
               this.bitField0_ |= 4;
               break;
            case 50:
               // The same merge-into-existing rule as field 1 applies to teacher (6), callingVideo
               // (7) and callingBackImg (11).
               if (this.teacher == null) {
                  this.teacher = new Speaker();
               }

               input.a(this.teacher);
               break;
            case 58:
               if (this.callingVideo == null) {
                  this.callingVideo = new VideoStruct();
               }

               input.a(this.callingVideo);
               break;
            case 66:
               this.callingVideoFullDownUrl_ = input.k();
               this.bitField0_ |= 8;
               break;
            case 74:
               this.callingVideoImgDownUrl_ = input.k();
               this.bitField0_ |= 16;
               break;
            case 82:
               this.callingAudioDownUrl_ = input.k();
               this.bitField0_ |= 32;
               break;
            case 90:
               if (this.callingBackImg == null) {
                  this.callingBackImg = new ImageStruct();
               }

               input.a(this.callingBackImg);
               break;
            default:
               // Any other tag goes to WireFormatNano.a; when that call returns false, the loop
               // stops and the message is returned as parsed so far.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Builds a fresh message and merges the whole byte array into it through MessageNano.mergeFrom,
    * which declares InvalidProtocolBufferNanoException for malformed data.
    */
   public static OralContentPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18344);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else {
         return com.google.protobuf.nano.MessageNano.mergeFrom(new OralContentPlugin(), data);
      }
   }

   public static OralContentPlugin parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18337);
      if (result.isSupported) {
         return (OralContentPlugin)result.result;
      } else {
         // Parses from an existing input into a new message; parsing ends at tag 0 or when the
         // default branch of mergeFrom stops.
         return (new OralContentPlugin()).mergeFrom(input);
      }
   }
}
