/*
 * Another singleton OfflinePurchaseEvent with no payload; data object equality goes by type.
 */
package jp.co.telvitia.hiraku.contents

data object RequestReloadParent : OfflinePurchaseEvent
