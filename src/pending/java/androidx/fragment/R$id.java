/*
 * Declares three public static final int ID constants that other code can reference by name.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131362109;
    public static final int special_effects_controller_view_tag = 2131362527;
    public static final int visible_removing_fragment_view_tag = 2131362639;
}
