/*
 * Checks that DynamicFactory creates each variable kind holding the value passed in. It also
 * checks that, where the Lsa's data factory offers the named newBoolean variant, that variant is
 * called with the name.
 */
package NorteZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import oml.basis.DataFactory;
import oml.basis.Lisa_Boolean;
import oml.basis.Lsa;

public class DynamicFactoryTest
{
  /** A factory with the named variant of newBoolean only. */
  public static class BenannteFactory extends DataFactory
  {
    /**
     * Names passed to the named variant, in call order.
     */
    List<String> namen = new ArrayList<>();

    public Lisa_Boolean newBoolean(String name, boolean value, int type, byte elemCot)
    {
      namen.add(name);
      // Hands on to the unnamed variant, so the value still reaches the variable.
      return newBoolean(value, type, elemCot);
    }
  }

  @Test
  public void legtVariablenMitIhrenWertenAn() throws Exception
  {
    DynamicFactory factory = new DynamicFactory(new Lsa());
    assertTrue(factory.newBoolean("b", true, 0, (byte) 2).value);
    assertEquals(7, factory.newByte("y", 7, 0, (byte) 2).value);
    assertEquals(2.5f, factory.newFloat("f", 2.5f, 0, (byte) 2).value, 0);
    assertEquals(9, factory.newInt("i", 9, 0, (byte) 2).value);
    assertEquals("s", factory.newString("t", "s", 0, (byte) 2).value);
  }

  @Test
  public void nimmtDieBenanntenVariantenWoDieFactorySieHat() throws Exception
  {
    Lsa lsa = new Lsa();
    BenannteFactory benannt = new BenannteFactory();
    // Set before DynamicFactory is constructed.
    lsa.dataFactory = benannt;
    DynamicFactory factory = new DynamicFactory(lsa);
    assertTrue(factory.newBoolean("Anfo_Ph2", true, 0, (byte) 2).value);
    // Only the boolean was created so far, so exactly one name is recorded.
    assertEquals(List.of("Anfo_Ph2"), benannt.namen);
    // A float still works although this factory has no named newFloat.
    assertEquals(2.5f, factory.newFloat("f", 2.5f, 0, (byte) 2).value, 0);
  }
}
