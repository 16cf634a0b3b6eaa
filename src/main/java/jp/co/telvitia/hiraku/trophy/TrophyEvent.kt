/*
 * Sealed marker type for trophy events; no implementations are declared here.
 */
package jp.co.telvitia.hiraku.trophy

sealed interface TrophyEvent
