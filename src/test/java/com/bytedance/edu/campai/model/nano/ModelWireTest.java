/*
 * Round-trips nano protobuf messages through MessageNano.toByteArray and parseFrom for two message
 * packages: this package and com.renrazo.campai.model.nano. It checks that sub-messages, repeated
 * fields and maps survive the trip. It also checks that an explicitly set zero is kept through a
 * presence flag. Finally, cutting the last byte off an encoded message must make parsing throw
 * without disturbing the source message.
 */
package com.bytedance.edu.campai.model.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.renrazo.campai.model.nano.AudioStruct;
import com.renrazo.campai.model.nano.RespOfReportExerciseAnswerResult;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;

/** Both protocol generations write and read their messages on the wire. */
public class ModelWireTest {

    @Test
    public void eaiMessageRoundTripsSubMessagesRepeatedFieldsAndMaps() throws Exception {
        // Two options and one map entry, so both repeated-field order and map decoding are
        // checked.
        MatchOption in = new MatchOption();
        in.matchOptions = new Option[] {new Option().setOptionId(7), new Option().setOptionId(9)};
        in.matchRelations = new HashMap<>();
        in.matchRelations.put(7L, 9L);

        MatchOption out = MatchOption.parseFrom(MessageNano.toByteArray(in));

        assertEquals(2, out.matchOptions.length);
        // Index 1 holding id 9 shows the repeated options kept their order.
        assertEquals(9, out.matchOptions[1].getOptionId());
        assertEquals(Long.valueOf(9), out.matchRelations.get(7L));
    }

    @Test
    public void renrazoMessageRoundTripsSubMessageAndMap() throws Exception {
        // Sets scalars, a sub-message and a map entry, so each kind is encoded in one message.
        RespOfReportExerciseAnswerResult in = new RespOfReportExerciseAnswerResult().setErrNo(3).setErrTips("tip");
        in.summaryAudio = new AudioStruct().setAudioUrl("a.mp3").setDuration(12);
        in.coinRewards = new HashMap<>();
        in.coinRewards.put(5L, 2);

        RespOfReportExerciseAnswerResult out = RespOfReportExerciseAnswerResult.parseFrom(MessageNano.toByteArray(in));

        assertEquals(3, out.getErrNo());
        assertEquals("tip", out.getErrTips());
        assertEquals(12, out.summaryAudio.getDuration());
        assertEquals(Integer.valueOf(2), out.coinRewards.get(5L));
    }

    @Test
    public void presenceBitKeepsAnExplicitZero() throws Exception {
        // setTimeout(0) marks the field as present, so the zero is written and read back. The
        // untouched message writes nothing for it.
        ClockInPlugin zero = ClockInPlugin.parseFrom(MessageNano.toByteArray(new ClockInPlugin().setTimeout(0)));
        ClockInPlugin none = ClockInPlugin.parseFrom(MessageNano.toByteArray(new ClockInPlugin()));
        assertTrue(zero.hasTimeout());
        assertFalse(none.hasTimeout());

        // The other package's ClockInPlugin must keep an explicit zero the same way.
        com.renrazo.campai.model.nano.ClockInPlugin old = com.renrazo.campai.model.nano.ClockInPlugin.parseFrom(
                MessageNano.toByteArray(new com.renrazo.campai.model.nano.ClockInPlugin().setTimeout(0)));
        assertTrue(old.hasTimeout());
    }

    @Test
    public void truncatedBufferIsRejected() {
        MatchOption in = new MatchOption();
        // The option's id is the last thing encoded, so dropping one byte leaves the message short
        // of its declared length.
        in.matchOptions = new Option[] {new Option().setOptionId(123456789L)};
        byte[] bytes = MessageNano.toByteArray(in);
        try {
            MatchOption.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("a truncated message parsed");
        } catch (InvalidProtocolBufferNanoException expected) {
            // the reader ran past the end of the buffer
        }
        // Serializing the input again gives the same bytes, so the failed parse left it unchanged.
        assertArrayEquals(bytes, MessageNano.toByteArray(in));
    }
}
