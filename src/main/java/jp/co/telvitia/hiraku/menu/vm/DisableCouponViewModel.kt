/*
 * Declares the single action for making a coupon unusable.
 */
package jp.co.telvitia.hiraku.menu.vm

/**
 * クーポンを利用不能にするViewModel。
 */
interface DisableCouponViewModel {

    fun disableCoupon()
}
