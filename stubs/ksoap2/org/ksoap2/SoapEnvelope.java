// Stand-in for the ksoap2 library's SoapEnvelope (no registry serves ksoap2): only what the app calls.
package org.ksoap2;

public class SoapEnvelope {

	/** SOAP 1.1, the only version this stand-in writes. */
	public static final int VER11 = 110;
}
