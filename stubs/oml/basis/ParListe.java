// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

import java.util.HashMap;

/**
 * The parameter blocks, each kept under its UID.
 */
public class ParListe extends HashMap<String, ParameterBlock>
{
  public void add(ParameterBlock block)
  {
    put(block.getUID(), block);
  }
}
