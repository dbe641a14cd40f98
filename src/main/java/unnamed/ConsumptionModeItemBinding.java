/*
 * Data-binding base for a row layout holding a container, an icon and two text views, inflated
 * from the consumption_mode_item layout. A generated subclass implements setViewModel to push a
 * ConsumptionModeItem into those views, and getViewModel returns whatever mViewModel holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConsumptionModeItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView modeIcon;
    public final TextView modeName;
    public final TextView modeDesc;
    protected ConsumptionModeItem mViewModel;

    protected ConsumptionModeItemBinding(Object _bindingComponent, View _root
            , LinearLayout container
            , ImageView modeIcon
            , TextView modeName
            , TextView modeDesc) {
        // The 0 is the count of observable local fields this binding tracks, so none are watched
        // for changes.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.modeIcon = modeIcon;
        this.modeName = modeName;
        this.modeDesc = modeDesc;
    }

    public static ConsumptionModeItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root
    ) {
        // Passing false means root only supplies layout params, and the caller must add the
        // returned root view itself. The cast holds only when the layout's generated binding
        // extends this class.
        return (ConsumptionModeItemBinding) DataBindingUtil.inflate(inflater
                , com.hikvision.hikconnect.R.layout.consumption_mode_item
                , root
                , false);
    }

    /**
     * Implementations are expected to store the model in mViewModel, because getViewModel reads
     * only that field.
     */
    public abstract void setViewModel(ConsumptionModeItem viewModel);

    public ConsumptionModeItem getViewModel() {
        return mViewModel;
    }
}
