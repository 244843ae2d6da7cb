// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Lsa;
import oml.basis.ObjListe;

public class SplListe extends ObjListe<Spl>
{
  public SplListe(Lsa lsa)
  {
    super(lsa, Spl::new);
  }
}
