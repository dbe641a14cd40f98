/*
 * Binds a ConsumptionModeItem to a mode row through the data binding frame: setting the view model
 * or calling invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * later clears the flag and writes the item into the views. Only the viewModel variable is
 * accepted, and onFieldChange reports no change, so an edited item shows only after it is set
 * again or the binding is invalidated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Writes a consumption mode into its row: its name and description, and the check mark and
 * selected state of the mode the device is in.
 */
public class ConsumptionModeItemBindingImpl extends ConsumptionModeItemBinding {

    public ConsumptionModeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the row's four views; the array slots are the ones the private
        // constructor casts: 0 container, 1 name, 2 description, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ConsumptionModeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[2]);
        container.setTag(null);
        modeIcon.setTag(null);
        modeName.setTag(null);
        modeDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ConsumptionModeItem viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this binding does not take it.
        if (variableId != BR_VIEW_MODEL) {
            return false;
        }
        setViewModel((ConsumptionModeItem) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the null check, so a binding with no item still counts as
        // done.
        mDirty = false;
        ConsumptionModeItem item = mViewModel;
        if (item == null) {
            return;
        }
        modeName.setText(item.getTitle());
        modeDesc.setText(item.getDescription());
        container.setSelected(item.getSelected());
        // INVISIBLE keeps the icon's space, so a row's layout does not shift when its selection
        // changes.
        modeIcon.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    /** The id of the viewModel variable. */
    private static final int BR_VIEW_MODEL = 1;

    /** Whether a rebind has been requested and not yet executed. */
    private boolean mDirty;

}
