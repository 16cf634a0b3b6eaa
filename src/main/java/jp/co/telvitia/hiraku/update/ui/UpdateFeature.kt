/*
 * Three update modes, each tied to the string resource used as its title.
 */
package jp.co.telvitia.hiraku.update.ui

import androidx.annotation.StringRes

import jp.co.telvitia.hiraku.R

enum class UpdateFeature(
    @StringRes val title: Int,
) {
    Usb(R.string.usb_update_title),
    Online(R.string.update_title),
    ForYou(R.string.update_title_foryou),
}
