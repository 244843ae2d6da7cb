// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.verfahren;

import oml.basis.Lsa;
import oml.basis.ObjListe;

/**
 * Phase transitions; a transition's supply data names its target phase and its duration.
 */
public class PueListe extends ObjListe<Pue>
{
  public PueListe(Lsa lsa)
  {
    super(lsa, Pue::new);
  }

  public void set(Pue pue)
  {
    lsa.basisSteuerung.uebergangStarten(pue);
  }

  public int tu(Pue pue)
  {
    return pue.zahl(1);
  }
}
