package feed.template

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telrovia.android.mc.repository.model.FeedBean

/**
 * The feed ad's text template. The code names no template layouts, so every layoutRes gets the one text line.
 */
class FeedAdBinder {
    private var view: TextView? = null

    fun inflate(inflater: LayoutInflater, layoutRes: Int): View = TextView(inflater.context).also { view = it }

    fun bind(activity: Activity, feedBean: FeedBean) {
        view?.text = feedBean.title
    }
}
