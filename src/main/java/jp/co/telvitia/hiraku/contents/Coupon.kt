/*
 * A coupon that is either entered as a code (input is true by default) or built from a
 * RewardCouponModel (input false). Equality and hashing cover all four fields, and the display
 * text depends on which kind it is.
 */
package jp.co.telvitia.hiraku.contents

import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

class Coupon(
    val code: String,
    val input: Boolean = true,
    val paid: Boolean = true,
    val expirationDate: Long = Long.MAX_VALUE
) {

    /**
     * Model coupons are never marked as input, so they display the reward-coupon string instead of
     * their code.
     */
    constructor(model: RewardCouponModel) :
            this(
                code = model.mCode,
                input = false,
                paid = model.mPaid,
                expirationDate = model.mExpirationDate.time
            )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coupon) return false

        if (code != other.code) return false
        if (input != other.input) return false
        if (paid != other.paid) return false
        if (expirationDate != other.expirationDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + input.hashCode()
        result = 31 * result + paid.hashCode()
        result = 31 * result + expirationDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "Coupon(code=$code, input=$input, paid=$paid, expirationDate=$expirationDate)"
    }

    val displayText: Text
        get() = if (input)
            /**
             * Splits the code into blocks of four, e.g. "ABCD1234EFGH" becomes "ABCD 1234 EFGH"; a
             * shorter last block is kept as is.
             */
            Text(code.chunked(4).joinToString(" "))
        else
            Text(R.string.contents_purchase_reward_coupon)

}
