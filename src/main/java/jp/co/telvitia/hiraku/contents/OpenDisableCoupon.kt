/*
 * Event asking the offline-purchase UI to open the coupon-disable screen.
 */
package jp.co.telvitia.hiraku.contents

internal data object OpenDisableCoupon : OfflinePurchaseEvent
