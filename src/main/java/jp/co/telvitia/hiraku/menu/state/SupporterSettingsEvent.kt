/*
 * Sealed root for supporter settings events, so a when over them can be exhaustive.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface SupporterSettingsEvent
