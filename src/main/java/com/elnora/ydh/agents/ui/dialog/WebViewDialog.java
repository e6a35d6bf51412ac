/*
 * Shows a centered dialog that renders HTML content in a WebView, with OK and Cancel buttons. The
 * Builder sets title and content, and build() calls the constructor, which loads the content.
 * Because loading reads webView, onContentInflated must have run first. Either button notifies the
 * optional Callback and then closes the dialog.
 */
package com.elnora.ydh.agents.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.elnora.ydh.agents.R;

//-----------------------------------------------------------------------------------
// 对话框
public class WebViewDialog extends BaseDialog implements View.OnClickListener {

    String title;
    String content;

    private WebView webView;
    private Button okButton;
    private Button cancelButton;
    /**
     * Optional; when it is null, a button tap only dismisses the dialog.
     */
    Callback callback;

    public WebViewDialog(Builder builder) {
        super(builder.context);
        title = builder.title;
        content = builder.content;
        initWebView();
    }

    /**
     * Same as the Builder constructor, but passes an explicit theme resource to BaseDialog.
     */
    public WebViewDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        title = builder.title;
        content = builder.content;
        initWebView();
    }

    /**
     * Does nothing for null or empty content, which leaves the WebView blank. The SINGLE_COLUMN
     * layout fits the page into one column the width of the view, and JavaScript is enabled for
     * the loaded markup.
     */
    private void initWebView() {
        if (!TextUtils.isEmpty(content)) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setJavaScriptEnabled(true);

            webView.setBackgroundColor(Color.TRANSPARENT);//设置背景色透明
            // Html.fromHtml(...).toString() turns content into plain text first, so entity-escaped
            // markup such as "&lt;p&gt;" becomes "<p>" before it is loaded as HTML. Markup already
            // present in content is removed instead. The base URL is null, so relative links have
            // no origin to resolve against.
            webView.loadDataWithBaseURL(null, Html.fromHtml(content).toString(), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_webview;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Looks up the buttons and WebView in the dialog_webview layout. It must precede initWebView,
     * which dereferences webView.
     */
    @Override
    protected void onContentInflated(View contentView) {
        okButton = contentView.findViewById(R.id.btnOK);
        okButton.setOnClickListener(this);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        webView = contentView.findViewById(R.id.webView);
        setAnimationStyle(R.style.PopupAnimaFade);
        setDismissible(false);
    }

    /**
     * Both buttons call the callback before dismiss, so the callback runs while the dialog is
     * still showing.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btnOK) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        } else if (vId == R.id.btnCancel) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }



    /**
     * Only title and content have setters here. build() passes the whole builder to the
     * single-argument constructor.
     */
    public static class Builder {
        Context context;
        String title;
        String content;
        String subtitle;

        boolean cancelable;
        String pageUrl;
        String buttonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public WebViewDialog build() {
            return new WebViewDialog(this);
        }
    }


    public interface Callback {
        void onCancel();

        void onConfirm();
    }
}
