/*
 * Holds one payload value, fixed in the constructor and never reassigned.
 */
package ui.legacy;

@Deprecated
public class LegacyPayloadHolder {
  public final tf.d_2 payload;

  public LegacyPayloadHolder(tf.d_2 payload) {
    this.payload = payload;
  }
}
