package jp.co.telvitia.hiraku.menu.vm

/**
 * This interface is to provide actions for MenuHeader component.
 */
interface MenuHeaderViewModel {
    /**
     * Actions take no arguments and return nothing; implementations keep any state they need.
     */
    fun doAction() {}
    fun backToHome() {}
    fun doSecondaryAction() {}
}
