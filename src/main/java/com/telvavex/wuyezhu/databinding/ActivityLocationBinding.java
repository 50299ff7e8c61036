/*
 * Abstract data binding for activity_location, exposing twenty-eight views as final fields: one
 * ImageView, one RecyclerView, one ProgressBar and twenty-five TextViews. The constructor stores
 * the references in the order its subclass supplies them. inflate and bind use DataBindingUtil's
 * default component to produce that concrete binding.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telvavex.wuyezhu.R;

public abstract class ActivityLocationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView redsite;

    @NonNull
    public final TextView site;

    @NonNull
    public final TextView codeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * RM and RR are TextViews like the single-letter fields that follow; together they make up
     * twenty-three of the twenty-five TextViews.
     */
    @NonNull
    public final TextView RM;

    /**
     * The single-letter TextViews run from A to Z but skip I, O, U and V. Their constructor
     * parameters and subclass slots follow this same order.
     */
    @NonNull
    public final TextView A;

    @NonNull
    public final TextView B;

    @NonNull
    public final TextView C;

    @NonNull
    public final TextView D;

    @NonNull
    public final TextView E;

    @NonNull
    public final TextView F;

    @NonNull
    public final TextView G;

    @NonNull
    public final TextView H;

    @NonNull
    public final TextView J;

    @NonNull
    public final TextView K;

    @NonNull
    public final TextView L;

    @NonNull
    public final TextView M;

    @NonNull
    public final TextView N;

    @NonNull
    public final TextView P;

    @NonNull
    public final TextView Q;

    @NonNull
    public final TextView RR;

    @NonNull
    public final TextView S;

    @NonNull
    public final TextView T;

    @NonNull
    public final TextView W;

    @NonNull
    public final TextView X;

    @NonNull
    public final TextView Y;

    @NonNull
    public final TextView Z;

    /**
     * Twenty-five of the twenty-eight parameters are TextViews, so a misordered argument usually
     * compiles and only shows up as text landing in the wrong view. The order must track slots 1
     * to 28 in the subclass.
     */
    protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView redsite, TextView site, TextView codeTitle, RecyclerView recyclerView, ProgressBar progressBar, TextView RM, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView J, TextView K, TextView L, TextView M, TextView N, TextView P, TextView Q, TextView RR, TextView S, TextView T, TextView W, TextView X, TextView Y, TextView Z) {
        super(_bindingComponent, _root, _localFieldCount);
        this.redsite = redsite;
        this.site = site;
        this.codeTitle = codeTitle;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.RM = RM;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.P = P;
        this.Q = Q;
        this.RR = RR;
        this.S = S;
        this.T = T;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false and root is non-null, the root's layout params apply but the
        // inflated view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationBinding bind(@NonNull View view) {
        return (ActivityLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_location);
    }
}
