/*
 * Singleton top-menu entry with empty text, marked neither visible nor enabled, which fills a
 * slot.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.tool.common.Text

data object TopMenuEmptyEntry : TopMenuEntry(Text(""), visible = false, enabled = false)
