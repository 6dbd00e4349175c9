// Stands in for the SuperTextView library's shape views (com.github.lygttpod:SuperTextView): their ShapeBuilder,
// with the members the app calls. into(view) sets a GradientDrawable background of the solid colour and corner radius.
package com.allen.library.helper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private var solidColor = Color.TRANSPARENT
    private var cornersRadius = 0f

    fun setShapeSolidColor(color: Int): ShapeBuilder {
        solidColor = color
        return this
    }

    fun setShapeCornersRadius(radius: Float): ShapeBuilder {
        cornersRadius = radius
        return this
    }

    fun into(view: View?) {
        if (view == null) return
        view.background = GradientDrawable().apply {
            setColor(solidColor)
            cornerRadius = cornersRadius
        }
    }
}

/** Starts a builder from the background the layout gave the view, as the library starts it from the view's attributes. */
internal fun shapeBuilderOf(view: View): ShapeBuilder {
    val builder = ShapeBuilder()
    when (val bg = view.background) {
        is ColorDrawable -> builder.setShapeSolidColor(bg.color)
        is GradientDrawable -> {
            bg.color?.let { builder.setShapeSolidColor(it.defaultColor) }
            builder.setShapeCornersRadius(bg.cornerRadius)
        }
    }
    return builder
}
