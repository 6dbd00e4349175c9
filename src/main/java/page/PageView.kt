package page

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.animation.doOnEnd
import com.ralteto.booklib.bean.TxtPage
import reader.PageMode

/**
 * The reader's page view (binding field `pageView` of activity_read_book). A tap on the left third
 * turns back, on the right third forward, in the middle calls center(). Every mode but NONE slides
 * the new page in (SCROLL vertically).
 */
class PageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val pageLoader = PageLoader(this)
    var pageAnimation: ValueAnimator? = null
    private var touchListener: PageTouchListener? = null
    private var canTouch = true
    private var fromPage: TxtPage? = null
    private var direction = 0
    private var offset = 0f

    fun setTouchListener(listener: PageTouchListener) {
        touchListener = listener
    }

    fun refreshPage(isUpdate: Boolean) = invalidate()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (oldw != 0 && pageLoader.curPageList != null) pageLoader.openChapter(pageLoader.currentPage.position)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> canTouch = touchListener?.onTouch() ?: true
            MotionEvent.ACTION_UP -> if (canTouch) when {
                event.x < width / 3f -> turn(-1)
                event.x > width * 2 / 3f -> turn(1)
                else -> touchListener?.center()
            }
        }
        return true
    }

    private fun turn(dir: Int) {
        pageAnimation?.end()
        val from = pageLoader.currentPage
        if (!pageLoader.turn(dir)) {
            touchListener?.cancel()
            return
        }
        if (dir > 0) touchListener?.nextPage() else touchListener?.prePage()
        if (pageLoader.mode == PageMode.NONE) return
        fromPage = from
        direction = dir
        pageAnimation = ValueAnimator.ofFloat(dir.toFloat(), 0f).apply {
            duration = 300
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            doOnEnd {
                fromPage = null
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val from = fromPage ?: return pageLoader.draw(canvas, pageLoader.currentPage)
        val size = if (pageLoader.mode == PageMode.SCROLL) height else width
        drawShifted(canvas, from, (offset - direction) * size)
        drawShifted(canvas, pageLoader.currentPage, offset * size)
    }

    private fun drawShifted(canvas: Canvas, page: TxtPage, by: Float) {
        canvas.save()
        if (pageLoader.mode == PageMode.SCROLL) canvas.translate(0f, by) else canvas.translate(by, 0f)
        canvas.clipRect(0, 0, width, height)
        pageLoader.draw(canvas, page)
        canvas.restore()
    }
}
