package unnamed;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.graphics.Rect;

import androidx.annotation.RestrictTo;

/**
 * Visible only within its library group. A host passes its window insets as a Rect to the listener
 * set here.
 */
@RestrictTo(LIBRARY_GROUP)
public interface FitSystemWindowsHost {

    /**
     * Sets a listener to be notified of the insets.
     */
    void setOnFitSystemWindowsListener(FitSystemWindowsListener listener);

    interface FitSystemWindowsListener {
        /**
         * Called with the insets of a {@link FitSystemWindowsHost}.
         */
        void onFitSystemWindows(Rect insets);
    }
}
