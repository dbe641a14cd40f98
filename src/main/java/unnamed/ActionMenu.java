package unnamed;

import android.view.Menu;

/** A menu of action items; a MenuItemListener hears the clicks and long clicks on its items. */
public interface ActionMenu extends Menu {
}
