/*
 * Wraps native checks of an app's signature and a native derivation of a PDF password, plus RSA
 * decryption with a signing certificate's public key. The single instance is built in the static
 * initializer right after Utility.loadLibrary, so the native library is loaded before any native
 * method can run. Each failure is turned into a SecurityException without a message.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.crypto.Cipher;

import jp.co.telvitia.SubetewoHiraku.Utility;

public class PasswordCalculator {
    private final static PasswordCalculator sInstance;
    static {
        Utility.loadLibrary();
        sInstance = new PasswordCalculator();
    }

    public static PasswordCalculator getInstance(){
        return sInstance;
    }

    private PasswordCalculator(){
    }

    public synchronized boolean checkSignature(Context context, String packageName) {
        int cc = checkSignatureNative(context, packageName);
        // Only a native result of exactly 1 counts as a match.
        return (cc == 1);
    }

    public synchronized String checkAndGetPdfPassword(Context context, String packageName, String
            contentCode, Date expiredAt, String requiredPrefix) {
        // The prefix must start with "A" and hold at least one more character; getPassword builds
        // it as "A" plus the serial number.
        if (requiredPrefix == null || requiredPrefix.length() < 2 || !requiredPrefix.startsWith("A")) {
            throw new SecurityException();
        }
        String password;
        try {
            // The native char array is turned into a String; any exception, including one from a
            // null expiredAt, becomes a SecurityException.
            password = new String(checkAndGetPdfPasswordNative(context, packageName, contentCode, expiredAt.getTime(), requiredPrefix));
        } catch (Exception e) {
            throw new SecurityException();
        }
        if (password.isEmpty()) {
            throw new SecurityException();
        }
        return password;
    }

    private native int checkSignatureNative(Context context, String packageName);
    private native char[] checkAndGetPdfPasswordNative(Context context, String packageName, String contentCode, long expiredAt, String requiredPrefix);

    /**
     * Decrypts with the public key of the given signature's X.509 certificate, so the data must
     * have been encrypted with the matching private key and fit one PKCS#1 block.
     */
    public byte[] decrypt(byte[] encryptedBytes, Signature signature) {
        PublicKey publicKey = null;
        try {
            publicKey = CertificateFactory.getInstance("X509").generateCertificate(
                    new ByteArrayInputStream(signature.toByteArray())).getPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            return cipher.doFinal(encryptedBytes);
        }catch(Exception e){
            throw new SecurityException();
        }
    }

    public String getPassword(Context context, String contentCode, long baseTime){
        Date date = new Date();
        date.setTime(baseTime);
        return checkAndGetPdfPassword(context, context.getPackageName(), contentCode, date, "A" + Utility.getSerialNumber(context));
    }

    public String getPassword(Context context, String contentCode){
        Date now = new Date();
        // The default base time is six hours ahead: 6*60*60*1000 = 21,600,000 ms added to now.
        long time = now.getTime() + 6 * 60 * 60 * 1000;
        return getPassword(context, contentCode, time);
    }
}
