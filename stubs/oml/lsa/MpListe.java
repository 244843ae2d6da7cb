// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Element;
import oml.basis.Lsa;
import oml.basis.ObjListe;

public class MpListe extends ObjListe<Element>
{
  public MpListe(Lsa lsa)
  {
    super(lsa, Element::new);
  }
}
