/*
 * Plays one local video inside a fragment, either from a filesystem path or from a packaged asset.
 * onCreate copies the "FILE" and "FILE_TYPE" arguments into fields, and onCreateView reads them to
 * build the play entity for a new SimpleMediaView, so the arguments must be set before the
 * fragment is created. Pause and resume are passed on to the media view, and onDestroyView closes
 * the asset descriptor opened for that view. The player's callback reaches callers only through
 * listener.onComplete.
 */
package com.renrazo.campai.xspace.widget

import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.xspace.video.VideoStateListener
import com.ss.android.videoshop.api.m
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView

class LocalVideoFragment : Fragment() {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    private var filePath : String? =  null
    private var fileType : String? = null

    private var mediaView: SimpleMediaView? = null

    /**
     * Set only on the asset path; kept so onDestroyView can close it, and reset to null there so a
     * later view opens a fresh descriptor.
     */
    private var assetFd: AssetFileDescriptor? = null

    /**
     * Optional; when null, player callbacks are dropped.
     */
    var listener: CompletionListener? = null

    private var cache : HashMap<Any, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports the call as supported, a patch has handled it and the body below
        // is skipped; the same guard opens every method here.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 21587).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay null, and onCreateView then matches neither file
        // type, so the play entity gets no source.
        filePath = arguments?.getString("FILE")
        fileType = arguments?.getString("FILE_TYPE")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this,
            changeQuickRedirect, false, 21593)
        if (result.isSupported) {
            return result.result as View
        } else {
            VideoContext.a(context).a(lifecycle, com.ss.android.videoshop.api.stub.b())
            this.mediaView = SimpleMediaView(this@LocalVideoFragment.context)
            val playEntity = com.ss.android.videoshop.c.b()
            // Kotlin == compares string content and is null-safe, so a null or unknown type simply
            // skips both branches.
            if (fileType == "FILE_TYPE_NORMAL") {
                playEntity.b(filePath)
            } else if (fileType == "FILE_TYPE_ASSETS") {
                val context = context
                // filePath!! throws if "FILE" was missing for an asset type, and openFd throws if
                // the asset is absent; a null context (fragment not attached) skips the asset
                // setup.
                val fileDescriptor = context?.assets?.openFd(filePath!!)
                if (fileDescriptor != null) {
                    assetFd = fileDescriptor
                    // The start offset and declared length mark where the asset lies inside the
                    // file the descriptor refers to, so all three values travel together.
                    playEntity.a(
                        com.ss.android.videoshop.c.a_2(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.declaredLength)
                    )
                }
            }
            this.mediaView?.setPlayEntity(playEntity)
            this.mediaView?.setPlayUrlConstructor(com.ss.android.videoshop.b.b())
            mediaView?.setTextureLayout(2)
            mediaView?.a(this.playerListener)
            return this.mediaView
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 21591).isSupported) {
            return
        }
        super.onPause()
        mediaView?.h()
    }

    override fun onResume() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 21588).isSupported) {
            return
        }
        super.onResume()
        mediaView?.g()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 21590).isSupported) {
            return
        }
        super.onDestroy()
    }

    fun clearCache(){
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 21586).isSupported) {
            return
        }
        cache?.clear();
    }

    /**
     * The descriptor is closed here rather than in onDestroy because it belongs to the view built
     * in onCreateView.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 21592).isSupported) {
            return
        }
        super.onDestroyView()
        clearCache()
        assetFd?.close()
        assetFd = null
    }

    /**
     * As a property initializer this object exists from construction, before onCreateView hands it
     * to the media view; inside it, changeQuickRedirect resolves to the fragment's companion. Each
     * call of a notifies the listener regardless of the player or state passed in.
     */
    private val playerListener = object : VideoStateListener {

        override fun a(player: m?, state: com.ss.android.videoshop.c.b?) {
            if (PatchProxy.proxy(arrayOf(player, state), this, changeQuickRedirect, false, 21585).isSupported) {
                return
            }
            listener?.onComplete()
        }

    }
}
