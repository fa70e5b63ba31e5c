/*
 * Carries one operation record in 27 string fields. The constructor fills them all in a fixed
 * order, and each field then has its own getter and setter. Values are stored exactly as received:
 * no parsing, trimming, defaults or null checks. It mirrors OperasyonEX field by field, except
 * that vergiOdendi and cekildi stand where that class has gumrukIslemBitis and nakliyeciTeslimat.
 * Nothing is shared between instances.
 */
package com.welvafen.mobilgumruk;

public class OperasyonIM {
	
    private String refNo;
    private String musteriRef;
    private String firma;
    private String yDisiFirma;
    private String tescilNo;
    private String tescilTarihi;
    private String gumruk;
    private String gumrukAdi;
    private String rejimKodu;
    /**
     * The total and its currency are held as plain text; no arithmetic is done here.
     */
    private String toplamTutar;
    private String toplamDoviz;
    private String isEmriAcan;
    private String sonKullanici;
    private String plaka;
    private String esyayeri;
    private String muayeneTuru;
    private String isEmriKaynakNotu;
    private String isEmriNotlar;
    private String isEmriNotYonetim;
    /**
     * The six stage fields from sonDurum through muayene are independent strings; setting one
     * never updates another.
     */
    private String sonDurum;
    private String dosyaHazirlik;
    private String rejimBeyani;
    private String onay;
    private String muayene;
    /**
     * vergiOdendi and cekildi are specific to this class; code written for both record classes
     * must handle them separately.
     */
    private String vergiOdendi;
    private String cekildi;   
    private String islemSuresi;
    
    
	/**
	 * Every argument is a String taken by position. Swapping vergiOdendi and cekildi, or any other
	 * pair, compiles silently and stores the values under the wrong names.
	 */
	public OperasyonIM(String refNo, String musteriRef, String firma,
			String yDisiFirma, String tescilNo, String tescilTarihi,
			String gumruk, String gumrukAdi, String rejimKodu,
			String toplamTutar, String toplamDoviz, String isEmriAcan,
			String sonKullanici, String plaka, String esyayeri,
			String muayeneTuru, String isEmriKaynakNotu, String isEmriNotlar,
			String isEmriNotYonetim, String sonDurum, String dosyaHazirlik,
			String rejimBeyani, String onay, String muayene,
			String vergiOdendi, String cekildi, String islemSuresi) {
		super();
		// setRefNo is the only setter used by the constructor. Logic placed in that setter also
		// runs here, while the other fields skip their setters entirely.
		setRefNo(refNo);
		this.musteriRef = musteriRef;
		this.firma = firma;
		this.yDisiFirma = yDisiFirma;
		this.tescilNo = tescilNo;
		// tescilTarihi is not turned into a date, so its format is whatever the caller supplied.
		this.tescilTarihi = tescilTarihi;
		this.gumruk = gumruk;
		this.gumrukAdi = gumrukAdi;
		this.rejimKodu = rejimKodu;
		this.toplamTutar = toplamTutar;
		this.toplamDoviz = toplamDoviz;
		this.isEmriAcan = isEmriAcan;
		this.sonKullanici = sonKullanici;
		this.plaka = plaka;
		this.esyayeri = esyayeri;
		this.muayeneTuru = muayeneTuru;
		this.isEmriKaynakNotu = isEmriKaynakNotu;
		this.isEmriNotlar = isEmriNotlar;
		this.isEmriNotYonetim = isEmriNotYonetim;
		this.sonDurum = sonDurum;
		this.dosyaHazirlik = dosyaHazirlik;
		this.rejimBeyani = rejimBeyani;
		this.onay = onay;
		this.muayene = muayene;
		this.vergiOdendi = vergiOdendi;
		this.cekildi = cekildi;
		this.islemSuresi = islemSuresi;
	}
	/**
	 * Getters hand back the stored String unchanged, so a null from construction comes back as
	 * null.
	 */
	public String getRefNo() {
		return refNo;
	}
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}
	public String getMusteriRef() {
		return musteriRef;
	}
	public void setMusteriRef(String musteriRef) {
		this.musteriRef = musteriRef;
	}
	public String getFirma() {
		return firma;
	}
	public void setFirma(String firma) {
		this.firma = firma;
	}
	/**
	 * The accessor keeps the lowercase "y" of yDisiFirma; callers depend on this exact name.
	 */
	public String getyDisiFirma() {
		return yDisiFirma;
	}
	public void setyDisiFirma(String yDisiFirma) {
		this.yDisiFirma = yDisiFirma;
	}
	public String getTescilNo() {
		return tescilNo;
	}
	public void setTescilNo(String tescilNo) {
		this.tescilNo = tescilNo;
	}
	public String getTescilTarihi() {
		return tescilTarihi;
	}
	public void setTescilTarihi(String tescilTarihi) {
		this.tescilTarihi = tescilTarihi;
	}
	public String getGumruk() {
		return gumruk;
	}
	public void setGumruk(String gumruk) {
		this.gumruk = gumruk;
	}
	public String getGumrukAdi() {
		return gumrukAdi;
	}
	public void setGumrukAdi(String gumrukAdi) {
		this.gumrukAdi = gumrukAdi;
	}
	public String getRejimKodu() {
		return rejimKodu;
	}
	public void setRejimKodu(String rejimKodu) {
		this.rejimKodu = rejimKodu;
	}
	public String getToplamTutar() {
		return toplamTutar;
	}
	public void setToplamTutar(String toplamTutar) {
		this.toplamTutar = toplamTutar;
	}
	public String getToplamDoviz() {
		return toplamDoviz;
	}
	public void setToplamDoviz(String toplamDoviz) {
		this.toplamDoviz = toplamDoviz;
	}
	public String getIsEmriAcan() {
		return isEmriAcan;
	}
	public void setIsEmriAcan(String isEmriAcan) {
		this.isEmriAcan = isEmriAcan;
	}
	public String getSonKullanici() {
		return sonKullanici;
	}
	public void setSonKullanici(String sonKullanici) {
		this.sonKullanici = sonKullanici;
	}
	public String getPlaka() {
		return plaka;
	}
	public void setPlaka(String plaka) {
		this.plaka = plaka;
	}
	public String getEsyayeri() {
		return esyayeri;
	}
	public void setEsyayeri(String esyayeri) {
		this.esyayeri = esyayeri;
	}
	public String getMuayeneTuru() {
		return muayeneTuru;
	}
	public void setMuayeneTuru(String muayeneTuru) {
		this.muayeneTuru = muayeneTuru;
	}
	public String getIsEmriKaynakNotu() {
		return isEmriKaynakNotu;
	}
	public void setIsEmriKaynakNotu(String isEmriKaynakNotu) {
		this.isEmriKaynakNotu = isEmriKaynakNotu;
	}
	public String getIsEmriNotlar() {
		return isEmriNotlar;
	}
	public void setIsEmriNotlar(String isEmriNotlar) {
		this.isEmriNotlar = isEmriNotlar;
	}
	public String getIsEmriNotYonetim() {
		return isEmriNotYonetim;
	}
	public void setIsEmriNotYonetim(String isEmriNotYonetim) {
		this.isEmriNotYonetim = isEmriNotYonetim;
	}
	public String getSonDurum() {
		return sonDurum;
	}
	public void setSonDurum(String sonDurum) {
		this.sonDurum = sonDurum;
	}
	public String getDosyaHazirlik() {
		return dosyaHazirlik;
	}
	public void setDosyaHazirlik(String dosyaHazirlik) {
		this.dosyaHazirlik = dosyaHazirlik;
	}
	public String getRejimBeyani() {
		return rejimBeyani;
	}
	public void setRejimBeyani(String rejimBeyani) {
		this.rejimBeyani = rejimBeyani;
	}
	public String getOnay() {
		return onay;
	}
	public void setOnay(String onay) {
		this.onay = onay;
	}
	public String getMuayene() {
		return muayene;
	}
	public void setMuayene(String muayene) {
		this.muayene = muayene;
	}
	/**
	 * Returns the vergiOdendi text as given; no true or false meaning is read from it here.
	 */
	public String getVergiOdendi() {
		return vergiOdendi;
	}
	public void setVergiOdendi(String vergiOdendi) {
		this.vergiOdendi = vergiOdendi;
	}
	public String getCekildi() {
		return cekildi;
	}
	/**
	 * Replaces cekildi without checking it against the other stage fields.
	 */
	public void setCekildi(String cekildi) {
		this.cekildi = cekildi;
	}

	public String getIslemSuresi() {
		return islemSuresi;
	}
	/**
	 * Changing islemSuresi after construction leaves all other fields as they were.
	 */
	public void setIslemSuresi(String islemSuresi) {
		this.islemSuresi = islemSuresi;
	}
	
   

}
