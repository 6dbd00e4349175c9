package span

import android.text.SpannableString
import android.text.Spanned
import actions.AgreementSpan

object SpanDsl {
    /** The span's text, linked as a whole. */
    fun build(span: AgreementSpan): CharSequence =
        SpannableString(span.text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
