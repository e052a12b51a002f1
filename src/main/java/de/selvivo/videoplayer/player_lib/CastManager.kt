package de.selvivo.videoplayer.player_lib

import com.google.android.gms.cast.MediaInfo
import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment

class CastManager {
    /**
     * Read once at construction and never reassigned; only setSession changes castSession later.
     */
    private var castContext: Z3.b_2? = Z3.b_2.d()
    // Current session, kept only if it is a cast session
    private var castSession: Z3.e_2? = castContext?.c()?.let {
        h4.m_2.d("Must be called from the main thread.")
        it.c() as? Z3.e_2
    }

    fun addSessionListener(listener: Z3.k_2<Z3.e_2>) {
        castContext?.c()?.a(listener)
    }

    fun removeSessionListener(listener: Z3.k_2<Z3.e_2>) {
        castContext?.c()?.d(listener)
    }

    fun addRemoteMediaListener(listener: com.google.android.gms.cast.framework.media.h.d_2) {
        castSession?.q()?.b(listener)
    }

    fun removeRemoteMediaListener(listener: com.google.android.gms.cast.framework.media.h.d_2) {
        castSession?.q()?.v(listener)
    }

    /**
     * True if any of three checks holds, so it can be true while isConnected is false.
     */
    fun isSessionActive(): Boolean = castSession?.c() == true || castSession?.d() == true || castSession?.e() == true

    fun isConnected(): Boolean = castSession?.c() == true

    fun isPlaying(): Boolean = castSession?.q()?.f()?.t1() == 1

    /**
     * With no session, every getter here returns null or false.
     */
    fun getSession() = castSession

    fun getPlayerState() = castSession?.q()?.f()?.A1()

    fun getDeviceName() = castSession?.p()?.r1()

    /**
     * Does nothing without a session; otherwise sends one load request built from all arguments.
     */
    fun loadMedia(position: Long, title: String?, subtitle: String?, speed: Double, url: String?, duration: Long) {
        castSession?.q()?.let {
            val metadata = Y3.g_2(1).apply {
                t1("com.google.android.gms.cast.metadata.TITLE", title)
                t1("com.google.android.gms.cast.metadata.SUBTITLE", subtitle)
            }
            castSession?.q()?.let {
                val mediaLoadRequestData = com.google.android.gms.cast.d_2.a_2().apply {
                    g(speed)
                    f(
                        MediaInfo.a_2(url).apply {
                            d()
                            b(metadata)
                            c(duration)
                        }.a()
                    )
                    c(true)
                    d(position)
                }
                it.p(
                    mediaLoadRequestData.a()
                )
            }
        }
    }

    fun togglePlayPause() {
        // A plain let is entered even with null, and the safe calls inside then make it a no-op.
        castSession?.q().let {
            if (it?.n() == true) it?.q()
            else it?.r()
        }
    }

    fun setVolume(volume: Double) {
        castSession?.q()?.x(volume)
    }

    fun addProgressListener(callback: VideoPlayerFragment.ProgressCallback) {
        castSession?.q()?.u(callback)
    }

    fun removeProgressListener(callback: VideoPlayerFragment.ProgressCallback) {
        castSession?.q()?.z(callback)
    }

    fun endSession() {
        // Goes through castContext, not the stored session, so it works after setSession(null).
        castContext?.c()?.b(true)
    }

    /**
     * Other calls use this session from now on; listeners added on the old one are not moved.
     */
    fun setSession(session: Z3.e_2?) {
        castSession = session
    }

    fun seek(position: Long) {
        castSession?.q()?.let {
            it.w(Y3.h.a_2().apply {
                c(position)
            }.a())
        }
    }
}
