/*
 * Holds one result value, fixed in the constructor and never reassigned.
 */
package ui.legacy;

@Deprecated
public class LegacyResultHolder {
  public final tf.d_2 result;

  public LegacyResultHolder(tf.d_2 result) {
    this.result = result;
  }
}
