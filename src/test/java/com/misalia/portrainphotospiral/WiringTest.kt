/*
 * Checks the generated view bindings and the dependency graph. The first test walks every layout
 * resource and derives a binding class name from it, skipping layouts that have none. It inflates
 * each one and asserts that every public View field of the binding is set, expecting exactly 21
 * layouts. The second opens the gallery and checks that its view model's repository holds the
 * application itself as context.
 */
package com.misalia.portrainphotospiral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** The app's joins: each layout into its binding class, and the Dagger graph into the screens. */
@RunWith(RobolectricTestRunner::class)
class WiringTest {
    @Test
    fun everyLayoutInflatesIntoItsBindingWithAllItsViews() {
        val main = App.start()
        val inflater = main.layoutInflater
        var checked = 0
        for (field in R.layout::class.java.fields) {
            // For example activity_main becomes ActivityMainBinding.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // Layouts with no binding class are skipped and not counted.
            val cls = runCatching { Class.forName("com.misalia.portrainphotospiral.databinding.$name") }.getOrNull() ?: continue
            val id = field.getInt(null)
            // For data-binding layouts the instance must be the generated class name plus "Impl";
            // the others use the static inflate(LayoutInflater).
            val binding: Any = if (ViewDataBinding::class.java.isAssignableFrom(cls)) {
                // activity_main holds the nav host fragment, which the running activity already has: bind its content.
                (if (id == R.layout.activity_main) DataBindingUtil.bind<ViewDataBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
                else DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false))!!
                    .also { assertEquals(field.name, "$cls" .removePrefix("class ") + "Impl", it.javaClass.name) }
            } else cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            // Only public View fields declared on the binding class are checked.
            for (f in cls.declaredFields.filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) })
                assertNotNull("${field.name}: ${f.name}", f.get(binding))
            checked++
        }
        // Must change whenever a layout with a binding is added or removed.
        assertEquals(21, checked)
    }

    @Test
    fun theGraphHandsTheGalleryAViewModelWithItsRepository() {
        val main = App.start()
        App.toGallery(main, "1")
        val gallery = App.screen(main) as SelectPhotoEditFragment
        // assertSame demands the very application instance, not merely an equal context.
        assertSame(main.application, gallery.vmd.repository.ctx)
    }
}
