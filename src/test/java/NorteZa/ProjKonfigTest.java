/*
 * After the configuration update, the Par block is stored in parListen under Par.UID. Its
 * accessors return the supply-data values in their column order.
 */
package NorteZa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import oml.basis.Lsa;

public class ProjKonfigTest
{
  @Test
  public void parWirdUnterSeinerUIDGefundenUndLiestDieSpaltenInIhrerFolge() throws Exception
  {
    Lsa lsa = new Lsa();
    new ProjKonfig(lsa).update(null);
    Par par = (Par) lsa.parListen.get(Par.UID);
    assertEquals(45, par.maxPh1(), 0);
    assertEquals(20, par.maxPh7(), 0);
    assertEquals(3, par.ZL_K4(), 0);
    assertEquals(0, par.GrWelle(), 0);
    assertEquals(66, par.T5_6(), 0);
  }
}
