/*
 * Holds two repeated lists of Option messages and a Long-to-Long map, and converts them to and
 * from the protobuf wire format: stem options at field 1, match options at field 2 and the map at
 * field 3. Presence depends on content, not on bits. writeTo and computeSerializedSize skip empty
 * arrays, null array elements and a null map, and they must skip the same things so that the
 * counted size matches the bytes written. mergeFrom appends each batch of Options it reads to the
 * existing arrays instead of replacing them. clear, run by the constructor, resets both arrays to
 * Option.emptyArray() and the map to null.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class MatchOption extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile MatchOption[] _emptyArray;
    /**
     * Public and directly assignable; null elements are allowed and are skipped by writeTo and
     * computeSerializedSize.
     */
    public Option[] matchOptions;
    /**
     * Null after clear; written and counted only when non-null.
     */
    public Map<Long, Long> matchRelations;
    public Option[] stemOptions;

    /**
     * Double-checked under the InternalNano.c lock so that concurrent first calls create a single
     * shared array.
     */
    public static MatchOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MatchOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public MatchOption() {
        clear();
    }

    /**
     * clear itself goes through PatchProxy, and the constructor calls it, so a supported patch
     * result replaces construction-time initialization as well.
     */
    public MatchOption clear() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18944);
        if (proxyResult.isSupported) {
            return (MatchOption) proxyResult.result;
        }
        // The arrays go back to Option.emptyArray() while the map goes back to null; writeTo
        // treats each of these as absent.
        stemOptions = Option.emptyArray();
        matchOptions = Option.emptyArray();
        matchRelations = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18945);
        if (proxyResult.isSupported) {
            return;
        }
        Option[] stems = this.stemOptions;
        int matchIndex = 0;
        if (stems != null && stems.length > 0) {
            int stemIndex = 0;
            // Each pass re-reads this.stemOptions for the bound, and a null element is skipped
            // rather than written, so the stem count on the wire can be lower than the array
            // length.
            while (true) {
                Option[] currentStems = this.stemOptions;
                if (stemIndex >= currentStems.length) {
                    break;
                }
                Option option = currentStems[stemIndex];
                if (option != null) {
                    output.b(1, option);
                }
                stemIndex++;
            }
        }

        Option[] matches = this.matchOptions;
        if (matches != null && matches.length > 0) {
            while (true) {
                Option[] currentMatches = this.matchOptions;
                if (matchIndex >= currentMatches.length) {
                    break;
                }
                Option matchOption = currentMatches[matchIndex];
                if (matchOption != null) {
                    output.b(2, matchOption);
                }
                matchIndex++;
            }
        }

        Map<Long, Long> map = this.matchRelations;
        if (map != null) {
            // Entries go out under field number 3, matching tag 26 = (3 << 3) | 2 that mergeFrom
            // recognizes.
            InternalNano.a(output, map, 3, 3, 3);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo step by step: it takes the superclass size, adds one term per non-null stem
     * option and one per non-null match option, then adds the map term when the map is non-null. A
     * field added to writeTo without a matching term here would make the two disagree.
     */
    @Override
    public int computeSerializedSize() {
        int size;
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18946);
        int matchIndex = 0;
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        int baseSize = super.computeSerializedSize();
        Option[] stems = this.stemOptions;

        // Both branches start size at baseSize; the loop only adds to it.
        if (stems != null && stems.length > 0) {
            size = baseSize;
            int stemIndex = 0;
            while (true) {
                Option[] currentStems = this.stemOptions;
                if (stemIndex >= currentStems.length) {
                    break;
                }
                Option option = currentStems[stemIndex];
                if (option != null) {
                    size += CodedOutputByteBufferNano.d(1, option);
                }
                stemIndex++;
            }
        } else {
            size = baseSize;
        }

        Option[] matches = this.matchOptions;
        if (matches != null && matches.length > 0) {
            while (true) {
                Option[] currentMatches = this.matchOptions;
                if (matchIndex >= currentMatches.length) {
                    break;
                }
                Option matchOption = currentMatches[matchIndex];
                if (matchOption != null) {
                    size += CodedOutputByteBufferNano.d(2, matchOption);
                }
                matchIndex++;
            }
        }

        Map<Long, Long> map = this.matchRelations;
        if (map != null) {
            return size + InternalNano.a(map, 3, 3, 3);
        }
        return size;
    }

    /**
     * Tag 10 = (1 << 3) | 2 appends stem options, 18 = (2 << 3) | 2 appends match options, 26 = (3
     * << 3) | 2 merges into the map, and 0 ends the loop. mapFactory is fetched once per call and
     * reused for every map entry.
     */
    @Override
    public MatchOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18948);
        if (proxyResult.isSupported) {
            return (MatchOption) proxyResult.result;
        }
        MapFactories.MapFactory mapFactory = MapFactories.a();
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag == 10) {
                    int count = WireFormatNano.b(input, 10);
                    Option[] stems = this.stemOptions;
                    int length = stems == null ? 0 : stems.length;
                    // Example: with 2 stems already present and count 3, mergedStems has 5 slots.
                    // Slots 0 and 1 are copied, the loop fills slots 2 and 3, each followed by
                    // input.a(), and slot 4 is filled after the loop, so input.a() runs count - 1
                    // = 2 times between the 3 new elements.
                    Option[] mergedStems = new Option[count + length];
                    if (length != 0) {
                        System.arraycopy(this.stemOptions, 0, mergedStems, 0, length);
                    }
                    while (length < mergedStems.length - 1) {
                        mergedStems[length] = new Option();
                        input.a(mergedStems[length]);
                        // Its return value is discarded; count alone decides how many Options are
                        // read.
                        input.a();
                        length++;
                    }
                    // The last new element has no input.a() after it, so the next input.a()
                    // happens at the top of the outer loop, where its result is used as the tag.
                    mergedStems[length] = new Option();
                    input.a(mergedStems[length]);
                    this.stemOptions = mergedStems;
                } else if (tag == 18) {
                    // Same append pattern as the stem branch, applied to matchOptions.
                    int matchCount = WireFormatNano.b(input, 18);
                    Option[] matches = this.matchOptions;
                    int matchLength = matches == null ? 0 : matches.length;
                    Option[] mergedMatches = new Option[matchCount + matchLength];
                    if (matchLength != 0) {
                        System.arraycopy(this.matchOptions, 0, mergedMatches, 0, matchLength);
                    }
                    while (matchLength < mergedMatches.length - 1) {
                        mergedMatches[matchLength] = new Option();
                        input.a(mergedMatches[matchLength]);
                        input.a();
                        matchLength++;
                    }
                    mergedMatches[matchLength] = new Option();
                    input.a(mergedMatches[matchLength]);
                    this.matchOptions = mergedMatches;
                } else if (tag != 26) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // The field is replaced by whatever InternalNano.a returns for the current map
                    // (null after clear) and the shared mapFactory; a later tag 26 passes in the
                    // map returned earlier.
                    this.matchRelations = InternalNano.a(input, this.matchRelations, mapFactory,
                            3, 3, null, 8, 16);
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Starts from a new instance, so both arrays begin empty and the map begins null before the
     * bytes are merged.
     */
    public static MatchOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18949);
        if (proxyResult.isSupported) {
            return (MatchOption) proxyResult.result;
        }
        return MessageNano.mergeFrom(new MatchOption(), data);
    }

    public static MatchOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18947);
        if (proxyResult.isSupported) {
            return (MatchOption) proxyResult.result;
        }
        return new MatchOption().mergeFrom(input);
    }
}
