/*
 * Keeps the enabled contents as a comma-separated code string in default SharedPreferences,
 * migrating it once from settings.conf when the key is missing. Readers split that string into a
 * set of raw codes, and readAvailableContents keeps only codes that match a SettingCode entry.
 * Each save rewrites the string and then rebuilds the SwitchCode table in a transaction, so switch
 * codes follow the enabled set. uploadSetting reports the parsed list only when it differs from
 * the last value sent. Most public methods are synchronized on this object.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.SwitchCodeModel
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.database.DatabaseManager

/**
 * コンテンツの利用可・不可を保持するユーティリティなんだよ。
 */
object ContentsSettingsUtil {
	/** コード文字列から SettingCode を引くためのマップ。 */
	private val codeToSetting = SettingCode.entries.associateBy { it.code }

	/** SettingCode をコード文字列に変換する。 */
	fun SettingCode.toCodeText() = code

	/** 対応する SwitchCode の再構築を行う。 */
	fun rebuildSwitchCodes(context: Context, db: DatabaseManager) {
		// コンテンツの利用可否の設定状態を取得する
		val availableContents = readRawSettings(context)

		// SwitchCodeの状態をDBから取得する
		val currentMap = db.select(SwitchCodeModel(), null).associateByTo(HashMap()) {
			// If two rows share a prefix, the last one read wins.
			it.mCodePrefix
		}

		// SwitchCodeチェックが必要なコンテンツを除いたSettingCodeを元にSwitchCodeを設定する
		SettingCode.entries.filter { !it.requiresSwitchCodeCheck }
			.forEach {
				// An enabled code gets an empty switch code and a disabled one gets BLOCKED, and
				// each code in containsCode gets the same value as its entry.
				val switchCode = if (it.code in availableContents) "" else "BLOCKED"
				insertOrUpdateIfChanged(db, it.code, switchCode, currentMap)
				it.containsCode.forEach { code ->
					insertOrUpdateIfChanged(db, code, switchCode, currentMap)
				}
			}

		// Ak2のSwitchCodeを設定する
		insertOrUpdateIfChanged(db, SettingCode.Ak2.code, when {
			// If Ak2 is disabled, it gets BLOCKED. If Ak2 and Ah2 are both enabled, Ak2 stores
			// Ah2's code. If only Ak2 is enabled, it stores the empty string. Example: "Ak2,Ah2"
			// writes Ah2.code for Ak2.
			SettingCode.Ak2.code in availableContents -> when {
				SettingCode.Ah2.code in availableContents -> SettingCode.Ah2.code
				else -> ""
			}
			else -> "BLOCKED"
		}, currentMap)

		// SwitchCode が NULL のレコードを空文字列に更新する
		val contentModel = ContentModel().apply {
			mSwitchCode = ""
		}
		db.update(contentModel, "SwitchCode", "SwitchCode IS NULL")
	}

	/** 指定コンテンツの利用可否を返す。 */
	@JvmStatic
	@Synchronized
	fun checkContentAvailable(context: Context, settingCode: SettingCode): Boolean {
		val availableContents = readAvailableContents(context)
		return settingCode in availableContents
	}

	/** 利用可能コンテンツの設定を空にし、設定ファイルを削除する。 */
	@JvmStatic
	@Synchronized
	fun deleteSettingsFile(context: Context): Boolean {
		// Uploads first to report any pending change, then saves an empty list, which rebuilds the
		// SwitchCodes as BLOCKED, and then uploads the empty string. The key keeps "" rather than
		// being removed, so later reads never fall back to settings.conf again.
		uploadSetting(context)
		saveRawSettings(context, listOf())
		uploadSetting(context)
		return Converter.deleteSettingsFile(context)
	}

	/** 値が変化した場合のみ insert または update する。 */
	private fun insertOrUpdateIfChanged(
		db: DatabaseManager,
		codePrefix: String,
		switchCode: String,
		currentMap: Map<String, SwitchCodeModel>
	) {
		val currentModel = currentMap[codePrefix]

		// A missing prefix is inserted even when its value is empty. An existing row is written
		// only when its value differs, and the cached model is updated in place.
		if (currentModel == null) {
			db.insert(SwitchCodeModel().apply {
				mCodePrefix = codePrefix
				mSwitchCode = switchCode
			})
		} else if (switchCode != currentModel.mSwitchCode) {
			currentModel.mSwitchCode = switchCode
			db.insertOrUpdate(currentModel, "SwitchCode", "CodePrefix = ?", codePrefix)
		}
	}

	/** タイプAである可能性があるかを返す。 */
	@JvmStatic
	@Synchronized
	fun isMaybeTypeA(context: Context): Boolean {
		val availableContents = readAvailableContents(context)
		// True only if all eleven listed codes are enabled; any other enabled codes are ignored.
		return availableContents.containsAll(
			listOf(
				SettingCode.An2, SettingCode.An3, SettingCode.An4, SettingCode.An5,
				SettingCode.An6, SettingCode.An7, SettingCode.Ak2, SettingCode.Ak3,
				SettingCode.Ak4, SettingCode.Ak5, SettingCode.Ak6,
			)
		)
	}

	/** コンテンツの利用可否の設定状態を取得する。 */
	@JvmStatic
	@Synchronized
	fun readAvailableContents(context: Context): List<SettingCode> {
		val rawSettings = readRawSettings(context)
		// Unknown codes are dropped. The order follows first appearance in the stored string,
		// because mutableSetOf keeps insertion order.
		return rawSettings.mapNotNull { code -> codeToSetting[code] }
	}

	/** SettingCodeごとの利用可否のマップを取得する。 */
	@JvmStatic
	@Synchronized
	fun readAvailableContentsMap(context: Context): Map<SettingCode, Boolean> {
		val availableContents = readAvailableContents(context).toSet()
		return SettingCode.entries.associateWith { it in availableContents }
	}

