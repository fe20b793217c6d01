package s7;

/**
 * The SDK's navigation graph (an xml resource: Debian's aapt has no navigation type) under the R8
 * name its nav host reads.
 * It points at the graph written for it.
 */
public final class n_2 {
  private n_2() {
  }

  public static final int a = com.solsaren.poweredby.R.xml.poweredby_nav_graph;
}
