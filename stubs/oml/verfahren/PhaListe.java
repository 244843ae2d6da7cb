// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.verfahren;

import oml.basis.Lsa;
import oml.basis.ObjListe;

/**
 * Phases; a phase's supply data names its green signal groups.
 */
public class PhaListe extends ObjListe<Pha>
{
  public PhaListe(Lsa lsa)
  {
    super(lsa, Pha::new);
  }

  /** Whether that phase runs; false for every phase while a transition runs. */
  public boolean get(Pha pha)
  {
    return lsa.basisSteuerung.pha == pha;
  }

  /** Seconds since that phase started, 0 when it does not run. */
  public int dauer(Pha pha)
  {
    return get(pha) ? lsa.basisSteuerung.dauer : 0;
  }
}