	/** コンテンツの利用可否の設定状態（Rawのまま）を取得する。 */
	@JvmStatic
	@Synchronized
	private fun readRawSettings(context: Context): Set<String> {
		val availableContents = mutableSetOf<String>()
		val rawSettings = readSettingsString(context)
		// Example: "An2,,Ak2,An2," gives {An2, Ak2}: the trailing empty piece is dropped, the
		// inner empty one is skipped and the duplicate is merged.
		rawSettings.split(",").dropLastWhile { it.isEmpty() }.forEach {
			if (it.isNotEmpty()) {
				availableContents += it
			}
		}
		return availableContents
	}

	/** SharedPreferences から読み込み、なければ設定ファイルを読み込んだ後に SharedPreferences へ保存し、どれも得られないなら空文字列を返す。 */
	private fun readSettingsString(context: Context): String {
		val prefs = PreferenceManager.getDefaultSharedPreferences(context)

		// This key literal must match the ones in saveRawSettings and Converter.convert.
		val keyContentsSetting = "ContentsSettingsUtil.KEY_CONTENTS_SETTING"
		// Only a missing value falls back to migrating settings.conf; a stored empty string means none.
		return prefs.getString(keyContentsSetting, null)
			?: Converter.convert(context)
			?: ""
	}

	/** 初期設定を保存する。タイプA以外ではタイプA専用のコンテンツを除く。 */
	@JvmStatic
	@Synchronized
	fun saveInitialSettings(context: Context, type: String) {
		// Type "A" is matched case-insensitively and keeps every entry; any other type drops the
		// typeAOnly entries.
		saveRawSettings(context, SettingCode.entries.filterNot { !"A".equals(type, ignoreCase = true) && it.typeAOnly }.map { it.code })
		uploadSetting(context)
	}

	/** コンテンツの利用可否の設定状態（Rawのまま）を保存する。 */
	@Synchronized
	private fun saveRawSettings(
		context: Context,
		contentsList: Collection<String>
	) {
		// An empty collection stores "", which later reads treat as no contents available.
		val contentsString = contentsList.joinToString(",")
		val prefs = PreferenceManager.getDefaultSharedPreferences(context)
		val keyContentsSetting = "ContentsSettingsUtil.KEY_CONTENTS_SETTING"
		prefs.edit {
			putString(keyContentsSetting, contentsString)
		}
		updateSwitchCode(context)
	}

	/**
	 * Adds or removes the given codes in the raw set and keeps any unknown raw codes. The save and
	 * the SwitchCode rebuild run even if nothing changed, but nothing is uploaded.
	 */
	@JvmStatic
	@Synchronized
	fun setContentsAvailable(context: Context, available: Boolean, vararg settingCodes: SettingCode) {
		val availableContents = readRawSettings(context)
		val newSets = availableContents.toMutableSet()
		settingCodes.forEach { settingCode ->
			if (available) {
				newSets.add(settingCode.code)
			} else {
				newSets.remove(settingCode.code)
			}
		}
		saveRawSettings(context, newSets)
	}

	@JvmStatic
	@Synchronized
	fun updateSwitchCode(context: Context) {
		MyDatabaseManager(context).begin().tryDoInTransaction {
			rebuildSwitchCodes(context, it)
		}
	}

	/** 利用可能コンテンツの設定が前回送信時から変わっていれば送信する。 */
	@JvmStatic
	@Synchronized
	fun uploadSetting(context: Context) {
		val availableContents = readAvailableContents(context)
		// Built from parsed SettingCodes, so unknown raw codes are never sent. Until a first
		// upload is stored, the last value is null, so the first call sends even an empty string.
		val contents = availableContents.joinToString(",") { it.toCodeText() }
		val prefs = PreferenceManager.getDefaultSharedPreferences(context)
		val keyLastUploadSetting = "ContentsSettingsUtil.KEY_LAST_UPLOAD_SETTING"
		if (contents != prefs.getString(keyLastUploadSetting, null)) {
			ErrorReportWorker.sendSingle(context, "CONTENTS_SETTING", contents)
			prefs.edit {
				putString(keyLastUploadSetting, contents)
			}
		}
	}

	/** マイグレーション用のコード。 */
	object Converter {
		private fun getSettingsFile(context: Context): File =
			File(Utility.getAppConfDir(context), "settings.conf")

		/** settings.conf の先頭行をプリファレンスに書き込んで返す。読めないファイルなら空文字列を返し、失敗したらエラーを送信して null を返す。 */
		fun convert(context: Context): String? {
			// An unreadable file returns "" without writing the key, so the migration is attempted
			// again on every later read.
			if (!FileUtil.canReadFile(getSettingsFile(context))) {
				return ""
			}
			runCatching {
				BufferedReader(FileReader(getSettingsFile(context))).use {
					// Only the first line is kept. For an empty file the line is null, putString
					// with null removes the key and null is returned, so readers get "".
					val line = it.readLine()
					val prefs = PreferenceManager.getDefaultSharedPreferences(context)
					val keyContentsSetting = "ContentsSettingsUtil.KEY_CONTENTS_SETTING"
					prefs.edit {
						putString(keyContentsSetting, line)
					}
					return line
				}
			}.getOrElse {
				// Any read or write failure is reported and printed, and returning null makes
				// readSettingsString fall back to "".
				ErrorReportWorker.sendSingle(context, "ConvertContentsSettings", "Convert Failed", it)
				it.printStackTrace()
				return null
			}
		}

		/** 設定ファイルを削除する。 */
		fun deleteSettingsFile(context: Context): Boolean = FileUtil.delete(getSettingsFile(context))
	}
}
