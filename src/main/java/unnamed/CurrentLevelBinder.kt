/*
 * Binds a module row by handing the module to its binding; the position argument goes unused.
 */
package unnamed

import org.solbevan.app.model.response.ModuleInfo

/** Fills a module row of the enrolled level. */
object CurrentLevelBinder : (ModuleInfo, Int, ItemCurrentLevelBinding) -> Unit {
    override fun invoke(moduleInfo: ModuleInfo, position: Int, binder: ItemCurrentLevelBinding) {
        binder.moduleInfo = moduleInfo
    }
}
