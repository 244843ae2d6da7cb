// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Lsa;
import oml.basis.ObjListe;

public class TkListe extends ObjListe<Tk>
{
  public TkListe(Lsa lsa)
  {
    super(lsa, Tk::new);
  }
}
