/*
 * Supplies the header title for a group index; null draws no title.
 */
package unnamed;

public interface TitleFormatter {

  String format(int position);
}
