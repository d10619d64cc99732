package app.source;

/**
 * Provide source.
 */
public interface Provider
{
    /**
     * Get the source.
     *
     * @return The source.
     */
    data.Source getSource();
}
