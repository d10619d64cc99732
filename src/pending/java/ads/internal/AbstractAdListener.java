/*
 * Abstract overlay-callback stub base passing a null descriptor upward.
 */
package ads.internal;

public abstract class AbstractAdListener extends BaseStub implements IOverlayCallback {
    public static final int VERSION = 0;

    protected AbstractAdListener() {
        super(null);
    }
}
