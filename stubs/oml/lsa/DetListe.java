// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Lsa;
import oml.basis.ObjListe;

public class DetListe extends ObjListe<Det>
{
  public DetListe(Lsa lsa)
  {
    super(lsa, Det::new);
  }

  public boolean anfo(Det det)
  {
    return det.anfo;
  }

  /** Seconds since the demand was stored, 0 without demand. */
  public int anfoDauer(Det det)
  {
    return det.anfo ? det.anfoDauer : 0;
  }

  /** The gap: seconds since the detector was last occupied, 0 while occupied. */
  public int zl(Det det)
  {
    return det.zl;
  }

  /** Seconds occupied without a break, 0 when free. */
  public int belegtDauer(Det det)
  {
    return det.belegtDauer;
  }

  /**
   * One second: a detector that becomes occupied stores a demand, which its signal group's green
   * clears.
   */
  public void takt()
  {
    for (Det det : this)
    {
      det.anfoDauer++;
      if (det.belegt)
      {
        if (det.belegtDauer == 0 && !det.anfo)
        {
          det.anfo = true;
          det.anfoDauer = 0;
        }
        det.belegtDauer++;
        det.zl = 0;
      }
      else
      {
        det.belegtDauer = 0;
        det.zl++;
      }
      if (lsa.sgr.get(det.daten[0]).zustand == Sgr.GRUEN)
        det.anfo = false;
    }
  }
}
