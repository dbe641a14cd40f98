package unnamed;

import android.util.SparseIntArray;

import java.util.List;

/**
 * A BaseRecyclerAdapter whose rows have several layouts: each item tells its type (MultiItemEntity or
 * MultiTypeItem), and addItemType names the layout of a type.
 */
public abstract class MultiItemAdapter extends BaseRecyclerAdapter<Object> {

    private final SparseIntArray layouts = new SparseIntArray();

    @SuppressWarnings("unchecked")
    public MultiItemAdapter(List<?> data) {
        super((List<Object>) data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        if (item instanceof MultiTypeItem) {
            return ((MultiTypeItem) item).getItemType();
        }
        return super.getDefItemViewType(position);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return layouts.get(viewType, super.getItemLayoutId(viewType));
    }
}
