/*
 * Holds typed references to the agreement dialog's two buttons and two text views, set once by the
 * generated subclass through the protected constructor. inflate creates the dialog layout with the
 * default binding component; bind wraps a view already inflated from that layout.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telvavex.wuyezhu.R;

public abstract class DialogAgreementBinding extends ViewDataBinding {
    @NonNull
    public final Button agree;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final Button disagree;

    @NonNull
    public final TextView privacy;

    /**
     * The local field count goes to the parent for change tracking; the four views arrive already
     * cast and are stored unchanged.
     */
    protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, Button agree, TextView agreement, Button disagree, TextView privacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agreement = agreement;
        this.disagree = disagree;
        this.privacy = privacy;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View view) {
        return (DialogAgreementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_agreement);
    }
}
