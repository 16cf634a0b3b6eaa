/*
 * Dialog base that, while its view exists, creates a DialogSystemBarHideUtil for the dialog and
 * starts it on each resume, then stops and drops it on each pause, so every resume gets a fresh
 * instance.
 */
package jp.co.telvitia.hiraku

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.telvitia.SubetewoHiraku.util.DialogSystemBarHideUtil

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) :
    DialogFragment(contentLayoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var systemBarHideUtil: DialogSystemBarHideUtil? = null

            override fun onPause(owner: LifecycleOwner) {
                systemBarHideUtil?.let {
                    it.stopHide()
                    systemBarHideUtil = null
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                // When the fragment has no dialog, no util is made and the pause hook finds
                // nothing to stop.
                dialog?.let {
                    systemBarHideUtil = DialogSystemBarHideUtil(it).apply { startHide() }
                }
            }
        })
    }
}
