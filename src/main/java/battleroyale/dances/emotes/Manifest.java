/*
 * Holds the full name of the app's C2D_MESSAGE permission as a string constant.
 */
package battleroyale.dances.emotes;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "battleroyale.dances.emotes.permission.C2D_MESSAGE";
  }
}
