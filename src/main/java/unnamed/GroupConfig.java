package unnamed;

/**
 * The settings of a people-counting group as edited on its settings page.
 */
public class GroupConfig {
    public int threshold;
    public int offset;
    public boolean pushAlarm;

    public GroupConfig(int threshold, int offset, boolean pushAlarm) {
        this.threshold = threshold;
        this.offset = offset;
        this.pushAlarm = pushAlarm;
    }
}
