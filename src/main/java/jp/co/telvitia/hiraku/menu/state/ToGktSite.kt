/*
 * Singleton OpenWebSite event fixed to the "gkt_site" key argument.
 */
package jp.co.telvitia.hiraku.menu.state

object ToGktSite : OpenWebSite("gkt_site")
