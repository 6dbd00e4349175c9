package page

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The reader's page view (binding field `pageView` of activity_read_book). */
class PageView(context: Context, attrs: AttributeSet?) : View(context, attrs)
