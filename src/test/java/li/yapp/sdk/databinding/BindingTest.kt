/*
 * Inflates the section header layout and wraps it in the generated binding directly. It then
 * checks that groupName reaches groupNameText, both through the setter and through setVariable
 * with the BR id. Bindings are applied later unless they are forced, so executePendingBindings
 * runs after each change and before the text is read.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.BR
import li.yapp.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun sectionHeaderShowsTheGroupNameItIsGiven() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        val root = inflater.inflate(R.layout.item_form2_selector_component_bottom_sheet_section_header, null)
        // The binding is built on the inflated root rather than through DataBindingUtil, so the
        // view tree has to be the one this layout produces.
        val binding = ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(null, root)

        binding.groupName = "Tokyo"
        binding.executePendingBindings()
        assertEquals("Tokyo", binding.groupNameText.text.toString())

        // adapters set variables by their BR id
        assertEquals(true, binding.setVariable(BR.groupName, "Osaka"))
        binding.executePendingBindings()
        assertEquals("Osaka", binding.groupNameText.text.toString())
    }
}
