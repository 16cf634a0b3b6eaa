/*
 * Sealed marker for offline purchase events; implementations must share this package and module.
 */
package jp.co.telvitia.hiraku.contents

sealed interface OfflinePurchaseEvent
