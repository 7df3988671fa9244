/*
 * Holds the leaderboard header as a nano protobuf message made only of two repeated message lists:
 * KnowledgeRaceLeaderboardHeadUser entries (field 1) and LeaderboardTabInfo entries (field 2). It
 * has no scalar fields and therefore no presence bits. clear(), which the constructor runs, points
 * both lists at shared empty arrays. writeTo and computeSerializedSize walk both lists in field
 * order and skip null elements in the same way, and mergeFrom appends each run of entries to the
 * current list. Each of these methods, and both parseFrom methods, first calls PatchProxy and
 * returns its result when the call is supported.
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

public final class KnowledgeRaceLeaderboardHead extends MessageNano {
   /**
    * Shared zero-length array, created lazily; volatile so that the double-checked creation in
    * emptyArray() is visible to other threads.
    */
   private static volatile KnowledgeRaceLeaderboardHead[] _emptyArray;
   /**
    * Field 1; each non-null element becomes one field 1 entry on output.
    */
   public KnowledgeRaceLeaderboardHeadUser[] topUserInfos;
   /**
    * Field 2, handled the same way as topUserInfos.
    */
   public LeaderboardTabInfo[] tabInfos;
   /**
    * Passed to every PatchProxy.proxy call in this class; a supported result replaces the method
    * body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Double-checked lazy creation: the second null check inside the lock stops two threads that
    * both saw null from each creating an array.
    */
   public static KnowledgeRaceLeaderboardHead[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new KnowledgeRaceLeaderboardHead[0];
            }
         }
      }

      return _emptyArray;
   }

   public KnowledgeRaceLeaderboardHead() {
      this.clear();
   }

   /**
    * With no presence bits to reset, clearing only swaps both lists for the shared empty arrays,
    * drops the cached size with -1, and returns this.
    */
   public KnowledgeRaceLeaderboardHead clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18702);
      if (result.isSupported) {
         return (KnowledgeRaceLeaderboardHead)result.result;
      } else {
         this.topUserInfos = KnowledgeRaceLeaderboardHeadUser.emptyArray();
         this.tabInfos = LeaderboardTabInfo.emptyArray();
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18698);
      if (!result.isSupported) {
         // A null or empty list writes nothing; within a list, null elements are skipped and the
         // others keep their order.
         if (this.topUserInfos != null && this.topUserInfos.length > 0) {
            for(int i = 0; i < this.topUserInfos.length; ++i) {
               KnowledgeRaceLeaderboardHeadUser element = this.topUserInfos[i];
               if (element != null) {
                  output.b(1, element);
               }
            }
         }

         if (this.tabInfos != null && this.tabInfos.length > 0) {
            for(int i = 0; i < this.tabInfos.length; ++i) {
               LeaderboardTabInfo element = this.tabInfos[i];
               if (element != null) {
                  output.b(2, element);
               }
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18699);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base class size and adds one entry per non-null element of each list,
         // mirroring writeTo so that the size matches the bytes written.
         int size = super.computeSerializedSize();
         if (this.topUserInfos != null && this.topUserInfos.length > 0) {
            for(int i = 0; i < this.topUserInfos.length; ++i) {
               KnowledgeRaceLeaderboardHeadUser element = this.topUserInfos[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.d(1, element);
               }
            }
         }

         if (this.tabInfos != null && this.tabInfos.length > 0) {
            for(int i = 0; i < this.tabInfos.length; ++i) {
               LeaderboardTabInfo element = this.tabInfos[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.d(2, element);
               }
            }
         }

         return size;
      }
   }

   @Override
   public KnowledgeRaceLeaderboardHead mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18700);
      if (result.isSupported) {
         return (KnowledgeRaceLeaderboardHead)result.result;
      } else {
         while(true) {
            while(true) {
               // Each turn switches on the next tag; tag 0 returns the message merged so far.
               int tag = input.a();
               switch (tag) {
                  case 0:
                     return this;
                  // Tag 10 is field 1 as a length-delimited message (1 << 3 | 2).
                  case 10: {
                     int arrayLength = WireFormatNano.b(input, 10);
                     // Starting at the current length makes new entries append, so merging twice
                     // concatenates the lists.
                     int i = this.topUserInfos == null ? 0 : this.topUserInfos.length;
                     KnowledgeRaceLeaderboardHeadUser[] newArray = new KnowledgeRaceLeaderboardHeadUser[i + arrayLength];
                     if (i != 0) {
                        System.arraycopy(this.topUserInfos, 0, newArray, 0, i);
                     }

                     // Reads every new slot but the last, calling input.a() after each; e.g. 0
                     // existing entries and arrayLength 3 give a 3-slot array, with slots 0 and 1
                     // read here and slot 2 after the loop without that call.
                     while(i < newArray.length - 1) {
                        newArray[i] = new KnowledgeRaceLeaderboardHeadUser();
                        input.readMessage(newArray[i]);
                        input.a();
                        ++i;
                     }

                     newArray[i] = new KnowledgeRaceLeaderboardHeadUser();
                     input.readMessage(newArray[i]);
                     this.topUserInfos = newArray;
                     break;
                  }
                  // Tag 18 is field 2 (2 << 3 | 2), grown the same way as field 1.
                  case 18: {
                     int arrayLength = WireFormatNano.b(input, 18);
                     int i = this.tabInfos == null ? 0 : this.tabInfos.length;
                     LeaderboardTabInfo[] newArray = new LeaderboardTabInfo[i + arrayLength];
                     if (i != 0) {
                        System.arraycopy(this.tabInfos, 0, newArray, 0, i);
                     }

                     while(i < newArray.length - 1) {
                        newArray[i] = new LeaderboardTabInfo();
                        input.readMessage(newArray[i]);
                        input.a();
                        ++i;
                     }

                     newArray[i] = new LeaderboardTabInfo();
                     input.readMessage(newArray[i]);
                     this.tabInfos = newArray;
                     break;
                  }
                  default:
                     // For any other tag, a false result from WireFormatNano.a stops parsing and
                     // returns what has been merged so far.
                     if (!WireFormatNano.a(input, tag)) {
                        return this;
                     }
               }
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, which reports
    * bad input as InvalidProtocolBufferNanoException.
    */
   public static KnowledgeRaceLeaderboardHead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 18701);
      return result.isSupported ? (KnowledgeRaceLeaderboardHead)result.result : (KnowledgeRaceLeaderboardHead)MessageNano.mergeFrom(new KnowledgeRaceLeaderboardHead(), data);
   }

   /**
    * Builds a fresh instance, so both lists start empty, and merges the stream into it.
    */
   public static KnowledgeRaceLeaderboardHead parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 18703);
      return result.isSupported ? (KnowledgeRaceLeaderboardHead)result.result : (new KnowledgeRaceLeaderboardHead()).mergeFrom(input);
   }
}
