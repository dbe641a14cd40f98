/*
 * Maps three data-binding layouts to their generated binding classes. getDataBinder picks the
 * class from the layout id and the root tag together, getLayoutId turns a root tag back into a
 * layout id, and convertBrIdToString names the two binding variable ids.
 */
package androidx.databinding;

import android.view.View;

import com.hikvision.hikconnect.R;

import unnamed.ConsumptionModeItemBindingImpl;
import unnamed.SwitchPanelBindingImpl;
import unnamed.ThermometrySettingBindingImpl;

/**
 * What the data-binding compiler writes for the app and DataBindingUtil loads by this name: the
 * binding class of each data-binding layout, found by the layout id and the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A view without a tag fails with an exception, while a tagged view whose tag matches no
        // layout below falls through to null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both the id and the tag must match, so a view of activity_switch_detail that carries
        // another layout's tag gets no binding.
        if (layoutId == R.layout.activity_switch_detail && "layout/activity_switch_detail_0".equals(tag)) {
            return new SwitchPanelBindingImpl(component, view);
        }
        if (layoutId == R.layout.consumption_mode_item && "layout/consumption_mode_item_0".equals(tag)) {
            return new ConsumptionModeItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_thermometry_setting && "layout/activity_thermometry_setting_0".equals(tag)) {
            return new ThermometrySettingBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null for every layout id, because no layout here is mapped to a binding made from
        // several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_switch_detail_0".equals(tag)) {
            return R.layout.activity_switch_detail;
        }
        if ("layout/consumption_mode_item_0".equals(tag)) {
            return R.layout.consumption_mode_item;
        }
        if ("layout/activity_thermometry_setting_0".equals(tag)) {
            return R.layout.activity_thermometry_setting;
        }
        // 0 is never a valid resource id, so it marks a tag this mapper does not know.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "viewModel";
            default:
                // Any id other than 0 and 1 has no name here.
                return null;
        }
    }
}
