// Stand-in for the customs firm's SOAP web service (the .asmx paths the app names), on the JDK's HTTP
// server. It answers loginKontrol and operasyonTakipSorguXML3 from the request's values and the data
// files in its folder:
//   kullanicilar.txt                    FirmaKod|KullaniciKod|Sifre|GrupKod
//   dosyalar_IM.txt, dosyalar_EX.txt    FirmaKod|GrupKod|<each field sent for a customs file>
// (first line the field names, '|' between values). Any other method gets a SOAP fault.
// Run: java stubs/servis/Servis.java [port] [data folder]
package servis;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Servis implements HttpHandler {

	static final String ZARF = "http://schemas.xmlsoap.org/soap/envelope/";
	static final int SAYFA_BOYU = 10;

	private final File klasor;

	Servis(File klasor) {
		this.klasor = klasor;
	}

	/** Starts the service on 127.0.0.1 (port 0: a free one) with the data files of that folder. */
	public static HttpServer baslat(int port, File klasor) throws IOException {
		HttpServer sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		Servis servis = new Servis(klasor);
		sunucu.createContext("/mobil/MBServisler.asmx", servis);
		sunucu.createContext("/mobilgumruk/MBGumrukServisler.asmx", servis);
		sunucu.start();
		return sunucu;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File klasor = new File(args.length > 1 ? args[1] : "stubs/servis");
		System.out.println("Servis: http://127.0.0.1:" + baslat(port, klasor).getAddress().getPort());
	}

	@Override
	public void handle(HttpExchange istek) throws IOException {
		int durum = 200;
		String govde;
		try {
			DocumentBuilderFactory fabrika = DocumentBuilderFactory.newInstance();
			fabrika.setNamespaceAware(true);
			Element body = (Element) fabrika.newDocumentBuilder().parse(istek.getRequestBody())
					.getElementsByTagNameNS(ZARF, "Body").item(0);
			Element metot = eleman(body.getFirstChild());
			Map<String, String> degerler = new HashMap<String, String>();
			for (Element e = eleman(metot.getFirstChild()); e != null; e = eleman(e.getNextSibling())) {
				degerler.put(e.getLocalName(), e.getTextContent());
			}
			String ad = metot.getLocalName();
			String sonuc;
			if (ad.equals("loginKontrol")) {
				sonuc = kacir(loginKontrol(degerler));
			} else if (ad.equals("operasyonTakipSorguXML3")) {
				sonuc = operasyonTakipSorgu(degerler);
			} else {
				throw new IllegalArgumentException("Bilinmeyen metot: " + ad);
			}
			govde = "<" + ad + "Response xmlns=\"" + kacir(metot.getNamespaceURI()) + "\"><" + ad + "Result>"
					+ sonuc + "</" + ad + "Result></" + ad + "Response>";
		} catch (Exception e) {
			durum = 500;
			govde = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + kacir(e.toString())
					+ "</faultstring></soap:Fault>";
		}
		byte[] cevap = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ZARF
				+ "\"><soap:Body>" + govde + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		istek.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		istek.sendResponseHeaders(durum, cevap.length);
		istek.getResponseBody().write(cevap);
		istek.close();
	}

	/** "1=<GrupKod>" ("1" without a group) when firm, user and password match a user, else "0". */
	String loginKontrol(Map<String, String> d) throws IOException {
		for (Map<String, String> k : oku("kullanicilar.txt")) {
			if (k.get("FirmaKod").equals(d.get("FirmaKod")) && k.get("KullaniciKod").equals(d.get("KullaniciKod"))
					&& k.get("Sifre").equals(d.get("Sifre"))) {
				return k.get("GrupKod").isEmpty() ? "1" : "1=" + k.get("GrupKod");
			}
		}
		return "0";
	}

	/** One page of the firm's (or, given a GrupKod, the group's) IM or EX files that pass the filters. */
	String operasyonTakipSorgu(Map<String, String> d) throws IOException {
		String imex = deger(d, "IMEX");
		if (!imex.equals("IM") && !imex.equals("EX")) {
			throw new IllegalArgumentException("IMEX IM yada EX olmalı: " + imex);
		}
		String grupKod = deger(d, "GrupKod");
		String gumrukKod = deger(d, "GumrukKod");
		String tescilNo = deger(d, "TescilNo");
		String sayfaNo = deger(d, "SayfaNo");
		int sayfa = sayfaNo.isEmpty() ? 1 : Integer.parseInt(sayfaNo.trim());
		List<Map<String, String>> uyanlar = new ArrayList<Map<String, String>>();
		for (Map<String, String> k : oku("dosyalar_" + imex + ".txt")) {
			if (grupKod.isEmpty() ? k.get("FirmaKod").equals(deger(d, "FirmaKod")) : k.get("GrupKod").equals(grupKod)) {
				if ((gumrukKod.isEmpty() || gumrukKod.equals(k.get("Gumruk")))
						&& (tescilNo.isEmpty() || tescilNo.equals(k.get("TescilNo")))
						&& !(deger(d, "IsTescil").equals("1") && k.get("TescilNo").isEmpty())) {
					uyanlar.add(k);
				}
			}
		}
		int bas = Math.min((sayfa - 1) * SAYFA_BOYU, uyanlar.size());
		StringBuilder xml = new StringBuilder("<Dosyalar>");
		for (Map<String, String> k : uyanlar.subList(bas, Math.min(bas + SAYFA_BOYU, uyanlar.size()))) {
			xml.append("<Dosya>");
			for (Map.Entry<String, String> alan : k.entrySet()) {
				xml.append('<').append(alan.getKey()).append('>').append(kacir(alan.getValue()))
						.append("</").append(alan.getKey()).append('>');
			}
			xml.append("</Dosya>");
		}
		return xml.append("</Dosyalar>").toString();
	}

	/** The rows of a data file, each a map from the first line's field names to its values. */
	List<Map<String, String>> oku(String dosya) throws IOException {
		List<String> satirlar = Files.readAllLines(new File(klasor, dosya).toPath(), StandardCharsets.UTF_8);
		String[] alanlar = satirlar.get(0).split("\\|", -1);
		List<Map<String, String>> kayitlar = new ArrayList<Map<String, String>>();
		for (String satir : satirlar.subList(1, satirlar.size())) {
			if (satir.isBlank()) {
				continue;
			}
			String[] degerler = satir.split("\\|", -1);
			Map<String, String> kayit = new LinkedHashMap<String, String>();
			for (int i = 0; i < alanlar.length; i++) {
				kayit.put(alanlar[i], i < degerler.length ? degerler[i] : "");
			}
			kayitlar.add(kayit);
		}
		return kayitlar;
	}

	static String deger(Map<String, String> d, String ad) {
		return d.containsKey(ad) ? d.get(ad) : "";
	}

	/** n itself, or the first element after it; null when there is none. */
	static Element eleman(Node n) {
		while (n != null && !(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	static String kacir(String metin) {
		return metin.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
