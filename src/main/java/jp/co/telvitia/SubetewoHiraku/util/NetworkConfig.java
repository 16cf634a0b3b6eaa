/*
 * Reports a network check result, which is always 0.
 */
package jp.co.telvitia.SubetewoHiraku.util;

public final class NetworkConfig {

    public static int check() {
        return 0;
    }
}
