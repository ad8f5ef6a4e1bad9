/*
 * Dialog that inflates a layout resource as its content and tries to attach a data binding to it.
 * It forwards show, dismiss and cancel to an optional DialogHolder before the framework handles
 * them. create builds a dialog with no holder. createCancelable attaches a holder at construction
 * and sets whether the dialog can be cancelled. Dismissing clears the holder, so a dialog shown
 * again gets no onShow until setListener is called again.
 */
package com.pellenia.pianoelencodebia.support;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class DialogAdapterBase<B> extends androidx.appcompat.app.AppCompatDialog {

    private ViewDataBinding binding;
    private DialogAdapterBase.DialogHolder listener;
    private View root;

    private DialogAdapterBase(Context context, int theme, int root) {

        super(context, theme);
        this.root = LayoutInflater.from(getContext()).inflate(root, null);
        setContentView(this.root);

        try {

            // If binding fails, the error is only printed and binding stays null, so onShow then
            // receives null.
            binding = DataBindingUtil.bind(this.root);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {

        if (null != listener)
            listener.onCancel(this);

        // The framework's cancel goes on to dismiss, so a holder sees onCancel followed by
        // onDismiss.
        super.cancel();

    }

    @Override
    public void dismiss() {

        if (null != listener)
            listener.onDismiss(this);

        super.dismiss();

        setListener(null);

    }

    @Override
    public void show() {

        // onShow runs before the dialog appears, so the holder can fill the binding first.
        if (null != listener)
            listener.onShow(this, binding);

        super.show();
    }

    public static <B> DialogAdapterBase<B> create(Context context, int theme, int root) {

        return new DialogAdapterBase<>(context, theme, root);

    }

    public static <B> DialogAdapterBase<B> createCancelable(Context context, int theme, int root, boolean cancelable, DialogHolder<B> holder) {

        DialogAdapterBase dab = new DialogAdapterBase(context, theme, root, holder);
        dab.setCancelable(cancelable);
        return dab;

    }

    private DialogAdapterBase(Context context, int theme, int root, DialogHolder<B> listener) {

        this(context, theme, root);
        this.listener = listener;

    }

    public <B> void setListener(DialogHolder<B> listener) {
        this.listener = listener;
    }

    public static abstract class DialogHolder<B> {

        public abstract void onShow(DialogInterface dialog, B binding);

        public void onDismiss(DialogInterface dialog) {

        }

        public void onCancel(DialogInterface dialog) {

        }
    }

}
