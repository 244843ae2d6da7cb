/*
 * Registers parameters and control setup on construction, then sets up the object lists whenever
 * update runs, for any UID.
 */
package NorteZa;

import oml.basis.Lsa;

public class ProjKonfig extends ProjKonfDetail
{
  public ProjKonfig(Lsa lsaMain)
  {
    super(lsaMain);

    initLogikParameter();
    initSteuerverfahren();
  }

  public void update(String UID)
  {
    // LSA einrichten

    initOMTCObjekte();
  }
}
