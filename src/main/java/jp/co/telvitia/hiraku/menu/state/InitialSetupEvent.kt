/*
 * Declares a sealed marker interface for initial setup events, with no members.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface InitialSetupEvent
