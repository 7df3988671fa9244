/*
 * Shows one video file in a SimpleMediaView that it builds itself, taking the source from the FILE
 * and FILE_TYPE arguments as either a normal path or an app asset. onCreate reads the arguments,
 * and onCreateView builds the play entity and the view. onPause and onResume call i and g on the
 * view, and onDestroyView closes any opened asset descriptor.
 */
package com.bytedance.eai.xspace.widget

import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.eai.ttvideo.SimpleVideoPlayListener
import com.ss.android.videoshop.api.h
import com.ss.android.videoshop.api.j
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView

class LocalVideoFragment : Fragment() {
    /**
     * Exposed as a plain field for Java callers. While it is null, the listener's events are
     * dropped.
     */
    @JvmField
    var completionCallback: CompletionCallback? = null
    private var mediaView: SimpleMediaView? = null
    private var filePath: String? = null
    private var fileType: String? = null
    private var assetFd: AssetFileDescriptor? = null
    private val playerListener: SimpleVideoPlayListener = object : SimpleVideoPlayListener() {
        override fun a(videoStateInquirer: o?, playEntity: b?) {
            completionCallback?.onPlaybackCompleted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only here, so they must be set before creation. With no arguments,
        // both values stay null and no source is set.
        filePath = arguments?.getString(FILE)
        fileType = arguments?.getString(FILE_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        VideoContext.a(context).a(lifecycle, com.ss.android.videoshop.api.stub.b() as j?)
        mediaView = SimpleMediaView(context)
        val playEntity = b()
        // Any fileType other than the two known constants leaves playEntity without a source.
        if (fileType == FILE_TYPE_NORMAL) {
            playEntity.b(filePath)
        } else if (fileType == FILE_TYPE_ASSETS) {
            filePath?.let {
                // openFd throws if the asset is missing or stored compressed. The descriptor is
                // kept in assetFd so that onDestroyView can close it.
                context?.assets?.openFd(it)?.let { fd ->
                    assetFd = fd
                    // The start offset and declared length bound the asset inside the larger file
                    // the descriptor points at.
                    playEntity.a(com.ss.android.videoshop.c.a_2(fd.fileDescriptor, fd.startOffset, fd.declaredLength))
                }
            }
        }
        mediaView?.apply {
            setPlayEntity(playEntity)
            setPlayUrlConstructor(com.ss.android.videoshop.b.b() as com.ss.android.videoshop.api.b?)
            setTextureLayout(0)
            a(playerListener as h?)
        }
        return mediaView
    }


    override fun onPause() {
        super.onPause()
        mediaView?.i()
    }

    override fun onResume() {
        super.onResume()
        mediaView?.g()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the openFd in onCreateView, which runs again for each new view.
        assetFd?.close()
        assetFd = null
    }


    companion object {

        private const val FILE = "FILE"
        private const val FILE_TYPE = "FILE_TYPE"
        private const val FILE_TYPE_ASSETS = "FILE_TYPE_ASSETS"
        /**
         * Only this type constant is public; FILE, FILE_TYPE and the assets type stay private.
         */
        const val FILE_TYPE_NORMAL = "FILE_TYPE_NORMAL"

    }
}
