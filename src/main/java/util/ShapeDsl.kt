package util

import android.graphics.Color
import com.allen.library.shape.ShapeTextView

class ShapeSpec {
    var fillColor = Color.TRANSPARENT
    var cornersRadius = 0f
}

/** Gives the view a background of [ShapeSpec.fillColor] with [ShapeSpec.cornersRadius] corners. */
fun ShapeTextView.createShape(block: ShapeSpec.() -> Unit) {
    val spec = ShapeSpec().apply(block)
    shapeBuilder.setShapeSolidColor(spec.fillColor).setShapeCornersRadius(spec.cornersRadius).into(this)
}
