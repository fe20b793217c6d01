package s7;

/**
 * The program education list row, under the name its adapter reads.
 * Each field points at the resource written for its user.
 */
public final class EducationLayouts {
  private EducationLayouts() {
  }

  public static final int programEducationItem = com.solsaren.poweredby.R.layout.program_education_item;
}
