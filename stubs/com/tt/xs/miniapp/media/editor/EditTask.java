// Stand-in for the xs mini-game SDK: one edit: a video file and where the result goes.
package com.tt.xs.miniapp.media.editor;

public class EditTask {
    public final String inputPath;
    public final String outputPath;

    public EditTask(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
