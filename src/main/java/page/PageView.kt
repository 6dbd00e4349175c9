package page

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.animation.doOnEnd
import com.ralteto.booklib.bean.TxtPage
import reader.PageMode

/**
 * The reader's page view (binding field `pageView` of activity_read_book). A tap on the left third
 * turns back, on the right third forward, in the middle calls center(). Each mode but NONE draws its
 * own turn: SLIDE and SCROLL (vertically) move both pages together, COVER slides the turning page over
 * the one beneath, SIMULATION folds the turning page's corner over.
 */
class PageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val pageLoader = PageLoader(this)
    var pageAnimation: ValueAnimator? = null
    private var touchListener: PageTouchListener? = null
    private var canTouch = true
    private var fromPage: TxtPage? = null
    private var direction = 0
    private var offset = 0f
    private val foldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f }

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
        // The turning page is the old one going forward, the new one coming back.
        val (turning, beneath) = if (direction > 0) from to pageLoader.currentPage else pageLoader.currentPage to from
        when (pageLoader.mode) {
            PageMode.COVER -> {
                val shift = (if (direction > 0) offset - direction else offset) * size
                drawShifted(canvas, beneath, 0f)
                drawShifted(canvas, turning, shift)
                foldPaint.color = 0x66000000
                canvas.drawLine(shift + size, 0f, shift + size, height.toFloat(), foldPaint)
            }
            PageMode.SIMULATION -> drawFold(canvas, turning, beneath, if (direction > 0) 1 - offset else -offset)
            else -> {
                drawShifted(canvas, from, (offset - direction) * size)
                drawShifted(canvas, pageLoader.currentPage, offset * size)
            }
        }
    }

    /**
     * [turning] folded at 45° from its bottom-right corner, [folded] (0..1) of the way across: its
     * corner cut off shows [beneath], and the flap (the page's back) lies over it.
     */
    private fun drawFold(canvas: Canvas, turning: TxtPage, beneath: TxtPage, folded: Float) {
        val w = width.toFloat()
        val h = height.toFloat()
        val d = folded * (w + h)
        val k = w + h - d
        pageLoader.draw(canvas, beneath)
        canvas.save()
        // the part of the page left of the fold line x + y = k
        canvas.clipPath(Path().apply { moveTo(-w - h, -w - h); lineTo(k + w + h, -w - h); lineTo(-w - h, k + w + h); close() })
        pageLoader.draw(canvas, turning)
        canvas.restore()
        val flap = Path().apply { moveTo(w - d, h); lineTo(w, h - d); lineTo(w - d, h - d); close() }
        foldPaint.style = Paint.Style.FILL
        foldPaint.color = 0xFFD6D6D6.toInt()
        canvas.drawPath(flap, foldPaint)
        foldPaint.style = Paint.Style.STROKE
        foldPaint.color = 0x66000000
        canvas.drawPath(flap, foldPaint)
    }

    private fun drawShifted(canvas: Canvas, page: TxtPage, by: Float) {
        canvas.save()
        if (pageLoader.mode == PageMode.SCROLL) canvas.translate(0f, by) else canvas.translate(by, 0f)
        canvas.clipRect(0, 0, width, height)
        pageLoader.draw(canvas, page)
        canvas.restore()
    }
}
