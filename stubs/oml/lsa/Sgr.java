// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Element;

/**
 * A signal group: red, green or dark, and the seconds it has been so.
 */
public class Sgr extends Element
{
  public static final int ROT = 0;
  public static final int GRUEN = 1;
  public static final int DUNKEL = 2;

  public int zustand = ROT;
  public int seit;

  public void schalten(int zustand)
  {
    this.zustand = zustand;
    seit = 0;
  }
}
