/*
 * Touch listener that turns a press or drag on a source view into a popup, whose list then
 * receives the rest of the gesture. While not forwarding, onTouch watches the source. DOWN posts
 * two delayed runnables, a drag beyond the view's bounds plus touch slop opens the popup at once,
 * and UP or CANCEL removes the runnables. Once the popup is open, forwarding is set and each later
 * event is translated into the list's coordinates and passed to onForwardedEvent. This continues
 * until the list stops handling events or the gesture ends, and then the popup is hidden.
 * Subclasses supply the popup through getPopup().
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ForwardingTouchListener implements View.OnAttachStateChangeListener,
    View.OnTouchListener {

  private final float touchSlop;
  /**
   * Touchable view.
   */
  final View view;
  private final int tapTimeout;
  private final int longPressTimeout;
  private final int[] location;
  private Runnable disallowRunnable;
  private boolean forwarding;
  private int activePointerId;
  private Runnable forwardRunnable;

  public ForwardingTouchListener(View view) {
    this.location = new int[2];
    this.view = view;
    // The view is made long-clickable, and the listener registers itself so that detaching the
    // view resets its state.
    view.setLongClickable(true);
    view.addOnAttachStateChangeListener(this);
    touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    tapTimeout = ViewConfiguration.getTapTimeout();
    // The forward delay is the midpoint of the tap and long-press timeouts: with 100 ms and 500 ms
    // it is 300 ms, always shorter than the long-press timeout.
    longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
  }

  public abstract ShowablePopup getPopup();

  @Override
  public boolean onTouch(View touchedView, MotionEvent motionEvent) {
    // forwarding records whether the previous event went to the popup, and it picks which branch
    // handles this event.
    boolean wasForwarding = this.forwarding;
    boolean nowForwarding;
    if (wasForwarding) {
      View source = this.view;
      ShowablePopup popup = this.getPopup();
      boolean handled;
      if (popup != null && popup.isShowing()) {
        // The popup's list view must be a PopupListView, or this cast throws.
        PopupListView target = (PopupListView) popup.getListView();
        if (target != null && target.isShown()) {
          // Move the event from the source view's coordinates into the list's coordinates
          MotionEvent targetEvent = MotionEvent.obtainNoHistory(motionEvent);
          source.getLocationOnScreen(this.location);
          targetEvent.offsetLocation(this.location[0], this.location[1]);
          target.getLocationOnScreen(this.location);
          targetEvent.offsetLocation(-this.location[0], -this.location[1]);
          boolean targetHandled = target.onForwardedEvent(targetEvent, this.activePointerId);
          targetEvent.recycle();
          int action = motionEvent.getActionMasked();
          // UP (1) and CANCEL (3) end the gesture, so forwarding stops after them even if the list
          // handled the event.
          boolean keepForwarding = action != 1 && action != 3;
          handled = targetHandled && keepForwarding;
        } else {
          handled = false;
        }
      } else {
        handled = false;
      }
      // Because of short-circuiting, hidePopup runs only when handled is false. The base hidePopup
      // returns true, so forwarding then ends; a subclass returning false keeps forwarding.
      nowForwarding = handled || !this.hidePopup();
    } else {
      View source = this.view;
      boolean intercept;
      if (!source.isEnabled()) {
        intercept = false;
      } else {
        int action = motionEvent.getActionMasked();
        if (action != 0) {
          if (action != 1) {
            if (action != 2) {
              if (action != 3) {
                intercept = false;
              } else {
                cancelCallbacks();
                intercept = false;
              }
            } else {
              // The move is measured for the pointer recorded at DOWN; if that pointer is gone,
              // the event is ignored.
              int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
              if (pointerIndex >= 0) {
                float x = motionEvent.getX(pointerIndex);
                float y = motionEvent.getY(pointerIndex);
                float slop = this.touchSlop;
                float minBound = -slop;
                // The bounds test is widened by the slop: with slop 8 and width 100, x from -8 up
                // to but not including 108 still counts as inside.
                if (x >= minBound && y >= minBound
                    && x < source.getRight() - source.getLeft() + slop
                    && y < source.getBottom() - source.getTop() + slop) {
                  intercept = false;
                } else {
                  this.cancelCallbacks();
                  // Leaving the bounds cancels the pending runnables and stops the parent from
                  // taking the gesture before the popup is shown.
                  source.getParent().requestDisallowInterceptTouchEvent(true);
                  intercept = true;
                }
              } else {
                intercept = false;
              }
            }
          } else {
            cancelCallbacks();
            intercept = false;
          }
        } else {
          // DOWN records the first pointer's id, then posts the disallow runnable at tapTimeout
          // and the forward runnable at the midpoint delay. Both runnables are created once and
          // reused.
          this.activePointerId = motionEvent.getPointerId(0);
          if (this.disallowRunnable == null) {
            this.disallowRunnable = new ForwardingTouchListener.DisallowInterceptRunnable();
          }

          source.postDelayed(this.disallowRunnable, (long) this.tapTimeout);
          if (this.forwardRunnable == null) {
            this.forwardRunnable = new ForwardingTouchListener.ForwardRunnable();
          }

          source.postDelayed(this.forwardRunnable, (long) this.longPressTimeout);
          intercept = false;
        }
      }

      if (intercept && this.showPopup()) {
        nowForwarding = true;
      } else {
        nowForwarding = false;
      }

      if (nowForwarding) {
        long now = SystemClock.uptimeMillis();
        // A synthetic CANCEL (action 3) at (0, 0) is sent to the source so it drops its own press
        // handling once the popup takes over.
        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
        this.view.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
      }
    }

    this.forwarding = nowForwarding;
    // Returns true while forwarding and also for the event that ended forwarding, so that event is
    // consumed too.
    return nowForwarding || wasForwarding;
  }

  public void onViewAttachedToWindow(View attachedView) {
  }

  /**
   * Detaching clears the forwarding flag, sets the pointer id to -1, and removes the pending
   * disallow runnable.
   */
  public void onViewDetachedFromWindow(View detachedView) {
    this.forwarding = false;
    this.activePointerId = -1;
    if (this.disallowRunnable != null) {
      this.view.removeCallbacks(this.disallowRunnable);
    }

  }

  /**
   * Shows the popup unless it is already showing; this base version returns true even when
   * getPopup() is null.
   */
  protected boolean showPopup() {
    ShowablePopup popup = this.getPopup();
    if (popup != null && !popup.isShowing()) {
      popup.show();
    }

    return true;
  }

  protected boolean hidePopup() {
    ShowablePopup popup = this.getPopup();
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
    }

    return true;
  }

  private void cancelCallbacks() {
    if (this.forwardRunnable != null) {
      this.view.removeCallbacks(this.forwardRunnable);
    }

    if (this.disallowRunnable != null) {
      this.view.removeCallbacks(this.disallowRunnable);
    }

  }

  final void onLongPress() {
    this.cancelCallbacks();
    View source = this.view;
    // The popup opens from here only when the source is enabled and not long-clickable. It then
    // blocks parent interception, cancels the source's own touch handling and starts forwarding.
    if (source.isEnabled() && !source.isLongClickable()) {
      if (this.showPopup()) {
        source.getParent().requestDisallowInterceptTouchEvent(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
        source.onTouchEvent(motionEvent);
        motionEvent.recycle();
        this.forwarding = true;
      }
    }
  }

  final class DisallowInterceptRunnable implements Runnable {

    public final void run() {
      // Runs after the tap timeout to keep the parent from intercepting the ongoing press; the
      // null check covers a view with no parent.
      ViewParent viewParent = ForwardingTouchListener.this.view.getParent();
      if (viewParent != null) {
        viewParent.requestDisallowInterceptTouchEvent(true);
      }

    }
  }

  final class ForwardRunnable implements Runnable {

    public final void run() {
      ForwardingTouchListener.this.onLongPress();
    }
  }
}
