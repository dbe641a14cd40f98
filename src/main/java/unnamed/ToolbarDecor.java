package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * This annotation limits the interface to code in the same library group, and lint flags uses from
 * outside it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ToolbarDecor {

    ViewGroup getViewGroup();

    void setWindowTitle(CharSequence title);

    void setWindowCallback(Window.Callback cb);

    void setDecorListener(ToolbarListener listener);

    void setSplitActionBar(boolean handleSplit);

    Context getContext();

    void setLogo(Drawable logo);

    void setLogoResource(int resId);

    void setMenu(Menu menu, MenuPresenter.Callback menuCallback);

    Menu getMenu();

    /**
     * Sets both callbacks in one call without giving a menu, whereas setMenu also supplies the
     * Menu itself.
     */
    void setMenuCallbacks(MenuPresenter.Callback menuCallback, MenuBuilder.Callback actionModeCallback);

    int getDisplayOptions();

    void setDisplayOptions(int flag);

    int getNavigationMode();

    CharSequence getTitle();

    void setIconResource(int resId);

    void setTitleResource(int resId);

    void setSubtitleResource(int resId);

    boolean canShowOverflowMenu();

    void showOverflowMenu();

    void hideOverflowMenu();

    void dismissPopups();

    boolean isOverflowMenuShowing();

    boolean isOverflowMenuShowPending();

    boolean hasIcon();

    boolean hasLogo();

    boolean hasExpandedActionView();

    void collapseActionView();

    void expandActionView();

    /**
     * The meaning of count and time depends on the implementing class.
     */
    VideoFrame getFrame(int count, long time);
}
