/*
 * Handles editor actions on the search field and always hides the soft keyboard afterwards. An
 * Enter key press clicks the search button, runs the search and saves the query to history. Any
 * other action only clicks the button.
 */
package app.actions

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.welveno.novel.ui.activity.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // IME action-button presses arrive with a null event, so they take the click-only branch.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.binding.btnSearch.performClick()
            activity.search(activity.binding.etSearch.text.toString())
            activity.saveHistory(activity.binding.etSearch.text.toString())
        } else {
            activity.binding.btnSearch.performClick()
        }
        //隐藏软键盘
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only if it is active for this view and the window is attached.
        if (manager.isActive(textView) && activity.window.decorView.windowToken != null) {
            manager.hideSoftInputFromWindow(activity.window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Returning true consumes the action, so no default handling follows.
        return true
    }
}
