/*
 * Declares an empty interface with no members, usable only as a shared type.
 */
package jp.co.telvitia.hiraku.menu.state

interface UserSettingsEvent
