// Stand-in for the TQL pen SDK's DataWriterThread: appends queued pen packets as hex lines to a file in the app's
// files dir (tql_data.txt), tagged R (realtime) or O (offline).
package com.midera.tqlpencomm.pen;

import com.midera.tqlpencomm.usb.BleUtils;
import com.midera.tqlpencomm.usb.ContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.LinkedBlockingQueue;

public class DataWriterThread extends Thread {
    private final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();

    public DataWriterThread() {
        super("tql-data-writer");
        setDaemon(true);
    }

    public void enqueue(byte[] data, boolean isRealtime) {
        lines.offer((isRealtime ? "R " : "O ") + BleUtils.toHex(data));
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                String line = lines.take();
                if (ContextHolder.context == null) continue;
                try (FileWriter writer = new FileWriter(new File(ContextHolder.context.getFilesDir(), "tql_data.txt"), true)) {
                    writer.write(line + "\n");
                } catch (Exception ignored) {
                }
            }
        } catch (InterruptedException ignored) {
        }
    }
}
