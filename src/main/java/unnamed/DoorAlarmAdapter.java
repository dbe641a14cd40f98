/*
 * Shows door alarm records in a list grouped under one date header per day. setAlarms turns the
 * records into a flat list that mixes Calendar headers with DoorAlarmDataInfo rows.
 * getItemViewType tells the two kinds apart. getView inflates one of two layouts and fills it,
 * reusing recycled views through a holder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hikvision.hikconnect.sdk.pre.model.device.entracedoor.DoorAlarmDataInfo;
import com.hikvision.hikconnect.sdk.pre.model.device.entracedoor.EntraceShowItemAlarmType;
import com.hikvision.hikconnect.sdk.util.DateTimeUtil;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.hikvision.hikconnect.R;

public final class DoorAlarmAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds every row in display order: a Calendar is a header and anything else is an alarm
     * record. Adapter positions index this list, not alarmList.
     */
    private List<Object> items = new ArrayList<>();

    public List<DoorAlarmDataInfo> alarmList = new ArrayList<>();

    String dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss";
    DateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());
    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, whose values start at 1, so slot 0 is unused.
     */
    private final String[] weekdayNames = DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays();

    public DoorAlarmAdapter(Context context) {
        this.context = context;
    }

    public final void setAlarms(List<DoorAlarmDataInfo> list) {
        items.clear();
        alarmList.clear();
        alarmList.addAll(list);

        // Holds the day of the latest header. A record gets a new header only when its day differs
        // from this one, so the input is expected in day order: records on days A, B, A produce
        // three headers.
        Calendar previousTime = null;
        Calendar calendar = Calendar.getInstance();
        for (DoorAlarmDataInfo item : list) {
            Calendar logTime = parseLogTime(item.getLogTime());
            if (logTime == null) {
                // A record whose log time cannot be parsed is still shown. It leaves previousTime
                // unchanged, so the next parsed record is compared with the header before it.
                items.add(item);
                continue;
            }
            calendar.setTime(logTime.getTime());
            if (previousTime == null || !isSameDay(previousTime, calendar)) {
                // 每天的数据第一条才会增加日期行
                previousTime = (Calendar) calendar.clone();
                // Example: two alarms on one day and one on the next give items = [day1, a1, a2,
                // day2, a3], so getCount returns 5.
                items.add(previousTime);
            }
            items.add(item);
        }
        notifyDataSetChanged();
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) { return position; }

    @Override
    public final int getViewTypeCount() { return 2; }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is a header and 1 is an alarm, and getView relies on these values. ListView hands
        // back only a convertView of the same type, so the holder fields that getView needs are
        // already set.
        if (items.get(position) instanceof Calendar) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        DoorAlarmViewHolder viewHolder;
        int itemViewType = getItemViewType(position);
        if (convertView == null) {
            viewHolder = new DoorAlarmViewHolder();
            if (itemViewType == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.entrace_time_item, parent, false);
                viewHolder.dateView = (TextView) view.findViewById(R.id.date_tv);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.entrace_alarm_item, parent, false);
                viewHolder.alarmTypeView = (TextView) view.findViewById(R.id.alarm_type_tv);
                viewHolder.timeView = (TextView) view.findViewById(R.id.time_tv);
            }
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (DoorAlarmViewHolder) view.getTag();
        }
        if (itemViewType == 0) {
            String date;
            Calendar today = Calendar.getInstance();
            Calendar calendar = (Calendar) items.get(position);
            // A header for today shows the today string. Other headers read year-month-day
            // (weekday) with no zero padding. MONTH is raised by 1 because Calendar months start
            // at 0, so MONTH 2 and DAY_OF_MONTH 5 print as -3-5.
            if (isSameDay(calendar, today)) {
                date = context.getString(R.string.today);
            } else {
                date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " (" + weekdayNames[calendar.get(Calendar.DAY_OF_WEEK)] + ")";
            }
            viewHolder.dateView.setText(date);
        } else if (itemViewType == 1) {
            DoorAlarmDataInfo info = (DoorAlarmDataInfo) items.get(position);
            String format = DateTimeUtil.formatTime(info.getLogTime());
            viewHolder.timeView.setText(format);
            // 告警描述
            EntraceShowItemAlarmType type = EntraceShowItemAlarmType.getEntraceAlarmType(info.getLogMajor(), info.getLogMinor());
            if (type != null) {
                viewHolder.alarmTypeView.setText(type.typeName);
            } else {
                // Cleared when no type matches, so a recycled row does not keep the previous
                // record's text.
                viewHolder.alarmTypeView.setText("");
            }
        }
        return view;
    }

    /**
     * Compares year and day of year, each in its own Calendar's time zone, and ignores the time of
     * day.
     */
    private static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar1.get(Calendar.YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        return year1 == year2 && day1 == day2;
    }

    /**
     * Returns null on a ParseException, so setAlarms can list the record without a header.
     */
    private Calendar parseLogTime(String logTime) {
        try {
            Calendar logCalendar = Calendar.getInstance();
            logCalendar.setTime(dateFormat.parse(logTime));
            return logCalendar;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    final class DoorAlarmViewHolder {
        TextView dateView;
        TextView alarmTypeView;
        TextView timeView;
    }
}
