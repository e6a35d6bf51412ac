/*
 * Shows a centered consent dialog whose message names the service agreement, the privacy policy,
 * both or neither, with each named title made tappable. A Builder collects the context and URLs,
 * and its build() calls the constructor, which builds the message text. Each link is then turned
 * into a span that opens its page in WebActivity. The constructor writes into messageView, so
 * onContentInflated must already have run by then. The two buttons report through the optional
 * Callback and close the dialog.
 */
package com.elnora.ydh.agents.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.data.bean.PrivacyContent;
import com.elnora.ydh.agents.ui.activity.WebActivity;

//-----------------------------------------------------------------------------------
// 对话框
public class AgreementDialog extends BaseDialog implements View.OnClickListener {

    String title;
    String content;
    String serviceUrl;
    String privacyUrl;
    PrivacyContent privacyContent;

    private TextView titleView;
    private TextView messageView;
    private Button okButton;
    private Button cancelButton;
    /**
     * Optional; when it is null, a button tap only dismisses the dialog.
     */
    Callback callback;

    /**
     * Copies the Builder values and then builds the message, so the URLs set on the Builder decide
     * which titles appear as links.
     */
    public AgreementDialog(Builder builder) {
        super(builder.context);
        title = builder.title;
        content = builder.content;
        serviceUrl = builder.serviceUrl;
        privacyUrl = builder.privacyUrl;
        privacyContent = builder.privacyContent;
        initMessage();
    }

    /**
     * Builds the message in two passes. URLSpans first mark each linked title, then they are read
     * back and replaced by AgreementLinkSpans over the same ranges. TextUtils.isEmpty counts both
     * null and "" as empty.
     */
    private void initMessage() {
        boolean isServiceUrlEmpty = TextUtils.isEmpty(serviceUrl);
        boolean isPrivacyUrlEmpty = TextUtils.isEmpty(privacyUrl);
        // The ternary picks the linked titles. Both URLs give both titles joined by 和, only a
        // service URL gives just 《服务协议》, only a privacy URL gives just 《隐私政策》, and neither gives
        // no title and so no links.
        String agreementContent = "欢迎您使用" + context.getResources().getString(R.string.brand_app_name) + "！" + "\r\n"
                +"为了更好地保护您的隐私和信息安全，请您充分阅读"
                + (isServiceUrlEmpty ? (isPrivacyUrlEmpty ? "" : "《隐私政策》")
                : (isPrivacyUrlEmpty ? "《服务协议》" : "《服务协议》和《隐私政策》"))
                + "的全部内容，同意并接受条款后使用我们的产品和服务。感谢您的信任";

        // indexOf returns -1 for a title that is not in the text, and the checks below then skip
        // its span. Only the first occurrence of each title is linked.
        int serviceIndex = agreementContent.indexOf("《服务协议》");
        int privacyIndex = agreementContent.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(agreementContent);
        if (serviceIndex != -1) {
            // The span covers the whole title with its brackets. For example, it runs from
            // serviceIndex to serviceIndex + 6, because "《服务协议》" is six chars long.
            spannableString.setSpan(new URLSpan(serviceUrl) , serviceIndex, serviceIndex + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (privacyIndex != -1) {
            spannableString.setSpan(new URLSpan(privacyUrl), privacyIndex, privacyIndex + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        messageView.setText(spannableString);
        // LinkMovementMethod routes taps on a span to its onClick. Without it the linked titles
        // would not respond to touch.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        // Replace the URL spans with clickable spans that open the page in-app
        CharSequence text = messageView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) messageView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The copy still carries the URLSpans. Clearing them leaves only the
            // AgreementLinkSpans added below, so a tap fires a single handler.
            style.clearSpans();
            for (int i = 0; i < urls.length; i++) {
                URLSpan span = urls[i];
                // The page title is chosen by position. A span starting at serviceIndex is the
                // service link, and anything else is the privacy link. When there is no service
                // link, serviceIndex is -1, so every span is treated as privacy.
                AgreementLinkSpan linkSpan = new AgreementLinkSpan(span.getURL(), sp.getSpanStart(span) == serviceIndex ? "服务协议" : "隐私政策");
                style.setSpan(linkSpan, sp.getSpanStart(span), sp.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            messageView.setText(style);
        }
    }

    /**
     * Copies only title and content, so serviceUrl and privacyUrl stay null and initMessage builds
     * a message with no linked titles.
     */
    public AgreementDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        title = builder.title;
        content = builder.content;
        initMessage();
    }

    /**
     * Replaces the whole message with plain text, which drops the links built by initMessage.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_single;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Looks up the buttons and message view in the inflated dialog_single layout. This must run
     * before the constructor body, because initMessage reads messageView.
     */
    @Override
    protected void onContentInflated(View contentView) {
        okButton = contentView.findViewById(R.id.btnOK);
        okButton.setOnClickListener(this);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        messageView = contentView.findViewById(R.id.msgView);
        setAnimationStyle(R.style.PopupAnimaFade);
        setDismissible(false);
    }

    /**
     * OK dismisses before calling onConfirm, while Cancel calls onCancel before dismissing. A
     * callback that inspects or reopens the dialog therefore sees it in a different state on each
     * path.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btnOK) {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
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
     * Collects the values for the constructor. Any field may stay unset, and an unset URL simply
     * means that title is not shown as a link.
     */
    public static class Builder {
        Context context;
        String title;
        String content;
        String serviceUrl;
        String privacyUrl;
        PrivacyContent privacyContent;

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

        public Builder setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
            return this;
        }

        public Builder setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder setPrivacyContent(PrivacyContent privacyContent) {
            this.privacyContent = privacyContent;
            return this;
        }

        public AgreementDialog build() {
            return new AgreementDialog(this);
        }
    }


    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    /**
     * An inner class, so onClick uses the dialog's context to open url in WebActivity, titled with
     * the page name chosen in initMessage.
     */
    private class AgreementLinkSpan extends ClickableSpan {

        private String url;
        private String title;

        AgreementLinkSpan(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View widget) {
            WebActivity.start(context, url, title);
        }
    }
}
