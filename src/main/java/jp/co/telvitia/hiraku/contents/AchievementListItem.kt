/*
 * Represents one row of the achievement list, where a category and its contents are shown together
 * as a single entry. The display name and type come from the first content. Purchase state and
 * checked flag change only through copies, so an item is never mutated. delete removes each
 * content's files from storage and then removes the achievement record from the database.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context
import android.util.Log

import java.io.File

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.album.AlbumManager
import jp.co.telvitia.SubetewoHiraku.database.AchievementModel
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil

/**
 * 達成一覧のリストアイテム
 *
 * @property sort 一覧内でのsort値
 * @property target 達成記録（未反映ならnull）
 * @property category カテゴリ
 * @property contents カテゴリに紐づくコンテンツリスト（カテゴリの達成情報は複数コンテンツを一つのまとまりとして出すので）
 *
 * @property installed 達成記録の有無
 */
data class AchievementListItem(
    override val product: Product?,
    val target: AchievementModel?,
    val contents: List<ContentModel>,
    val category: CategoryModel,
    override val sort: Int,
    override val purchaseState: ContentsListItemPurchaseState? = null,
    override val checked: Boolean = false
) : ContentsListItem {

    /**
     * Returns a new copy with the given purchase state; the receiver keeps its old value.
     */
    override fun updatePurchaseState(value: ContentsListItemPurchaseState): ContentsListItem =
            this.copy(purchaseState = value)

    override fun updateChecked(value: Boolean): ContentsListItem =
            this.copy(checked = value)

    /**
     * True only when an achievement record exists; delete does nothing otherwise.
     */
    override val installed: Boolean
        get() = target != null

    /**
     * Reads contents[0], so contents needs at least one element.
     */
    override val contentName: String
        get() {
            //簡易的にタイトルを作成
            if (contents.size == 1) {
                return contents[0].mName
            } else {
                // Traced through the code: with three contents this is the category name, the
                // first content's name, then " 他2件". With exactly two contents no count is added.
                return category.mName + "  " + contents[0].mName + if (contents.size > 2) " 他" + (contents.size - 1) + "件" else ""
            }
        }

    /**
     * Only the first content's mType is checked, compared without case.
     */
    override val contentType: String
        get() {
            //簡易的にタイプを決定（複数コンテンツの混在は考えない）
            return if ("application/vnd.tulip-album".equals(contents[0].mType, ignoreCase = true)) {
                "朗読版"
            } else {
                "動画"
            }
        }

    override fun delete(context: Context) {
        if (target != null) {
            val sdcardPath = FileUtil.getSdCardPath(context)

            // File deletion failures are only logged, and the loop goes on to the next content.
            contents.forEach { contentModel ->
                if ("application/vnd.tulip-album".equals(contentModel.mType, ignoreCase = true)) {

                    // If no album name is found for the code, no files are removed for that
                    // content.
                    ContentUtil.getAlbumName(context, contentModel.mCode)?.let { albumName ->
                        AlbumManager.getAlbumDirs(context, albumName).forEach {
                            if (FileUtil.delete(it)) {
                                Log.i(TAG, "deleted ${contentModel.mName} ${it.absolutePath}")
                            } else {
                                Log.w(TAG, "delete failed ${contentModel.mName} ${it.absolutePath}")
                            }
                        }
                    }
                } else {
                    // Contents with a null or empty file name are skipped.
                    if (!Utility.isNullLenZero(contentModel.mFileName)) {
                        val file = File(sdcardPath, contentModel.mFileName)

                        if (FileUtil.delete(file)) {
                            Log.i(TAG, "deleted ${contentModel.mName} ${contentModel.mFileName}")
                        } else {
                            Log.w(
                                TAG,
                                "delete failed ${contentModel.mName} ${contentModel.mFileName}"
                            )
                        }
                    }
                }
            }

            // Runs even if some file deletions failed, and removes rows whose Code matches
            // target.mCode.
            MyDatabaseManager(context).delete(target, "Code = ?", target.mCode)
        }
    }

    companion object {
        private const val TAG = "AchievementListItem"
    }
}
