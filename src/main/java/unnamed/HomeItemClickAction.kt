/*
 * Hands each level to its row binding. ItemLevelBinding.setLevel then writes the name, app count,
 * progress bar and enrolment mark.
 */
package unnamed

import org.solbevan.app.model.response.Level

/**
 * Fills a level row; HomeBinderAction's click reads the row's level back from the binding.
 */
object HomeItemClickAction : (Level, Int, ItemLevelBinding) -> Unit {
    override fun invoke(level: Level, position: Int, binder: ItemLevelBinding) {
        binder.level = level
    }
}
