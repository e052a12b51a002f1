/*
 * Provides the Android-specific TLS behaviour for OkHttp. At construction it builds a fixed,
 * ordered list of socket adapters and keeps only those that report themselves as supported. For
 * each socket, ALPN setup and protocol lookup go to the first adapter in that list that matches
 * the socket. Certificate chain cleaning and the cleartext-traffic policy come from the platform's
 * own APIs.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.tls.certs.CertificateChainCleaner
import app.tls.adapters.AndroidCertificateChainCleaner
import app.tls.adapters.Android29SocketAdapter
import app.tls.adapters.BouncyCastleSocketAdapters
import app.tls.adapters.ConscryptSocketAdapters
import app.tls.adapters.DeferredSocketAdapter
import app.tls.adapters.Jdk9SocketAdapters
import app.tls.adapters.SocketAdapter
import app.tls.cleaners.BasicCertificateChainCleaner
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : Platform() {
    /**
     * The list is built once and its order sets the priority: on Android 10 and later the platform
     * adapter comes first, and then the Conscrypt, JDK 9 and Bouncy Castle adapters follow.
     */
    private val supportedSocketAdapters: List<SocketAdapter> = listOfNotNull(
        // Android 10+.
        if (isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            Android29SocketAdapter()
        } else {
            null
        },
        DeferredSocketAdapter(ConscryptSocketAdapters.create()),
        DeferredSocketAdapter(Jdk9SocketAdapters.create()),
        DeferredSocketAdapter(BouncyCastleSocketAdapters.create())
    ).filter { adapter -> adapter.isSupported() }

    // Falls back to the basic cleaner when the trust manager has no platform extensions.
    override fun buildCertificateChainCleaner(manager: X509TrustManager): CertificateChainCleaner {
        val extensions = try {
            // Android's X509TrustManagerExtensions constructor throws IllegalArgumentException for
            // trust managers it cannot wrap, and that case sends the method to the basic cleaner.
            X509TrustManagerExtensions(manager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val cleaner = if (extensions != null) AndroidCertificateChainCleaner(manager, extensions) else null
        return cleaner ?: BasicCertificateChainCleaner(buildTrustRootIndex(manager))
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        val adapter = supportedSocketAdapters.find {
            it.matchesSocket(sslSocket)
        }
        // If no adapter matches the socket, no TLS extensions are configured and the call returns
        // silently.
        adapter?.configureTlsExtensions(
            sslSocket, hostname, protocols
        )
    }

    override fun selectProtocol(socket: SSLSocket): String? {
        val adapter = supportedSocketAdapters.find {
            it.matchesSocket(socket)
        }
        // Returns null when no adapter matches, as well as when the adapter reports no negotiated
        // protocol.
        return adapter?.getSelectedProtocol(socket)
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        // Uses the same Android 10 test that decides whether the platform adapter is put in the
        // list.
        val isAlpnSupported: Boolean =
            isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
