/*
 * A transparent activity that acts on a URI by its host. For content it opens a content item by ID
 * and finishes at once. For relation it opens a relation through RelationServiceConnector and
 * finishes on stop or after two seconds. Any other host finishes immediately, and a result is set
 * only on the content path.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import jp.co.telvitia.SubetewoHiraku.util.ContentUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.ui.UpdateActivity
import jp.co.telvitia.relation.RelationItem
import jp.co.telvitia.relation.RelationServiceConnector
import jp.co.telvitia.tool.common.Toaster

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenContentActivity : ComponentActivity() {
    private fun openContent() {
        // For a path like /abc/12, the content ID is abc and the issue ID is 12; a missing or
        // non-numeric second segment gives a null issue ID. With no first segment, no result is
        // set before finishing.
        intent?.data?.pathSegments?.getOrNull(0)?.let { contentId ->
            val issueId = intent?.data?.pathSegments?.getOrNull(1)?.toIntOrNull()
            val openSuccess = ContentUtil.open(applicationContext, contentId, issueId)
            setResult(if (openSuccess) RESULT_OK else RESULT_CANCELED)
            // On failure the user is told and an online update is started; the activity then
            // finishes as it does on success.
            if (!openSuccess) {
                Toaster.show(this, R.string.open_content_failed, Toast.LENGTH_LONG)
                UpdateActivity.startOnlineUpdate(this)
            }
        }
        finish()
    }

    private fun openRelation() {
        // Runs only for a non-empty first path segment; otherwise the final finish closes the
        // activity.
        intent?.data?.pathSegments?.getOrNull(0)?.takeIf { it.isNotEmpty() }?.also { relationId ->
            val connector = RelationServiceConnector(
                this,
                object : RelationServiceConnector.Callback {
                    // Relation item updates and enable changes are ignored; the connector is used
                    // only to open the relation.
                    override fun updateRelationItems(
                        itemList: ArrayList<RelationItem>,
                        replace: Boolean
                    ) {
                    }

                    override fun setRelationEnabled(enabled: Boolean) {
                    }
                }
            )
            // Connecting and the open request happen on start; on stop the connector is
            // disconnected and the activity finishes.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        connector.connect()
                        connector.openRelation(relationId)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        connector.disconnect()
                        finish()
                    }
                    else -> {
                    }
                }
            })

            lifecycleScope.launch {
                // Finishes after two seconds even if the activity never reaches stop.
                delay(2000L)
                finish()
            }
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        when (intent?.data?.host) {
            "content" -> {
                openContent()
            }
            "relation" -> {
                openRelation()
            }
            else -> finish()
        }
    }
}
