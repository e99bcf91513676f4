/*
 * Binds a radio to its row: data binding gets the item, and the avatar loads in the background.
 */
package unnamed

import org.solbevan.app.model.response.Radio

object RadioItemBinder : (Radio, Int, ItemRadioBinding) -> Unit {
    override fun invoke(item: Radio, position: Int, binder: ItemRadioBinding) {
        binder.setRadio(item)
        binder.imgRadio.loadUrlCrop(item.avatar)
    }
}
