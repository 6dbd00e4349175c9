// Stands in for the SuperTextView library's shape views (com.github.lygttpod:SuperTextView).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.allen.library.helper.ShapeBuilder
import com.allen.library.helper.shapeBuilderOf

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * Shape attributes in attrs are never read here, unlike the library, which builds the shape
     * from them.
     */
    var shapeBuilder: ShapeBuilder = shapeBuilderOf(this)
}
