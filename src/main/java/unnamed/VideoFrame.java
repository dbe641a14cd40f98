package unnamed;

/**
 * A frame that {@link ToolbarDecor#getFrame(int, long)} hands out; no member of it is called yet.
 */
public interface VideoFrame {
}
