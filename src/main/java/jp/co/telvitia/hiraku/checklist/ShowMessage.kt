/*
 * Event carrying the description text that showDescription read from assets.
 */
package jp.co.telvitia.hiraku.checklist

class ShowMessage(val text: String) : CheckListEvent
