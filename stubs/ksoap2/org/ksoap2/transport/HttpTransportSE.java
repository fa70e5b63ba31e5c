// Stand-in for the ksoap2 library's HttpTransportSE (no registry serves ksoap2): only what the app calls.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** POSTs the envelope's request to the URL and reads the reply into envelope.bodyIn. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream out = connection.getOutputStream();
		out.write(envelope.write().getBytes("UTF-8"));
		out.close();
		int status = connection.getResponseCode();
		String type = connection.getContentType();
		if (status < 400 || (type != null && type.contains("xml"))) {
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			try {
				envelope.parse(in);
			} finally {
				in.close();
			}
		}
		if (status >= 400) {
			throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
		}
	}
}
