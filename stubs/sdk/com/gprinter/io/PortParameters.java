// Stand-in for the Gprinter SDK port settings (com.gprinter.io.PortParameters): only its type is used.
package com.gprinter.io;

public class PortParameters {
}
