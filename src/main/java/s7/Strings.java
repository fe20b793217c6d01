/*
 * Copies string resource ids from the SDK's generated R class into static fields, so callers
 * resolve text through these names with Context.getString or similar. The class holds no state
 * beyond these ids.
 */
package s7;

/**
 * Strings of the location and business views, under the names their users read.
 * Each field points at the resource written for its user.
 */
public final class Strings {
  private Strings() {
  }

  public static final int dosh_cash_back_label = com.solsaren.poweredby.R.string.dosh_cash_back_label;
  public static final int dosh_hours_of_operation = com.solsaren.poweredby.R.string.dosh_hours_of_operation;
  public static final int dosh_instant_offer_label = com.solsaren.poweredby.R.string.dosh_instant_offer_label;
  /**
   * e0 and f0 are a pair: the collapse and expand labels of a map item.
   */
  public static final int e0 = com.solsaren.poweredby.R.string.map_item_collapse;
  public static final int f0 = com.solsaren.poweredby.R.string.map_item_expand;
  public static final int noLocation = com.solsaren.poweredby.R.string.no_location;
  public static final int permissionSubtitle = com.solsaren.poweredby.R.string.location_permission_subtitle;
  public static final int permissionTitle = com.solsaren.poweredby.R.string.location_permission_title;
  /**
   * Several names here differ from their resource names; for example, poweredByDoshLink reads
   * powered_by_link. Renaming a resource means editing only the right-hand side.
   */
  public static final int poweredByDoshLink = com.solsaren.poweredby.R.string.powered_by_link;
  public static final int poweredByDoshPrefix = com.solsaren.poweredby.R.string.powered_by_prefix;
  public static final int searchingSubtitle = com.solsaren.poweredby.R.string.searching_locations_subtitle;
  public static final int searchingTitle = com.solsaren.poweredby.R.string.searching_locations_title;
}
