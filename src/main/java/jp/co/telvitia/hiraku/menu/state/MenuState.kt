/*
 * Declares a MenuState type that carries no state or behaviour.
 */
package jp.co.telvitia.hiraku.menu.state

class MenuState {
}
