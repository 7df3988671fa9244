// Stand-in for the lanrotec live-stream game engine: the PCM buffer a live game fills.
package com.lanrotec.livegame;

import java.nio.ByteBuffer;

public class SharedAudioBuffer {
    public ByteBuffer audioBuffer;
    public int channel;
    public int samplePerChannel;
    public int sampleRate;
    public long timestamp;
}
