/*
 * Builds the settings screen's binding from an inflated layout: the public constructor looks up
 * the root's views by id, the private one hands the title bar, list and fault layout to the base
 * class, and setViewModel only stores the view model and reports BR.viewModel, since
 * executeBindings writes to no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.pm.BR;
import com.hikvision.hikconnect.sdk.widget.TitleBar;
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingViewModel;

/** Finds the named views of activity_thermometry_setting (slots 1 to 3 after the root at 0). */
public final class ThermometrySettingBindingImpl extends ThermometrySettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.page_fault_layout, 3);
    }

    public ThermometrySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the root plus the three ids in sViewsWithIds; null for includes means
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ThermometrySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TitleBar) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ThermometrySettingViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void invalidateAll() {
        // This only asks for a rebind, and with an empty executeBindings that rebind changes no
        // view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
