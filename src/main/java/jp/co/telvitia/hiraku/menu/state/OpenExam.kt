/*
 * MenuEvent carrying an integer exam id; as a plain class, it compares by reference.
 */
package jp.co.telvitia.hiraku.menu.state

class OpenExam(val examId: Int) : MenuEvent
