/*
 * Holds a continue-level-test request as a protobuf nano message: a long test id and a nested
 * TestAnswerV2 answer. Presence of the id is tracked by one bit in bitField0_, while presence of
 * the answer is simply userAnswer being non-null. writeTo and computeSerializedSize test the same
 * conditions, so the computed size matches what is written. mergeFrom fills a cleared instance tag
 * by tag and returns at tag 0 or when an unknown field cannot be parsed. Most methods with a body
 * beyond a field access first consult PatchProxy.proxy and return its result when that result
 * reports isSupported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final  class ReqOfContinueLevelTestProcess extends MessageNano{

	// <editor-fold desc="Fields">
	private static volatile ReqOfContinueLevelTestProcess[] _emptyArray;
	// testId
		private long testId_;

		/**
		 * This public field has no presence bit, so null means absent. Assigning it directly is
		 * enough for writeTo to emit field 2.
		 */
		public TestAnswerV2 userAnswer;

	/**
	 * Only bit 0x01 is used, and it marks testId_ as set.
	 */
	private int bitField0_;
	// </editor-fold>
	public static ChangeQuickRedirect changeQuickRedirect;

	// <editor-fold desc="Methods">
	public static ReqOfContinueLevelTestProcess[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.c) {
					if (_emptyArray == null) {
						_emptyArray = new ReqOfContinueLevelTestProcess[0];
					}
				}
			}
			return _emptyArray;
		}
			public long getTestId() {
				return testId_;
			}
			/**
			 * Any long, including 0, is stored and marked present, so it is written as field 1.
			 */
			public ReqOfContinueLevelTestProcess setTestId(long value) {
				testId_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}
			public boolean hasTestId() {
				return (bitField0_ & 0x00000001) != 0;
			}
			public ReqOfContinueLevelTestProcess clearTestId() {
				testId_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}
			public ReqOfContinueLevelTestProcess() {
				clear();
			}
			public ReqOfContinueLevelTestProcess clear() {
				bitField0_ = 0;
				testId_ = 0L;
				// Setting the answer to null on clear drops field 2 from output until a new answer
				// is assigned or parsed.
				userAnswer = null;
				cachedSize = -1;
				return this;
			}
			@Override
			public void writeTo(
					CodedOutputByteBufferNano output) throws IOException {
				PatchProxyResult patchProxyResult =    PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19340);
				if (patchProxyResult.isSupported) {
					return ;
				}
				if ((bitField0_ & 0x00000001) != 0) {
					output.b(1, testId_);
				}
				// Field 2 is written whenever an answer object exists, even if the answer has no
				// fields of its own set.
				if (userAnswer != null) {
					output.b(2, userAnswer);
				}
				super.writeTo(output);
			}
			@Override
			public int computeSerializedSize() {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19341);
				if (patchProxyResult.isSupported) {
					return (int) patchProxyResult.result;
				}
				// The total adds one term for the id when its bit is set and one for the nested
				// answer when it is non-null, using the same tests as writeTo.
				int size = super.computeSerializedSize();
				if ((bitField0_ & 0x00000001) != 0) {
					size += CodedOutputByteBufferNano
							.g(1, testId_);
				}
				if (userAnswer != null) {
					size += CodedOutputByteBufferNano
							.d(2, userAnswer);
				}
				return size;
			}
			@Override
			public ReqOfContinueLevelTestProcess mergeFrom(
					com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws IOException {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19344);
				if (patchProxyResult.isSupported) {
					return (ReqOfContinueLevelTestProcess) patchProxyResult.result;
				}
				// Repeated id tags overwrite testId_, so the last occurrence wins.
				while (true) {
					int tag = input.a();
					switch (tag) {
					case 0:
						return this;
					default: {
							if (!WireFormatNano.parseUnknownField(input, tag)) {
								return this;
							}
							break;
						}
					// 8 = 1<<3|0 is the tag for field 1 in varint wire type.
					case 8: {
							testId_ = input.f();
							bitField0_ |= 0x00000001;
							break;
						}
					// 18 = 2<<3|2 is the tag for field 2 as a length-delimited nested message.
					case 18: {
							// An existing answer is reused, so a second occurrence of field 2, or
							// an answer already present before mergeFrom, is merged into the same
							// instance rather than replaced.
							if (userAnswer == null) {
								userAnswer = new TestAnswerV2();
							}
							input.readMessage(userAnswer);
							break;
						}
					}
				}
			}
			public static ReqOfContinueLevelTestProcess parseFrom(
					byte[] data)
			throws InvalidProtocolBufferNanoException {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19343);
				if (patchProxyResult.isSupported) {
					return (ReqOfContinueLevelTestProcess) patchProxyResult.result;
				}
				// Parses data into a fresh cleared instance, so userAnswer is non-null only when
				// field 2 is present.
				return MessageNano
						.mergeFrom(new ReqOfContinueLevelTestProcess(), data);
			}
			public static ReqOfContinueLevelTestProcess parseFrom(
					com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws IOException {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19342);
				if (patchProxyResult.isSupported) {
					return (ReqOfContinueLevelTestProcess) patchProxyResult.result;
				}
				return new ReqOfContinueLevelTestProcess()
						.mergeFrom(input);
			}
			// </editor-fold>
		}
