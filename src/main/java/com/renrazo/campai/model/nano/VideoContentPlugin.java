/*
 * A nano protobuf message with four public fields: video and recycleVideo (both VideoStruct), a
 * repeated subtitles array of K12VideoSentence, and an evaluationOption. There is no presence
 * mask: a message field counts as present when non-null, and subtitles contributes one field-2
 * entry per non-null element. writeTo and computeSerializedSize share these checks and the same
 * field order. mergeFrom reads wire tags back and appends incoming subtitles to any it already
 * holds. clear, writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first consult
 * PatchProxy and return its result when it reports the call as supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class VideoContentPlugin extends com.google.protobuf.nano.MessageNano {
   private static volatile VideoContentPlugin[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public VideoStruct video;
   /**
    * clear sets this to K12VideoSentence.emptyArray() rather than null; writeTo still tolerates
    * null and skips null elements.
    */
   public K12VideoSentence[] subtitles;
   public VideoStruct recycleVideo;
   public EvaluationOption evaluationOption;

   public static VideoContentPlugin[] emptyArray() {
      if (_emptyArray == null) {
         // The zero-length array is created once under the InternalNano.c lock, and the volatile
         // field with the second null check keeps racing callers on the same instance.
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new VideoContentPlugin[0];
            }
         }
      }

      return _emptyArray;
   }

   public VideoContentPlugin() {
      // Because the constructor runs clear, a patched clear also decides the starting state of
      // every new instance.
      this.clear();
   }

   public VideoContentPlugin clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19584);
      if (result.isSupported) {
         return (VideoContentPlugin)result.result;
      } else {
         this.video = null;
         // The shared empty array is never written into, because mergeFrom always allocates a new
         // array before adding entries.
         this.subtitles = K12VideoSentence.emptyArray();
         this.recycleVideo = null;
         this.evaluationOption = null;
         // -1 discards any size that MessageNano cached for the earlier contents.
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19579);
      if (!result.isSupported) {
         if (this.video != null) {
            output.b(1, this.video);
         }

         // Each non-null element becomes its own field 2 entry. For {a, null, b}, two entries are
         // written and the null leaves no trace, so element positions are not kept on a round
         // trip.
         if (this.subtitles != null && this.subtitles.length > 0) {
            for(int i = 0; i < this.subtitles.length; ++i) {
               K12VideoSentence element = this.subtitles[i];
               if (element != null) {
                  output.b(2, element);
               }
            }
         }

         if (this.recycleVideo != null) {
            output.b(3, this.recycleVideo);
         }

         if (this.evaluationOption != null) {
            output.b(4, this.evaluationOption);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19580);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if (this.video != null) {
            size += CodedOutputByteBufferNano.d(1, this.video);
         }

         if (this.subtitles != null && this.subtitles.length > 0) {
            // This must skip the same null elements as writeTo, or the size would count bytes that
            // are never written.
            for(int i = 0; i < this.subtitles.length; ++i) {
               K12VideoSentence element = this.subtitles[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.d(2, element);
               }
            }
         }

         if (this.recycleVideo != null) {
            size += CodedOutputByteBufferNano.d(3, this.recycleVideo);
         }

         if (this.evaluationOption != null) {
            size += CodedOutputByteBufferNano.d(4, this.evaluationOption);
         }

         return size;
      }
   }

   @Override
   public VideoContentPlugin mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19581);
      if (result.isSupported) {
         return (VideoContentPlugin)result.result;
      } else {
         int tag;
         do {
            // The tags are 10 = 1*8+2 for video, 18 = 2*8+2 for subtitles, 26 = 3*8+2 for
            // recycleVideo and 34 = 4*8+2 for evaluationOption; a tag of 0 ends the merge.
            tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 10:
               // An existing video is reused, so merging twice fills the same VideoStruct object.
               if (this.video == null) {
                  this.video = new VideoStruct();
               }

               input.a(this.video);
               break;
            case 18:
               // Read the run of consecutive subtitle entries and append them to the existing ones
               int arrayLength = WireFormatNano.b(input, 18);
               // i starts at the current length, so new entries land after the old ones. With 2
               // held and arrayLength 3, newArray has 5 slots and indices 2 to 4 are filled.
               int i = this.subtitles == null ? 0 : this.subtitles.length;
               K12VideoSentence[] newArray = new K12VideoSentence[arrayLength + i];
               if (i != 0) {
                  System.arraycopy(this.subtitles, 0, newArray, 0, i);
               }

               // input.a() is called once more between elements. After the last element, that call
               // is left to the top of the do loop's next pass.
               while(i < newArray.length - 1) {
                  newArray[i] = new K12VideoSentence();
                  input.a(newArray[i]);
                  input.a();
                  ++i;
               }

               newArray[i] = new K12VideoSentence();
               input.a(newArray[i]);
               // The field switches to the new array only after every new slot has been filled.
               this.subtitles = newArray;
               break;
            case 26:
               if (this.recycleVideo == null) {
                  this.recycleVideo = new VideoStruct();
               }

               input.a(this.recycleVideo);
               break;
            case 34:
               if (this.evaluationOption == null) {
                  this.evaluationOption = new EvaluationOption();
               }

               input.a(this.evaluationOption);
               break;
            default:
               // Unlisted tags go to WireFormatNano.a; a false result stops the merge and keeps
               // the fields read so far.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         } while(tag != 0);

         return this;
      }
   }

   public static VideoContentPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19583);
      // Fills a fresh instance from the whole byte array through MessageNano.mergeFrom.
      return result.isSupported ? (VideoContentPlugin)result.result : (VideoContentPlugin)com.google.protobuf.nano.MessageNano.mergeFrom(new VideoContentPlugin(), data);
   }

   public static VideoContentPlugin parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19582);
      // Builds a new instance and runs this class's mergeFrom on the given stream.
      return (VideoContentPlugin)(result.isSupported ? result.result : (new VideoContentPlugin()).mergeFrom(input));
   }
}
