/*
 * Holds a picture-book page's cover image and intro as two optional nested messages, fields 1 and
 * 2, whose presence is simply whether each reference is non-null. There is no bitField0_, so
 * assigning or nulling the public fields is the whole set/clear interface. writeTo and
 * computeSerializedSize emit and count the non-null fields in field order, and mergeFrom rebuilds
 * them from the stream. A patch registered through PatchProxy can take over any of these methods
 * or parseFrom.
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

public final class PictureBookPageInfo extends MessageNano {
    /**
     * Created once on first emptyArray call; volatile so the check outside the lock sees a fully
     * built array.
     */
    private static volatile PictureBookPageInfo[] _emptyArray;
    /**
     * Passed to every PatchProxy call below so a patch can replace that method's behavior.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written as field 1 whenever non-null; null means absent.
     */
    public ImageStruct coverImg;
    /**
     * Written as field 2 whenever non-null, after coverImg.
     */
    public TextAndAudio intro;

    /**
     * Double-checked lazy init on the shared nano lock, returning the same zero-length array each
     * call.
     */
    public static PictureBookPageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PictureBookPageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PictureBookPageInfo() {
        clear();
    }

    /**
     * Drops both nested objects and sets cachedSize to -1 so a size computed before the reset is
     * not reused.
     */
    public PictureBookPageInfo clear() {
        this.coverImg = null;
        this.intro = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a patch supports the call, the body is skipped entirely.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19233).isSupported) {
            ImageStruct imageStruct = this.coverImg;
            if (imageStruct != null) {
                output.b(1, imageStruct);
            }
            TextAndAudio textAndAudio = this.intro;
            if (textAndAudio != null) {
                output.b(2, textAndAudio);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19234);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must match writeTo exactly, with the same null checks and field numbers, so the computed
        // size equals the bytes written.
        int size = super.computeSerializedSize();
        ImageStruct imageStruct = this.coverImg;
        if (imageStruct != null) {
            size += CodedOutputByteBufferNano.d(1, imageStruct);
        }
        TextAndAudio textAndAudio = this.intro;
        if (textAndAudio != null) {
            return size + CodedOutputByteBufferNano.d(2, textAndAudio);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PictureBookPageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19235);
        if (proxy.isSupported) {
            return (PictureBookPageInfo) proxy.result;
        }
        // Tag 10 is field 1 and tag 18 is field 2, each with wire type 2 (length-delimited), per
        // the protobuf tag layout of field times 8 plus wire type.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        // Other tags are skipped by parseUnknownField; a false result ends parsing
                        // and returns the message as read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Reuses an intro already present instead of replacing it, so repeated
                        // field 2 data feeds into one object.
                        if (this.intro == null) {
                            this.intro = new TextAndAudio();
                        }
                        input.a(this.intro);
                    }
                } else {
                    // Same reuse rule for coverImg: a new ImageStruct is created only when none
                    // exists yet.
                    if (this.coverImg == null) {
                        this.coverImg = new ImageStruct();
                    }
                    input.a(this.coverImg);
                }
            } else {
                // A zero tag ends the loop and returns this instance.
                return this;
            }
        }
    }

    public static PictureBookPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19236);
        if (proxy.isSupported) {
            return (PictureBookPageInfo) proxy.result;
        }
        // Parses into a fresh instance; malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PictureBookPageInfo(), data);
    }

    public static PictureBookPageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19237);
        if (proxy.isSupported) {
            return (PictureBookPageInfo) proxy.result;
        }
        return new PictureBookPageInfo().mergeFrom(input);
    }
}
