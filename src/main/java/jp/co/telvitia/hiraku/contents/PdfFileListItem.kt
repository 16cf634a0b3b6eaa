/*
 * Wraps a PDF file's database record as an entry in the contents list, adding its product, display
 * order, purchase state and check mark. updateChecked and updatePurchaseState return changed
 * copies and leave the original as it was. delete removes the matching files from the documents
 * directory and from a "secure" folder under filesDir. It then clears the license fields and
 * writes them back, so installed turns false afterwards.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context
import android.util.Log

import java.io.File
import java.util.LinkedList

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel

/**
 * PDFファイルリストの要素
 * @param product 商品情報
 * @param target 表示対象のPDFファイル情報
 * @param sort 表示順
 * @param purchaseState 購入の状態
 * @param checked チェックしたか
 */
data class PdfFileListItem(
    override val product: Product?
    , val target: PdfFileModel
    , override val sort: Int
    , override val purchaseState: ContentsListItemPurchaseState? = null
    , override val checked: Boolean = false
) : ContentsListItem {
    companion object {}

    /**
     * コンテンツ（またはコンテンツパック）種別を取得する
     * @return コンテンツ（またはコンテンツパック）種別
     */
    override val contentType: String get() = "お聖教"

    /**
     * コンテンツ（またはコンテンツパック）名を取得する
     * @return コンテンツ（またはコンテンツパック）名
     */
    override val contentName: String get() = target.mName

    /**
     * ライセンスキーを持っていればインストール済み
     */
    override val installed: Boolean
        get() = !this.target.mLicenseKey.isNullOrEmpty()

    override fun updateChecked(value: Boolean): ContentsListItem = copy(checked = value)

    override fun updatePurchaseState(value: ContentsListItemPurchaseState): ContentsListItem =
        copy(purchaseState = value)

    /**
     * ファイルの削除
     * @param context コンテキスト
     */
    override fun delete(context: Context) {
        // Files from both folders are gathered first and deleted in one pass.
        val deleteFiles: MutableList<File> = LinkedList()
        // The prefix includes the dot, so for mName "abc" the file "abc.pdf" matches but
        // "abcd.pdf" does not.
        FileUtil.getDocumentsPath(context).listFiles { dir, file: String ->
            file.startsWith(
                "${target.mName}."
            )
        }?.let {
            deleteFiles.addAll(it)
        }
        val secureDir = File(context.filesDir, "secure")
        // The secure folder is only searched when it can be read; otherwise only the documents
        // folder's files are removed.
        if (secureDir.canRead()) {
            secureDir.listFiles { dir, file: String -> file.startsWith("${target.mName}.") }
                ?.let {
                    deleteFiles.addAll(it)
                }
        }
        // A failed delete is only logged; the loop goes on and the license is still cleared below.
        for (file in deleteFiles) {
            if (FileUtil.delete(file)) {
                Log.i("PdfFileListItem", "deleted ${file.name}")
            } else {
                Log.w("PdfFileListItem", "delete failed ${file.name}")
            }
        }
        // ライセンス情報を消去してデータベースに反映する
        target.mLicenseDate = null
        target.mLicenseKey = null
        MyDatabaseManager(context).run {
            // Only the LicenseDate and LicenseKey columns are written, to the row whose Name
            // equals mName.
            update(
                target
                , arrayOf("LicenseDate", "LicenseKey")
                , "Name = ?"
                , *arrayOf(target.mName)
            )
        }
    }
}
