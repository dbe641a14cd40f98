/*
 * Base view for one calendar page. It holds the dates to show, the selected date and the per-date
 * marking data: schedule points, attendance lists and statuses, the year and shift calendars, and
 * the multi-selection. It also holds shared paints and style values taken from Attrs. Every setter
 * stores the reference it is given and calls invalidate() so the page redraws, except
 * setSelectedSet, which only stores. drawAttendStatus and drawSelectedCircle draw one cell's marks
 * from its rect and y. Both look the cell up by LocalDate.toString(), the ISO yyyy-MM-dd form, so
 * keys in attendStatus and selectedSet must use that form.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.hikvision.hikconnect.library.view.ncalendar.utils.Attrs;
import com.hikvision.hikconnect.library.view.ncalendar.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public abstract class BaseCalendarView extends View {

  protected List<String> dateStringList;
  protected LocalDate initialDate;//初始化显示日历时对应的日期
  protected LocalDate selectDate;//记录滑动日历时选中的日期
  protected List<LocalDate> dateList;//存储日历数据
  /**
   * 行数和列数
   */
  protected int weekRows;
  protected int weekCols;
  protected List<String> pointList;// 存储有日程安排的日期
  protected List<String> attendList;// 存储有考勤处理的日期
  protected Set<String> selectedSet; // 存储多选的日期
  protected Map<String, Integer> attendStatus; // 存储考勤状态
  protected Map<String, String> orgCalendarMap; // 年度日历
  protected Map<String, String> dispatchCalendarMap; // 调休日历
  protected List<String> holidays;// 存储节假日
  protected List<String> lunarDates;// 存储特殊的农历节日
  //实心圆圈（没有选中的样式）
  protected float cornerRadius = 4;
  protected int solidColor = Attrs.solidColor;
  protected int solidStrokeColor = Attrs.solidStrokeColor;
  protected int textColorDefault = Attrs.textColorDefault;
  protected float solidStrokeWidth = Attrs.solidStrokeWidth;
  protected float textSizeDefault = Attrs.textSizeDefault;
  protected float circleRadius = Attrs.circleRadius;
  //选中后的颜色
  protected int selectedColor = Attrs.selectedColor;
  //农历的样式
  protected boolean showLunar = Attrs.showLunar;
  //农历的样式
  protected float lunarTextSize = Attrs.lunarTextSize;
  //今天的样式
  protected int todayColor = Attrs.todayColor;
  //所有标记的样式
  protected int markColor = Attrs.markColor;
  protected float markStrokeWidth = Attrs.markStrokeWidth;
  // 其中一个多选的条件
  protected boolean multiSelect = false;
  // 是否显示节假日标记
  protected boolean showHoliday = Attrs.showHoliday;
  //特殊标记字体样式
  protected int holidayColor = Attrs.holidayColor;
  // 存储背景
  protected List<Rect> rectList = new ArrayList<>();
  /**
   * Initializers run in declaration order, so this must stay below solidColor and
   * solidStrokeWidth, which it reads. solidPaint is then shared, and each draw method overwrites
   * its color, style and stroke width before using it.
   */
  protected Paint solidPaint = createPaint(solidColor, solidStrokeWidth);
  protected Paint textPaint = createPaint(solidStrokeColor, textSizeDefault);
  //选中今天后的颜色(点击今天之后背景上的颜色)
  protected int todayBgColor = Attrs.todayBgColor;
  //今天的文字颜色
  protected int todayTextColor = Attrs.todayTextColor;
  //默认的文字颜色(包含字体颜色)
  protected int defaultTextColor = Color.parseColor("#4CFFCA");


  public BaseCalendarView(Context context) {
    super(context);
    // Holiday and lunar date lists are loaded from Utils once, when each view is constructed.
    holidays = Utils.getHolidayList();
    lunarDates = Utils.getLunarDateList();
  }


  private static Paint createPaint(int color, float textSize) {
    Paint paint = new Paint();
    paint.setColor(color);
    paint.setTextSize(textSize);
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);
    return paint;
  }

  public LocalDate getInitialDate() {
    return initialDate;
  }

  public LocalDate getSelectDate() {
    return selectDate;
  }

  public void setSelectDate(LocalDate date) {
    selectDate = date;
    invalidate();
  }

  /**
   * 所有数据填充
   */
  public final void setData(LocalDate date,
      List<String> pointList,
      List<String> attendList,
      Map<String, Integer> attendStatus,
      Map<String, String> orgCalendarMap,
      Map<String, String> dispatchCalendarMap,
      boolean multiSelect,
      Set<String> selectedSet) {
    // All fields take the caller's references rather than copies, so later changes the caller
    // makes to these collections show on the next redraw. A single invalidate() covers the whole
    // batch.
    this.selectDate = date;
    this.pointList = pointList;
    this.attendList = attendList;
    this.attendStatus = attendStatus;
    this.orgCalendarMap = orgCalendarMap;
    this.dispatchCalendarMap = dispatchCalendarMap;
    this.multiSelect = multiSelect;
    this.selectedSet = selectedSet;
    invalidate();
  }

  public final void clearSelectDate() {
    // After this, selectDate stays null until it is set again, so code reading getSelectDate()
    // must handle null.
    selectDate = null;
    invalidate();
  }

  public void setPointList(List<String> pointList) {
    this.pointList = pointList;
    invalidate();
  }

  public void setAttendList(List<String> attendList) {
    this.attendList = attendList;
    invalidate();
  }

  public void setMultiSelect(boolean multiSelect) {
    this.multiSelect = multiSelect;
    invalidate();
  }

  public Set<String> getSelectedSet() {
    return selectedSet;
  }

  public void setSelectedSet(Set<String> selectedSet) {
    // Stores the set without invalidate(), so the change appears only when something else triggers
    // a redraw, such as setMultiSelect or setData.
    this.selectedSet = selectedSet;
  }

  public void setAttendStatus(Map<String, Integer> attendStatus) {
    this.attendStatus = attendStatus;
    invalidate();
  }

  public void setOrgCalendarMap(Map<String, String> orgCalendarMap) {
    this.orgCalendarMap = orgCalendarMap;
    invalidate();
  }

  public void setDispatchCalendarMap(Map<String, String> dispatchCalendarMap) {
    this.dispatchCalendarMap = dispatchCalendarMap;
    invalidate();
  }

  /**
   * 绘制考勤状态点
   *
   * @param canvas 画布
   * @param rect 坐标
   * @param calendarDate 当前日期
   * @param y y坐标
   */
  public final void drawAttendStatus(Canvas canvas, Rect rect, LocalDate calendarDate, int y) {
    // Draws nothing when attendStatus is null or has no entry for this date's ISO string.
    if (attendStatus != null && attendStatus.containsKey(calendarDate.toString())) {
      Integer status = attendStatus.get(calendarDate.toString());
      solidPaint.setColor(markColor);
      solidPaint.setStyle(Paint.Style.FILL);
      solidPaint.setStrokeWidth(markStrokeWidth);
      // A null status maps to -1 and, like any value other than 0, 1 or 2, matches no case, so no
      // dot is drawn. Each case overwrites the markColor set above.
      switch (status == null ? -1 : status) {
        case 0:// 正常打卡
          solidPaint.setColor(Color.parseColor("#11C46B"));
          // The dot radius shrinks by three stroke widths: with circleRadius 20 and
          // markStrokeWidth 2 it is 14.
          canvas.drawCircle(rect.centerX(), y, circleRadius - markStrokeWidth * 3, solidPaint);
          break;
        case 1:// 迟到或者早退
          solidPaint.setColor(Color.parseColor("#F5A640"));
          canvas.drawCircle(rect.centerX(), y, circleRadius - markStrokeWidth * 3, solidPaint);
          break;
        case 2:// 未打卡
          solidPaint.setColor(Color.parseColor("#FF5353"));
          canvas.drawCircle(rect.centerX(), y, circleRadius - markStrokeWidth * 3, solidPaint);
          break;
      }
    }
  }

  /**
   * 绘制多选选中后的圆圈
   *
   * @param canvas 画布
   * @param rect 坐标
   * @param calendarDate 当前日期
   * @param y y坐标
   */
  public final void drawSelectedCircle(Canvas canvas, Rect rect, LocalDate calendarDate, int y) {
    // Only dates whose ISO string is in selectedSet get a ring; a null set draws nothing.
    if (selectedSet != null && selectedSet.contains(calendarDate.toString())) {
      solidPaint.setColor(selectedColor);
      solidPaint.setStyle(Paint.Style.STROKE);
      // The ring's stroke is 2 dp converted to pixels. Its radius is circleRadius minus one
      // markStrokeWidth, e.g. 20 - 2 = 18, larger than the status dot.
      solidPaint.setStrokeWidth(Utils.dp2px(getContext(), 2));
      canvas.drawCircle(rect.centerX(), y, circleRadius - markStrokeWidth, solidPaint);
    }
  }


}
