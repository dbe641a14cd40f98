/*
 * Abstract view factory carrying an int mask; count() is its length, or 0 when null.
 */
package unnamed;

import android.view.View;

public abstract class CountedView {

  public int[] mask;

  public CountedView(int[] mask) {
    this.mask = mask;
  }

  public abstract View createView();

  public final int count() {
    int[] mask = this.mask;
    if (mask == null) {
      return 0;
    }
    return mask.length;
  }
}
