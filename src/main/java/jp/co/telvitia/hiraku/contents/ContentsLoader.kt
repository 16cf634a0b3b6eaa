/*
 * Builds the merged contents list from a JSON product file and database rows. Products are read
 * first and indexed by content name. Achievement content groups are then matched to a product by
 * achievement code, and PDF rows by name. Matched items take the product's file position as their
 * sort. Unmatched ones are ranked among themselves and numbered from 10000, achievements before
 * PDFs, and every item passes through putOrAppend.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context
import com.google.gson.reflect.TypeToken
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.AchievementModel
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.tool.database.DatabaseManager
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * The delegated provider supplies defaultDispatcher for the merging work and ioDispatcher for file
 * and database reads.
 */
class ContentsLoader(coroutineProvider: CoroutineProvider) :
    CoroutineProvider by coroutineProvider {
    suspend fun loadData(context: Context): List<ContentsListItem>? =
        withContext(defaultDispatcher) {
            val allProducts = readProductsFile(context)
            //データが読めなければ、処理終了
            if (allProducts == null) return@withContext null

            val databaseManager: DatabaseManager = MyDatabaseManager(context)
            val contentsSet = HashMap<String, ContentsListItem>()
            val achievementsContentsList = ArrayList<ContentsListItem>()
            val contents = withContext(ioDispatcher) {
                databaseManager.select(ContentModel(), "AchievementCode IS NOT NULL")
            }
            // groupBy never yields an empty group, so airContents[0] below always exists; one
            // achievement item is built per code.
            contents.groupBy {
                it.mAchievementCode
            }.forEach { (code, airContents) ->
                val achievement = withContext(ioDispatcher) {
                    databaseManager.selectOne(
                        AchievementModel(),
                        "Code = ?",
                        code
                    )
                }
                val category = withContext(ioDispatcher) {
                    // The category comes from the first content only, so a group whose contents
                    // span categories is filed under that first one.
                    databaseManager.selectOne(
                        CategoryModel(),
                        "Code = ?",
                        airContents[0].mCategoryCode
                    )
                }

                // Groups with no matching category are dropped, whether or not a product matches.
                if (category != null) {
                    val acc = allProducts[code]
                    if (acc == null) {
                        // Unmatched groups are ranked by category sort times 10000 plus their
                        // lowest content sort, e.g. category 2 with contents 7 and 5 gives 20005,
                        // then get sort 10000 plus that rank.
                        achievementsContentsList.add(
                            AchievementListItem(
                                null,
                                achievement,
                                airContents,
                                category,
                                0
                            )
                        )
                    } else {
                        contentsSet.putOrAppend(
                            AchievementListItem(
                                acc,
                                achievement,
                                airContents,
                                category,
                                acc.sort
                            )
                        )
                    }
                }
            }
            //DB分のSort
            achievementsContentsList.sortedBy {
                (it as AchievementListItem).category.mSort * 10000 + it.contents.minOf { t -> t.mSort }
            }.forEachIndexed { index, contentsListItem ->
                contentsSet.putOrAppend(
                    (contentsListItem as AchievementListItem).copy(sort = 10000 + index)
                )
            }

            val pdfFilesContentsList = ArrayList<ContentsListItem>()
            val pdfFiles = withContext(ioDispatcher) {
                databaseManager.select(PdfFileModel(), null)
            }
            pdfFiles.forEach {
                val product = allProducts[it.mName]
                if (product == null) {
                    // Unmatched PDFs are ranked by their own sort and numbered after the unmatched
                    // achievements, e.g. with three of those at 10000 to 10002 the first PDF gets
                    // 10003.
                    pdfFilesContentsList.add(PdfFileListItem(null, it, 0))
                } else {
                    contentsSet.putOrAppend(PdfFileListItem(product, it, product.sort))
                }
            }
            //PDFのSort
            pdfFilesContentsList.sortedBy {
                (it as PdfFileListItem).target.mSort
            }.forEachIndexed { index, contentsListItem ->
                contentsSet.putOrAppend(
                    (contentsListItem as PdfFileListItem).copy(sort = 10000 + achievementsContentsList.size + index)
                )
            }

            // HashMap values come out in no defined order, so callers must order by each item's
            // sort field.
            val list = LinkedList<ContentsListItem>(contentsSet.values)

            list.toList()
        }

    private fun MutableMap<String, ContentsListItem>.putOrAppend(newItem: ContentsListItem) {
        // Items are keyed by productName; a repeat key wraps the existing entry and the new one in
        // a CompositeListItem, so further repeats nest.
        val existingItem = this[newItem.productName]
        if (existingItem == null) {
            this[newItem.productName] = newItem
        } else {
            this[newItem.productName] = CompositeListItem(existingItem, newItem)
        }
    }

    private suspend fun readProductsFile(context: Context): Map<String, Product>? {
        //JSONファイル読み込み
        val file = File(FileUtil.getSdCardPath(context), jsonFileName)
        // TypeToken keeps the generic List<Product> type that erasure would drop, so Gson can
        // build Product objects.
        val listType: Type = object : TypeToken<List<Product>>() {}.type
        val products: List<Product> =
            withContext(ioDispatcher) { FileUtil.fromJson(file, listType) } ?: return null
        // Each product's sort becomes its position in the file; associateBy keeps the last product
        // when two share a contentName.
        return products.mapIndexed { index, product -> product.copy(sort = index) }
            .associateBy {
                it.contentName
            }
    }

    companion object {
        private const val jsonFileName = "products.json"
    }
}
