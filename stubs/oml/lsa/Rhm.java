// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.lsa;

import oml.basis.Element;

public class Rhm extends Element
{
}
