package unnamed;

/**
 * Exposes a name with an integer code; the interface gives neither a meaning.
 */
public interface NamedCodeProvider {
    String getName();

    int getCode();
}
