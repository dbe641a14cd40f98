package unnamed;

import java.util.Objects;

/**
 * @brief Pair of integers compared by value
 *
 */
public final class IntPair {

  /**
   * First value
   *
   */
  public int fst;
  /**
   * Second value
   *
   */
  public int snd;

  /**
   * Constructor
   *
   * @param first First value
   * @param second Second value
   */
  public IntPair(int first, int second) {
    fst = first;
    snd = second;
  }

  /**
   * Equal when both fields match. hashCode uses the same two fields, so equal pairs hash alike and
   * work as map keys.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof IntPair) {
      IntPair pair = (IntPair) obj;
      return snd == pair.snd && fst == pair.fst;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(fst, snd);
  }
}
