/*
 * Its invoke operator hands an UpdateState transform directly to viewModel.updateState.
 */
package jp.co.telvitia.hiraku.update.ui

internal class SetFeatureUpdater3(private val viewModel: UpdateViewModel) {

    suspend operator fun invoke(transform: (UpdateState) -> UpdateState) =
        viewModel.updateState(transform)
}
