// Stand-in for the ksoap2 library's SoapSerializationEnvelope (no registry serves ksoap2): only what
// the app calls, and the writing and reading of a SOAP 1.1 envelope that HttpTransportSE needs.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Set by the app for its .NET service; the stand-in always writes that form (parameters in the method's namespace). */
	public boolean dotNet;
	/** The reply's body element, read by HttpTransportSE. */
	public Object bodyIn;
	SoapObject bodyOut;

	/**
	 * The version is ignored in this stub; ksoap2 keeps it and takes its envelope namespaces from
	 * it.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The request as a SOAP 1.1 envelope. */
	public String write() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body><").append(bodyOut.name)
				.append(" xmlns=\"").append(escape(bodyOut.namespace)).append("\">");
		for (int i = 0; i < bodyOut.values.size(); i++) {
			String name = bodyOut.names.get(i);
			xml.append('<').append(name).append('>').append(escape(String.valueOf(bodyOut.values.get(i))))
					.append("</").append(name).append('>');
		}
		return xml.append("</").append(bodyOut.name).append("></v:Body></v:Envelope>").toString();
	}

	/** Reads a reply envelope into bodyIn; a SOAP fault throws. */
	public void parse(InputStream in) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			body = child(factory.newDocumentBuilder().parse(in).getDocumentElement(), "Body");
		} catch (Exception e) {
			throw new IOException("unreadable SOAP reply: " + e.getMessage(), e);
		}
		Element reply = body == null ? null : child(body, null);
		if (reply == null) {
			throw new IOException("SOAP reply without a body");
		}
		// A fault throws IOException here, unlike ksoap2, which puts a SoapFault in bodyIn and
		// throws it from getResponse.
		if ("Fault".equals(reply.getLocalName()) && ENV.equals(reply.getNamespaceURI())) {
			Element text = child(reply, "faultstring");
			throw new IOException("SOAP fault: " + (text == null ? "" : text.getTextContent()));
		}
		bodyIn = read(reply);
	}

	/** An element with text is that text; any other is an untyped SoapObject of its child elements. */
	static Object read(Element element) {
		if (child(element, null) == null && !element.getTextContent().trim().isEmpty()) {
			// Text comes back as a String in this stub, where ksoap2 gives a SoapPrimitive.
			return element.getTextContent();
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), "anyType");
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				object.addProperty(node.getLocalName(), read((Element) node));
			}
		}
		return object;
	}

	/** The first child element with that local name (any name when null). */
	static Element child(Element parent, String localName) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
				return (Element) node;
			}
		}
		return null;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
