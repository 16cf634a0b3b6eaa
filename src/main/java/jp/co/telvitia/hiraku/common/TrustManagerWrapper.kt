/*
 * Wraps the default X509TrustManager and, when its check throws, tries two fallbacks in turn.
 * First, if an expired or not-yet-valid exception appears in the cause chain, only the first
 * certificate's validity is checked again, against the date from TimeManager instead of the device
 * clock. If that fails or does not apply, the chain is accepted when any certificate's issuer name
 * equals the ISRG Root X1 string. For server checks any CertificateException goes to the recheck;
 * for client checks only the two validity exceptions do, but any CertificateException, including
 * one thrown by the recheck, reaches the issuer check.
 */
package jp.co.telvitia.hiraku.common

import android.annotation.SuppressLint
import android.util.Log
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import jp.co.telvitia.SubetewoHiraku.time.TimeManager

@SuppressLint("CustomX509TrustManager")
internal class TrustManagerWrapper(private val defaultTrustManager: X509TrustManager) : X509TrustManager {

    companion object {
        private val DEBUG = false
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            try {
                defaultTrustManager.checkClientTrusted(chain, authType)
            } catch (e: CertificateExpiredException) {
                reCheckTrusted(chain, e)
            } catch (e: CertificateNotYetValidException) {
                reCheckTrusted(chain, e)
            }
        } catch (e: CertificateException) {
            checkISRGRootX1(chain, e)
        }
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            defaultTrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            try {
                reCheckTrusted(chain, e)
            } catch (e: CertificateException) {
                checkISRGRootX1(chain, e)
            }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return defaultTrustManager.acceptedIssuers
    }

    private fun reCheckTrusted(chain: Array<out X509Certificate>, e: CertificateException) {
        if (DEBUG) e.printStackTrace()
        var t: Throwable? = e
        // Walks the causes, so a validity exception wrapped inside another CertificateException is
        // still found.
        while (t != null) {
            if (t is CertificateExpiredException || t is CertificateNotYetValidException) {
                if (DEBUG) Log.d("TrustManager", "re-check validity")
                // Throws if the first certificate is outside its validity period at the
                // TimeManager date; a normal return means the check passed.
                chain[0].checkValidity(TimeManager.getInstance().date)
                return
            }
            t = t.cause
        }
        // The original exception is rethrown when no validity cause is found.
        throw e
    }

    private fun checkISRGRootX1(chain: Array<out X509Certificate>, e: CertificateException) {
        for (cert in chain) {
            // An exact string match on the issuer name; a chain with no match, or an empty chain,
            // rethrows the exception that was passed in.
            if (cert.issuerX500Principal.name == "CN=ISRG Root X1,O=Internet Security Research Group,C=US") {
                if (DEBUG) Log.d("TrustManager", "Trust ISRG Root X1")
                return
            }
        }
        throw e
    }

}
