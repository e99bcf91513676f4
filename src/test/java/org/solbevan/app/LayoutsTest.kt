/*
 * Inflates every layout that the data binding mapper knows into a themed FragmentActivity. Each
 * one must produce the binding class named after its tag and carry that tag on its root view. A
 * second test checks that the mapper refuses a view whose tag belongs to another layout.
 */
package org.solbevan.app

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test fun everyMappedLayoutInflatesIntoItsBinding() {
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // Pins the mapped layouts at 40, so adding or removing a data-bound layout means changing
        // this number.
        assertEquals(40, layouts.size)
        for ((tag, layout) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, FrameLayout(activity), false)
            // Example: layout/item_dictionary_0 loses its prefix and suffix, splits into item and
            // dictionary, and becomes ItemDictionaryBinding.
            val name = tag.removePrefix("layout/").removeSuffix("_0").split('_')
                .joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            assertEquals(tag, name, binding.javaClass.simpleName)
            assertEquals(tag, binding.root.tag)
        }
    }

    @Test fun aWrongTagIsRefused() {
        val view = View(activity).apply { tag = "layout/activity_main_0" }
        val error = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_login)
        }
        // The message must name the requested layout and quote the tag that was actually received.
        assertEquals("The tag for activity_login is invalid. Received: layout/activity_main_0", error.message)
    }
}
