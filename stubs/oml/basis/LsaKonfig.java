// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

/**
 * Base of the project configuration; the host calls update once the controller is set up.
 */
public class LsaKonfig
{
  public Lsa lsa;

  public LsaKonfig(Lsa lsa)
  {
    this.lsa = lsa;
  }

  public void update(String UID)
  {
  }
}
