/*
 * Callbacks reporting a date selected, a date deselected, and a month change.
 */
package unnamed;

import org.joda.time.LocalDate;

public interface CalendarListener {
  void onDateSelected(LocalDate date);

  void onDateDeselected(LocalDate date);

  void onMonthChanged(LocalDate startWeekDay);
}
