package com.elnora.ydh.agents.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog whose content comes from getLayoutId(). The constructor inflates it and hands it to
 * onContentInflated, so a subclass's views are set as soon as super() returns.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // This must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These abstract methods run inside this constructor, before the subclass's own field
        // initializers. They must not rely on those fields. Inflating with a null root drops the
        // layout root's own layout params.
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(contentView);
        getWindow().setGravity(getGravity());
        onContentInflated(contentView);
    }

    public void setAnimationStyle(int styleResId) {
        getWindow().setWindowAnimations(styleResId);
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }

    protected abstract int getLayoutId();

    protected abstract int getGravity();

    protected abstract void onContentInflated(View contentView);
}
