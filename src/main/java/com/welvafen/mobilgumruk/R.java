package com.welvafen.mobilgumruk;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int acilis_ekran=0x7f020000;
        public static final int alt_cizgi=0x7f020001;
        public static final int alt_taban=0x7f020002;
        public static final int can_logo_orj=0x7f020003;
        public static final int can_logo_orj2=0x7f020004;
        public static final int copyright=0x7f020005;
        public static final int copyright2=0x7f020006;
        public static final int giris_baslik=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int ihracat_baslik=0x7f020009;
        public static final int ith_baslik=0x7f02000a;
        public static final int logo_giris_ekran=0x7f02000b;
        public static final int logo_kucuk=0x7f02000c;
        public static final int logo_orj=0x7f02000d;
    }
    public static final class id {
        public static final int TextView01=0x7f050004;
        public static final int TextViewKulKod=0x7f050016;
        public static final int TextViewSifre=0x7f050019;
        public static final int btnListele=0x7f050024;
        public static final int btnLogin=0x7f05001b;
        public static final int chkGrupKodAktif=0x7f05000d;
        public static final int chkTescilOlanlar=0x7f05000f;
        public static final int imageView2=0x7f050029;
        public static final int img_alt_taban=0x7f050014;
        public static final int img_firma_logo=0x7f05002a;
        public static final int img_giris_baslik=0x7f050002;
        public static final int img_logo_giris_ekran=0x7f050011;
        public static final int imgbtnEX_WEB=0x7f050009;
        public static final int imgbtnIM_WEB=0x7f050008;
        public static final int lblGumrukKod=0x7f05001e;
        public static final int lblMesaj=0x7f05000b;
        public static final int lblSayfaNo=0x7f050022;
        public static final int lblSonucMesaj=0x7f05001c;
        public static final int lblTescilNo=0x7f050020;
        public static final int tableRow6=0x7f050028;
        public static final int tr1=0x7f050000;
        public static final int tr10=0x7f050018;
        public static final int tr2=0x7f050001;
        public static final int tr3=0x7f050003;
        public static final int tr4=0x7f050007;
        public static final int tr5=0x7f05000a;
        public static final int tr6=0x7f050010;
        public static final int tr7=0x7f050012;
        public static final int tr8=0x7f050013;
        public static final int tr9=0x7f050015;
        public static final int trGumruk=0x7f05001d;
        public static final int trOpsiyon=0x7f05000c;
        public static final int trOpsiyon2=0x7f05000e;
        public static final int txtFirmaKod=0x7f050005;
        public static final int txtFirmaKod_EX=0x7f050026;
        public static final int txtFirmaKod_IM=0x7f05002c;
        public static final int txtGrupKod=0x7f050006;
        public static final int txtGrupKod_EX=0x7f050027;
        public static final int txtGrupKod_IM=0x7f05002d;
        public static final int txtGumrukKod=0x7f05001f;
        public static final int txtKulKod=0x7f050017;
        public static final int txtSayfaNo=0x7f050023;
        public static final int txtSifre=0x7f05001a;
        public static final int txtTescilNo=0x7f050021;
        public static final int webView_EX=0x7f050025;
        public static final int webView_IM=0x7f05002b;
    }
    public static final class layout {
        public static final int acilisekran=0x7f030000;
        public static final int girisekran=0x7f030001;
        public static final int main=0x7f030002;
        public static final int sonucekran_ex_web=0x7f030003;
        public static final int sonucekran_im_web=0x7f030004;
        public static final int test=0x7f030005;
    }
    public static final class string {
        public static final int app_label=0x7f04000f;
        public static final int app_name=0x7f040001;
        public static final int baslik_ex_activity=0x7f040004;
        public static final int baslik_im_activity=0x7f040005;
        public static final int baslik_main_activity=0x7f040003;
        public static final int buton_ex_sorgu=0x7f040006;
        public static final int buton_im_sorgu=0x7f040007;
        public static final int buton_im_sorgu_html=0x7f040008;
        public static final int hello=0x7f040000;
        public static final int hint_txtfirmakodu=0x7f04000a;
        public static final int hint_txtkulkodu=0x7f04000c;
        public static final int hint_txtsifre=0x7f04000e;
        public static final int image_desc=0x7f040002;
        public static final int lblfirmakodu=0x7f040009;
        public static final int lblkulkodu=0x7f04000b;
        public static final int lblsifre=0x7f04000d;
    }
}
