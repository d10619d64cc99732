/*
 * Carries the measurements of a bottom bar's cradle cutout as a Material EdgeTreatment; every
 * field is public and mutable and is filled in by callers.
 */
package bottomappbar;

public class BottomAppBarCutoutState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float cradleHorizontalOffset;
    public float cradleVerticalOffset;
    public float fabDiameter;
    public float fabMargin;
    public float roundedCornerRadius;
    public float cradleCornerRadius;

    protected BottomAppBarCutoutState() {
        super();
    }
}
