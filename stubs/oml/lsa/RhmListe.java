// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Lsa;
import oml.basis.ObjListe;

/**
 * Frame conditions: window nr of a condition is a span of cycle seconds from its supply data
 * line "plan/condition/nr = from;to", the end not included; from after to wraps past the cycle's
 * end.
 */
public class RhmListe extends ObjListe<Rhm>
{
  public RhmListe(Lsa lsa)
  {
    super(lsa, Rhm::new);
  }

  public boolean get(Rhm rhm, int nr)
  {
    return offen(rhm, nr, lsa.basisSteuerung.tx());
  }

  /** Seconds until get's answer changes. */
  public int restDauer(Rhm rhm, int nr)
  {
    int umlauf = lsa.basisSteuerung.spl().zahl(0);
    boolean jetzt = get(rhm, nr);
    for (int s = 1; s <= umlauf; s++)
      if (offen(rhm, nr, (lsa.basisSteuerung.tx() + s) % umlauf) != jetzt)
        return s;
    return Integer.MAX_VALUE;
  }

  private boolean offen(Rhm rhm, int nr, int tx)
  {
    String[] fenster = lsa.daten.get(lsa.basisSteuerung.spl().name + "/" + rhm.name + "/" + nr);
    if (fenster == null)
      return false;
    int von = Integer.parseInt(fenster[0]);
    int bis = Integer.parseInt(fenster[1]);
    return von <= bis ? von <= tx && tx < bis : von <= tx || tx < bis;
  }
}
