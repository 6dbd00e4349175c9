/*
 * Keeps the catalog icon's selected state in step with the reading screen's drawer: it is selected
 * while the drawer is open and cleared once it closes, while slide and state changes are ignored.
 */
package com.welveno.novel.ui.activity

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.welveno.novel.databinding.ActivityReadBookBinding

class DrawerStateListener(val binding:ActivityReadBookBinding): DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        binding.ivCatalog.isSelected = true
    }

    override fun onDrawerClosed(drawerView: View) {
        binding.ivCatalog.isSelected = false
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
