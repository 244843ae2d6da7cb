// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.itf;

/**
 * An item that the runtime keeps under its UID.
 */
public interface ItemItf
{
  public abstract String getUID();
}
