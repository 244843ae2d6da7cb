// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Lsa;
import oml.basis.ObjListe;

public class SgrListe extends ObjListe<Sgr>
{
  public SgrListe(Lsa lsa)
  {
    super(lsa, Sgr::new);
  }

  /** Seconds green so far, 0 when not green. */
  public int frei(Sgr sgr)
  {
    return sgr.zustand == Sgr.GRUEN ? sgr.seit : 0;
  }

  /** Seconds red so far, 0 when not red. */
  public int sperr(Sgr sgr)
  {
    return sgr.zustand == Sgr.ROT ? sgr.seit : 0;
  }

  /** Switches the group off until a phase switches it on again. */
  public void ab(Sgr sgr)
  {
    sgr.schalten(Sgr.DUNKEL);
  }
}
