/*
 * Receives either a selected date or a reset notice from its caller.
 */
package unnamed;

import java.util.Date;

public interface DateCallback {
    void onReset();

    void onDateSelected(Date date);
}
