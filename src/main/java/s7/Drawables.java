package s7;

/**
 * The map item's expand and collapse icons, under the names its view holder reads.
 * Each field points at the resource written for its user.
 */
public final class Drawables {
  private Drawables() {
  }

  public static final int b0 = com.solsaren.poweredby.R.drawable.map_item_collapse_icon;
  public static final int e0 = com.solsaren.poweredby.R.drawable.map_item_expand_icon;
}
