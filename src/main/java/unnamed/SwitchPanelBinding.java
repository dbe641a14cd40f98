/*
 * Holds the views of the switch detail layout as fields, plus the current view model, for the
 * generated implementation to fill. The constructor takes each view already found in the inflated
 * root and tells the base class how many observed fields there are. A view model arrives either
 * through setViewModel directly or through setVariable with BR.viewModel. invalidateAll re-enters
 * that same setter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hikvision.hikconnect.library.view.LoadingContentLayout;
import com.hikvision.hikconnect.pm.BR;
import com.hikvision.hikconnect.pm.business.switches.widget.SwitchPanelView;

/**
 * Binding of the switch detail layout (activity_switch_detail) to a SwitchPanelViewModel: the views
 * it names and the view model; SwitchPanelBindingImpl writes the values into the views.
 */
public abstract class SwitchPanelBinding extends ViewDataBinding {
    /**
     * Each view field is set once from the constructor argument of the same name, so it stays tied
     * to this inflated root.
     */
    public final LinearLayout clSwitchBaseInfo;
    public final TextView errorTextView;
    public final LinearLayout headLayout;
    public final ImageView ivBack;
    public final SwitchPanelView panelView;
    public final ProgressBar cpuProgressBar;
    public final ProgressBar powerProgressBar;
    public final ProgressBar poeProgressBar;
    public final ProgressBar memoryProgressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final LoadingContentLayout switchLoadingContentLayout;
    public final TextView tvCPU;
    public final TextView statusTextView;
    public final TextView tvMemory;
    public final TextView tvPOE;
    public final TextView tvPOEPeak;
    public final TextView poeTextView;
    public final TextView tvRunningTime;
    public final TextView workTimeTextView;
    /**
     * Protected so the implementation's setViewModel can store it. It is null until a view model
     * is set, and getViewModel returns it as it is.
     */
    protected SwitchPanelViewModel viewModel;

    protected SwitchPanelBinding(DataBindingComponent bindingComponent, View root, LinearLayout clSwitchBaseInfo,
            TextView errorTextView, LinearLayout headLayout, ImageView ivBack, SwitchPanelView panelView,
            ProgressBar cpuProgressBar, ProgressBar powerProgressBar, ProgressBar poeProgressBar,
            ProgressBar memoryProgressBar, SwipeRefreshLayout refreshLayout,
            LoadingContentLayout switchLoadingContentLayout, TextView tvCPU, TextView statusTextView,
            TextView tvMemory, TextView tvPOE, TextView tvPOEPeak, TextView poeTextView, TextView tvRunningTime,
            TextView workTimeTextView) {
        // nine observable fields of the view model are watched
        super(bindingComponent, root, 9);
        this.clSwitchBaseInfo = clSwitchBaseInfo;
        this.errorTextView = errorTextView;
        this.headLayout = headLayout;
        this.ivBack = ivBack;
        this.panelView = panelView;
        this.cpuProgressBar = cpuProgressBar;
        this.powerProgressBar = powerProgressBar;
        this.poeProgressBar = poeProgressBar;
        this.memoryProgressBar = memoryProgressBar;
        this.refreshLayout = refreshLayout;
        this.switchLoadingContentLayout = switchLoadingContentLayout;
        this.tvCPU = tvCPU;
        this.statusTextView = statusTextView;
        this.tvMemory = tvMemory;
        this.tvPOE = tvPOE;
        this.tvPOEPeak = tvPOEPeak;
        this.poeTextView = poeTextView;
        this.tvRunningTime = tvRunningTime;
        this.workTimeTextView = workTimeTextView;
    }

    /**
     * Both setVariable and invalidateAll route through this method, so it is the one place a view
     * model enters.
     */
    public abstract void setViewModel(SwitchPanelViewModel viewModel);

    public SwitchPanelViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the data binding caller that this binding
        // has no such variable.
        if (variableId != BR.viewModel) {
            return false;
        }
        // A variable of any other type throws ClassCastException here.
        setViewModel((SwitchPanelViewModel) variable);
        return true;
    }

    /** Writes every view again: setting the view model marks all of them. */
    @Override
    public void invalidateAll() {
        // Passing the current view model back, even when it is null, runs the setter again.
        setViewModel(viewModel);
    }
}
