/*
 * Supplies the configuration steps for an Lsa: registering the Par parameter block, an empty
 * control-procedure step, and initialising each object list with a fixed count after fetching it
 * from the lsa by key and casting it to its list type. None of these steps is called here;
 * ProjKonfig calls the first two when it is built and the third from update.
 */
package NorteZa;

import oml.basis.Lsa;
import oml.basis.LsaKonfig;
import oml.lsa.AusgListe;
import oml.lsa.DetListe;
import oml.lsa.ModifListe;
import oml.lsa.MpListe;
import oml.lsa.OeVListe;
import oml.lsa.RhmListe;
import oml.lsa.SgrListe;
import oml.lsa.SplListe;
import oml.lsa.TimListe;
import oml.lsa.TkListe;
import oml.verfahren.PhaListe;
import oml.verfahren.PueListe;

public class ProjKonfDetail extends LsaKonfig
{
  // Konstruktor *******************************************************

  public ProjKonfDetail(Lsa lsaMain)
  {
    // Stores the main lsa in the base class; the init methods read it through the inherited lsa
    // field.
    super(lsaMain);
  }

  // Logik-Parameter hinzufuegen ***************************************

  public void initLogikParameter()
  {
    // The block's type id is looked up by Par.UID, so the block and its type id share that key.
    lsa.parListen.add(new Par(lsa, lsa.getParTypId(Par.UID)));
  }

  // Steuerverfahren initialisieren ************************************

  public void initSteuerverfahren()
  {
  }

  // OMTC-Objekte initialisieren ***************************************

  public void initOMTCObjekte()
  {
    ((AusgListe)lsa.objListen.get("BEBF62D4-0B00-4B0C-B3CA-67E191E94CD1")).init(0);
    ((DetListe)lsa.objListen.get("5025DFB1-71F0-49C3-A0C6-4EDDA5C865E5")).init(14);
    ((MpListe)lsa.objListen.get("829FD6F6-AD65-4C87-B9C2-C5E11DF0E883")).init(0);
    ((OeVListe)lsa.objListen.get("A0FCEADE-2065-467F-9E0F-69814CA5B377")).init(0);
    ((PhaListe)lsa.objListen.get("ABC971D5-97D8-43E6-A839-A1F55DAAC55D")).init(8);
    ((PueListe)lsa.objListen.get("8B01FB81-A8FE-48B7-9F3C-CE685A0D43FA")).init(19);
    ((RhmListe)lsa.objListen.get("9533E841-446D-4A52-AC0C-C047B49BEF10")).init(3);
    ((SgrListe)lsa.objListen.get("6CE4CD57-A596-432F-AC08-E3A048D7AE39")).init(9);
    ((SplListe)lsa.objListen.get("35B16767-676D-4E48-935A-5D7EDC392C21")).init(8);
    ((TimListe)lsa.objListen.get("844ABD0D-9F06-4504-945E-D1595151E3B4")).init(0);
    ((TkListe)lsa.objListen.get("49AD5A77-F0D3-4B8F-A9CA-BF8B456B2FF5")).init(1);

    ((ModifListe)lsa.objListen.get("56A689AB-F670-4594-9F54-6B8F04C55A30")).init(0);
  }

  /**
   * Does nothing here; ProjKonfig overrides it to run initOMTCObjekte.
   */
  public void update(String UID)
  {
  }
}
