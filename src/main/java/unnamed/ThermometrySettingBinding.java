package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.pm.BR;
import com.hikvision.hikconnect.sdk.widget.TitleBar;
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingViewModel;

/**
 * Binding of the thermometry settings layout (activity_thermometry_setting) to a
 * ThermometrySettingViewModel: the views it names and the view model. The screen itself observes
 * the view model's LiveData, so no view takes a bound value.
 */
public abstract class ThermometrySettingBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;
    public final LinearLayout pageFaultLayout;
    protected ThermometrySettingViewModel viewModel;

    protected ThermometrySettingBinding(DataBindingComponent bindingComponent, View root, TitleBar titleBar,
            RecyclerView recyclerView, LinearLayout pageFaultLayout) {
        super(bindingComponent, root, 0);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.pageFaultLayout = pageFaultLayout;
    }

    public abstract void setViewModel(ThermometrySettingViewModel viewModel);

    public ThermometrySettingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((ThermometrySettingViewModel) variable);
        return true;
    }
}
