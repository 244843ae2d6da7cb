// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

/**
 * An object of the intersection, registered by name.
 */
public class Element
{
  public String name;
  /** The fields of its line in the supply data, or null where it has none. */
  public String[] daten;

  public int zahl(int feld)
  {
    return Integer.parseInt(daten[feld]);
  }
}
