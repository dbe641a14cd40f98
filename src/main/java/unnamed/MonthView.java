/*
 * Lays out a month's dates in a grid of six rows by seven equal cells and rebuilds each cell's
 * rectangle on every draw. A tap is then turned back into a date from those rectangles. onDraw and
 * the tap handler share rectList and dateList by index, so cell i always shows dateList.get(i).
 * Days outside the month are drawn faint and get neither status dot nor selection mark.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hikvision.hikconnect.library.view.ncalendar.utils.Utils;

import org.joda.time.LocalDate;

/**
 * One month page of the calendar: six weeks of days, Sunday first. Today is drawn on a tinted
 * circle, the selected day in a ring, and each day's attendance state as a dot below its number.
 * A tap on a day goes to the CalendarListener.
 */
@SuppressLint("ViewConstructor")
public final class MonthView extends BaseCalendarView {

    private final CalendarListener listener;
    private final GestureDetector gestures;

    public MonthView(Context context, LocalDate month, CalendarListener listener) {
        super(context);
        this.listener = listener;
        initialDate = month;
        dateList = Utils.getMonthDates(month);
        weekRows = 6;
        weekCols = 7;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here lets the detector keep following the gesture; otherwise
                // onSingleTapUp would never be reached.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Searches the rectangles of the last draw; a tap before the first draw finds none
                // and returns false.
                for (int i = 0; i < rectList.size(); i++) {
                    if (rectList.get(i).contains((int) e.getX(), (int) e.getY())) {
                        if (MonthView.this.listener != null) {
                            // The same index picks the date, since onDraw added one rectangle per
                            // date in order.
                            MonthView.this.listener.onDateSelected(dateList.get(i));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rectList.clear();
        // Integer division: a 1000 px wide view gives 142 px cells, leaving 6 px unused at the
        // right edge.
        int cellWidth = getWidth() / weekCols;
        int cellHeight = getHeight() / weekRows;
        LocalDate today = new LocalDate();
        for (int i = 0; i < dateList.size(); i++) {
            LocalDate date = dateList.get(i);
            // Cell i sits in column i % 7 and row i / 7; for example, i = 9 lands in column 2, row
            // 1.
            Rect rect = new Rect((i % weekCols) * cellWidth, (i / weekCols) * cellHeight,
                    (i % weekCols + 1) * cellWidth, (i / weekCols + 1) * cellHeight);
            rectList.add(rect);
            int centerY = rect.centerY();
            boolean inMonth = date.getMonthOfYear() == initialDate.getMonthOfYear();
            if (date.equals(today)) {
                solidPaint.setStyle(Paint.Style.FILL);
                solidPaint.setColor(todayBgColor);
                canvas.drawCircle(rect.centerX(), centerY, circleRadius, solidPaint);
            }
            if (date.equals(selectDate)) {
                solidPaint.setStyle(Paint.Style.STROKE);
                solidPaint.setStrokeWidth(solidStrokeWidth);
                solidPaint.setColor(selectedColor);
                canvas.drawCircle(rect.centerX(), centerY, circleRadius, solidPaint);
            }
            textPaint.setColor(date.equals(today) ? todayTextColor : textColorDefault);
            // setAlpha must follow setColor, which resets alpha; 80 of 255 fades the days of
            // neighbouring months.
            textPaint.setAlpha(inMonth ? 255 : 80);
            // Ascent is negative and descent positive, so subtracting their half-sum lowers the
            // baseline just enough to centre the digits vertically.
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), baseline, textPaint);
            if (inMonth) {
                // The status dot sits 0.7 of the circle radius below the centre; centerY 60 with
                // radius 20 puts it at 74.
                drawAttendStatus(canvas, rect, date, (int) (centerY + circleRadius * 0.7f));
                drawSelectedCircle(canvas, rect, date, centerY);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, whose result tells the view whether the event was
        // consumed.
        return gestures.onTouchEvent(event);
    }
}
