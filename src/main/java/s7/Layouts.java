package s7;

/**
 * Layouts of the feed's view holders and views, under the names their users read.
 * Each field points at the resource written for its user.
 */
public final class Layouts {
  private Layouts() {
  }

  public static final int L0 = com.solsaren.poweredby.R.layout.feed_map_item;
  public static final int heroOffer = com.solsaren.poweredby.R.layout.hero_offer;
  public static final int heroProductOfferActivation = com.solsaren.poweredby.R.layout.hero_product_offer_activation;
  public static final int hoursRowLayout = com.solsaren.poweredby.R.layout.hours_row;
  public static final int locationItem = com.solsaren.poweredby.R.layout.item_location;
  public static final int separatorLayout = com.solsaren.poweredby.R.layout.locations_separator;
  public static final int welcome_offer = com.solsaren.poweredby.R.layout.welcome_offer;
  public static final int z0 = com.solsaren.poweredby.R.layout.feed_offer_share;
}
