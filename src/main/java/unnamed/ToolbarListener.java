package unnamed;

/**
 * Listens to a {@link ToolbarDecor}; no member of it is called yet.
 */
public interface ToolbarListener {
}
