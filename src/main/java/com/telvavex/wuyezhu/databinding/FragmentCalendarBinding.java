/*
 * Declares the calendar fragment binding, whose fields are a nested ItemYijiBinding for an
 * included layout, three text views and a ViewPager2. The generated subclass supplies them once
 * through the protected constructor. inflate creates fragment_calendar with the default binding
 * component, and bind wraps an already inflated view of it.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavex.wuyezhu.R;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
    /**
     * Holds a binding, not a view, because the included layout gets its own binding object that
     * the subclass registers and keeps in step with this one.
     */
    @NonNull
    public final ItemYijiBinding itemYiji;

    @NonNull
    public final TextView tvLunarMonth;

    @NonNull
    public final TextView tvLunarYearZodiac;

    @NonNull
    public final TextView tvSolarYearMonth;

    @NonNull
    public final ViewPager2 vpCalendarMonth;

    protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemYijiBinding itemYiji, TextView tvLunarMonth, TextView tvLunarYearZodiac, TextView tvSolarYearMonth, ViewPager2 vpCalendarMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemYiji = itemYiji;
        this.tvLunarMonth = tvLunarMonth;
        this.tvLunarYearZodiac = tvLunarYearZodiac;
        this.tvSolarYearMonth = tvSolarYearMonth;
        this.vpCalendarMonth = vpCalendarMonth;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View view) {
        return (FragmentCalendarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_calendar);
    }
}
