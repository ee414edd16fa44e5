/*
 * Holds three integer spacing constants as shared static fields.
 */
package app.guide;

public class GuideConstants {

    public static final int SPACING_LARGE = 13;

    public static final int SPACING_MEDIUM = 18;

    public static final int SPACING_NONE = 0;

}
