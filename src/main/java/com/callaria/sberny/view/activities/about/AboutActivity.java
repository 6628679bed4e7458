package com.callaria.sberny.view.activities.about;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ListView;

import com.callaria.sberny.R;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.helpers.listItems.HtmlItem;

import greendroid.app.GDActivity;
import greendroid.widget.a.b;
import greendroid.widget.c;
import greendroid.widget.d;
import greendroid.widget.j;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends GDActivity implements c {

    @Override
    public final void a(int i) {
        if (i == -1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        c(R.layout.activity_about);
        m().a("");
        m().a(d.Empty);

        ListView infoList = (ListView) findViewById(R.id.about_list);
        List<b> infoListItems = new ArrayList<b>();

        // The version comes from the package manager by package name; if the lookup throws, the
        // header is left out and the rest of the list still shows.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(
                    "com.callaria.sberny", 0);
            infoListItems
                    .add(new HtmlItem("<h3>Tiperia sběrny " + pinfo.versionName + " </h3>"));
        } catch (Exception e) {
        }

        infoListItems
                .add(new HtmlItem(
                        "Aplikace poskytuje přehled a informace o"
                        + " sběrných místech společnosti Tiperia. Mezi hlavní funkce patří vyhledání nejbližších"
                        + " sběren dle Vaší pozice (GPS, Wifi), zobrazení sběren na mapě"
                        + " a vyhledávání dle jména či města. V detailu pak zjistíte otevírací dobu, stručnou"
                        + " informaci, případně fotografii. Oblíbené sběrny si navíc můžete přidat to extra seznamu.<br/><br/>Věříme, že se Vám aplikace bude líbit! <br/></br>"));

        infoListItems.add(new HtmlItem("   ", (byte) 0));
        // BPApp.database must already be set, or onCreate throws a NullPointerException here.
        infoListItems.add(new HtmlItem("Verze dat: "
                + BPApp.database.getTable().getName(), (byte) 0));
        infoListItems.add(new HtmlItem("   ", (byte) 0));
        infoListItems.add(new HtmlItem("(c) 2012", (byte) 0));

        // No item can be clicked.
        for (b item : infoListItems) {
            item.b = false;
        }

        final j infoListAdapter = new j(this, infoListItems);
        infoList.setAdapter(infoListAdapter);
        m().a(this);
    }

}
