// Stand-in: Firebase A/B testing's exception (not served), under the name the code uses.
package experiments;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
