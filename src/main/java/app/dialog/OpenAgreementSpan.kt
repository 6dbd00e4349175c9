/*
 * Clickable span for the agreement link: a tap starts WebViewActivity with AppConfig.url as the
 * "url" extra, using the bottom dialog's context, while AgreementSpan supplies the styling.
 */
package app.dialog

import android.content.Intent
import android.view.View
import app.common.AppConfig
import com.welveno.novel.ui.base.WebViewActivity
import com.welveno.novel.view.weight.dialog.base.BottomDialog

class OpenAgreementSpan(dialog: PayAdFreeDialog, private val bottomDialog: BottomDialog) :
    PayAdFreeDialog.AgreementSpan(dialog) {
    override fun onClick(widget: View) {
        val intent = Intent(bottomDialog.context, WebViewActivity::class.java)
        intent.putExtra("url", AppConfig.url)
        bottomDialog.context.startActivity(intent)
    }
}
