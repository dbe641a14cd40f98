/*
 * RecyclerView decoration that paints a group header band with a title over the list, pinned to
 * the top and pushed up as its group scrolls away. onDrawOver draws the band for the first visible
 * data child and for any child where isHeaderView holds. Every other child gets drawDivider
 * instead. Titles come from the TitleFormatter through getGroupName. Instances are built only
 * through Builder, whose setters change the decoration's fields and paints directly.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.library.view.recyclerview.widget.BaseDecoration;

public final class StickyHeaderDecoration extends BaseDecoration {

  private Paint backgroundPaint;
  private TextPaint textPaint;

  private TitleFormatter formatter;
  private int textColor = 0xFFFFFFFF;
  private int textPaddingLeft = 10;
  private int textSize = 50;

  private StickyHeaderDecoration(TitleFormatter formatter) {
    this.formatter = formatter;

    backgroundPaint = new Paint();
    backgroundPaint.setColor(groupBackgroundColor);

    textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(textSize);
    textPaint.setColor(textColor);
    textPaint.setTextAlign(Paint.Align.LEFT);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);

    int count = state.getItemCount();
    int childCount = parent.getChildCount();

    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      int adapterPosition = parent.getChildAdapterPosition(child);
      int dataPosition = adapterPosition - headerCount;

      // 如果当前是Header或者第一项有悬浮标签 从Child中画；其他情况从parent中画
      if (isHeaderView(dataPosition) || dataPosition >= 0 && i == 0) {
        // The band bottom stays at least groupHeight from the top: with groupHeight 80 and the
        // child's top at -30, top is 80, pinning the band at 0 to 80.
        int top = Math.max(groupHeight,
            child.getTop() + parent.getPaddingTop());

        // 悬浮标签处理，遇到下一个Header时，当它接触到当前的 Header时需要移走标签的效果
        if (adapterPosition + 1 < count) {
          // For a group's last item, the band follows that item's bottom once it rises above top:
          // a bottom of 50 gives a band from -30 to 50, sliding it out. The final adapter item is
          // excluded.
          if (isLastInGroup(parent, dataPosition)) {
            int headerBottom = child.getBottom();
            if (headerBottom < top) {
              top = headerBottom;
            }
          }
        }

        String title = getGroupName(getGroupIndex(dataPosition));

        int baseY = top;
        float bottom = baseY - groupHeight;
        c.drawRect(left, bottom, right, baseY, backgroundPaint);
        // The background is painted even without a title; only the text is skipped.
        if (title == null) {
          continue;
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // This value is the text baseline that centers the font box in the band: with groupHeight
        // 80, font top -45 and bottom 12, it is 80 - (80 - 57) / 2 - 12 = 56.5.
        float ascent =
            baseY - (groupHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
        // A negative padding is used as its absolute value, e.g. -10 becomes 10.
        textPaddingLeft = Math.abs(textPaddingLeft);
        c.drawText(title, textPaddingLeft + left, ascent, textPaint);
      } else {
        drawDivider(c, parent, child, dataPosition, left, right);
      }
    }
  }

  @Override
  public String getGroupName(int position) {
    if (formatter != null) {
      return formatter.format(position);
    }
    return null;
  }

  public static final class Builder {

    private StickyHeaderDecoration decoration;

    private Builder(TitleFormatter formatter) {
      decoration = new StickyHeaderDecoration(formatter);
    }

    /**
     * This is the only way to get a decoration. Each builder wraps one instance, so build()
     * returns the same object every time and later setter calls still change it.
     */
    public static Builder create(TitleFormatter formatter) {
      return new Builder(formatter);
    }

    public Builder setBackgroundColor(int backgroundColor) {
      decoration.groupBackgroundColor = backgroundColor;
      decoration.backgroundPaint.setColor(decoration.groupBackgroundColor);
      return this;
    }

    public Builder setTextSize(int textSize) {
      decoration.textSize = textSize;
      decoration.textPaint.setTextSize(decoration.textSize);
      return this;
    }

    public Builder setHeaderHeight(int headerHeight) {
      decoration.groupHeight = headerHeight;
      return this;
    }

    public Builder setTextColor(int textColor) {
      decoration.textColor = textColor;
      decoration.textPaint.setColor(decoration.textColor);
      return this;
    }

    public Builder setTextPaddingLeft(int textPaddingLeft) {
      decoration.textPaddingLeft = textPaddingLeft;
      return this;
    }

    public StickyHeaderDecoration build() {
      return decoration;
    }
  }
}
