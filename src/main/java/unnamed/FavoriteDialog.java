/*
 * Shows the stored favorites in a bottom dialog and reports the one the user taps. The constructor
 * locks an Activity context to portrait, then builds and shows the dialog at once; dismissing it
 * restores sensor-based orientation. A tap on a favorite with exactly 32 channels only shows a
 * toast, and any other tap calls the listener and closes the dialog. The adapter and the click
 * handler use the same list, so their positions match.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.hikconnect.sdk.util.Utils;

import java.util.List;
import com.hikvision.hikconnect.R;

public final class FavoriteDialog implements AdapterView.OnItemClickListener {
    private Context context;
    private Dialog dialog;
    /**
     * Snapshot taken from FavoriteManager at construction; both the rows and the tap handler index
     * into it.
     */
    private List<Favorite> channels;
    private FavoriteDialog.OnFavoriteSelectedListener listener;

    public FavoriteDialog(Context context, FavoriteDialog.OnFavoriteSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(1);
        }

        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        ViewGroup contentView = (ViewGroup) ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.live_favorite_wnd, (ViewGroup) null, true);
        this.channels = FavoriteManager.getInstance().getFavorites();
        ListView favoriteList = (ListView) contentView.findViewById(R.id.favorite_list);
        favoriteList.setAdapter(new FavoriteDialog.FavoriteAdapter(context, this.channels));
        favoriteList.setOnItemClickListener(this);
        int dialogHeight = Utils.dip2px(context, 180.0F);
        this.dialog = new Dialog(context, R.style.BottomDialog);
        this.dialog.setContentView(contentView);
        this.dialog.getWindow().setGravity(Gravity.BOTTOM);
        this.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams dialogParams = this.dialog.getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the full width at a fixed height of 180dp.
        dialogParams.width = -1;
        dialogParams.height = dialogHeight;
        this.dialog.getWindow().setAttributes(dialogParams);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setOnDismissListener(di -> onDismiss(context, di));
        this.dialog.show();
    }

    private void onDismiss(final Context context, DialogInterface dialogInterface) {
        // Nulling the dialog stops onItemClick from dismissing it again; orientation value 4 is
        // Android's sensor mode, which undoes the portrait lock (value 1) set in the constructor.
        this.dialog = null;
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(4);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Favorite favorite = (Favorite) this.channels.get(position);
        // Only a count of exactly 32 is blocked; any other count goes on to the listener.
        if (favorite.getChannels().size() == 32) {
            Utils.showToast(this.context, R.string.kSelectTooManyChannels);
        } else {
            if (this.listener != null) {
                this.listener.onSelect(favorite);
            }

            if (this.dialog != null) {
                // This path casts the context to Activity, so it must be one. Dismissal is skipped
                // while the activity is finishing, and an exception from dismiss is only printed.
                if (this.dialog != null && !((Activity) this.context).isFinishing()) {
                    try {
                        this.dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The reference is dropped even when dismissal was skipped.
                this.dialog = null;
            }
        }
    }

    public interface OnFavoriteSelectedListener {
        void onSelect(Favorite favorite);
    }

    final class FavoriteAdapter extends BaseAdapter {
        private Context context;
        private List<Favorite> favorites;

        public FavoriteAdapter(Context context, List<Favorite> favorites) {
            this.favorites = favorites;
            this.context = context;
        }

        public final int getCount() {
            return this.favorites == null ? 0 : this.favorites.size();
        }

        /**
         * The item is null and the id is 0, so onItemClick reads the favorite from its own list
         * rather than through the adapter.
         */
        public final Object getItem(int position) {
            return null;
        }

        public final long getItemId(int position) {
            return 0L;
        }

        /**
         * A new row is inflated only when no recycled view is supplied; otherwise its holder is
         * taken from the tag, so the finds run once per row view.
         */
        public final View getView(int position, View convertView, ViewGroup parent) {
            View convertViewVar;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertViewVar = LayoutInflater.from(this.context).inflate(R.layout.collection_adapter_item, (ViewGroup) null);
                holder.countView = convertViewVar.findViewById(R.id.favorite_count_tv);
                holder.nameView = convertViewVar.findViewById(R.id.favorite_name_tv);
                convertViewVar.setTag(holder);
            } else {
                convertViewVar = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameView.setText(this.favorites.get(position).name);
            holder.countView.setText(String.valueOf(((Favorite) this.favorites.get(position)).getChannels().size()));
            return convertViewVar;
        }

        final class ViewHolder {
            TextView nameView;
            TextView countView;
        }
    }
}
