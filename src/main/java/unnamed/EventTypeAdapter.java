/*
 * Lists event type names in a RecyclerView and highlights one selected position. A click reads the
 * position stored in the row's tag and makes it the selection. It then passes the matching
 * EventTypeInfo to the listener and rebinds every row, so only the selected one uses the first
 * color.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.sdk.pre.model.device.entracedoor.EventTypeInfo;

import java.util.List;

import com.hikvision.hikconnect.R;

/**
 * 门禁事件类型对应的adapter
 */
public final class EventTypeAdapter extends RecyclerView.Adapter<EventTypeAdapter.EventTypeViewHolder> implements View.OnClickListener {
        private List<EventTypeInfo> eventTypes;
        private Context context;
        /**
         * 当前选中的事件类型的position
         */
        public int selectedPosition = 0;

        public interface OnEventTypeClickListener { void onEventTypeSelected(EventTypeInfo eventType); }
        /**
         * 门禁事件类型被选中的回调
         */
        public OnEventTypeClickListener listener = null;

        @Override
        public final EventTypeAdapter.EventTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.entrace_eventtype_item, parent, false);
            // One listener, the adapter itself, serves every row. It finds the row through the tag
            // set in onBindViewHolder.
            itemView.setOnClickListener(this);
            return new EventTypeViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(EventTypeAdapter.EventTypeViewHolder holder, int position) {
            EventTypeInfo eventType = eventTypes.get(position);
            // Set on every bind because holders are recycled; a stale tag would report another
            // row's position on click.
            holder.itemView.setTag(position);
            holder.nameView.setText(eventType.getTypeName());
            if (position == selectedPosition) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.c3));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.c4));
            }
        }

        @Override
        public final int getItemCount() {
            if (eventTypes != null) {
                return eventTypes.size();
            }
            return 0;
        }

        public EventTypeAdapter(Context context, List<EventTypeInfo> list, int selectPosition) {
            this.context = context;
            this.eventTypes = list;
            // A null list, or a position at or beyond the list size, keeps the default of 0.
            if ((list != null) && (selectPosition < list.size())) {
                this.selectedPosition = selectPosition;
            }
        }

        @Override
        public final void onClick(View view) {
            // With no listener set, clicks change neither the selection nor the colors.
            if (listener != null) {
                selectedPosition = (int) view.getTag();
                listener.onEventTypeSelected(eventTypes.get(selectedPosition));
                // Rebinding all rows takes the color off the previously selected row.
                notifyDataSetChanged();
            }
        }

        final class EventTypeViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
        
        public EventTypeViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.type_name_tv);
            }
        }
}
