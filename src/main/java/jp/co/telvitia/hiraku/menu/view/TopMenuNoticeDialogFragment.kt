/*
 * Shows a title-less, cancelable dialog that lists notices and a web-view message taken from the
 * TopMenuViewModel shared with the parent fragment. onViewCreated sets up the binding, the notice
 * list and the web view, and then collects the view model's state. Each TopMenuState is written
 * into the binding, and its noticeList is submitted to the list adapter. Links with the "hiraku"
 * scheme tapped in the message open OpenContentActivity, and the web view loads every other link
 * itself. The close button tells the view model before the dialog is dismissed.
 */
package jp.co.telvitia.hiraku.menu.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.contents.OpenContentActivity
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuNoticeDialogBinding
import jp.co.telvitia.hiraku.menu.state.TopMenuState
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel
import jp.co.telvitia.tool.common.setListScroller

class TopMenuNoticeDialogFragment : BaseDialogFragment(R.layout.fragment_top_menu_notice_dialog) {

    /**
     * The view model is owned by the parent fragment, so this dialog shares state with that
     * fragment. requireParentFragment throws if the dialog was not shown through a fragment's
     * child manager.
     */
    private val viewModel: TopMenuViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // A window feature must be requested before the dialog's content is set, so it is done
            // on the freshly created dialog.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTopMenuNoticeDialogBinding.bind(view)
        // Without a lifecycle owner, observable values used by the layout would not refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        isCancelable = true
        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        val list = binding.list
        val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        list.layoutManager = manager
        // With no item animator, updates from submitList appear without change animations.
        list.itemAnimator = null
        with(TopMenuNoticeListAdapter(viewModel)) {
            list.adapter = this
        }
        list.addItemDecoration(
            DividerItemDecoration(requireActivity(), manager.orientation))

        val up = binding.scrollUpButton
        val down = binding.scrollDownButton
        list.setListScroller(up, down)

        // Remote debugging of the app's web views is for debuggable builds only.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val message = binding.message
        // Pins text zoom at 100 percent so the resource font size below is drawn without further
        // scaling.
        message.settings.textZoom = 100
        val fontSize = message.context.resources.getInteger(R.integer.top_menu_notice_font_size)
        message.settings.defaultFontSize = fontSize
        message.settings.defaultFixedFontSize = fontSize
        message.settings.javaScriptEnabled = true
        message.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url != null) {
                    val uri = Uri.parse(url)
                    // For example, a link with the scheme "hiraku" becomes an ACTION_VIEW intent
                    // that carries the whole URI as its data. Returning true stops the web view
                    // from loading that link.
                    if (uri?.scheme == "hiraku") {
                        val intent = Intent(message.context.applicationContext, OpenContentActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            data = uri
                            addCategory(Intent.CATEGORY_DEFAULT)
                            addCategory(Intent.CATEGORY_BROWSABLE)
                        }
                        AppUtil.startActivity(requireActivity(), intent)
                        return true
                    }
                }
                // A null URL or any other scheme returns false, so the web view loads the link
                // itself.
                return false
            }
        }

        // Each state emission re-renders the binding and the list.
        collectOnLifecycle(viewModel, this) {
            renderState(binding, it)
        }
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.closeNotice()
        // Allowing state loss avoids an exception if the close button is clicked after the host's
        // state has been saved.
        dismissAllowingStateLoss()
    }

    private fun renderState(binding: FragmentTopMenuNoticeDialogBinding, state: TopMenuState) {
        binding.state = state
        val adapter = binding.list.adapter
        // The type check keeps submitList from being called on any other adapter.
        if (adapter is TopMenuNoticeListAdapter) {
            // submitList diffs the new list against the shown one with the adapter's diff
            // callback.
            adapter.submitList(state.noticeList)
        }
    }

    companion object {
        /**
         * No arguments are passed, so all content comes from the parent fragment's view model.
         */
        fun show(manager: FragmentManager, tag: String) {
            TopMenuNoticeDialogFragment()
                .show(manager, tag)
        }
    }
}
