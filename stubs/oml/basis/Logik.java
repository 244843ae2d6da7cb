// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

/**
 * Base of a control logic; lsa is set before the subclass's field initialisers run.
 */
public abstract class Logik
{
  public Lsa lsa;
  public String name;

  public Logik(Lsa lsa, String name)
  {
    this.lsa = lsa;
    this.name = name;
  }

  public abstract void runInitLogik(int para);
  public abstract void runVorLogik();
  public abstract void runHauptLogik();
  public abstract void runPostLogik();
  public abstract void runUmschaltLogik();
}
