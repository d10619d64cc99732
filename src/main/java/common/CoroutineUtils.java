package common;

/**
 * The app's id label for ability and Pokémon rows: the number after a "#", as the Beaufort rows
 * show theirs (25 gives "#25").
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static String formatId(int id) {
        return "#" + id;
    }
}
