/*
 * Wraps one Android MediaRecorder session that writes AAC audio in ADTS format to a timestamped
 * file in a record folder under the app files directory. setRecordListener is the entry point: it
 * stores the listener, then checks RECORD_AUDIO and starts at once or after the permission is
 * granted. Pause, resume, stop and cancel act on the live recorder and report through the same
 * listener. Stop and cancel release the recorder and clear the reference, so each new session
 * needs another setRecordListener or startRecording call.
 */
package com.bytedance.eai.xspace.record

import android.Manifest
import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Build
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.io.FileUtils
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import java.io.File

class AudioRecorder {
    /**
     * Replaced on every setRecordListener call, so only the latest listener receives events.
     */
    var listener: RecordListener? = null
    private var recorder: MediaRecorder? = null
    /**
     * False while paused as well as when idle, which is why stopRecording also checks whether a
     * recorder is held.
     */
    private var isRecording = false
    private val requiredPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Path of the latest start attempt; reported by onStarted and again by onStopped.
     */
    private var outputFilePath: String = ""

    /**
     * Setting a listener is also what starts recording. During a running session startRecording
     * returns early, so the call only swaps the listener.
     */
    @SuppressLint("MissingPermission")
    fun setRecordListener(recordListener: RecordListener) {
        listener = recordListener
        requestPermissionsAndStart()
    }

    private fun requestPermissionsAndStart() {
        if (!PermissionsManager.getInstance().hasAllPermissions(
                AppContext2.getContext(),
                requiredPermissions
            )) {
            // Asks from the top activity; on grant recording starts, and on denial the denied
            // permission name is ignored and PERMISSION_DELAY is reported.
            PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(
                    ActivityStack.getTopActivity(),
                    requiredPermissions,
                    object : PermissionsResultAction() {
                        override fun onGranted() {
                            startRecording()
                        }
                        override fun onDenied(permission: String) {
                            listener?.onError(RecordError.PERMISSION_DELAY)
                        }
                    }
                )
        } else {
            startRecording()
        }
    }



    @SuppressLint("MissingPermission")
    fun startRecording() {
        if (isRecording) {
            return
        }
        var dirPath = FileUtils.getFilesDirPath(AppContext2.getContext()) + "/record/"
        if (!File(dirPath).exists()) {
            File(dirPath).mkdirs()
        }
        // Releases any recorder still held, such as a paused one, before a new one replaces it.
        recorder?.release()
        var newRecorder = MediaRecorder()
        // File name is the current epoch milliseconds, e.g. 1234567890123 gives
        // record/1234567890123.aac under the files directory.
        outputFilePath = dirPath + System.currentTimeMillis() + ".aac"
        // MediaRecorder needs the source and output format set before the output file and encoder,
        // and all of them before prepare.
        newRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setOutputFile(outputFilePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            try {
                prepare()
                start()
                isRecording = true
                listener?.onStarted(outputFilePath)
            }catch (e:Exception){
                listener?.onError(RecordError.OTHER)
                isRecording = false
                release()
            }

        }
        // Keeps only a recorder that actually started; otherwise null, so a later stop or cancel
        // returns early.
        recorder = if (isRecording) newRecorder else null
    }

    fun pauseRecording() {
        if (!isRecording) {
            return
        }
        recorder?.apply {
            try {
                // Pause needs API 24 or higher; on older devices nothing happens and isRecording
                // stays true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pause()
                    isRecording = false
                }
            }catch (e:Exception){
                listener?.onError(RecordError.OTHER)
            }
        }
    }

    fun resumeRecording() {
        if (isRecording) {
            return
        }
        recorder?.apply {
            try {
                // Resume likewise needs API 24; below that the flag stays false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    resume()
                    isRecording = true
                }
            }catch (e:Exception){
                listener?.onError(RecordError.OTHER)
            }
        }
    }

    fun stopRecording(duration: Int = 0) {
        // Returns only when neither recording nor holding a recorder, so a paused session still
        // stops and reports its file.
        if (!isRecording && recorder == null) {
            return
        }
        isRecording = false
        recorder?.apply {
            try {
                stop()
                // onStopped is sent only if stop succeeds; if stop throws, the listener gets OTHER
                // and no file path.
                listener?.onStopped(outputFilePath, duration)
            } catch (e: Exception) {
                listener?.onError(RecordError.OTHER)
            } finally {
                // Runs on success and failure alike, so the recorder is always freed and the next
                // start creates a new one.
                release()
                recorder = null
            }
        }
    }

    fun cancelRecording() {
        // Needs isRecording, so a paused session cannot be cancelled here and must be stopped
        // instead.
        if (!isRecording) {
            return
        }
        isRecording = false
        recorder?.apply {
            try {
                stop()
                // A cancel is reported as a CANCEL error, and the listener never gets onStopped
                // for this file.
                listener?.onError(RecordError.CANCEL)
            } catch (e: Exception) {
                listener?.onError(RecordError.OTHER)
            } finally {
                release()
                recorder = null
            }
        }
    }
}
