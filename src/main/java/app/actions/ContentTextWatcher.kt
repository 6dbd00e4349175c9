package app.actions

import android.text.Editable
import android.text.TextWatcher
import com.welveno.novel.databinding.ActivityReportBinding

/** The report's details: the submit button shows selected once some text is typed. */
class ContentTextWatcher(private val binding: ActivityReportBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.btnSubmit.isSelected = !s.isNullOrBlank()
    }
}
