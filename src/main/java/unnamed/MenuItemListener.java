/*
 * Callbacks for a click or long click on a menu item of an ActionMenu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface MenuItemListener {
  void onMenuItemClick(ActionMenu menu, MenuItem item);
  void onMenuItemLongClick(ActionMenu menu, MenuItem item);
}
