// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

import java.util.Vector;

import oml.itf.ItemItf;

/**
 * A block of logic parameters of type typId, whose values lsa reads from the supply data.
 */
public class ParameterBlock implements ItemItf
{
  public Lsa lsa;
  public int typId;
  public Vector<Object> spaltenStruktur = new Vector<>();
  String uid;

  public ParameterBlock(Lsa lsa, String uid, int typId)
  {
    this.lsa = lsa;
    this.uid = uid;
    this.typId = typId;
  }

  public String getUID()
  {
    return uid;
  }
}
