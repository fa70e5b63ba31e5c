/*
 * Each test gets a fresh service on a free port, fed from the stubs/servis data folder. Setting
 * http.proxyHost and http.proxyPort to that port sends the app's plain-HTTP requests there.
 */
package com.welvafen.mobilgumruk;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;

import servis.Servis;

/** Starts the web service stand-in for each test and points the app's URLs at it through the JVM's proxy settings. */
public abstract class ServisKurulumu {

	protected HttpServer servis;

	@Before
	public void servisiBaslat() throws IOException {
		// Port 0 lets the server pick a free port, which is read back on the next lines.
		servis = Servis.baslat(0, new File("stubs/servis"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servis.getAddress().getPort()));
	}

	@After
	public void servisiDurdur() {
		servis.stop(0);
		// Clearing the properties keeps later tests from sending requests to a proxy port that is
		// no longer open.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
