/*
 * Holds one XML resource ID; Resources.getXml opens it as an XmlResourceParser, which should be
 * closed after reading.
 */
package jp.co.telvitia.hiraku;

public final class R$xml {
    public static int characters = 2131951618;
}
