// Adapter: Groupie's GroupAdapter (com.xwray.groupie) under the name the code uses (see groups.ItemGroupAdapter).
package groups;

public class ItemAdapter extends ItemGroupAdapter {
}
