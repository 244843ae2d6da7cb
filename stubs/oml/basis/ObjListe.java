// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Supplier;

/**
 * An object list: init sizes it, register names element nr and hands it its supply data.
 */
public class ObjListe<T extends Element> implements Iterable<T>
{
  protected final Lsa lsa;
  private final Supplier<T> neu;
  private final ArrayList<T> elemente = new ArrayList<>();

  public ObjListe(Lsa lsa, Supplier<T> neu)
  {
    this.lsa = lsa;
    this.neu = neu;
  }

  public void init(int anzahl)
  {
    elemente.clear();
    for (int i = 0; i < anzahl; i++)
      elemente.add(neu.get());
  }

  public T register(String name, int nr)
  {
    T element = elemente.get(nr);
    element.name = name;
    element.daten = lsa.daten.get(name);
    return element;
  }

  /** The element registered under name, or null. */
  public T get(String name)
  {
    for (T element : elemente)
      if (name.equals(element.name))
        return element;
    return null;
  }

  public Iterator<T> iterator()
  {
    return elemente.iterator();
  }
}
