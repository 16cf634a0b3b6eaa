/*
 * Menu action that also carries an event value of type T.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.tool.common.Text

class MenuActionParam<T>(text: Text, icon: Int?, val event: T) : MenuAction(text, icon)
