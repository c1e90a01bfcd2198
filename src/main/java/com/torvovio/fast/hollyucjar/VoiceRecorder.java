/*
 * Records microphone audio to a new AMR file in one directory, through a single shared instance.
 * start builds and starts a MediaRecorder and then notifies the listener; release gives up the
 * recorder but keeps the file path; deleteRecording also removes the file. A non-null recorder
 * means a recording is in progress.
 */
package com.torvovio.fast.hollyucjar;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class VoiceRecorder {

    private static VoiceRecorder instance;

    private MediaRecorder recorder;

    private RecordListener listener;


    private String directory, outputPath;

    private VoiceRecorder(String directory) {
        this.directory = directory;
    }

    /**
     * The directory from the first call is kept; later calls get the same instance, and their
     * directory is ignored.
     */
    public static synchronized VoiceRecorder getInstance(String directory) {
        if (instance == null) {
            instance = new VoiceRecorder(directory);
        }
        return instance;
    }

    private String generateFileName() {

        return UUID.randomUUID().toString() + ".amr";
    }

    public String getOutputPath() {
        return this.outputPath;
    }

    public void start() throws IOException {

        // A second start while recording returns at once, so the path of the running file is not
        // replaced.
        if (this.recorder != null) {
            return;
        }

        File output = new File(directory);
        if (!output.exists()) {
            output.mkdirs();
        }

        String name = generateFileName();
        this.outputPath = new File(output, name).getAbsolutePath();

        this.recorder = new MediaRecorder();

        this.recorder.setOutputFile(outputPath);
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // prepare must come before start, and an IOException from prepare reaches the caller.
        this.recorder.prepare();
        this.recorder.start();

        if (listener != null) {
            // onStart runs on the thread that called start.
            this.listener.onStart();
        }


    }

    public void release() {
        // outputPath is kept here, so the finished file's path stays readable until
        // deleteRecording or the next start.
        if (this.recorder != null) {
            this.recorder.reset();
            this.recorder.release();
            this.recorder = null;
        }
    }

    public void deleteRecording() {
        this.release();

        if (this.outputPath != null) {
            File recording = new File(this.outputPath);
            recording.delete();
            this.outputPath = null;
        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public interface RecordListener {

        void onStart();

    }
}
