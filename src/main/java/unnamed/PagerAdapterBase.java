/*
 * Base pager adapter with a fixed page count, a start month and offset, and a SparseArray of
 * calendar views keyed by position. Subclasses create and cache views in instantiateItem.
 * destroyItem only detaches a view from the container, so the view stays cached for reuse.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.LocalDate;

public abstract class PagerAdapterBase extends PagerAdapter {

  protected Context context;
  protected LocalDate startMonth;
  protected int startOffset;
  protected int pageCount;
  protected SparseArray<BaseCalendarView> pages;

  public PagerAdapterBase(Context context, int pageCount, int offset, LocalDate startMonth) {
    this.context = context;
    this.startMonth = startMonth;
    this.startOffset = offset;
    this.pageCount = pageCount;
    pages = new SparseArray<>();
  }

  @Override public int getCount() {
    return pageCount;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  public final SparseArray<BaseCalendarView> getPages() {
    return pages;
  }


  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself, so matching is by identity.
    return view == object;
  }
}
