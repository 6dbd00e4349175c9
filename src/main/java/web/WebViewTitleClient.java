package web;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welveno.novel.ui.base.WebViewActivity;

//辅助呈现web页面标题
public final class WebViewTitleClient extends WebChromeClient {

    public final WebViewActivity activity;

    public WebViewTitleClient(WebViewActivity activity) {this.activity = activity;}
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // 空标题或网址形式的标题不显示
        if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.startsWith("www.")) {
            activity.titleView.setText(title);
        } else {
            activity.titleView.setText("");
        }
    }
}
