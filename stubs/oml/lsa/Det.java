// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Element;

/**
 * A detector; its supply data names the signal group whose green clears its demand.
 */
public class Det extends Element
{
  /** Set by the host: occupied in the coming second. */
  public boolean belegt;

  boolean anfo;
  int anfoDauer;
  int zl;
  int belegtDauer;
}
