package jp.co.telvitia.hiraku

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * [CoroutineProvider]の汎用実装
 *
 * @property scope 外部からのスコープ。
 * @property inputScope 外部からのインプットスコープ
 * @property mainDispatcher 外部からのメインディスパッチャ。
 * @property defaultDispatcher 外部からのデフォルトディスパッチャ。
 * @property ioDispatcher 外部からのIOディスパッチャ。
 */
class CoroutineProviderImpl internal constructor(
    override val scope: CoroutineScope,
    override val inputScope: CoroutineScope,
    override val mainDispatcher: CoroutineDispatcher,
    override val defaultDispatcher: CoroutineDispatcher,
    override val ioDispatcher: CoroutineDispatcher
) : CoroutineProvider {
    /**
     * コンストラクタ。
     *
     * 渡されたスコープをスコープとインプットスコープの両方に使う
     */
    constructor(scope: CoroutineScope) : this(scope, scope, Dispatchers.Main, Dispatchers.Default, Dispatchers.IO)
}
