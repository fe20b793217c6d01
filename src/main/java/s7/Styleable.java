/*
 * Collects attribute arrays and index constants for custom views. A view passes an array to
 * obtainStyledAttributes and reads each attribute with the index constant that shares its prefix.
 */
package s7;

/**
 * Styleables of the SDK's custom views, under the names they read.
 * Each field points at the resource written for its user.
 */
public final class Styleable {
  private Styleable() {
  }

  /**
   * Each int[] field refers to the same array object as the generated field, not to a copy, so
   * writing into it would change what both names see.
   */
  public static final int[] CustomCropImageView = com.solsaren.poweredby.R.styleable.CustomCropImageView;
  /**
   * An index constant is a position within its own array only; CustomCropImageView_cropOption has
   * meaning only with the TypedArray obtained from CustomCropImageView.
   */
  public static final int CustomCropImageView_cropOption = com.solsaren.poweredby.R.styleable.CustomCropImageView_cropOption;
  public static final int[] IconActionButtonView = com.solsaren.poweredby.R.styleable.IconActionButtonView;
  public static final int IconActionButtonView_textAutoSizeMaxSize = com.solsaren.poweredby.R.styleable.IconActionButtonView_textAutoSizeMaxSize;
  public static final int IconActionButtonView_textAutoSizeMinSize = com.solsaren.poweredby.R.styleable.IconActionButtonView_textAutoSizeMinSize;
  public static final int IconActionButtonView_textAutoSizeMode = com.solsaren.poweredby.R.styleable.IconActionButtonView_textAutoSizeMode;
  public static final int[] RelativeLayoutCorner = com.solsaren.poweredby.R.styleable.RelativeLayoutCorner;
  public static final int RelativeLayoutCorner_cornerRadius = com.solsaren.poweredby.R.styleable.RelativeLayoutCorner_cornerRadius;
  public static final int[] RoundCornerConstraintLayout = com.solsaren.poweredby.R.styleable.RoundCornerConstraintLayout;
  /**
   * RoundCornerConstraintLayout carries a general cornerRadius next to four per-corner radii,
   * giving five indices into one array.
   */
  public static final int RoundCornerConstraintLayout_cornerRadius = com.solsaren.poweredby.R.styleable.RoundCornerConstraintLayout_cornerRadius;
  public static final int RoundCornerConstraintLayout_leftBottomRadius = com.solsaren.poweredby.R.styleable.RoundCornerConstraintLayout_leftBottomRadius;
  public static final int RoundCornerConstraintLayout_leftTopRadius = com.solsaren.poweredby.R.styleable.RoundCornerConstraintLayout_leftTopRadius;
  public static final int RoundCornerConstraintLayout_rightBottomRadius = com.solsaren.poweredby.R.styleable.RoundCornerConstraintLayout_rightBottomRadius;
  public static final int RoundCornerConstraintLayout_rightTopRadius = com.solsaren.poweredby.R.styleable.RoundCornerConstraintLayout_rightTopRadius;
}
