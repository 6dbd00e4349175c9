/*
 * Inflates every layout that the data-binding mapper knows and checks that each binding has all
 * its views filled in. MainActivity, built through Robolectric, serves as the inflater's context.
 * The test keeps the R.layout fields whose "layout/<name>_0" tag the mapper resolves, and it pins
 * their number at 76, so adding a layout to binding or dropping one from it fails the test. For
 * each binding, every public View field declared on the class that the binding's class extends
 * must be non-null.
 */
package com.welveno.novel.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.DataBinderMapperImpl
import com.welveno.novel.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithEveryViewFound() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val mapper = DataBinderMapperImpl()
        // getLayoutId returns 0 for tags it does not map, so only bound layouts remain.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(76, layouts.size)
        for (layout in layouts) {
            // getInt(null) reads the static field, which gives the layout's resource id.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), null, false)
            assertNotNull(layout.name, binding)
            binding.javaClass.superclass.declaredFields
                .filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("${layout.name}.${it.name}", it.get(binding)) }
        }
    }
}
