// Stand-in: the Firebase transport runtime's Encoding (not served): the name of a payload's encoding.
package encoding;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }
}
