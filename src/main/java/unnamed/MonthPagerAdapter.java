/*
 * Pager adapter that gives each position a MonthView for its month, built on first request and
 * then reused from the base class cache.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import org.joda.time.LocalDate;

public final class MonthPagerAdapter extends PagerAdapterBase {

  private CalendarListener listener;

  public MonthPagerAdapter(Context context, int pageCount, int offset, LocalDate startMonth,
      CalendarListener listener) {
    super(context, pageCount, offset, startMonth);
    this.listener = listener;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    MonthView monthView = (MonthView) pages.get(position);
    if (monthView == null) {
      // Position minus startOffset picks the month: with offset 3, position 5 shows startMonth
      // plus 2 months and position 0 shows startMonth minus 3.
      int offset = position - startOffset;
      LocalDate date = startMonth.plusMonths(offset);
      monthView = new MonthView(context, date, listener);
      pages.put(position, monthView);
    }
    container.addView(monthView);
    return monthView;
  }
}
