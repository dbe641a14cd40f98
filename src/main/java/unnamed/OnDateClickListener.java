package unnamed;

import org.joda.time.LocalDate;

/**
 * Single callback for a tapped day. LocalDate carries no time of day.
 */
public interface OnDateClickListener {

  /**
   * Called when a day is clicked.
   *
   * @param date a {@link LocalDate} representing the selected day.
   */
  void onDateClick(LocalDate date);
}
